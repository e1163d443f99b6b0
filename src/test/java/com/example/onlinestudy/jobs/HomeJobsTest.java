/*
 * Robolectric tests drive the app's start, home, user-tab, update and QR sign-in flows against the
 * test server that ServerTestBase provides, and check both the screens and what the server then
 * holds. Each test builds its activities directly, clicks real views, and reads the next started
 * activity or service from the shadows, because Robolectric records intents instead of opening the
 * target screens. Most tests go through openMain, which clears the first-open flag so MainActivity
 * stays on the home screen. The private helpers at the end search the view tree for texts, wait
 * for started intents, spot a showing dialog by its title and draw a QR code picture.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.ui.activity.MainActivity;
import com.example.onlinestudy.ui.activity.QrCodeActivity;
import com.example.onlinestudy.ui.activity.SearchHomeActivity;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.activity.WelcomeActivity;
import com.example.onlinestudy.ui.activity.WelcomeGuideActivity;
import com.example.onlinestudy.ui.service.FileDownloadService;
import com.example.onlinestudy.ui.service.VersionUpdateService;
import com.example.onlinestudy.util.SharedPrefHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J01-J03, J07-J09: the start, the home and user tabs, the update and the QR sign-in. */
public class HomeJobsTest extends ServerTestBase {

    /**
     * One Application instance is shared by every test and helper, so shadows of it collect the
     * services and activities started from any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void j01_splashShowsLaunchPageThenOpensMain() {
        // windowFocusChanged(true) is sent after setup because the splash screen only starts its
        // countdown once its window has focus.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().windowFocusChanged(true).get();
        TextView skip = (TextView) splash.findViewById(R.id.enter);
        // The skip label must be shown with its countdown text before the test waits for the main
        // screen to open.
        waitUntil(() -> skip.getVisibility() == View.VISIBLE && skip.getText().toString().startsWith("跳过"));
        Intent next = waitForStart(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // a deep link goes straight to the player with the meeting named in it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("onlinestudy://open?meetingid=" + meet(1)));
        // No focus change is sent here, so the next started activity can only come from the link's
        // meeting id being handled during setup.
        WelcomeActivity linked = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        Intent player = shadowOf(linked).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(meet(1), player.getStringExtra(VideoPlayActivity.MEET_ID_KEY));
    }

    @Test
    public void j02_firstRunGuideEntersMain() {
        // Without the first-open flag cleared, MainActivity sends a fresh install to the guide
        // first.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(WelcomeGuideActivity.class.getName(), waitForStart(first).getComponent().getClassName());
        WelcomeGuideActivity guide = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        LinearLayout dots = (LinearLayout) guide.findViewById(R.id.ll);
        // The guide has three pages, and there is one indicator dot for each of them.
        assertEquals(3, dots.getChildCount());
        // Clicking the third dot (index 2) should move the pager to its last page; idle(500) lets
        // the page scroll settle before the check.
        dots.getChildAt(2).performClick();
        idle(500);
        assertEquals(2, ((android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_guide)).getCurrentItem());
        guide.findViewById(R.id.btn_enter).performClick();
        assertEquals(MainActivity.class.getName(), waitForStart(guide).getComponent().getClassName());
        // Entering from the guide must store first_open as false; the default true passed here
        // would make the assertion fail if nothing had been written.
        assertFalse(SharedPrefHelper.getBoolean3(app, "first_open", true));
        // the next start goes to the home screen itself
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(again.isFinishing());
    }

    @Test
    public void j03_homeTabShowsServerListsAndOpensItems() {
        // openMain is used so the guide redirect from j02 cannot take the place of the home
        // screen.
        MainActivity main = openMain();
        ViewGroup online = (ViewGroup) main.findViewById(R.id.layout_online);
        // The online list fills only after the server answers, so the test waits for the first
        // child before reading any texts.
        waitUntil(() -> online.getChildCount() > 0);
        assertTrue(texts(main.findViewById(R.id.fragment_container)).contains("心血管病学术年会"));
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.main_banner);
        waitUntil(() -> banner.getChildCount() > 0);

        // The click target is looked up inside the first online row, so it opens that meeting's
        // player.
        online.findViewById(R.id.item_meeting_img).performClick();
        Intent item = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), item.getComponent().getClassName());

        findByText(main.findViewById(R.id.super_toolbar), "搜索").performClick();
        assertEquals(SearchHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press only shows a toast, and the second one within the app's window
        // finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.msg_press_back_to_exit), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void j07_userTabShowsMyInfoRoleAreaAndMyScreens() {
        signIn("13800000004", "123456");   // an expert
        MainActivity main = openMain();
        // The user tab loads its data after the radio click, and idle(100) lets that switch run
        // before the name is polled.
        main.findViewById(R.id.radio_user).performClick();
        idle(100);
        TextView name = (TextView) main.findViewById(R.id.tv_user_name);
        waitUntil(() -> name.getText().length() > 0);
        // The expected nickname is fetched from the server's MyInfo answer for U4 (its
        // data.NickName field), so the test does not hard-code it.
        String nick = new JsonParser().parse(server.call("MyInfo", "userid", "U4")).getAsJsonObject()
                .getAsJsonObject("data").get("NickName").getAsString();
        assertEquals(nick, name.getText().toString());
        // U4 is an expert, so the expert area must show and the organization area must stay
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_expert).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_organization).getVisibility());

        // The entries are clicked in this order, and the started screens must come back in the
        // same order as the expected list below.
        int[] entries = {R.id.ll_my_msg, R.id.layout_follow_expert, R.id.layout_follow_agency, R.id.tv_meeting_user,
                R.id.tv_course_user, R.id.tv_literature_user, R.id.tv_train_user, R.id.tv_playhistory_user,
                R.id.tv_shopcart_user, R.id.tv_order_user, R.id.tv_setting_user, R.id.ll_expert};
        List<String> opened = new ArrayList<>();
        for (int id : entries) {
            main.findViewById(id).performClick();
            // The greedy pattern strips everything up to the last dot, so
            // ".ui.activity.MyMessageActivity" becomes "MyMessageActivity", which works whether or
            // not the short name keeps a package prefix.
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals(Arrays.asList("MyMessageActivity", "FollowExpertActivity", "FollowAgencyActivity",
                "MyMeetingActivity", "MyCourseActivity", "MyLiteratureActivity", "MyTrainActivity",
                "ViewHistoryActivity", "ShopCartActivity", "MyOrderListActivity", "SettingActivity",
                "ExpertManageActivity"), opened);

        // without the server the tab shows the copy kept from the last answer
        server.stop();
        MainActivity offline = openMain();
        offline.findViewById(R.id.radio_user).performClick();
        // There is no server answer to wait for here, so a fixed idle gives the cached copy time
        // to be shown.
        idle(1000);
        assertEquals(nick, ((TextView) offline.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void j08_updateDialogDownloadsTheNewVersion() throws Exception {
        openMain();
        // Opening the main screen checks for an update, and the update dialog appears once the
        // server's version answer arrives.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The download is handed to VersionUpdateService, which is run by hand below because
        // Robolectric does not run started services.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());

        // as Android 7 and later do for this app, a file:// address handed to another app is refused
        StrictMode.enableDeathOnFileUriExposure();
        Robolectric.buildIntentService(VersionUpdateService.class, download).create().handleIntent();
        // waitForStart is given the application because the service starts the installer from the
        // app context, not from an activity.
        Intent install = waitForStart(app);
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // readable opens the URI through the content resolver, so the check requires the
        // handed-over address to resolve to a file with at least one byte.
        assertTrue(install.getData().getLastPathSegment().endsWith(".apk") && readable(install.getData()));
        // a downloaded document opens the same way
        FileDownloadService.startDownload(app, server.baseUrl() + "/files/guide.pdf");
        // startDownload queues the service intent on the application, and the test takes that
        // intent and runs the service itself.
        Robolectric.buildIntentService(FileDownloadService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        Intent open = waitForStart(app);
        assertNotNull(open);
        assertTrue(open.getData().getLastPathSegment().endsWith("guide.pdf") && readable(open.getData()));
        // Death on exposure is turned off again so that later tests in the same run are not
        // affected by it.
        StrictMode.disableDeathOnFileUriExposure();

        // an update that is not forced is offered at most once a day
        openMain();
        idle(1500);
        // The second openMain must not raise a new dialog, so the latest dialog is still the
        // earlier one, which was closed by the click.
        assertTrue(ShadowDialog.getLatestDialog() == dialog && !dialog.isShowing());
    }

    @Test
    public void j09_qrCodeSignsInAPaidOfflineApplicant() throws Exception {
        // a paid offline application for P3; its detail ID is what the applicant's QR code holds
        JsonObject applied = new JsonParser().parse(server.call("OfflineApply", "userid", "U1", "meetid", meet(3),
                "linkman", "李明", "mobile", "13800000001")).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        // markPaid marks the order paid on the server; without that, the scan further down would
        // be checking in an unpaid applicant.
        server.markPaid(applied.get("OrderID").getAsString());
        String detailId = applied.get("ID").getAsString();
        signIn("13800000003", "123456");   // the organization's staff scan

        MainActivity main = openMain();
        View qrButton = findByText(main.findViewById(R.id.super_toolbar), "扫码");
        qrButton.performClick();   // the camera permission is asked for; refused, no scan
        // The first click only requests the camera permission, and the test then feeds back a
        // denied result as the system would.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.camera_permission_fail), ShadowToast.getTextOfLatestToast());
        // Every started intent is drained, and an intent with no component (an implicit one) gives
        // null, which can never equal the QR screen's name.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(QrCodeActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }

        // Once the permission is granted, the same button goes straight to the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        qrButton.performClick();
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), qr.getComponent().getClassName());

        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class, qr).setup().get();
        scan.findViewById(R.id.btn_pick_album).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Instead of using the camera, the album result hands the screen a PNG that encodes the
        // detail id.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(detailId))));

        // A confirm dialog comes first, and the success dialog appears only after its positive
        // button sends the sign-in.
        waitUntil(() -> dialogTitled("签到确认") != null);
        ((AlertDialog) dialogTitled("签到确认")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogTitled("签到成功") != null);
        // isready 0 is passed to read the sign-in state of the order, and the answer must report
        // the applicant as signed in.
        String check = server.call("Sign", "detailorderid", detailId, "isready", "0");
        assertTrue(check, check.contains("已签到"));
    }

    // ------------------------------------------------------------------

    private MainActivity openMain() {
        // Setting first_open to false first keeps MainActivity from redirecting to the guide, so
        // every caller gets the home screen.
        SharedPrefHelper.putBoolean(app, "first_open", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls the context's shadow until an activity start is recorded and returns that intent; the
     * one-slot array exists because the lambda cannot assign a local variable.
     */
    private Intent waitForStart(ContextWrapper context) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(context).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Returns the latest dialog only if it is showing and its window contains the title text, and
     * null otherwise; an older dialog that has been dismissed never matches.
     */
    private Dialog dialogTitled(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(title) ? d : null;
    }

    private File qrPicture(String text) throws Exception {
        // The QR bit matrix is 300 by 300, the same size as the bitmap, so each module bit maps to
        // exactly one pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set bit becomes opaque black and a clear bit opaque white, which gives the
                // decoder full contrast.
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The file has a fixed name in the cache directory, so each call overwrites the picture
        // from the call before.
        File f = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect and the pixels are kept
            // exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null if none matches; contentEquals compares the characters even when the
     * text is a styled CharSequence.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins every TextView's text under a view with a '|' after each one, so contains() checks can
     * match a whole label inside nested layouts.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Reads a single byte, so a result of true means the URI can be opened and is not empty; a URI
     * that cannot be opened throws instead of returning false.
     */
    private boolean readable(Uri uri) throws IOException {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return in.read() >= 0;
        }
    }
}
