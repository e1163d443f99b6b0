/*
 * Answers HTTP requests from in-memory state on the JDK HTTP server. serve dispatches each request
 * by path prefix, Req.read gathers its query, form, JSON or multipart parameters, and each /api
 * handler runs while holding the lock on the shared Store, the same lock that smsCode, markPaid
 * and call take. The constructor registers the routes of the four API groups before http.start,
 * and png draws each placeholder image when it is requested.
 */
package com.example.onlinestudy.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the app's remote API server: the /api/... endpoints that OnlineStudyApi calls on the
 * base URL kept by ServerConfig. It runs on the JDK's com.sun.net.httpserver at 127.0.0.1 on a free
 * port, keeps its state in memory (seeded from seed.json next to this file) and answers in the JSON
 * shapes of the app's model classes: {"Code":0,"Message":"...","data":...,"RecordCount":n}.
 * <p>
 * Besides /api/..., it serves placeholder images (/img/NAME.png, solid colours), uploaded files
 * (/upload/NAME), placeholder files and streams (/files/NAME, /video/NAME), plain pages (/page/NAME)
 * and the SMS outbox (/outbox?mobile=...). SMS codes are never sent anywhere: {@link #smsCode} and
 * /outbox read them. Payment is billing: orders stay unpaid unless a test calls {@link #markPaid}.
 * <p>
 * Start alone: {@code java -cp <classes>:<gson.jar> com.example.onlinestudy.server.ApiServer [port]}
 */
public class ApiServer {

    /** A handler answers one /api path. */
    interface Handler {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private boolean verbose;

    private ApiServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.baseUrl = baseUrl;
        AccountApi.register(this);
        CatalogApi.register(this);
        TradeApi.register(this);
        MediaApi.register(this);
        http.start();
    }

    /** Starts a server on a free port with the seed data. */
    public static ApiServer start() throws IOException {
        return start(0);
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Store.load());
    }

    /** http://127.0.0.1:PORT, the value to save as ServerConfig's base URL. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for this mobile (the outbox), or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.outbox.get(mobile);
        }
    }

    /** A test's own call: marks the order paid, as the payment provider's notice would. */
    public void markPaid(String orderId) {
        synchronized (store) {
            store.markPaid(orderId);
        }
    }

    /**
     * Runs one /api handler in-process and answers its JSON, e.g. call("MyBuycar", "userid", id), so
     * a test can read what the server now holds through the same API the app uses.
     */
    public String call(String api, String... keyValues) {
        Handler h = routes.get("/api/" + api.toLowerCase());
        if (h == null) {
            throw new IllegalArgumentException("no such api: " + api);
        }
        Req req = new Req();
        req.store = store;
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            req.put(keyValues[i], keyValues[i + 1]);
        }
        synchronized (store) {
            return GSON.toJson(h.handle(req));
        }
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.verbose = true;
        System.out.println(server.baseUrl());
        System.out.println("seed users: " + server.store.seedLogins());
        System.out.println("SMS outbox: " + server.baseUrl() + "/outbox");
        Thread.currentThread().join();
    }

    void route(String name, Handler h) {
        routes.put("/api/" + name.toLowerCase(), h);
    }

    // ---------------------------------------------------------------- envelope

    static Map<String, Object> ok(String message, Object data) {
        return envelope(0, message, data, null);
    }

    static Map<String, Object> page(String message, Object data, int recordCount) {
        return envelope(0, message, data, recordCount);
    }

    static Map<String, Object> fail(int code, String message) {
        return envelope(code, message, null, null);
    }

    static Map<String, Object> envelope(int code, String message, Object data, Integer recordCount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Message", message);
        if (data != null) {
            m.put("data", data);
        }
        if (recordCount != null) {
            m.put("RecordCount", recordCount);
        }
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            if (path.startsWith("/api/")) {
                Handler h = routes.get(path.toLowerCase());
                if (h == null) {
                    send(ex, 404, "application/json", GSON.toJson(fail(404, "no such api: " + path)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req req = Req.read(ex, store);
                Object answer;
                synchronized (store) {
                    answer = h.handle(req);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.startsWith("/upload/")) {
                byte[] b;
                synchronized (store) {
                    b = store.uploads.get(path.substring(8));
                }
                if (b == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", b);
                }
            } else if (path.startsWith("/files/") || path.startsWith("/video/")) {
                send(ex, 200, "application/octet-stream", ("placeholder file " + path + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                String html = "<html><head><meta charset=\"utf-8\"></head><body><h2>" + path.substring(6) + "</h2></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/outbox")) {
                Req req = Req.read(ex, store);
                Object body;
                synchronized (store) {
                    String mobile = req.s("mobile");
                    body = mobile == null ? new LinkedHashMap<>(store.outbox) : store.outbox.get(mobile);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A solid 160x90 PNG; the colour comes from the name, so different names look different. */
    static byte[] png(String name) {
        int hash = name.hashCode();
        float hue = ((hash & 0x7fffffff) % 360) / 360f;
        int rgb = hsb(hue, 0.45f, 0.85f);
        int w = 160, h = 90;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static int hsb(float hue, float sat, float bri) {
        float h = (hue - (float) Math.floor(hue)) * 6f;
        float f = h - (float) Math.floor(h);
        float p = bri * (1 - sat), q = bri * (1 - sat * f), t = bri * (1 - sat * (1 - f));
        float r, g, b;
        switch ((int) h) {
            case 0: r = bri; g = t; b = p; break;
            case 1: r = q; g = bri; b = p; break;
            case 2: r = p; g = bri; b = t; break;
            case 3: r = p; g = q; b = bri; break;
            case 4: r = t; g = p; b = bri; break;
            default: r = bri; g = p; b = q; break;
        }
        return ((int) (r * 255 + 0.5f) << 16) | ((int) (g * 255 + 0.5f) << 8) | (int) (b * 255 + 0.5f);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c}, 0, 4);
    }

    // ---------------------------------------------------------------- request

    /** The parameters of one request: query, url-encoded or JSON form, multipart fields and files. */
    static final class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> lower = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Store store;

        static Req read(HttpExchange ex, Store store) throws IOException {
            Req r = new Req();
            r.store = store;
            r.parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (type != null && type.toLowerCase().startsWith("multipart/")) {
                    r.parseMultipart(body, type);
                } else if (type != null && type.toLowerCase().contains("json")) {
                    r.parseJson(new String(body, StandardCharsets.UTF_8));
                } else {
                    r.parseForm(new String(body, StandardCharsets.UTF_8));
                }
            }
            return r;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        void put(String k, String v) {
            params.put(k, v);
            lower.put(k.toLowerCase(), v);
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseJson(String s) {
            JsonElement e = JsonParser.parseString(s);
            if (!e.isJsonObject()) {
                return;
            }
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet()) {
                JsonElement v = o.get(k);
                put(k, v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }

        private void parseMultipart(byte[] body, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) {
                return;
            }
            String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String sep = "--" + boundary;
            int pos = all.indexOf(sep);
            while (pos >= 0) {
                int start = pos + sep.length();
                if (all.startsWith("--", start)) {
                    break;
                }
                int next = all.indexOf("\r\n" + sep, start);
                if (next < 0) {
                    break;
                }
                String part = all.substring(start, next);
                if (part.startsWith("\r\n")) {
                    part = part.substring(2);
                }
                int he = part.indexOf("\r\n\r\n");
                if (he >= 0) {
                    String headers = part.substring(0, he);
                    byte[] content = part.substring(he + 4).getBytes(StandardCharsets.ISO_8859_1);
                    String name = headerParam(headers, "name");
                    String fileName = headerParam(headers, "filename");
                    if (name != null) {
                        if (fileName != null) {
                            files.put(name, content);
                            fileNames.put(name, fileName);
                        } else {
                            put(name, new String(content, StandardCharsets.UTF_8));
                        }
                    }
                }
                pos = next + 2;
            }
        }

        private static String headerParam(String headers, String key) {
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) {
                    continue;
                }
                for (String item : line.split(";")) {
                    item = item.trim();
                    if (item.startsWith(key + "=")) {
                        return item.substring(key.length() + 1).replace("\"", "");
                    }
                }
            }
            return null;
        }

        /** The value, or null when missing or blank. Names are matched as sent, then ignoring case. */
        String s(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v == null) {
                    v = lower.get(n.toLowerCase());
                }
                if (v != null && !v.trim().isEmpty() && !"null".equals(v)) {
                    return v.trim();
                }
            }
            return null;
        }

        int i(String name, int def) {
            String v = s(name);
            if (v == null) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** page_index starting at 1 (0 and anything unreadable read as 1). */
        int pageIndex() {
            return Math.max(1, i("page_index", 1));
        }

        int pageSize() {
            int n = i("page_size", 10);
            return n <= 0 ? 10 : n;
        }

        /** The signed-in user named by the token or the user id the app sends (userid, userId). */
        Store.Rec user() {
            return store.userByKey(s("userid", "userId", "token"));
        }
    }
}
