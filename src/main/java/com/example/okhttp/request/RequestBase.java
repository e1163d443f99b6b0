package com.example.okhttp.request;

import android.content.Context;
import android.util.Pair;

import com.example.okhttp.CacheType;
import com.example.okhttp.call.ApiRequest;

import java.io.File;
import java.util.Map;

/**
 * Builds the requests of an API class: each create names the url and what goes with it, and the
 * caller sends the result with get, post, execute, upload or download.
 */
public class RequestBase {

    public static ApiRequest create(String url, Map<String, String> params, CacheType cacheType, Context context) {
        return new ApiRequest(url, context, params, cacheType, null, null);
    }

    public static ApiRequest create(String url, Map<String, String> params, Context context) {
        return new ApiRequest(url, context, params, null, null, null);
    }

    public static ApiRequest create(String url, Context context, Map<String, String> params) {
        return new ApiRequest(url, context, params, null, null, null);
    }

    @SuppressWarnings("unchecked")
    public static ApiRequest create(String url, Context context, Pair<String, File> file) {
        return new ApiRequest(url, context, null, null, new Pair[]{file}, null);
    }

    public static ApiRequest create(String url, Context context, Map<String, String> params, Pair<String, File>[] files) {
        return new ApiRequest(url, context, params, null, files, null);
    }

    /**
     * A download of url saved as fileName in the directory dir.
     */
    public static ApiRequest create(String url, Context context, String fileName, String dir) {
        return new ApiRequest(url, context, null, null, null, new File(dir, fileName));
    }
}
