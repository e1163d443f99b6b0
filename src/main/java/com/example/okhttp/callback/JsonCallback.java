package com.example.okhttp.callback;

import com.squareup.okhttp.Request;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives the answer of one request on the main thread. The body is parsed by Gson into T, the
 * type argument a subclass gives (JsonCallback<String> gets the body as it is; a download hands
 * over the saved file).
 * <p>
 * A subclass overrides either onResponse/onError or onSuccess/onFailure: by default onResponse
 * passes the answer on to onSuccess and onError the failure on to onFailure.
 */
public abstract class JsonCallback<T> {

    public void onResponse(T response) {
        onSuccess(response);
    }

    public void onError(Request request, Exception e) {
        onFailure(request, e);
    }

    public void onSuccess(T response) {
    }

    public void onFailure(Request request, Exception e) {
    }

    /**
     * Share of a download done so far, from 0 to 1.
     */
    public void onProgress(float progress) {
    }

    /**
     * The type the body is parsed into: T as bound by the subclass chain, Object when it is left
     * open.
     */
    public Type getType() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Type type = getClass();
        while (type != null) {
            Class<?> raw = rawClass(type);
            if (raw == null) {
                break;
            }
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    if (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
            }
            if (raw == JsonCallback.class) {
                Type t = bound.get(JsonCallback.class.getTypeParameters()[0]);
                return t == null || t instanceof TypeVariable ? Object.class : t;
            }
            type = raw.getGenericSuperclass();
        }
        return Object.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Object[].class;
        }
        return null;
    }
}
