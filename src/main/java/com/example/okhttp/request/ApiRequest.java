package com.example.okhttp.request;

import android.content.Context;
import android.util.Pair;

import com.example.okhttp.CacheType;
import com.example.okhttp.config.HttpConfig;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;

/**
 * A request to the app's API: its url (a path on the configured base URL, or a full URL), its
 * parameters, and what it carries besides (files to upload, a cache type, a file to download to).
 * It knows how the parameters go out: as the query of a GET, as a form, or as the fields of a
 * multipart upload. Entries whose value is null are left out.
 */
public abstract class ApiRequest extends HttpRequest {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    private static final String OCTET_STREAM = "application/octet-stream";

    protected final Map<String, String> params;
    protected final CacheType cacheType;
    protected final Pair<String, File>[] files;
    protected final File target;

    protected ApiRequest(String url, Context context, Map<String, String> params, CacheType cacheType,
                         Pair<String, File>[] files, File target) {
        super(url, context);
        this.params = params == null ? Collections.<String, String>emptyMap() : params;
        this.cacheType = cacheType;
        this.files = files;
        this.target = target;
    }

    protected HttpUrl resolvedUrl() {
        String full = HttpConfig.getInstance().resolve(url);
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) {
            throw new IllegalArgumentException("Not an http url: " + full);
        }
        return parsed;
    }

    protected Request buildGet(Object tag) {
        HttpUrl.Builder builder = resolvedUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(builder.build()).tag(tag).get().build();
    }

    protected Request buildForm(Object tag) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        int count = 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
                count++;
            }
        }
        RequestBody body = count > 0 ? form.build() : RequestBody.create(FORM, "");
        return new Request.Builder().url(resolvedUrl()).tag(tag).post(body).build();
    }

    protected Request buildMultipart(Object tag) {
        MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        if (files != null) {
            for (Pair<String, File> part : files) {
                if (part != null && part.second != null) {
                    File file = part.second;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(part.first, file.getName(),
                            RequestBody.create(MediaType.parse(type == null ? OCTET_STREAM : type), file));
                }
            }
        }
        return new Request.Builder().url(resolvedUrl()).tag(tag).post(multipart.build()).build();
    }

    /**
     * The key an answer is kept under: the method, the full url and, for a form, its fields.
     */
    protected String cacheKey(Request request) {
        return "GET".equals(request.method()) ? request.urlString() : request.method() + " " + request.urlString() + " " + params;
    }
}
