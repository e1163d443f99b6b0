/*
 * Delivers a request's answer, error or download progress to its callback by posting a Runnable to
 * the main looper. The cancel check runs inside the Runnable, when it executes on the main thread,
 * so a cancel made after the post but before the run still suppresses the delivery.
 */
package com.example.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.example.okhttp.request.HttpRequest;
import com.squareup.okhttp.Request;

/**
 * Hands the results of requests to their callbacks on the main thread. A request cancelled before
 * its result arrives gets nothing.
 */
public final class OkHttpCallbacks {

    /**
     * The callback most of the app extends; it is the JsonCallback of the callback package.
     */
    public abstract static class JsonCallback<T> extends com.example.okhttp.callback.JsonCallback<T> {
    }

    /**
     * Static helpers only, no instances.
     */
    private OkHttpCallbacks() {
    }

    /**
     * The callback is raw so the Object value can reach onResponse without a cast; it must already
     * be of the callback's type argument.
     */
    @SuppressWarnings("unchecked")
    public static void postResponse(final HttpRequest owner, final com.example.okhttp.callback.JsonCallback callback,
                                    final Object response) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checked at run time on the main thread, not at post time.
                if (!owner.isCanceled()) {
                    callback.onResponse(response);
                }
            }
        });
    }

    public static void postError(final HttpRequest owner, final com.example.okhttp.callback.JsonCallback<?> callback,
                                 final Request request, final Exception e) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!owner.isCanceled()) {
                    callback.onError(request, e);
                }
            }
        });
    }

    public static void postProgress(final HttpRequest owner, final com.example.okhttp.callback.JsonCallback<?> callback,
                                    final float progress) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!owner.isCanceled()) {
                    callback.onProgress(progress);
                }
            }
        });
    }

    private static void runOnMain(Runnable task) {
        // A new Handler per post is enough, since each only targets the shared main looper.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
