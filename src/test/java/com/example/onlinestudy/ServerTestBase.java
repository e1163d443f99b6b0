package com.example.onlinestudy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.okhttp.callback.JsonCallback;
import com.example.okhttp.config.HttpConfig;
import com.example.onlinestudy.base.CustomApplication;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.JsonUserInfo;
import com.example.onlinestudy.server.ApiServer;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Jobs' tests: the stub server in this JVM, the app pointed at it the way the settings screen's
 * server choice does, and waits that let HTTP answers reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ServerTestBase {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        ConfigProvider.getServerConfig().saveBaseUrls(server.baseUrl(), "本机服务器");
        HttpConfig.getInstance().setBaseUrl(ConfigProvider.getServerConfig().getBaseUrl())
                .setServerName(ConfigProvider.getServerConfig().getBaseUrlName());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The GUID id of seeded product Pn (seed.json). */
    protected static String meet(int n) {
        return String.format("c4a7e1d2-5b3f-4e8a-9d61-%012d", n);
    }

    /** Idles the main looper until the condition holds, letting background answers arrive. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    /** Lets real and looper time pass, for answers and the app's own timers. */
    protected void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs a seeded user in through the app's own Login call and saves it as LoginCallback does. */
    protected void signIn(String mobile, String password) {
        final boolean[] done = new boolean[1];
        OnlineStudyApi.loginUser(CustomApplication.getInstance(), "/api/Login", mobile, password,
                new JsonCallback<JsonUserInfo>() {
                    @Override
                    public void onResponse(JsonUserInfo response) {
                        ConfigProvider.getUserPrefs().saveUserInfo(response.getData());
                        done[0] = true;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        throw new AssertionError(e);
                    }
                });
        waitUntil(() -> done[0]);
    }
}
