package com.example.onlinestudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.okhttp.config.HttpConfig;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric is the host. It creates the manifest's application class, then this runs the
 * manifest's launcher activity against the stub server and follows the app's own hand-over (splash with
 * the launch page, first-run guide, home tab). For each screen reached it writes
 * target/screens/NN_Class.png and prints the class and the texts it shows.
 * Run it with `mvn -q test -Dtest=StartApp`.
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
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> screen = open(launch);
            for (int i = 0; i < 6 && screen != null; i++) {
                Intent next = waitForHandOver(screen.get(), 10000);
                if (next == null) {
                    // the screen stays: show it, and act where a user has to
                    show(screen.get(), "");
                    next = userActs(screen.get());
                    if (next == null) {
                        scrollThrough(screen.get());
                        showDialog();
                        break;
                    }
                } else if (hasContent(screen.get())) {
                    show(screen.get(), "");
                } else {
                    System.out.println("SCREEN " + screen.get().getClass().getName() + " hands over to "
                            + next.getComponent().getClassName() + " without showing anything");
                }
                leave(screen);
                screen = open(next);
            }
        } finally {
            server.stop();
        }
    }

    /** What a user does on a screen that waits for them: the first-run guide is paged to its end and entered. */
    private Intent userActs(Activity activity) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guide);
        if (pager == null) {
            return null;
        }
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            swipeLeft(pager);
            show(activity, "_page" + (pager.getCurrentItem() + 1));
        }
        View enter = pager.findViewById(R.id.btn_enter);
        enter.performClick();
        return waitForHandOver(activity, 2000);
    }

    /** A screen longer than the window is scrolled down, page by page, and shown again. */
    private void scrollThrough(Activity activity) throws Exception {
        ScrollView scroll = findScroll(activity.findViewById(android.R.id.content));
        for (int page = 2; scroll != null && page <= 5 && scroll.canScrollVertically(1); page++) {
            scroll.smoothScrollBy(0, scroll.getHeight() * 4 / 5);
            settle(1000);
            show(activity, "_scrolled" + page);
        }
    }

    private ScrollView findScroll(View view) {
        if (view instanceof ScrollView && view.isShown()) {
            return (ScrollView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ScrollView found = findScroll(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, from = view.getWidth() * 0.9f, to = view.getWidth() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int s = 1; s <= 10; s++) {
            settle(16);
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + (to - from) * s / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, y, 0));
        settle(1000);
    }

    private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        if (!c.get().isFinishing()) {
            c.windowFocusChanged(true);
        }
        return c;
    }

    /** The host takes the old screen away once the next one is opened. */
    private void leave(ActivityController<? extends Activity> screen) {
        if (!screen.get().isFinishing()) {
            screen.windowFocusChanged(false);
        }
        screen.pause().stop();
        if (screen.get().isFinishing()) {
            screen.destroy();
        }
    }

    /** Lets time pass (answers arrive, timers run) until the screen starts another one. */
    private Intent waitForHandOver(Activity activity, long millis) {
        for (long t = 0; t < millis; t += 100) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            settle(100);
        }
        return null;
    }

    /** Real time for the HTTP answers and the images, looper time for the app's timers. */
    private void settle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private boolean hasContent(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0;
    }

    private void showDialog() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shoot(dialog.getWindow().getDecorView(), dialog.getClass().getName(), "dialog");
        }
    }

    private void show(Activity activity, String suffix) throws Exception {
        shoot(activity.getWindow().getDecorView(), activity.getClass().getName(),
                activity.getClass().getSimpleName() + suffix);
    }

    private void shoot(View root, String className, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // drawables animate from their first draw on (the images' fade-in): draw, let it run, draw again
        root.draw(new Canvas(bitmap));
        settle(500);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + className + " -> " + png);
        System.out.println("  texts:" + texts);
    }

    /** The texts a user can see: visible views inside the window's bounds. */
    private void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
