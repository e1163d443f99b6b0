/*
 * Drives the video player, the followed-item lists, the name lists and the push settings end to
 * end under Robolectric, against the server reached through the inherited helpers. Each test
 * except the push test signs in first. It then builds real activities, clicks their views, and
 * checks the result in the UI (texts, dialogs, toasts, adapter counts) or by querying the server
 * back. The private helpers at the end are shared by all tests: assertListed builds a screen and
 * waits for its list to reach a count, count reads an adapter's size, and showing treats a missing
 * dialog as hidden. The tests depend on server data addressed by meet(n) and by ids such as U1,
 * SC1 to SC13, O1, E1 and E2.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.base.CustomApplication;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.model.PlayInfo;
import com.example.onlinestudy.model.VideoUrl;
import com.example.onlinestudy.model.dbModel.UserTryWatchHistoryModel;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.ui.activity.FollowAgencyActivity;
import com.example.onlinestudy.util.FileUtil;
import com.example.onlinestudy.widget.player.MediaTopLayer;
import com.example.onlinestudy.widget.player.SuperVideoPlayer;
import com.example.onlinestudy.ui.activity.FollowExpertActivity;
import com.example.onlinestudy.ui.activity.MainActivity;
import com.example.onlinestudy.ui.activity.MeetingNamelistActivity;
import com.example.onlinestudy.ui.activity.MyCourseActivity;
import com.example.onlinestudy.ui.activity.MyLiteratureActivity;
import com.example.onlinestudy.ui.activity.MyMeetingActivity;
import com.example.onlinestudy.ui.activity.MyMessageActivity;
import com.example.onlinestudy.ui.activity.MyTrainActivity;
import com.example.onlinestudy.ui.activity.SettingActivity;
import com.example.onlinestudy.ui.activity.TrainNameListActivity;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.example.onlinestudy.ui.activity.ViewHistoryActivity;
import com.example.onlinestudy.ui.activity.WebViewActivity;
import com.example.onlinestudy.ui.activity.WebViewPlayerActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

/** Video, lists and push jobs (J44..J51) against the stub server. */
public class VideoListJobsTest extends ServerTestBase {

    /**
     * Takes one meeting through the player: follow, share, a timed trial ending in a purchase
     * dialog, hall switching in landscape, history reporting, then a literature download from
     * meeting 12. The order matters: SC1's history appears only after the next button, and SC4's
     * only after the activity is destroyed.
     */
    @Test
    public void j44_watchMeetingTrialEndsAndHistoryIsKept() {
        signIn("13800000001", "123456");
        Intent intent = new Intent(CustomApplication.getInstance(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.MEET_ID_KEY, meet(1)).putExtra(VideoPlayActivity.VIDEO_ID_KEY, "SC4");
        ActivityController<VideoPlayActivity> c = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        VideoPlayActivity a = c.get();
        // The title is looked up from the comment list's root view rather than the activity, and
        // the wait also guards against that lookup giving null.
        TextView title = (TextView) a.findViewById(R.id.comment_list).getRootView().findViewById(R.id.video_title);
        waitUntil(() -> title != null && "心血管病学术年会".contentEquals(title.getText()));
        // follow from the player's top layer
        a.findViewById(R.id.small_attention).performClick();
        // The follow is confirmed on the server side: U1's type 1 list must contain the meeting id
        // quoted as a JSON string, so the id found inside a longer id does not count.
        waitUntil(() -> server.call("MyFollowList", "userid", "U1", "type", "1").contains("\"" + meet(1) + "\""));
        // share: no share client here, the app says it failed
        a.findViewById(R.id.small_share).performClick();
        // A short idle lets the failed share post its toast before the latest toast is read;
        // endsWith allows any prefix before the failure text.
        idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("分享失败啦"));
        // play the replay clip SC4 (a trial clip of a paid meeting): the non-buyer's trial ends at 5 minutes
        idle(600);
        a.findViewById(R.id.play_btn).performClick();
        waitUntil(() -> a.findViewById(R.id.video_player_item_1).getVisibility() == View.VISIBLE);
        // Each pass advances the main looper one minute, for at most 8 passes (8 minutes of
        // virtual time), so the 5-minute limit is passed inside the loop; it stops as soon as a
        // dialog shows.
        for (int i = 0; i < 8 && !showing(ShadowDialog.getLatestDialog()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            idle(600);
        }
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(showing(buy));
        assertEquals("您的试看时间已结束，请购买后继续观看",
                ((TextView) buy.findViewById(android.R.id.message)).getText().toString());
        // turned sideways, the top bar's hall popup switches to another hall's clip
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        MediaTopLayer top = (MediaTopLayer) a.findViewById(R.id.top_layer);
        assertEquals(View.VISIBLE, top.mTopLandscapeLayer.getVisibility());
        top.mMeetingPlace.performClick();
        RecyclerView halls = (RecyclerView) top.mHallPopu.getContentView().findViewById(R.id.recyclerview);
        // The popup's list is not laid out by any window here, so it is measured and laid out by
        // hand at 720x1280; without this getChildAt finds no rows.
        halls.measure(0, 0);
        halls.layout(0, 0, 720, 1280);
        // rows: 主会场, its live room, SC1, SC2, SC3, 分会场, its live room, SC4
        halls.getChildAt(3).performClick(); // 主会场's paid live talk SC2: refused with the server's tip
        assertEquals("购买后观看", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        halls.getChildAt(2).performClick(); // its free opening SC1 plays
        TextView playing = (TextView) ((ViewGroup) a.findViewById(R.id.mc_switcher)).getChildAt(0);
        waitUntil(() -> !top.mHallPopu.isShowing() && "开幕式".contentEquals(playing.getText()));
        // it starts from its beginning, not where the trial clip stopped
        assertTrue(((SuperVideoPlayer) a.findViewById(R.id.video_player_item_1)).seekTime < 60);
        // the controller's next clip: the clip left is reported
        for (int i = 0; i < 4; i++) {
            // Four idle seconds give the player several progress events, so some watched time
            // exists before next is pressed.
            idle(1000);    // the player takes progress events half a second apart or more
        }
        a.findViewById(R.id.mc_next).performClick();
        waitUntil(() -> server.call("MyViewHistory", "userid", "U1").contains("\"SC1\""));
        // leaving the player reports the watch time
        c.pause().stop().destroy();
        waitUntil(() -> server.call("MyViewHistory", "userid", "U1").contains("\"SC4\""));
        // a free literature item downloads its file
        VideoPlayActivity doc = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(intent)
                .putExtra(VideoPlayActivity.MEET_ID_KEY, meet(12)).putExtra(VideoPlayActivity.VIDEO_ID_KEY, (String) null)).setup().get();
        waitUntil(() -> "慢性阻塞性肺疾病研究进展".contentEquals(((TextView) doc.findViewById(R.id.comment_list).getRootView()
                .findViewById(R.id.video_title)).getText()));
        idle(600);
        doc.findViewById(R.id.bt_online).performClick();
        // The wait needs both a non-empty file at this path in the download directory and a
        // showing dialog.
        File file = new File(FileUtil.getDownloadDir(doc), "literature-P12.pdf");
        waitUntil(() -> file.length() > 0 && showing(ShadowDialog.getLatestDialog()));
    }

    /**
     * Opens meeting 1 without a clip id and works through the three icon layers under the player:
     * comments, experts and viewers. Each layer is closed by its title view and given 600 ms
     * before the next icon is clicked.
     */
    @Test
    public void j45_commentsViewersAndExpertsLayers() {
        signIn("13800000001", "123456");
        Intent intent = new Intent(CustomApplication.getInstance(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.MEET_ID_KEY, meet(1));
        VideoPlayActivity a = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        View root = a.findViewById(R.id.comment_list).getRootView();
        // The icon row fills after loading, so the wait is for exactly 3 icons; index 0 opens
        // comments, 1 experts and 2 viewers, as the clicks below assume.
        waitUntil(() -> root.findViewById(R.id.layout_icon) != null
                && ((ViewGroup) root.findViewById(R.id.layout_icon)).getChildCount() == 3);
        ViewGroup icons = (ViewGroup) root.findViewById(R.id.layout_icon);
        // the online comment layer: list, then a new comment
        icons.getChildAt(0).findViewById(R.id.iv_icon_img).performClick();
        View comments = a.findViewById(R.id.layout_commentlayer);
        waitUntil(() -> count(comments.findViewById(R.id.comment_list)) == 2);
        TextView layerTitle = comments.findViewById(R.id.close_tv);
        assertEquals("在线评论(2)", layerTitle.getText().toString());
        // The count in the title carries an AbsoluteSizeSpan. Its size is turned into pixels,
        // multiplying by density only when the span is in dip, then compared with 25dp within 1
        // px. At density 2.0, a dip span of 25 gives 50, and a pixel span must itself be 50.
        AbsoluteSizeSpan countSize = ((Spanned) layerTitle.getText()).getSpans(0, layerTitle.length(), AbsoluteSizeSpan.class)[0];
        float density = a.getResources().getDisplayMetrics().density;
        assertEquals(25 * density, countSize.getDip() ? countSize.getSize() * density : countSize.getSize(), 1);
        ((EditText) comments.findViewById(R.id.et_comment)).setText("讲得很清楚");
        comments.findViewById(R.id.bt_send).performClick();
        // Sending raises the list from 2 to 3 entries; the server is then queried so the comment
        // is known to be stored, not only shown.
        waitUntil(() -> count(comments.findViewById(R.id.comment_list)) == 3);
        assertTrue(server.call("GetOnlineCommentList", "meetid", meet(1)).contains("讲得很清楚"));
        comments.findViewById(R.id.close_tv).performClick();
        idle(600);
        // the meeting's experts, then its viewers (the signed-in user has opened it)
        icons.getChildAt(1).findViewById(R.id.iv_icon_img).performClick();
        View experts = a.findViewById(R.id.layout_expertlistlayer);
        waitUntil(() -> count(experts.findViewById(R.id.recyclerview_expert)) == 2);
        experts.findViewById(R.id.tv_title).performClick();
        idle(600);
        icons.getChildAt(2).findViewById(R.id.iv_icon_img).performClick();
        View viewers = a.findViewById(R.id.layout_watchuserlayer);
        waitUntil(() -> count(viewers.findViewById(R.id.recyclerview_watch_user)) == 1);
    }

    /**
     * Drives the H5 web player directly. A 2-second trial ends in a purchase dialog and is saved
     * locally; a 60-second trial left early adds its time and reports history. Then the course
     * screen's handout layer and lesson button, and a plain web page, are checked.
     */
    @Test
    public void j46_webPlayerTrialIsKeptAndWebPageLoads() throws Exception {
        signIn("13800000001", "123456");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The clip is built by hand with status 3 and an H5 play info that can play but needs
        // purchase, pointing at a page on the test server.
        VideoUrl clip = new VideoUrl();
        clip.setID("SC13");
        clip.setStatus(3);
        PlayInfo play = new PlayInfo();
        play.setCanPlay(true);
        play.setH5(true);
        play.setNeedPurchase(true);
        play.setPlayUrl(server.baseUrl() + "/page/SC13");
        clip.setPlayInfo(play);
        // as the player opens it for an H5 clip of a paid course: 2 seconds of trial for a non-buyer
        WebViewPlayerActivity.start(app, 3, "U1", clip, false, true, 2, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebViewPlayerActivity a = Robolectric.buildActivity(WebViewPlayerActivity.class, intent).setup().get();
        WebView web = (WebView) a.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "/page/SC13"));
        // Robolectric's WebView loads no pages, so the page-finished callback is fired by hand on
        // the client the activity installed.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        waitUntil(() -> showing(ShadowDialog.getLatestDialog()));
        assertEquals("试看已结束，购买后可观看完整内容",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // the trial time is kept for the clip
        waitUntil(() -> DataSupport.where("videoID = ?", "SC13").find(UserTryWatchHistoryModel.class).get(0).getTime() == 2);
        // left before a longer trial ends: the time watched is added and reported
        WebViewPlayerActivity.start(app, 3, "U1", clip, false, true, 60, 0);
        ActivityController<WebViewPlayerActivity> again = Robolectric.buildActivity(WebViewPlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        WebView web2 = (WebView) again.get().findViewById(R.id.webView);
        shadowOf(web2).getWebViewClient().onPageFinished(web2, shadowOf(web2).getLastLoadedUrl());
        // Two and a half seconds of idle let some trial time pass on the 60-second run before
        // teardown; the saved time must then exceed the earlier 2.
        idle(2500);
        again.pause().stop().destroy();
        assertTrue(DataSupport.where("videoID = ?", "SC13").find(UserTryWatchHistoryModel.class).get(0).getTime() > 2);
        waitUntil(() -> server.call("MyViewHistory", "userid", "U1").contains("\"SC13\""));
        // the course's video screen: its handout icon opens the web page layer, its H5 lesson the web player
        VideoPlayActivity v = Robolectric.buildActivity(VideoPlayActivity.class, new Intent(app, VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.MEET_ID_KEY, meet(10)).putExtra(VideoPlayActivity.VIDEO_ID_KEY, "SC13")).setup().get();
        View root = v.findViewById(R.id.comment_list).getRootView();
        // A course shows a fourth icon, at index 3, which opens the handout layer.
        waitUntil(() -> root.findViewById(R.id.layout_icon) != null && ((ViewGroup) root.findViewById(R.id.layout_icon)).getChildCount() == 4);
        ((ViewGroup) root.findViewById(R.id.layout_icon)).getChildAt(3).findViewById(R.id.iv_icon_img).performClick();
        View layer = v.findViewById(R.id.layout_webviewlayer);
        assertEquals("课程讲义", ((TextView) layer.findViewById(R.id.tv_title)).getText().toString());
        // Exact match of the base, the handout path for the course and both query parameters, so
        // the parameter order matters.
        assertEquals(server.baseUrl() + "/page/handout-P10?meetingId=" + meet(10) + "&meettype=1",
                shadowOf((WebView) layer.findViewById(R.id.wb_content)).getLastLoadedUrl());
        layer.findViewById(R.id.iv_close).performClick();
        idle(600);
        v.findViewById(R.id.play_btn).performClick();
        // peek only checks that an activity was started; get then consumes that intent to read the
        // VideoUrl it carries.
        waitUntil(() -> shadowOf(v).peekNextStartedActivity() != null);
        VideoUrl lesson = shadowOf(v).getNextStartedActivity().getParcelableExtra(ExtraKeys.videoUrl);
        assertEquals(server.baseUrl() + "/page/SC13", lesson.getPlayInfo().getPlayUrl());
        // a plain web page
        WebViewActivity.launch(app, server.baseUrl() + "/page/guide");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "/page/guide", shadowOf((WebView) page.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }

    /**
     * Follows seven items of six types for U1 through the server, then checks that each
     * followed-items screen lists its items, and that unfollowing both experts quickly empties
     * their list.
     */
    @Test
    public void j47_followedItemsListedOnSixScreens() throws Exception {
        signIn("13800000001", "123456");
        // Each pair is a follow type then the linked id; type 4 holds both experts, so the expert
        // screen expects 2 while the other screens expect 1.
        String[][] follows = {{"1", meet(1)}, {"2", meet(5)}, {"3", "O1"}, {"4", "E1"}, {"4", "E2"}, {"5", meet(11)}, {"6", meet(8)}};
        for (String[] f : follows) {
            assertTrue(server.call("AddFollow", "userid", "U1", "type", f[0], "linkid", f[1]).contains("关注成功"));
        }
        assertListed(MyMeetingActivity.class, R.id.recyclerview_meeting, 1);
        assertListed(MyTrainActivity.class, R.id.recyclerview_meeting, 1);
        assertListed(FollowAgencyActivity.class, R.id.recyclerview_agency, 1);
        // unfollowing the second expert before the first one's answer is shown takes both off the list
        RecyclerView experts = assertListed(FollowExpertActivity.class, R.id.recyclerview_expert, 2).findViewById(R.id.recyclerview_expert);
        // An exact height of 5000 lays out both expert rows; findViewHolderForAdapterPosition
        // gives null for rows that are not laid out.
        experts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        experts.layout(0, 0, 720, 5000);
        // The second row's button is captured before any click, so it can still be clicked after
        // the first unfollow starts changing the list.
        View second = experts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_expert_attentionstatus);
        experts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_expert_attentionstatus).performClick();
        // Polls the server every 50 ms for up to 5 seconds until either expert is gone, showing
        // the first unfollow reached the server.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            String followed = server.call("MyFollowList", "userid", "U1", "type", "4");
            if (!followed.contains("张华") || !followed.contains("周敏")) {
                break;
            }
        }
        Thread.sleep(300);   // the first answer is posted to the main thread, not yet handled
        second.performClick();
        // Both unfollows must take effect: the adapter ends empty rather than still holding the
        // second expert.
        waitUntil(() -> count(experts) == 0);
        assertListed(MyLiteratureActivity.class, R.id.recyclerview_literature, 1);
        assertListed(MyCourseActivity.class, R.id.recyclerview_meeting, 1);
        // a session the server no longer knows: the followed lists show the load error, not an empty page
        ConfigProvider.getUserPrefs().saveToken("expired", null, 0);
        for (Class<? extends Activity> screen : Arrays.asList(MyMeetingActivity.class, MyTrainActivity.class, MyLiteratureActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            waitUntil(() -> a.findViewById(R.id.btn_loading_layout_retry).isShown());
        }
    }

    @Test
    public void j48_myMessagesListed() {
        signIn("13800000001", "123456");
        // Expects two entries in U1's message list.
        assertListed(MyMessageActivity.class, R.id.recyclerview_message, 2);
    }

    @Test
    public void j49_viewHistoryListed() {
        signIn("13800000001", "123456");
        // Adds one history record for SC6 directly on the server, so the history screen has
        // exactly one entry.
        server.call("AddViewHistory", "userid", "U1", "roomid", "SC6", "vtime", "40");
        assertListed(ViewHistoryActivity.class, R.id.recyclerview_viewhistory, 1);
    }

    /**
     * Applies U1 offline to meeting 3 and marks the order paid, then signs in as another account
     * that works the name list: sign the participant in, undo it, and check a training's name list
     * too.
     */
    @Test
    public void j50_participantSignsInAndCancels() {
        String apply = server.call("OfflineApply", "userid", "U1", "meetid", meet(3), "linkman", "张三", "mobile", "13900000000");
        // The regex replaces the whole reply with its first capture group, leaving only the
        // OrderID value; a reply without OrderID is passed on unchanged.
        server.markPaid(apply.replaceAll(".*\"OrderID\":\"([^\"]+)\".*", "$1"));
        signIn("13800000003", "123456");
        Intent intent = new Intent(CustomApplication.getInstance(), MeetingNamelistActivity.class)
                .putExtra(MeetingNamelistActivity.EXTRA_MEET_ID, meet(3));
        Activity a = assertListed(MeetingNamelistActivity.class, intent, R.id.recyclerview_namelist, 1);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview_namelist);
        // The same manual measure and layout as the hall popup, so the first row exists as child
        // 0.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        TextView sign = (TextView) list.getChildAt(0).findViewById(R.id.tv_personnel_sign);
        sign.performClick();
        waitUntil(() -> server.call("GetParticipantList", "meetid", meet(3), "signstatus", "1").contains("张三"));
        // The row is looked up again rather than reusing sign, so the check reads whatever view
        // sits at position 0 after the list refreshes.
        waitUntil(() -> "已签到".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_personnel_sign)).getText()));
        idle(1000);
        // A second click on the same button must move the participant back to sign status 0 on the
        // server.
        list.getChildAt(0).findViewById(R.id.tv_personnel_sign).performClick();
        waitUntil(() -> server.call("GetParticipantList", "meetid", meet(3), "signstatus", "0").contains("张三"));
        // a training's name list
        apply = server.call("OfflineApply", "userid", "U1", "meetid", meet(5), "linkman", "李四", "mobile", "13900000001");
        server.markPaid(apply.replaceAll(".*\"OrderID\":\"([^\"]+)\".*", "$1"));
        assertListed(TrainNameListActivity.class, new Intent(CustomApplication.getInstance(), TrainNameListActivity.class)
                .putExtra(TrainNameListActivity.EXTRA_MEET_ID, meet(5)), R.id.recyclerview_namelist, 1);
    }

    /**
     * Runs without signing in: turning the push switch off shows a toast and clears the stored
     * flag, then opened-notification broadcasts route to the player or the home screen.
     */
    @Test
    public void j51_pushToggleAndOpenedNotification() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((CompoundButton) settings.findViewById(R.id.sc_push)).setChecked(false);
        assertEquals("关闭了推送", ShadowToast.getTextOfLatestToast());
        assertTrue(!ConfigProvider.getUserPrefs().isPushEnabled());
        CustomApplication app = CustomApplication.getInstance();
        String meetId = meet(1);
        // The extra is a JSON object whose meetid picks the meeting; setPackage restricts the
        // broadcast to the app's own receivers.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"meetid\":\"" + meetId + "\"}");
        // tapping a notice about a meeting opens its player
        app.sendBroadcast(opened);
        // A short idle lets the receiver handle the broadcast before the started intent is read
        // from the application's shadow.
        idle(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(meetId, started.getStringExtra(VideoPlayActivity.MEET_ID_KEY));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        waitUntil(() -> "心血管病学术年会".contentEquals(((TextView) player.findViewById(R.id.comment_list).getRootView()
                .findViewById(R.id.video_title)).getText()));
        // a notice without a meeting opens the home screen
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_ALERT, "新版本已发布"));
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Overload for screens that need no extras in their intent.
     */
    private Activity assertListed(Class<? extends Activity> screen, int listId, int items) {
        return assertListed(screen, new Intent(CustomApplication.getInstance(), screen), listId, items);
    }

    /**
     * Builds and sets up the screen with the given intent, then waits for the adapter of listId to
     * report exactly items entries; the activity is returned so callers can reach its views.
     */
    private Activity assertListed(Class<? extends Activity> screen, Intent intent, int listId, int items) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> count(a.findViewById(listId)) == items);
        return a;
    }

    /**
     * The view is cast to RecyclerView, so any other view type throws ClassCastException. The -1
     * for a missing adapter never equals an expected count of 0 or more, so waits go on until an
     * adapter is set.
     */
    private static int count(View recycler) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) recycler).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * ShadowDialog.getLatestDialog gives null before any dialog has been shown, so null counts as
     * not showing.
     */
    private static boolean showing(Dialog d) {
        return d != null && d.isShowing();
    }
}
