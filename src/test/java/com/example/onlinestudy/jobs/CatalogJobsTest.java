/*
 * Drives the catalog and expert screens under Robolectric against the stub server. Each test
 * builds one activity, waits until its list adapter has filled, and then applies a drawer filter,
 * checks tabs, or taps follow, before asserting the rows that remain in order. `rows` reads an
 * adapter's items through `BaseRecyclerAdapter` and maps each to a name. `row` forces a measure
 * and layout so that view holders exist before a tap. `openFilters` keeps drawing the decor view
 * until the drawer's slide-in finishes. Follow tests sign in first and confirm the change by
 * querying the server's follow list with `server.call`.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.model.Circle;
import com.example.onlinestudy.model.Expert;
import com.example.onlinestudy.model.ExpertVideo;
import com.example.onlinestudy.model.Literature;
import com.example.onlinestudy.model.Product;
import com.example.onlinestudy.model.Trailer;
import com.example.onlinestudy.ui.activity.ExpertCourseActivity;
import com.example.onlinestudy.ui.activity.ExpertCoursesActivity;
import com.example.onlinestudy.ui.activity.ExpertDetailActivity;
import com.example.onlinestudy.ui.activity.ExpertListActivity;
import com.example.onlinestudy.ui.activity.ExpertLiteratureActivity;
import com.example.onlinestudy.ui.activity.ForeShowActivity;
import com.example.onlinestudy.ui.activity.LiteratActivity;
import com.example.onlinestudy.ui.activity.LoginActivity;
import com.example.onlinestudy.ui.activity.MeetingActivity;
import com.example.onlinestudy.ui.activity.MeetingOnOffLineActivity;
import com.example.onlinestudy.ui.activity.TrailerActivity;
import com.example.onlinestudy.ui.activity.TrainsActivity;
import com.example.onlinestudy.ui.adapter.BaseRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** Catalog and expert jobs (J20-J29), each driven through its own screen against the stub server. */
public class CatalogJobsTest extends ServerTestBase {

    /** The rows the list's adapter holds, by the given name. */
    @SuppressWarnings("unchecked")
    private <T> List<String> rows(RecyclerView list, Function<T, String> name) {
        List<String> out = new ArrayList<>();
        // The cast is unchecked, so the adapter's items must really be of type T. Otherwise the
        // mismatch shows up as a `ClassCastException` when `name.apply` receives an item, not at
        // the cast.
        for (T t : ((BaseRecyclerAdapter<T>) list.getAdapter()).getItems()) {
            out.add(name.apply(t));
        }
        return out;
    }

    private List<String> products(RecyclerView list) {
        return rows(list, Product::getMeetName);
    }

    /** Waits for the list to hold exactly these rows. */
    private void waitForRows(RecyclerView list, Function<RecyclerView, List<String>> names, String... expected) {
        // `List.equals` compares order as well as content, so the same rows in another order still
        // keep the wait going.
        waitUntil(() -> names.apply(list).equals(Arrays.asList(expected)));
    }

    /** Lays the list out and answers the row view at this adapter position. */
    private View row(RecyclerView list, int position) {
        // Waits for at least position + 1 items; for example, position 1 needs a count of 2 or
        // more before a holder can exist.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        // Without an explicit measure and layout, the list has no bound view holders and
        // `findViewHolderForAdapterPosition` finds nothing. The 5000-pixel height lets early
        // positions be bound without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // The short idle lets work posted by the click run before the next lookup.
        idle(100);
    }

    /** Taps the filter button and lets the drawer slide in, drawing frames as the screen would. */
    private void openFilters(Activity a) {
        DrawerLayout drawer = a.findViewById(R.id.id_drawerlayout);
        a.findViewById(R.id.tv_selectType).performClick();
        View decor = a.getWindow().getDecorView();
        // `Bitmap.createBitmap` rejects a zero width or height, which the decor view has until it
        // is laid out, so each side is at least 1.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // Caps the wait at five seconds. The assert below then reports a drawer that never opened,
        // instead of the test hanging.
        long end = System.currentTimeMillis() + 5000;
        while (!drawer.isDrawerOpen(Gravity.RIGHT) && System.currentTimeMillis() < end) {
            idle(20);
            // Drawing a frame after each idle advances the drawer's slide animation; without
            // drawing, the drawer may never report itself open.
            decor.draw(new Canvas(frame));
        }
        assertTrue("filter drawer open", drawer.isDrawerOpen(Gravity.RIGHT));
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent homeSearch(Class<?> cls, String keyword) {
        // Mimics an entry from home search: the keyword travels in `fuzzy_match`, alongside the
        // `isFromHomeSearch` flag.
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("isFromHomeSearch", true).putExtra("fuzzy_match", keyword);
    }

    @Test
    public void j20_foreShowSubjectFilterNarrowsUpcomingMeetings() {
        // `setup()` takes the activity through create, start and resume, so its first load is
        // already under way.
        ForeShowActivity a = Robolectric.buildActivity(ForeShowActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        // Four upcoming meetings are present before any filter is applied; the wait also fixes
        // their order.
        waitForRows(list, this::products, "护理管理线上培训", "超声诊断规范化培训班", "全国呼吸疾病高峰论坛", "基层医生继续教育大会");
        openFilters(a);
        // `navigat_select_3` opens the subject chooser, which has a first-level list and a
        // second-level list.
        click(a, R.id.navigat_select_3);
        clickRow(a.findViewById(R.id.ll_subjectselect_layout).findViewById(R.id.subject_list), 0);
        // Row 1 of the second level is chosen after row 0 of the first level. The label below
        // joins both level names with no separator.
        clickRow(a.findViewById(R.id.ll_secondsubjectselect_layout).findViewById(R.id.secondsubject_list), 1);
        assertEquals("内科呼吸内科", text(a, R.id.navigat_select_courseTypeData));
        // The filter takes effect only on confirm, after which the list should narrow to a single
        // meeting.
        click(a, R.id.tv_typeselect_sure);
        waitForRows(list, this::products, "全国呼吸疾病高峰论坛");
    }

    @Test
    public void j21_trainsOrganizationFilterNarrowsTrainings() {
        TrainsActivity a = Robolectric.buildActivity(TrainsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        // Only the count of three trainings is checked here, not their names or order.
        waitUntil(() -> products(list).size() == 3);
        openFilters(a);
        // `navigat_select_5` opens the organization list; picking row 0 fills the organization
        // label.
        click(a, R.id.navigat_select_5);
        clickRow(a.findViewById(R.id.ll_orgselect_layout).findViewById(R.id.recyclerview_orgnization), 0);
        assertEquals("北京协和示范医院", text(a, R.id.navigat_select_organizationData));
        click(a, R.id.tv_typeselect_sure);
        waitForRows(list, this::products, "急诊急救技能培训");
    }

    @Test
    public void j22_meetingVideosAreaFilterAndNews() {
        MeetingOnOffLineActivity a = Robolectric.buildActivity(MeetingOnOffLineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingOnOffLineActivity.class).putExtra("meetingType", 1)).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> products(list).size() == 2);
        openFilters(a);
        click(a, R.id.navigat_select_4);
        // The province and city lists share the id `city_list`, so each lookup is scoped to its
        // own container layout.
        clickRow(a.findViewById(R.id.ll_provinceselect_layout).findViewById(R.id.city_list), 0);
        clickRow(a.findViewById(R.id.ll_cityselect_layout).findViewById(R.id.city_list), 0);
        // The city label joins the province name and the city name.
        assertEquals("北京北京市", text(a, R.id.navigat_select_cityData));
        click(a, R.id.tv_typeselect_sure);
        waitForRows(list, this::products, "心血管病学术年会");

        MeetingOnOffLineActivity news = Robolectric.buildActivity(MeetingOnOffLineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingOnOffLineActivity.class).putExtra("meetingType", 2)).setup().get();
        RecyclerView newsList = news.findViewById(R.id.id_recyclerview_type);
        waitForRows(newsList, this::products, "基层医生继续教育大会", "全国呼吸疾病高峰论坛");
    }

    /** The first page of a tabbed screen: its trailer list once the page has filled it. */
    private RecyclerView firstPageList(AppCompatActivity a) {
        // Takes the first fragment the manager holds, which assumes the first page was added
        // before any other.
        Fragment page = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview_trailer);
        // Returns only after the page shows 11 trailer rows, so callers read a filled list rather
        // than an empty one.
        waitUntil(() -> rows(list, Trailer::getName).size() == 11);
        return list;
    }

    @Test
    public void j23_meetingsOfOneTypeShowTabbedPages() {
        // Nothing in the app starts this screen; it is started here the way its own start() does.
        MeetingActivity a = Robolectric.buildActivity(MeetingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingActivity.class)
                        .putExtra(MeetingActivity.EXTRA_TYPE_ID, 1).putExtra(MeetingActivity.EXTRA_TYPE_NAME, "会议")).setup().get();
        // The screen takes its title from `EXTRA_TYPE_NAME`.
        assertEquals("会议", a.getTitle().toString());
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("收费", tabs.getTabAt(1).getText().toString());
        // The first page's list is read only after it holds 11 rows; its first row name is then
        // checked.
        assertEquals("24小时频道=全部0", rows(firstPageList(a), Trailer::getName).get(0));
    }

    @Test
    public void j24_trailersShowThreeTabs() {
        // Nothing in the app starts this screen either (the home trailer entry opens ForeShowActivity).
        TrailerActivity a = Robolectric.buildActivity(TrailerActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Tabs are indexed from 0, so this checks the third tab's label.
        assertEquals("线下会议", tabs.getTabAt(2).getText().toString());
        assertEquals("24小时频道=全部会议0", rows(firstPageList(a), Trailer::getName).get(0));
    }

    @Test
    public void j25_literatureKeywordNarrowsList() {
        // The unfiltered screen shows three items, giving the baseline that the keyword run is
        // expected to narrow.
        LiteratActivity all = Robolectric.buildActivity(LiteratActivity.class).setup().get();
        RecyclerView allList = all.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> rows(allList, Literature::getLitName).size() == 3);
        // The keyword arrives through the home-search extras, with no typing on this screen.
        LiteratActivity a = Robolectric.buildActivity(LiteratActivity.class, homeSearch(LiteratActivity.class, "慢性")).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        waitForRows(list, l -> rows(l, Literature::getLitName), "慢性阻塞性肺疾病研究进展");
    }

    @Test
    public void j26_expertListDepartmentFilterAndFollow() {
        // Follow actions need a signed-in session; compare the signed-out test at the end of this
        // class.
        signIn("13800000001", "123456");
        ExpertListActivity a = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> rows(list, Expert::getExpertName).size() == 4);
        openFilters(a);
        // `navigat_select_6` opens the department list. The chosen department is shown in the
        // field with the `navigat_select_timeData` id.
        click(a, R.id.navigat_select_6);
        clickRow(a.findViewById(R.id.ll_subjectselect_layout).findViewById(R.id.subject_list), 1);
        assertEquals("呼吸内科", text(a, R.id.navigat_select_timeData));
        click(a, R.id.tv_typeselect_sure);
        waitForRows(list, l -> rows(l, Expert::getExpertName), "孙丽");

        // After filtering, row 0 is the only expert left, so its follow button is the one tapped.
        row(list, 0).findViewById(R.id.tv_expert_attentionstatus).performClick();
        // The tap is judged by the server's follow list of type 4, not by the button's label.
        waitUntil(() -> server.call("MyFollowList", "userid", "U1", "type", "4").contains("孙丽"));
        // opening a filter again keeps one divider under each row
        click(a, R.id.navigat_select_6);
        RecyclerView subjects = a.findViewById(R.id.ll_subjectselect_layout).findViewById(R.id.subject_list);
        // Exactly one item decoration on the reopened subject list means opening the filter again
        // did not add a second divider.
        assertEquals(1, subjects.getItemDecorationCount());
    }

    @Test
    public void j27_expertDetailTabsAndFollowToggle() {
        signIn("13800000001", "123456");
        ExpertDetailActivity a = Robolectric.buildActivity(ExpertDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class)
                        .putExtra(ExpertDetailActivity.EXTRA_EXPERT_ID, "E1").putExtra(ExpertDetailActivity.EXTRA_USER_ID, "U4")).setup().get();
        // The name field is filled only once the detail request answers, so every later check
        // waits on it.
        waitUntil(() -> "张华".equals(text(a, R.id.tv_expert_name)));
        assertEquals("北京协和示范医院", text(a, R.id.tv_expert_hospital));
        RecyclerView videos = a.findViewById(R.id.rv_expert_video_list);
        RecyclerView courses = a.findViewById(R.id.rv_expert_course_list);
        RecyclerView literature = a.findViewById(R.id.rv_expert_literature_list);
        RecyclerView posts = a.findViewById(R.id.rv_expert_post_list);
        // The video rows must match in this order before the count label is read.
        waitUntil(() -> rows(videos, ExpertVideo::getMeetName).equals(Arrays.asList("急诊急救技能培训", "心血管病学术年会")));
        // The count label shows the number of video rows, which is 2 here.
        assertEquals("2", text(a, R.id.tv_video_count));
        waitForRows(courses, this::products, "高血压的诊断与治疗");
        waitForRows(literature, l -> rows(l, Literature::getLitName), "冠心病介入治疗指南解读");
        waitForRows(posts, l -> rows(l, Circle::getContents), "今天分享一例复杂冠脉病变的介入策略，欢迎讨论。");

        // The first tap follows: the server's list gains the expert, and the button switches to
        // the `cancel_follow` text.
        click(a, R.id.tv_follow);
        waitUntil(() -> server.call("MyFollowList", "userid", "U1", "type", "4").contains("张华"));
        assertEquals(a.getString(R.string.cancel_follow), text(a, R.id.tv_follow));
        // The second tap on the same button unfollows: the server's list loses the expert, and the
        // button text returns to `add_follow`.
        click(a, R.id.tv_follow);
        waitUntil(() -> !server.call("MyFollowList", "userid", "U1", "type", "4").contains("张华"));
        assertEquals(a.getString(R.string.add_follow), text(a, R.id.tv_follow));
    }

    @Test
    public void j28_expertCoursesDepartmentFilterAndOwnCourses() {
        ExpertCoursesActivity a = Robolectric.buildActivity(ExpertCoursesActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> products(list).size() == 3);
        openFilters(a);
        click(a, R.id.navigat_select_6);
        // Row 5 of the department list is picked; the label check confirms which department that
        // position holds.
        clickRow(a.findViewById(R.id.ll_subjectselect_layout).findViewById(R.id.subject_list), 5);
        assertEquals("内分泌科", text(a, R.id.navigat_select_timeData));
        click(a, R.id.tv_typeselect_sure);
        waitForRows(list, this::products, "糖尿病患者的营养管理");

        // Signs in as a different account, whose own-courses screen lists a single course.
        signIn("13800000004", "123456");
        ExpertCourseActivity own = Robolectric.buildActivity(ExpertCourseActivity.class).setup().get();
        // The own-courses screen reuses the `recyclerview_literature` id for its list.
        waitForRows(own.findViewById(R.id.recyclerview_literature), this::products, "高血压的诊断与治疗");
    }

    @Test
    public void j29_expertLiteratureListsOwnLiterature() {
        // The account signed in here has one literature item of its own.
        signIn("13800000007", "123456");
        ExpertLiteratureActivity a = Robolectric.buildActivity(ExpertLiteratureActivity.class).setup().get();
        waitForRows(a.findViewById(R.id.recyclerview_literature), l -> rows(l, Literature::getLitName), "慢性阻塞性肺疾病研究进展");
    }

    @Test
    public void rules_followWhileSignedOutAsksForLoginAndSendsNothing() {
        // No sign-in here, unlike the follow tests above.
        ExpertListActivity a = Robolectric.buildActivity(ExpertListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> rows(list, Expert::getExpertName).size() == 4);
        TextView follow = row(list, 0).findViewById(R.id.tv_expert_attentionstatus);
        follow.performClick();
        // The longer idle gives any tap handling time to finish before the started activity is
        // read.
        idle(500);
        // The follow tap started the login screen instead of following.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The button keeps its unfollowed label.
        assertEquals("+关注", follow.getText().toString());
    }
}
