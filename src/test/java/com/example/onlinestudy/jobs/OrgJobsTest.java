/*
 * Robolectric tests play through the expert and organization screens: applying, editing profiles,
 * filtering and following organizations, trade records and sub-accounts. Each test signs in
 * through ServerTestBase, builds the screen under test directly and uses the helpers at the end to
 * tap rows, fill the app's input dialogs, pick dialog entries and hand over picked images. Results
 * between screens are passed by hand with receiveResult, since Robolectric does not route them. At
 * the end of each flow the test asks the server for the stored record and checks its JSON fields
 * as text.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.ui.activity.AccountListActivity;
import com.example.onlinestudy.ui.activity.AgencyManageActivity;
import com.example.onlinestudy.ui.activity.AgencyMeetingActivity;
import com.example.onlinestudy.ui.activity.AgencyTrainActivity;
import com.example.onlinestudy.ui.activity.ExpertCertificationActivity;
import com.example.onlinestudy.ui.activity.ExpertManageActivity;
import com.example.onlinestudy.ui.activity.ModifyExpertInfoActivity;
import com.example.onlinestudy.ui.activity.ModifyOrgInfoActivity;
import com.example.onlinestudy.ui.activity.NewAccountActivity;
import com.example.onlinestudy.ui.activity.OrgInfoActivity;
import com.example.onlinestudy.ui.activity.OrganizationActivity;
import com.example.onlinestudy.ui.activity.OrganizationCertificationActivity;
import com.example.onlinestudy.ui.activity.SelectOrgActivity;
import com.example.onlinestudy.ui.activity.TransactionQueryActivity;
import com.example.onlinestudy.widget.CityPickerDialog;
import com.pizidea.imagepicker.a_2;
import com.pizidea.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J30-J37: experts' and organizations' own screens, driven against the stub server. */
public class OrgJobsTest extends ServerTestBase {

    @Test
    public void j30_applyAsExpert() throws Exception {
        signIn("13800000001", "123456");
        // Granting storage read lets the upload row open the picker instead of asking for the
        // permission first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // As the user tab opens it for a user who never applied.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExpertCertificationActivity.class)
                .putExtra(ExtraKeys.reviewCode, 0);
        ExpertCertificationActivity a = Robolectric.buildActivity(ExpertCertificationActivity.class, start).setup().get();
        input(a.findViewById(R.id.ll_name), "李明");
        input(a.findViewById(R.id.ll_phone_number), "13800000001");
        input(a.findViewById(R.id.ll_id_card), "110101199003070011");
        // ID photo: the picker screen opens for a result; its pick comes back to onActivityResult.
        click(a.findViewById(R.id.tv_upload_id));
        // The picker is started for a result, and its intent is needed so that receiveResult can
        // match the request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker object is passed in so that pick can preload the selection it holds before
        // the result arrives.
        pick(a, picker, a_2.a());
        // Organization: SelectOrgActivity answers the pick with its result.
        click(a.findViewById(R.id.ll_organization));
        Intent selectOrg = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectOrgActivity orgs = Robolectric.buildActivity(SelectOrgActivity.class, selectOrg).setup().get();
        ListView orgList = orgs.findViewById(R.id.country_lvcountry);
        // The organization list is filled from the server, so the test waits for at least one row
        // before clicking the first one.
        waitUntil(() -> orgList.getAdapter().getCount() > 0);
        orgList.performItemClick(null, 0, 0);
        // The selection screen's result code and intent are copied onto the certification screen,
        // which is how its organization field gets set.
        shadowOf(a).receiveResult(selectOrg, shadowOf(orgs).getResultCode(), shadowOf(orgs).getResultIntent());
        // The chosen name is read back from the screen so that the server check below does not
        // depend on which organization comes first.
        String orgName = ((TextView) a.findViewById(R.id.tv_organization)).getText().toString();
        // Department: GetDepartmentList in a single-choice dialog.
        click(a.findViewById(R.id.ll_department));
        choose(0);
        assertEquals("心血管内科", ((TextView) a.findViewById(R.id.tv_department)).getText().toString());
        click(a.findViewById(R.id.tv_approve_now));
        // The screen finishes only once the server has accepted the submission, so reaching finish
        // marks the end of the request.
        waitUntil(a::isFinishing);
        String expert = server.call("GetExpertById", "userid", "U1");
        // The "/upload/" part shows that the ID photo was uploaded and its stored path was saved
        // with the application.
        assertTrue(expert, expert.contains("\"ExpertName\":\"李明\"") && expert.contains("\"OrgName\":\"" + orgName + "\"")
                && expert.contains("\"DepartName\":\"心血管内科\"") && expert.contains("/upload/"));
    }

    @Test
    public void j31_editExpertProfile() {
        signIn("13800000004", "123456");
        ModifyExpertInfoActivity a = Robolectric.buildActivity(ModifyExpertInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyExpertInfoActivity.class)).setup().get();
        TextView desc = a.findViewById(R.id.tv_expert_desc);
        // The form is filled from the server asynchronously, so the test waits for the description
        // before checking the other fields.
        waitUntil(() -> desc.getText().toString().startsWith("心血管内科主任医师"));
        assertEquals("北京协和示范医院", ((TextView) a.findViewById(R.id.et_organization)).getText().toString());
        assertEquals("男", ((TextView) a.findViewById(R.id.tv_sex)).getText().toString());
        input(a.findViewById(R.id.ll_expert_desc), "冠心病介入与心衰管理。");
        click(a.findViewById(R.id.ll_sex));
        // Entry 1 of the sex dialog is chosen here, and the screen below must then show 女 after
        // the next sign-in.
        choose(1);
        click(a.findViewById(R.id.ll_department));
        choose(1);
        assertEquals("呼吸内科", ((TextView) a.findViewById(R.id.et_department)).getText().toString());
        click(a.findViewById(R.id.tv_approve_now));
        waitUntil(a::isFinishing);
        String expert = server.call("GetExpertById", "expertid", "E1");
        assertTrue(expert, expert.contains("\"ExpertDesc\":\"冠心病介入与心衰管理。\"") && expert.contains("\"DepartName\":\"呼吸内科\""));
        // one person, one sex: the screen reads it from the user that the next sign-in saves
        signIn("13800000004", "123456");
        ModifyExpertInfoActivity again = Robolectric.buildActivity(ModifyExpertInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyExpertInfoActivity.class)).setup().get();
        TextView sex = again.findViewById(R.id.tv_sex);
        waitUntil(() -> sex.getText().length() > 0);
        assertEquals("女", sex.getText().toString());
    }

    @Test
    public void j32_expertHubTradeRecords() {
        // A paid order by U1 for meeting 1 gives expert U4's trade list one record to show.
        paidOrder("U1", meet(1), "1", "1");
        signIn("13800000004", "123456");
        ExpertManageActivity hub = Robolectric.buildActivity(ExpertManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertManageActivity.class)).setup().get();
        click(hub.findViewById(R.id.deal_query));
        TransactionQueryActivity q = Robolectric.buildActivity(TransactionQueryActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        TextView total = q.findViewById(R.id.tv_price_number);
        // The total must match the single paid order; both checks poll because the sum and the
        // list arrive from separate loads.
        waitUntil(() -> "50.00".equals(total.getText().toString()));
        waitUntil(() -> texts(q.findViewById(R.id.rv_trans_query)).contains("心血管病学术年会"));
    }

    @Test
    public void j33_organizationsFilterAndFollow() {
        signIn("13800000001", "123456");
        OrganizationActivity a = Robolectric.buildActivity(OrganizationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.id_recyclerview_type);
        waitUntil(() -> texts(list).contains("成都西部示范医院"));
        // Level filter in the drawer: 三级甲等 keeps O1 and O2 only.
        click(a.findViewById(R.id.tv_selectType));
        // The filter drawer only slides open while frames are drawn, so the taps inside it come
        // after frames().
        frames(a);
        click(a.findViewById(R.id.navigat_select_6));
        RecyclerView levels = a.findViewById(R.id.ll_subjectselect_layout).findViewById(R.id.subject_list);
        waitUntil(() -> texts(levels).contains("三级甲等"));
        // The first level row is 三级甲等 (the wait above ensures the list has loaded), and the next
        // check expects just two organizations to remain.
        click(row(levels, 0));
        click(a.findViewById(R.id.tv_typeselect_sure));
        frames(a);
        waitUntil(() -> texts(list).contains("上海华东示范医学中心") && texts(list).contains("北京协和示范医院")
                && !texts(list).contains("广州南方示范医院") && !texts(list).contains("成都西部示范医院"));
        // Area filter on top: 上海 then 上海市 leaves O2.
        click(a.findViewById(R.id.tv_selectType));
        frames(a);
        click(a.findViewById(R.id.navigat_select_4));
        RecyclerView provinces = a.findViewById(R.id.ll_provinceselect_layout).findViewById(R.id.city_list);
        waitUntil(() -> texts(provinces).contains("上海"));
        // Row 1 of the province list is the one this test relies on for 上海; row 0 is another
        // province.
        click(row(provinces, 1));
        RecyclerView cities = a.findViewById(R.id.ll_cityselect_layout).findViewById(R.id.city_list);
        waitUntil(() -> texts(cities).contains("上海市"));
        // Picking the first city and confirming combines with the level filter that is still
        // active, which leaves only one organization.
        click(row(cities, 0));
        click(a.findViewById(R.id.tv_typeselect_sure));
        frames(a);
        waitUntil(() -> texts(list).contains("上海华东示范医学中心") && !texts(list).contains("北京协和示范医院"));
        // The detail screen of the organization: its products and the follow button.
        click(row(list, 0));
        OrgInfoActivity info = Robolectric.buildActivity(OrgInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TextView follow = info.findViewById(R.id.tv_follow);
        waitUntil(() -> "上海华东示范医学中心".equals(((TextView) info.findViewById(R.id.tv_org_name)).getText().toString()));
        waitUntil(() -> texts(info.findViewById(R.id.viewpager)).contains("全国呼吸疾病高峰论坛"));
        click(follow);
        // The button text changes only after the server accepts the follow, and type 3 in the
        // server query lists the followed organizations.
        waitUntil(() -> "取消关注".equals(follow.getText().toString()));
        assertTrue(server.call("MyFollowList", "userid", "U1", "type", "3").contains("上海华东示范医学中心"));
    }

    @Test
    public void j34_applyAsOrganization() throws Exception {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        OrganizationCertificationActivity a = Robolectric.buildActivity(OrganizationCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizationCertificationActivity.class)
                        .putExtra(ExtraKeys.reviewCode, 0)).setup().get();
        input(a.findViewById(R.id.ll_org_name), "北京东城示范诊所");
        click(a.findViewById(R.id.ll_org_level));
        // Entry 1 of the level dialog is checked further down as Level 三级乙等.
        choose(1);
        // Area: GetAreaList in the city picker; its first province's first city, confirmed.
        click(a.findViewById(R.id.ll_org_area));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the picker's first province and first city, which the
        // server code 110100 below must match.
        picker.findViewById(R.id.tv_city_picker_confirm).performClick();
        assertEquals("北京市", ((TextView) a.findViewById(R.id.tv_org_area)).getText().toString());
        click(a.findViewById(R.id.ll_certificate_type));
        // Entry 0 of the certificate type dialog is stored as CertificateType "1", as the
        // assertion at the end expects.
        choose(0);
        input(a.findViewById(R.id.ll_certificate_num), "91110000000000009Z");
        click(a.findViewById(R.id.tv_upload_certificate));
        pick(a, shadowOf(a).getNextStartedActivityForResult().intent, a_2.a());
        input(a.findViewById(R.id.ll_contact), "李明");
        input(a.findViewById(R.id.ll_contact_num), "13800000001");
        click(a.findViewById(R.id.tv_approve_now));
        waitUntil(a::isFinishing);
        String org = server.call("GetOrganizationById", "userid", "U1");
        assertTrue(org, org.contains("\"OrgName\":\"北京东城示范诊所\"") && org.contains("\"Level\":\"三级乙等\"")
                && org.contains("\"AreaID\":\"110100\"") && org.contains("\"CertificateType\":\"1\"")
                && org.contains("/upload/"));
    }

    @Test
    public void j35_editOrganization() {
        signIn("13800000003", "123456");
        ModifyOrgInfoActivity a = Robolectric.buildActivity(ModifyOrgInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyOrgInfoActivity.class)).setup().get();
        TextView contact = a.findViewById(R.id.et_contact);
        // Waiting for the seeded contact ensures the server data has filled the form before any
        // edits are made.
        waitUntil(() -> "赵强".equals(contact.getText().toString()));
        // The name the server holds can't be changed here.
        click(a.findViewById(R.id.ll_org_name));
        // A tap on the name row only shows a toast that mentions the name label, and it opens no
        // input dialog.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(a.getString(R.string.org_name)));
        input(a.findViewById(R.id.ll_org_desc), "综合性教学医院，新增急诊培训中心。");
        input(a.findViewById(R.id.ll_contact), "钱进");
        // The seeded contact phone is a landline: a mobile number is asked for first.
        click(a.findViewById(R.id.tv_approve_now));
        // The first submit is refused on the client side, so nothing reaches the server until the
        // phone number is replaced.
        assertEquals(a.getString(R.string.enter_correct_phone_mobile), ShadowToast.getTextOfLatestToast());
        input(a.findViewById(R.id.ll_contact_num), "13800000003");
        click(a.findViewById(R.id.tv_approve_now));
        waitUntil(a::isFinishing);
        String org = server.call("GetOrganizationById", "orgid", "O1");
        // The name check confirms that editing leaves the organization's stored name as it was.
        assertTrue(org, org.contains("\"OrgDesc\":\"综合性教学医院，新增急诊培训中心。\"") && org.contains("\"LinkMan\":\"钱进\"") && org.contains("\"Tel\":\"13800000003\"")
                && org.contains("\"OrgName\":\"北京协和示范医院\""));
    }

    @Test
    public void j36_agencyHub() {
        paidOrder("U1", meet(1), "1", "1");
        signIn("13800000003", "123456");
        AgencyManageActivity hub = Robolectric.buildActivity(AgencyManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgencyManageActivity.class)).setup().get();
        click(hub.findViewById(R.id.agency_meeting));
        AgencyMeetingActivity meetings = Robolectric.buildActivity(AgencyMeetingActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        View meetingList = meetings.findViewById(R.id.recyclerview_meeting);
        // Only the meetings of this organization are listed, and its training and other
        // organizations' meetings must not show up.
        waitUntil(() -> texts(meetingList).contains("心血管病学术年会") && texts(meetingList).contains("基层医生继续教育大会"));
        assertTrue(!texts(meetingList).contains("急诊急救技能培训") && !texts(meetingList).contains("全国呼吸疾病高峰论坛"));
        click(hub.findViewById(R.id.agency_train));
        AgencyTrainActivity trains = Robolectric.buildActivity(AgencyTrainActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        View trainList = trains.findViewById(R.id.recyclerview_meeting);
        waitUntil(() -> texts(trainList).contains("急诊急救技能培训"));
        // The training screen reuses the meeting list's view id but shows training products only.
        assertTrue(!texts(trainList).contains("心血管病学术年会"));
        // Trade records of the organization: GetOrgTradeList.
        click(hub.findViewById(R.id.deal_query));
        TransactionQueryActivity q = Robolectric.buildActivity(TransactionQueryActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        waitUntil(() -> "50.00".equals(((TextView) q.findViewById(R.id.tv_price_number)).getText().toString())
                && texts(q.findViewById(R.id.rv_trans_query)).contains("心血管病学术年会"));
    }

    @Test
    public void j37_organizationAccounts() {
        // Buying a count of 3 gives the order spare places to grant, and the returned line
        // supplies the order number and detail id.
        String line = paidOrder("U2", meet(1), "1", "3");
        signIn("13800000002", "123456");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AccountListActivity.class)
                .putExtra(ExtraKeys.orderNo, field(line, "OrderNo")).putExtra(ExtraKeys.orderDetailId, field(line, "ID"));
        ActivityController<AccountListActivity> listScreen = Robolectric.buildActivity(AccountListActivity.class, start).setup();
        AccountListActivity list = listScreen.get();
        // The menu item starts the new-account screen, and pause and stop then mimic leaving the
        // list so it can be restarted later.
        shadowOf(list).clickMenuItem(R.id.add_account);
        listScreen.pause().stop();
        NewAccountActivity add = Robolectric.buildActivity(NewAccountActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        // Matching the phone number reveals the name and password fields only when the number has
        // no account yet.
        click(add.findViewById(R.id.bt_match));
        waitUntil(() -> add.findViewById(R.id.layout_name_password).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.et_name)).setText("陈晨");
        ((EditText) add.findViewById(R.id.et_password)).setText("abc123");
        click(add.findViewById(R.id.bt_send));
        TextView tip = add.findViewById(R.id.tv_tip);
        waitUntil(() -> "分配成功".equals(tip.getText().toString()));
        // Back on the list: it reloads GrantList on start.
        listScreen.restart().resume();
        waitUntil(() -> texts(list.findViewById(R.id.account_list)).contains("陈晨"));
        // An account already on this order is refused, and the new user can sign in with the password given.
        click(add.findViewById(R.id.bt_send));
        waitUntil(() -> "该账号已分配".equals(tip.getText().toString()));
        // The Login call shows that the grant created a working account with the password typed
        // in.
        assertTrue(server.call("Login", "mobile", "13900000009", "password", "abc123").contains("\"Code\":0"));
    }

    @Test
    public void rules_refusedApplicationsAndRecords() {
        signIn("13800000001", "123456");
        // An ID card number whose check digit is wrong is refused before anything is sent.
        ExpertCertificationActivity a = Robolectric.buildActivity(ExpertCertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertCertificationActivity.class)).setup().get();
        input(a.findViewById(R.id.ll_name), "李明");
        input(a.findViewById(R.id.ll_phone_number), "13800000001");
        // This number differs from the one accepted in j30 only in its last check digit, so the
        // local check rejects it.
        input(a.findViewById(R.id.ll_id_card), "110101199003070012");
        click(a.findViewById(R.id.tv_approve_now));
        assertEquals(a.getString(R.string.enter_correct_id_num), ShadowToast.getTextOfLatestToast());
        // The server still has no expert for U1, which proves the invalid form was never
        // submitted.
        assertTrue(server.call("GetExpertById", "userid", "U1").contains("专家不存在"));
        // A plain user has no trade records: the server's refusal is shown.
        TransactionQueryActivity.launch(a, TransactionQueryActivity.TYPE_EXPERT);
        // The screen started by launch is built by hand, and the server's refusal comes back to
        // the user only as a toast.
        Robolectric.buildActivity(TransactionQueryActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        waitUntil(() -> "您还不是认证专家".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------ a user's hands

    /** A buyer's order of one product, paid through the server's own notice; answers AddOrder's line. */
    private String paidOrder(String userId, String meetId, String style, String count) {
        // The order is paid through markPaid using the OrderID from AddOrder, and the full JSON
        // answer is returned so callers can read other fields.
        String json = server.call("AddOrder", "userid", userId, "meetid", meetId, "meet_style", style, "count", count);
        server.markPaid(field(json, "OrderID"));
        return json;
    }

    private static String field(String json, String name) {
        // The field name is put into the pattern as-is, and only non-empty string values in quotes
        // match; e.g. "OrderNo":"A1" gives A1, and the first match wins.
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]+)\"").matcher(json);
        assertTrue(json, m.find());
        return m.group(1);
    }

    /** Every text shown under a view, in layout order. */
    private String texts(View v) {
        // A short idle lets pending posts and layout run before the tree is read.
        idle(50);
        return textsUnder(v);
    }

    private static String textsUnder(View v) {
        // A TextView's text is returned with a newline after it, and its children are not visited.
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(textsUnder(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Draws frames for a while: Robolectric draws none itself, and the drawer slides on draws. */
    private void frames(Activity a) {
        // A 720 by 1280 bitmap gives the decor view a canvas to draw on, and 40 rounds with 20 ms
        // each lets about 800 ms of animation run.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            a.getWindow().getDecorView().draw(canvas);
            idle(20);
        }
    }

    /** The laid-out row of a list at an adapter position. */
    private View row(RecyclerView list, int position) {
        idle(50);
        // The row must be laid out already, because findViewHolderForAdapterPosition returns null
        // for a position that is not on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view after the app's repeat-click guard (800 ms) has passed. */
    private void click(View v) {
        idle(850);
        // performClick returns true only when a click listener handled the tap, so a row without a
        // listener fails the test.
        assertTrue(v.performClick());
        idle(50);
    }

    /** Taps a row that opens DialogUtils' input dialog, types the text and confirms. */
    private void input(View row, String text) {
        click(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText found in the dialog's view tree receives the text, and the positive
        // button then applies it to the row.
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(50);
    }

    /** Waits for the single-choice dialog a tap opened (after its list arrives) and picks an entry. */
    private void choose(int position) {
        // The wait also requires the list view, since the dialog can show before its entries have
        // been loaded from the server.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle(50);
    }

    /** Hands the screen a picked PNG the way the picker screen's result does. */
    private void pick(Activity a, Intent pickerIntent, a_2 picker) throws Exception {
        // nanoTime makes each file name unique, so earlier picks in the same test are not
        // overwritten.
        File png = new File(a.getCacheDir(), "pick-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0));
        }
        picker.clearSelectedImages();
        // The selection is replaced with just this one item, and the empty result intent is enough
        // because the screen reads the picked image from the picker's selection.
        picker.addSelectedImage(0, new ImageItem(png.getAbsolutePath(), png.getName(), png.lastModified()));
        shadowOf(a).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
