package com.example.onlinestudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.okhttp.config.HttpConfig;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.server.ApiServer;
import com.example.onlinestudy.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the manifest's launcher activity in Robolectric against the stub server, follows the
 * app's own hand-over (splash, first-run guide, home) and, for each screen reached, writes
 * target/screens/NN_Class.png and prints the texts it shows. Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private int shots;

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        // as the settings screen's server choice does: saved in ServerConfig, handed to the HTTP layer
        ConfigProvider.getServerConfig().saveBaseUrls(server.baseUrl(), "本机服务器");
        HttpConfig.getInstance().setBaseUrl(ConfigProvider.getServerConfig().getBaseUrl())
                .setServerName(ConfigProvider.getServerConfig().getBaseUrlName());
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
            controller.windowFocusChanged(true);
            for (int i = 0; i < 8 && controller != null; i++) {
                settle(3000);
                show(controller.get());
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(controller.get()).getNextStartedActivity();
                }
                controller = next == null ? pressOn(controller) : open(next);
            }
        } finally {
            server.stop();
        }
    }

    /** A screen that opens nothing by itself: the first-run guide's last button is what a user presses. */
    private ActivityController<? extends Activity> pressOn(ActivityController<? extends Activity> controller) {
        View enter = controller.get().getWindow().getDecorView().findViewWithTag("enter");
        if (enter == null) {
            return null;
        }
        enter.performClick();
        settle(1000);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            c.windowFocusChanged(true);
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the HTTP answers arrive and the app's timers run, as time passes on a phone. */
    private void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d_%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName() + " -> " + png);
        System.out.println("  texts:" + texts);
    }

    private void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
