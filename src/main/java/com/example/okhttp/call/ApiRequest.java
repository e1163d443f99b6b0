package com.example.okhttp.call;

import android.content.Context;
import android.util.Pair;

import com.example.okhttp.CacheType;
import com.example.okhttp.callback.JsonCallback;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.Map;

/**
 * The request as the app sends and keeps it: each verb sends it (returning this, the handle to
 * cancel) and its answer reaches the callback on the main thread.
 */
public class ApiRequest extends com.example.okhttp.request.ApiRequest {

    public ApiRequest(String url, Context context, Map<String, String> params, CacheType cacheType,
                      Pair<String, File>[] files, File target) {
        super(url, context, params, cacheType, files, target);
    }

    /**
     * Sends the parameters as the query of a GET.
     */
    public ApiRequest get(JsonCallback<?> callback) {
        Request request;
        try {
            request = buildGet(url);
        } catch (RuntimeException e) {
            failUnsent(callback, e);
            return this;
        }
        send(request, callback, cacheType, cacheKey(request));
        return this;
    }

    /**
     * Sends the parameters as a form POST.
     */
    public ApiRequest post(JsonCallback<?> callback) {
        return execute(callback, url);
    }

    /**
     * Sends the parameters as a form POST whose OkHttp request carries the given tag.
     */
    public ApiRequest execute(JsonCallback<?> callback, Object tag) {
        Request request;
        try {
            request = buildForm(tag);
        } catch (RuntimeException e) {
            failUnsent(callback, e);
            return this;
        }
        send(request, callback, cacheType, cacheKey(request));
        return this;
    }

    /**
     * Sends the parameters and the files as a multipart form POST.
     */
    public ApiRequest upload(JsonCallback<?> callback) {
        Request request;
        try {
            request = buildMultipart(url);
        } catch (RuntimeException e) {
            failUnsent(callback, e);
            return this;
        }
        send(request, callback, null, null);
        return this;
    }

    /**
     * GETs the url into the target file; the callback gets the file and the progress on the way.
     */
    public ApiRequest download(JsonCallback<?> callback) {
        Request request;
        try {
            request = buildGet(url);
        } catch (RuntimeException e) {
            failUnsent(callback, e);
            return this;
        }
        sendForFile(request, callback, target);
        return this;
    }
}
