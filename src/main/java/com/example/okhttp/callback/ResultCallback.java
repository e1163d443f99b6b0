package com.example.okhttp.callback;

import com.squareup.okhttp.Request;

/**
 * A JsonCallback that must handle both outcomes itself.
 */
public abstract class ResultCallback<T> extends JsonCallback<T> {

    @Override
    public abstract void onResponse(T response);

    @Override
    public abstract void onError(Request request, Exception e);
}
