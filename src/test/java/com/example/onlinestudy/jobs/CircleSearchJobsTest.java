/*
 * Drives the main screen's category and circle tabs, composing a post with picked pictures, avatar
 * cropping, and the two search screens under Robolectric against the stub server. Screens that
 * start each other for a result are linked by hand. A test reads the intent a screen started,
 * builds the target activity from it, then passes the target's result code and intent back with
 * `receiveResult`. Device pictures are inserted into the MediaStore by `devicePictures` before a
 * picker opens. Server-side effects are checked by parsing JSON from `server.call` or by
 * downloading the served image and measuring it.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.model.dbModel.SearchModel;
import com.example.onlinestudy.ui.activity.AddLableActivity;
import com.example.onlinestudy.ui.activity.CropActivity;
import com.example.onlinestudy.ui.activity.ForeShowActivity;
import com.example.onlinestudy.ui.activity.MainActivity;
import com.example.onlinestudy.ui.activity.NewArticleActivity;
import com.example.onlinestudy.ui.activity.PickerActivity;
import com.example.onlinestudy.ui.activity.PreviewActivity;
import com.example.onlinestudy.ui.activity.SearchActivity;
import com.example.onlinestudy.ui.activity.SearchHomeActivity;
import com.example.onlinestudy.ui.activity.SelectorPreviewActivity;
import com.example.onlinestudy.ui.activity.UserInfoActivity;
import com.example.onlinestudy.ui.adapter.BaseRecyclerAdapter;
import com.example.onlinestudy.util.SharedPrefHelper;
import com.example.onlinestudy.util.SystemUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

/** J04, J05, J06, J10, J11: the category and circle tabs, a new post, home and list search. */
public class CircleSearchJobsTest extends ServerTestBase {

    /** MainActivity as it opens once the guide was seen (the keys WelcomeGuideActivity stores). */
    private MainActivity openMain() {
        // Both preference values are written before the activity is built, because `setup()` runs
        // `onCreate`, which may read them at once.
        SharedPrefHelper.putLong(RuntimeEnvironment.getApplication(), "version", SystemUtil.getVersionCode());
        SharedPrefHelper.putBoolean(RuntimeEnvironment.getApplication(), "first_open", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<?> items(RecyclerView list) {
        // Wildcard items list, which callers cast to the model type they expect.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getItems();
    }

    /** The row view at a position, laid out as a screen would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first asks the layout pass to bind the requested position; the measure and
        // layout below then make its view holder exist.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Draws frames as a screen would, so that view animations (the drawer's slide) run. */
    private void drawFrames(View view) {
        // The canvas is a fixed 720 × 1280 whatever the view's size. Thirty frames with a 20 ms
        // idle each give roughly 600 ms for the animation to run.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            view.draw(canvas);
            idle(20);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonArray circles() {
        // Reads the first page of up to 20 posts. The tests assume the data array's order matches
        // the circle list's rows, so index 1 is row 1.
        JsonObject answer = new JsonParser().parse(server.call("FriendCircleList", "userid", "U1",
                "page_index", "1", "page_size", "20")).getAsJsonObject();
        return answer.getAsJsonArray("data");
    }

    @Test
    public void j04_categoryTabFiltersProducts() {
        MainActivity main = openMain();
        // `radio_type` switches to the category tab, whose list then loads ten products.
        main.findViewById(R.id.radio_type).performClick();
        idle(100);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> items(list).size() == 10);
        main.findViewById(R.id.tv_selectType).performClick();
        // The drawer opens only once frames are drawn, so the filter views inside it are
        // reachable.
        drawFrames(main.getWindow().getDecorView());
        main.findViewById(R.id.navigat_select_1).performClick();
        // Picks the course type before opening the department filter.
        main.findViewById(R.id.tv_typeselect_Course).performClick();
        main.findViewById(R.id.navigat_select_6).performClick();
        RecyclerView departments = (RecyclerView) main.findViewById(R.id.ll_subjectselect_layout)
                .findViewById(R.id.subject_list);
        // At least six departments must be present before row 5 can be laid out.
        waitUntil(() -> departments.getAdapter().getItemCount() >= 6);
        View row = row(departments, 5);
        assertEquals("内分泌科", text(row, R.id.tv_city));
        row.performClick();
        // `findViewById` on a view with the same id returns that view itself, so this reads the
        // label's own text.
        assertEquals("内分泌科", text(main.findViewById(R.id.navigat_select_timeData), R.id.navigat_select_timeData));
        main.findViewById(R.id.tv_typeselect_sure).performClick();
        // After confirm, the ten products narrow to one.
        waitUntil(() -> items(list).size() == 1);
        assertEquals("糖尿病患者的营养管理", ((Product) items(list).get(0)).getMeetName());
    }

    @Test
    public void j05_circleTabLikesCommentsAndPreviews() {
        signIn("13800000001", "123456");
        MainActivity main = openMain();
        main.findViewById(R.id.radio_circle).performClick();
        idle(100);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rcview_circle);
        // Four posts are loaded; row 1 is the post whose like and comment counts are exercised.
        waitUntil(() -> items(list).size() == 4);
        View post = row(list, 1);
        assertEquals("年会直播画质很好，分会场的读图课特别实用。", text(post, R.id.tv_circle_content));

        post.findViewById(R.id.view_thumb).performClick();
        // The row is fetched again on each check because rebinding after a count change may attach
        // a different view.
        waitUntil(() -> "1".equals(text(row(list, 1), R.id.tv_like_count)));
        // The like is also stored on the server: `IsClaped` of the same post turns true.
        assertTrue(circles().get(1).getAsJsonObject().get("IsClaped").getAsBoolean());
        row(list, 1).findViewById(R.id.view_thumb).performClick();    // tapped again, the like is taken back
        waitUntil(() -> "0".equals(text(row(list, 1), R.id.tv_like_count)));
        assertFalse(circles().get(1).getAsJsonObject().get("IsClaped").getAsBoolean());

        row(list, 1).findViewById(R.id.tv_comment_count).performClick();
        // The comment tap opens a popup window; its content view holds the input, the send button
        // and the comment list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_comment)).setText("很有收获");
        content.findViewById(R.id.bt_send).performClick();
        RecyclerView comments = (RecyclerView) content.findViewById(R.id.comment_list);
        // The sent comment appears in the popup's list, and the server's `CommentCount` for the
        // post becomes 1.
        waitUntil(() -> items(comments).size() == 1);
        assertEquals(1, circles().get(1).getAsJsonObject().get("CommentCount").getAsInt());
        content.findViewById(R.id.close_tv).performClick();
        // Closing the popup updates the row's comment count to 1.
        idle(100);
        assertEquals("1", text(row(list, 1), R.id.tv_comment_count));

        row(list, 2).findViewById(R.id.iv_oneimage).performClick();
        // Tapping a single-image post opens `SelectorPreviewActivity`.
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectorPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void j06_newPostWithLabelIsPublished() throws Exception {
        signIn("13800000001", "123456");
        NewArticleActivity article = Robolectric.buildActivity(NewArticleActivity.class).setup().get();
        ((EditText) article.findViewById(R.id.et_content)).setText("分享一份房颤随访表");
        article.findViewById(R.id.tv_add_label).performClick();
        // The label screen is started for a result, so its intent is captured to build
        // `AddLableActivity` and to return the result later.
        ShadowActivity.IntentForResult asked = shadowOf(article).getNextStartedActivityForResult();
        AddLableActivity labels = Robolectric.buildActivity(AddLableActivity.class, asked.intent).setup().get();
        RecyclerView suggestions = (RecyclerView) labels.findViewById(R.id.recyclerview_label);
        // Eight suggested labels; row 3 carries the label that ends up in the post's `Tags`.
        waitUntil(() -> suggestions.getAdapter().getItemCount() == 8);
        View tag = row(suggestions, 3).findViewById(R.id.tv_lable);
        assertEquals("病例分享", ((TextView) tag).getText().toString());
        tag.performClick();
        // The done menu item sets the label screen's result, which is then handed back to the
        // article by `receiveResult`.
        shadowOf(labels).clickMenuItem(R.id.lable_done);
        shadowOf(article).receiveResult(asked.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());

        // Two pictures, 64 and 40 wide. With newest first, the 64-wide one is shown before the
        // 40-wide one.
        devicePictures(64, 40);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        article.findViewById(R.id.iv_add_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(article).getNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gv_images);
        // Tapping grid position 1 starts the preview for a result rather than selecting the
        // picture directly.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ShadowActivity.IntentForResult toPreview = shadowOf(picker).getNextStartedActivityForResult();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview.intent).setup().get();
        CheckBox check = (CheckBox) preview.findViewById(R.id.cb_select);
        ViewPager pages = (ViewPager) preview.findViewById(R.id.viewpager_preview);
        // Trace: check page 0, move to page 1, which starts unchecked, and check it, giving 2 of
        // 9. Go back to page 0, still checked, and uncheck it, so only the 40-wide picture stays
        // selected.
        check.performClick();
        pages.setCurrentItem(1, false);
        assertFalse(check.isChecked());
        check.performClick();
        assertEquals("完成(2/9)", text(preview.findViewById(R.id.btn_done), R.id.btn_done));
        pages.setCurrentItem(0, false);
        assertTrue(check.isChecked());
        check.performClick();
        preview.findViewById(R.id.btn_done).performClick();
        // The preview's result code alone, with no intent, is passed back, and the picker then
        // finishes.
        shadowOf(picker).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), null);
        assertTrue(picker.isFinishing());
        shadowOf(article).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
        // One photo view in the article matches the single selected picture.
        assertEquals(1, ((ViewGroup) article.findViewById(R.id.ll_photos)).getChildCount());

        article.findViewById(R.id.btn_publish).performClick();
        waitUntil(article::isFinishing);
        // Publishing finishes the screen with `RESULT_PUBLISHED`. The newest server post then
        // carries the text, the label and one image.
        assertEquals(NewArticleActivity.RESULT_PUBLISHED, shadowOf(article).getResultCode());
        JsonObject first = circles().get(0).getAsJsonObject();
        assertEquals("分享一份房颤随访表", first.get("Contents").getAsString());
        assertEquals("病例分享", first.get("Tags").getAsString());
        assertEquals(1, first.getAsJsonArray("ImageList").size());
        String url = first.getAsJsonArray("ImageList").get(0).getAsJsonObject().get("FilePath").getAsString();
        // A width of 40 shows that the second picture, not the first, was uploaded.
        assertEquals(40, picture(url).getWidth());
    }

    /** The crop path (the profile avatar): a picture tapped in the grid is cut to a square and uploaded. */
    @Test
    public void j06_cropPathReturnsCroppedAvatar() throws Exception {
        signIn("13800000001", "123456");
        // One picture 90 wide and 48 high; the crop turns it into a 120 × 120 avatar.
        devicePictures(90);
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity profile = screen.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.findViewById(R.id.ll_avatar).performClick();
        // The profile starts the picker as a plain activity, not for a result, so the intent comes
        // from `getNextStartedActivity`.
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gv_images);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, asked.intent).setup().get();
        // The `action_settings` menu item confirms the crop and finishes the crop screen with its
        // result.
        shadowOf(crop).clickMenuItem(R.id.action_settings);
        assertTrue(crop.isFinishing());
        shadowOf(picker).receiveResult(asked.intent, shadowOf(crop).getResultCode(), null);
        assertTrue(picker.isFinishing());
        // The upload is not immediate. Each pass taps the avatar and reads the `images` extra,
        // until its first path contains `/upload/`, meaning the server copy is shown.
        waitUntil(() -> {
            profile.findViewById(R.id.iv_avatar).performClick();
            Intent shown = shadowOf(profile).getNextStartedActivity();
            return shown != null && shown.getStringArrayListExtra("images").get(0).contains("/upload/");
        });
        profile.findViewById(R.id.iv_avatar).performClick();
        Bitmap avatar = picture(shadowOf(profile).getNextStartedActivity().getStringArrayListExtra("images").get(0));
        assertEquals(120, avatar.getWidth());
        assertEquals(120, avatar.getHeight());
        // Destroys the profile screen once its checks are done.
        screen.destroy();
    }

    /** The preview takes back a check past the picker's limit (nine for a post) and says so. */
    @Test
    public void j06_previewStopsAtTheSelectLimit() throws Exception {
        // Ten pictures, one more than a post may select.
        devicePictures(10, 11, 12, 13, 14, 15, 16, 17, 18, 19);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        NewArticleActivity article = Robolectric.buildActivity(NewArticleActivity.class).setup().get();
        article.findViewById(R.id.iv_add_photo).performClick();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class,
                shadowOf(article).getNextStartedActivityForResult().intent).setup().get();
        GridView grid = (GridView) picker.findViewById(R.id.gv_images);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
        CheckBox check = (CheckBox) preview.findViewById(R.id.cb_select);
        ViewPager pages = (ViewPager) preview.findViewById(R.id.viewpager_preview);
        for (int i = 0; i < 10; i++) {
            pages.setCurrentItem(i, false);
            check.performClick();
            // Pages 0 to 8 become checked. The tap on page 9 is taken back, so the check stays off
            // and the count stops at 9 of 9.
            assertEquals(i < 9, check.isChecked());
        }
        assertEquals("完成(9/9)", text(preview.findViewById(R.id.btn_done), R.id.btn_done));
        // The last toast carries the limit string formatted with 9.
        assertEquals(preview.getString(R.string.you_have_a_select_limit, 9), ShadowToast.getTextOfLatestToast());
    }

    /** Pictures of the given widths (48 high) saved to the device's MediaStore, newest first. */
    private void devicePictures(int... widths) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < widths.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // The row is inserted first; the returned uri is then used to set the date and write
            // the image bytes.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            values.clear();
            // `DATE_ADDED` is widths.length − i, so the first width gets the largest value and
            // sorts as newest. For example, with two widths, index 0 gets 2 and index 1 gets 1.
            values.put(MediaStore.Images.Media.DATE_ADDED, widths.length - i);
            resolver.update(uri, values, null, null);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Every picture is 48 pixels high; only the width varies, so tests can tell the
                // pictures apart by width.
                Bitmap.createBitmap(widths[i], 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The picture the server serves at url. */
    private static Bitmap picture(String url) throws IOException {
        // Fetches the URL over the network and decodes the bytes into a bitmap.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void j10_homeSearchKeepsHistoryAndOpensResults() {
        // As the home tab's search button opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchHomeActivity.class)
                .putExtra("searchType", RuntimeEnvironment.getApplication().getString(R.string.search_home));
        SearchHomeActivity search = Robolectric.buildActivity(SearchHomeActivity.class, open).setup().get();
        // Waits for the hot labels to show, meaning the screen's initial load has answered.
        waitUntil(() -> search.findViewById(R.id.ll_hot_labels).getVisibility() == View.VISIBLE);
        EditText input = (EditText) search.findViewById(R.id.msv_search_text);
        input.setText("糖尿病");
        // The keyboard's search action runs the search. It starts `ForeShowActivity` with the
        // keyword and stores the keyword in the LitePal history table.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(ForeShowActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("糖尿病", result.getStringExtra("fuzzy_match"));
        assertEquals(1, DataSupport.where("content = ?", "糖尿病").count(SearchModel.class));

        // A fresh instance built from the same intent reads the stored history and shows its
        // section.
        SearchHomeActivity again = Robolectric.buildActivity(SearchHomeActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_history).getVisibility());
        again.findViewById(R.id.tv_clear_history).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
        // Confirming hides the history section and deletes the stored row.
        assertEquals(0, DataSupport.where("content = ?", "糖尿病").count(SearchModel.class));
    }

    @Test
    public void j11_listSearchReturnsKeywordToForeShow() {
        ForeShowActivity foreShow = Robolectric.buildActivity(ForeShowActivity.class).setup().get();
        RecyclerView list = (RecyclerView) foreShow.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> items(list).size() == 4);
        foreShow.findViewById(R.id.tv_serch).performClick();
        // The search screen is started for a result; the keyword returns through that result, not
        // a new intent.
        ShadowActivity.IntentForResult asked = shadowOf(foreShow).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        EditText input = (EditText) search.findViewById(R.id.msv_search_text);
        input.setText("呼吸");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching from the list entry finishes the search screen at once instead of opening a
        // results screen.
        assertTrue(search.isFinishing());
        // Handing back the result code and intent makes the list reload with the keyword,
        // narrowing four rows to one.
        shadowOf(foreShow).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitUntil(() -> items(list).size() == 1);
        assertEquals("全国呼吸疾病高峰论坛", ((Product) items(list).get(0)).getMeetName());
        // The search bar then shows the keyword.
        assertEquals("呼吸", text(foreShow.findViewById(R.id.tv_serch), R.id.tv_serch));
    }

    /** The result code SearchActivity answers is the one each list screen's onActivityResult waits for. */
    @Test
    public void j11_searchAnswersEachCallersResultCode() {
        String[] callers = {"ExpertListActivity", "MeetingNamelistActivity", "MeetOnOffLineActivity",
                "TransactionQueryActivity", "TrainNameListActivity"};
        // Paired with `callers` by index; for example, the `"MeetOnOffLineActivity"` caller
        // expects result code 129.
        int[] codes = {25, 65, 129, 57, 73};
        for (int i = 0; i < callers.length; i++) {
            Intent asked = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                    .putExtra("searchType", "kind" + i).putExtra("class", callers[i]);
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked).setup().get();
            EditText input = (EditText) search.findViewById(R.id.msv_search_text);
            input.setText("心");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The caller's name is the assertion message, so a failure shows which pairing broke.
            assertEquals(callers[i], codes[i], shadowOf(search).getResultCode());
            assertEquals("心", shadowOf(search).getResultIntent().getStringExtra("fuzzy_match"));
        }
    }
}
