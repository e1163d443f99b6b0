/*
 * Runs requests on one lazily made OkHttpClient and posts every outcome through OkHttpCallbacks.
 * send and sendForFile store the Call before enqueueing so cancel() can reach it, and the canceled
 * flag also stops posted deliveries and an ongoing download. For a request with a cache type, send
 * keeps each parsed-successful body in a file under the cache dir named by the MD5 of the cache
 * key; fail reads that file back when the exchange or parsing fails. Cache reads and writes from
 * all instances go through one static lock.
 */
package com.example.okhttp.request;

import android.content.Context;

import com.example.okhttp.CacheType;
import com.example.okhttp.OkHttpCallbacks;
import com.example.okhttp.callback.JsonCallback;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

/**
 * One exchange with the server over OkHttp: the call runs on OkHttp's threads, its result reaches
 * the callback on the main thread, and cancel() stops both the call and the delivery.
 */
public abstract class HttpRequest {

    /**
     * One Gson serves every request; parse only calls fromJson on it.
     */
    private static final Gson GSON = new Gson();
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Static, so cache reads and writes of every request are serialized against each other.
     */
    private static final Object CACHE_LOCK = new Object();
    private static OkHttpClient client;

    protected final Context context;
    protected final String url;
    /**
     * Written on the sending thread and read by cancel() on another, hence volatile.
     */
    private volatile Call call;
    /**
     * Read by the download loop on an OkHttp thread and by the delivery Runnables on the main
     * thread.
     */
    private volatile boolean canceled;

    protected HttpRequest(String url, Context context) {
        this.url = url;
        // Only the application context is kept; a null context leaves the request without a cache,
        // since cacheFile then returns null.
        this.context = context == null ? null : context.getApplicationContext();
    }

    public String getUrl() {
        return url;
    }

    /**
     * The flag is set before the call is cancelled, so even results already posted, or a call not
     * yet stored, are dropped at delivery.
     */
    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Synchronized so concurrent first calls make a single client, with 15 s connect, 30 s read
     * and 60 s write timeouts.
     */
    protected static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
            client.setConnectTimeout(15, TimeUnit.SECONDS);
            client.setReadTimeout(30, TimeUnit.SECONDS);
            client.setWriteTimeout(60, TimeUnit.SECONDS);
        }
        return client;
    }

    /**
     * Sends the request and hands the body, parsed into the callback's type, to the callback. With a
     * cache type the body is kept under cacheKey, and a failed exchange falls back to the kept one.
     */
    protected void send(final Request request, final JsonCallback<?> callback, final CacheType cacheType,
                        final String cacheKey) {
        Call c = client().newCall(request);
        // Stored before enqueue so a cancel() from another thread can stop the call.
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                fail(request, callback, e, cacheType, cacheKey);
            }

            @Override
            public void onResponse(Response response) {
                Object value;
                String body;
                try {
                    // A non-2xx status closes the body and becomes an IOException, so it takes the
                    // same fail path as a network error, cache fallback included, e.g. a 500.
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    body = response.body().string();
                    // A body that Gson cannot map to the callback's type throws and is caught
                    // below like a transport error.
                    value = parse(body, callback.getType());
                } catch (Exception e) {
                    fail(request, callback, e, cacheType, cacheKey);
                    return;
                }
                // Only a body that parsed is kept, so the fallback never holds one that failed to
                // parse.
                if (cacheType != null) {
                    writeCache(cacheKey, body);
                }
                OkHttpCallbacks.postResponse(HttpRequest.this, callback, value);
            }
        });
    }

    /**
     * Sends the request and saves the body into target, reporting the share done as it goes; the
     * callback gets the saved file.
     */
    protected void sendForFile(final Request request, final JsonCallback<?> callback, final File target) {
        // Downloads skip the cache; failures go straight to postError.
        Call c = client().newCall(request);
        call = c;
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                OkHttpCallbacks.postError(HttpRequest.this, callback, request, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    save(response, callback, target);
                } catch (IOException e) {
                    OkHttpCallbacks.postError(HttpRequest.this, callback, request, e);
                    return;
                }
                // The callback's value is the target File itself.
                OkHttpCallbacks.postResponse(HttpRequest.this, callback, target);
            }
        });
    }

    /**
     * A request that could not even be built (a bad url, no base URL) fails on the main thread like
     * any other.
     */
    protected void failUnsent(JsonCallback<?> callback, Exception e) {
        // No Request exists yet, so onError receives null for it.
        OkHttpCallbacks.postError(this, callback, null, e);
    }

    private void save(Response response, JsonCallback<?> callback, File target) throws IOException {
        // contentLength is -1 when the size is unknown, which turns progress reporting off below.
        long total = response.body().contentLength();
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        InputStream in = response.body().byteStream();
        OutputStream out;
        // If the file cannot be opened the response stream is closed before rethrowing, since the
        // finally below is not reached.
        try {
            out = new FileOutputStream(target);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Checked between chunks; the thrown error is then dropped at delivery because the
                // request is canceled.
                if (canceled) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Progress is posted only when the whole percent changes, e.g. total 1,000,000
                    // with 8192-byte reads posts 0.008192 then 0.016384, about 101 posts at most.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        OkHttpCallbacks.postProgress(this, callback, done / (float) total);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
    }

    private void fail(Request request, JsonCallback<?> callback, Exception e, CacheType cacheType, String cacheKey) {
        // Without NETWORK_ELSE_CACHED, or with nothing kept, the original error is reported.
        if (cacheType == CacheType.NETWORK_ELSE_CACHED) {
            String cached = readCache(cacheKey);
            if (cached != null) {
                try {
                    // The kept body is parsed with the current callback's type, so a changed type
                    // can make it fail and fall through to the error.
                    OkHttpCallbacks.postResponse(this, callback, parse(cached, callback.getType()));
                    return;
                } catch (RuntimeException ignored) {
                    // A kept body that no longer parses counts as none.
                }
            }
        }
        OkHttpCallbacks.postError(this, callback, request, e);
    }

    private static Object parse(String body, Type type) {
        // A String callback gets the body unparsed, e.g. a bare JSON string stays quoted text.
        if (type == String.class) {
            return body;
        }
        return GSON.fromJson(body, type);
    }

    private File cacheFile(String key) {
        // A null key, as upload passes, or a null context means no caching at all.
        if (context == null || key == null) {
            return null;
        }
        return new File(new File(context.getCacheDir(), "http"), md5(key));
    }

    private void writeCache(String key, String body) {
        File file = cacheFile(key);
        if (file == null) {
            return;
        }
        synchronized (CACHE_LOCK) {
            writeFile(file, body);
        }
    }

    private static void writeFile(File file, String body) {
        try {
            file.getParentFile().mkdirs();
            // Writing to a .tmp file and renaming means a reader never sees a half-written body;
            // if the rename fails the tmp is removed and the old file stays.
            File tmp = new File(file.getPath() + ".tmp");
            OutputStream out = new FileOutputStream(tmp);
            try {
                out.write(body.getBytes(UTF_8));
            } finally {
                out.close();
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (IOException ignored) {
            // Nothing kept: the next failure finds no fallback, as on a first run.
        }
    }

    private String readCache(String key) {
        File file = cacheFile(key);
        if (file == null) {
            return null;
        }
        synchronized (CACHE_LOCK) {
            return readFile(file);
        }
    }

    private static String readFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized from the file length and filled until full or end of stream;
                // off gives the bytes actually read.
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                    off += n;
                }
                return new String(data, 0, off, UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static String md5(String key) {
        try {
            // The key is hashed so any url and form text becomes a 32-character hex file name.
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes the signed byte print as two hex digits, e.g. -1 as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Fallback name when MD5 is unavailable; distinct keys can then share a file.
            return Integer.toHexString(key.hashCode());
        }
    }
}
