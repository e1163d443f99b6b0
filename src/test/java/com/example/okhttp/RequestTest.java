/*
 * Checks OnlineStudyApi calls end to end against an in-JVM HttpServer bound to a free local port.
 * Each test first registers a handler with answer; the handler records the request method and
 * decoded parameters and replies with a fixed status and body. The test then makes the call with a
 * Recorder and waits in await, which pumps the main looper until onResponse or onError has run.
 * The assertions cover how the parameters were sent, how the reply was parsed, and that the
 * callback ran on the main looper's thread.
 */
package com.example.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.example.okhttp.config.HttpConfig;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.BaseResult;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.model.UserInfo;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests made through OnlineStudyApi against a JDK HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    private HttpServer server;
    private Context context;
    /** What the server last received. */
    private volatile String method;
    /**
     * Both fields are volatile because the server's handler thread writes them and the test thread
     * reads them.
     */
    private volatile Map<String, String> received;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through getAddress() to
        // build the base URL; a backlog of 0 means the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        context = RuntimeEnvironment.getApplication();
        // Pointed at the server as a server choice is: saved, then handed to HttpConfig.
        ConfigProvider.getServerConfig().saveBaseUrls("http://127.0.0.1:" + server.getAddress().getPort(), "test");
        HttpConfig.getInstance().setBaseUrl(ConfigProvider.getServerConfig().getBaseUrl());
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void getSendsParamsAsQueryAndParsesTheAnswerOnTheMainThread() {
        answer("/api/SmsIdentifyingCodeByGet", 200, "{\"Code\":0,\"Message\":\"sent\"}");
        Recorder<BaseResult> cb = new Recorder<BaseResult>() {
        };
        OnlineStudyApi.sendSmsCode(context, "/api/SmsIdentifyingCodeByGet", "13800000001", cb);
        cb.await();

        assertEquals("GET", method);
        assertEquals("13800000001", received.get("mobile"));
        assertNull(cb.error);
        assertEquals(0, cb.result.getCode());
        assertEquals("sent", cb.result.getMessage());
        // Matching the main looper's thread shows the callback was delivered through the looper
        // that await pumps.
        assertSame(Looper.getMainLooper().getThread(), cb.thread);
    }

    @Test
    public void postSendsParamsAsFormAndParsesTheModel() {
        Gson gson = new Gson();
        // The reply is built from the model and serialized with Gson, so its JSON field names are
        // the model's own.
        JsonUserInfo answer = new JsonUserInfo();
        answer.setCode(0);
        answer.setMessage("ok");
        answer.setData(gson.fromJson("{\"Token\":\"tk-1\"}", UserInfo.class));
        answer("/api/Login", 200, gson.toJson(answer));
        Recorder<JsonUserInfo> cb = new Recorder<JsonUserInfo>() {
        };
        // The password holds a space and an ampersand, so it arrives intact only if the form body
        // is encoded and decoded correctly.
        OnlineStudyApi.loginUser(context, "/api/Login", "13800000002", "pw 1&2", cb);
        cb.await();

        assertEquals("POST", method);
        assertEquals("13800000002", received.get("mobile"));
        assertEquals("pw 1&2", received.get("password"));
        assertNull(cb.error);
        assertEquals("ok", cb.result.getMessage());
        assertEquals("tk-1", cb.result.getData().getToken());
        assertSame(Looper.getMainLooper().getThread(), cb.thread);
    }

    @Test
    public void failedRequestReachesOnError() {
        // A 500 status must reach onError, with no parsed result.
        answer("/api/Login", 500, "boom");
        Recorder<JsonUserInfo> cb = new Recorder<JsonUserInfo>() {
        };
        OnlineStudyApi.loginUser(context, "/api/Login", "13800000003", "pw", cb);
        cb.await();

        assertNull(cb.result);
        assertNotNull(cb.error);
        assertSame(Looper.getMainLooper().getThread(), cb.thread);
    }

    /**
     * Registers a handler for path on the server already started in setUp; the server uses it for
     * requests arriving afterwards.
     */
    private void answer(String path, final int status, final String body) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                method = exchange.getRequestMethod();
                String query = exchange.getRequestURI().getRawQuery();
                // GET parameters come from the raw query and any other method's from the body. A
                // GET without a query gives null, which decode turns into an empty map.
                received = decode("GET".equals(method) ? query : read(exchange.getRequestBody()));
                byte[] bytes = body.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                // The declared length must equal the bytes written, so the UTF-8 byte count is
                // used, not the string length.
                exchange.sendResponseHeaders(status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> decode(String form) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            // Every pair must contain '=', and each side is URL-decoded, so password=pw+1%262
            // becomes pw 1&2.
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** Extended the way the app's callbacks are, so the parsed type comes from the subclass. */
    private abstract static class Recorder<T> extends OkHttpCallbacks.JsonCallback<T> {
        /**
         * Either callback sets done, which ends the wait in await.
         */
        T result;
        Exception error;
        Thread thread;
        boolean done;

        @Override
        public void onResponse(T response) {
            result = response;
            thread = Thread.currentThread();
            done = true;
        }

        @Override
        public void onError(Request request, Exception e) {
            error = e;
            thread = Thread.currentThread();
            done = true;
        }

        void await() {
            // Polls for up to 10 s. Each round idles the main looper so that callbacks posted to
            // it run, then sleeps 10 ms so the server thread can progress.
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("no answer within 10 s", done);
        }
    }
}
