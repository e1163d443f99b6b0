/*
 * Runs the buying screens end to end under Robolectric against the server the base class provides.
 * Each test signs in and seeds carts or orders through direct server calls where it needs them. It
 * then clicks through the video screen's buy popup, the cart, order confirmation, the order list
 * or the invoice form. Amounts and records are checked by querying the server and parsing its JSON
 * with Gson. Clicks go through a local helper that waits out the app's repeated-click window,
 * tracked in a static field that spans all tests. Reflection reads the video screen's open popup
 * and feeds a payment result to the confirm screen.
 */
package com.example.onlinestudy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.ServerTestBase;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.ui.activity.ConfirmOrderActivity;
import com.example.onlinestudy.ui.activity.DealResultActivity;
import com.example.onlinestudy.ui.activity.InvoiceDetailActivity;
import com.example.onlinestudy.ui.activity.MyOrderListActivity;
import com.example.onlinestudy.ui.activity.ShopCartActivity;
import com.example.onlinestudy.ui.activity.VideoPlayActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/** J38-J43: buying online and offline, the cart, confirming and paying orders, the order list, invoices. */
public class BuyingJobsTest extends ServerTestBase {

    @Test
    public void j38_buyOnlineFromVideoScreen() throws Exception {
        // User 13800000002 is signed in here; the cart count below assumes this user's cart holds
        // only what this test adds.
        signIn("13800000002", "123456");
        String uid = ConfigProvider.getUserPrefs().getUserId();
        VideoPlayActivity video = openVideo(meet(1));
        click(video.findViewById(R.id.bt_online));
        View popup = popup(video);
        TextView price = popup.findViewById(R.id.tv_price);
        waitUntil(() -> price.getText().length() > 0);
        // A count of 2 at the preselected ¥30.0 price must make an order of 30.0 × 2 = 60.0 below.
        assertEquals("¥30.0", price.getText().toString());    // replay preselected
        assertEquals(View.VISIBLE, popup.findViewById(R.id.layout_modify).getVisibility());
        clearCountThenStep(popup);
        ((EditText) popup.findViewById(R.id.et_count)).setText("2");
        // Adding to the cart waits for the confirmation toast, then the server cart must hold
        // exactly one record.
        click(popup.findViewById(R.id.addshoppingcar_bt));
        waitUntil(() -> "已加入购物车".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject cart = json(server.call("MyBuycar", "userid", uid));
        assertEquals(1, cart.get("RecordCount").getAsInt());
        click(popup.findViewById(R.id.tobuy_bt));
        // Buying starts ConfirmOrderActivity with the new order's id in its extras. That id is
        // what is looked up on the server.
        Intent confirm = waitStarted(video);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JsonObject order = json(server.call("GetOrderDetail", "orderid", confirm.getStringExtra(ExtraKeys.orderId)));
        assertEquals(60.0, order.getAsJsonObject("data").get("TotalAmount").getAsDouble(), 0);
        // literature: no buy type to choose, priced by its ViewFee
        VideoPlayActivity doc = openVideo(meet(11));
        click(doc.findViewById(R.id.bt_online));
        View docPopup = popup(doc);
        waitUntil(() -> ((TextView) docPopup.findViewById(R.id.meeting_name)).length() > 0);
        // The type row is gone for this product, and buying one copy must total 9.9. The delta of
        // 1e-9 absorbs double rounding.
        assertEquals(View.GONE, docPopup.findViewById(R.id.layout_video_type_info).getVisibility());
        click(docPopup.findViewById(R.id.tobuy_bt));
        JsonObject docOrder = json(server.call("GetOrderDetail", "orderid", waitStarted(doc).getStringExtra(ExtraKeys.orderId)));
        assertEquals(9.9, docOrder.getAsJsonObject("data").get("TotalAmount").getAsDouble(), 1e-9);
    }

    @Test
    public void j39_applyOfflineFromVideoScreen() throws Exception {
        signIn("13800000001", "123456");
        VideoPlayActivity video = openVideo(meet(2));
        click(video.findViewById(R.id.bt_offline));
        View popup = popup(video);
        TextView total = popup.findViewById(R.id.tv_total_price);
        waitUntil(() -> ((TextView) popup.findViewById(R.id.tv_price)).getText().length() > 0);
        clearCountThenStep(popup);
        ((EditText) popup.findViewById(R.id.et_count)).setText("2");
        // compareTo ignores scale, so the total text may read "400", "400.0" or "400.00" and still
        // equal 400. The count of 2 puts that total at 400.
        assertEquals(0, new BigDecimal("400").compareTo(new BigDecimal(total.getText().toString())));
        ((EditText) popup.findViewById(R.id.editText_name)).setText("张三");
        click(popup.findViewById(R.id.tobuy_bt));
        // The first buy attempt, with a name but no mobile, must only show the toast and start
        // nothing.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());   // mobile is required
        ((EditText) popup.findViewById(R.id.editText_phone)).setText("13912345678");
        click(popup.findViewById(R.id.tobuy_bt));
        Intent confirm = waitStarted(video);
        JsonObject order = json(server.call("GetOrderDetail", "orderid", confirm.getStringExtra(ExtraKeys.orderId)));
        assertEquals(400.0, order.getAsJsonObject("data").get("TotalAmount").getAsDouble(), 0);
        // The offline application is stored separately from the order. It must carry the contact
        // name typed into the popup.
        JsonObject info = json(server.call("GetOfflineApplyMeeting", "meetid", meet(2),
                "userid", ConfigProvider.getUserPrefs().getUserId()));
        assertEquals("张三", info.getAsJsonObject("data").getAsJsonObject("OfflineApply").get("LinkMan").getAsString());
    }

    @Test
    public void j40_shopCartCountSelectDeleteAndOrder() throws Exception {
        signIn("13800000002", "123456");
        String uid = ConfigProvider.getUserPrefs().getUserId();
        // Seeds the cart on the server before the screen opens. meet(8) gets count 3 and meet(10)
        // count 1, both with style 2, and meet(1) gets count 1 with style 3.
        server.call("AddBuyCar", "userid", uid, "meetid", meet(8), "meet_style", "2", "count", "3");
        server.call("AddBuyCar", "userid", uid, "meetid", meet(10), "meet_style", "2", "count", "1");
        server.call("AddBuyCar", "userid", uid, "meetid", meet(1), "meet_style", "3", "count", "1");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        TextView total = cart.findViewById(R.id.tvCountMoney);
        waitUntil(() -> findText(cart.findViewById(R.id.expandableListView), "高血压的诊断与治疗") != null);
        // 19.9 × 3 + 29 + 80 = 168.70, so the total must read "合计：¥168.70".
        assertEquals("合计：¥" + sum("19.9", 3, "29", 1, "80", 1), total.getText().toString());
        // the count of the 19.9 course through the quantity dialog: 3 -> 5
        View row = row(findText(cart.findViewById(R.id.expandableListView), "高血压的诊断与治疗"));
        click(row.findViewById(R.id.tv_count));
        AlertDialog dialog = (AlertDialog) latestDialog(cart);
        ((EditText) dialog.findViewById(R.id.et_count)).setText("5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the count changes to 5 the total becomes 99.50 + 29 + 80 = 208.50. It is waited
        // for because the change goes through the server.
        waitUntil(() -> total.getText().toString().equals("合计：¥" + sum("19.9", 5, "29", 1, "80", 1)));
        // Unchecking "all" selects nothing, so the total is 0.00. Checking it again must restore
        // 208.50.
        click(cart.findViewById(R.id.checkbox_all_pay));
        assertEquals("合计：¥0.00", total.getText().toString());
        click(cart.findViewById(R.id.checkbox_all_pay));
        assertEquals("合计：¥" + sum("19.9", 5, "29", 1, "80", 1), total.getText().toString());
        // edit mode: select the 80 meeting alone, the first group, and delete it
        shadowOf(cart).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_delete).getVisibility());
        View other = row(findText(cart.findViewById(R.id.expandableListView), "心血管病学术年会"));
        // With only the 80 row checked, the total is 80.00 and delete removes just that row; the
        // wait is for the server cart to drop to two records.
        click(other.findViewById(R.id.item_child_checkbox));
        assertEquals("合计：¥80.00", total.getText().toString());
        click(cart.findViewById(R.id.btn_delete));
        waitUntil(() -> json(server.call("MyBuycar", "userid", uid)).get("RecordCount").getAsInt() == 2);
        idle(300);
        // The second action_edit click leaves edit mode, showing the pay layout again. The total
        // is 99.50 + 29 = 128.50.
        shadowOf(cart).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_pay).getVisibility());
        assertEquals("合计：¥" + sum("19.9", 5, "29", 1), total.getText().toString());
        // a tapped row opens its own product
        ExpandableListView list = cart.findViewById(R.id.expandableListView);
        View ecg = row(findText(list, "心电图入门十讲"));
        // Clicking the row through the list opens that product's video screen with meet(10) as its
        // meeting id.
        list.performItemClick(ecg, list.getPositionForView(ecg), 0);
        assertEquals(meet(10), waitStarted(cart).getStringExtra(VideoPlayActivity.MEET_ID_KEY));
        click(cart.findViewById(R.id.btn_buy));
        Intent confirm = waitStarted(cart);
        JsonObject order = json(server.call("GetOrderDetail", "orderid", confirm.getStringExtra(ExtraKeys.orderId)));
        // Buying the remaining two rows creates one order of 128.5 and empties the server cart.
        assertEquals(128.5, order.getAsJsonObject("data").get("TotalAmount").getAsDouble(), 1e-9);
        assertEquals(0, json(server.call("MyBuycar", "userid", uid)).get("RecordCount").getAsInt());
    }

    @Test
    public void j41_confirmOrderPayStaysUnpaidUntilMarkedPaid() throws Exception {
        signIn("13800000001", "123456");
        String orderId = newOrder(meet(1));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                        .putExtra(ExtraKeys.orderId, orderId)).setup().get();
        waitUntil(() -> ((TextView) confirm.findViewById(R.id.tv_price)).getText().toString().equals("¥30.0"));
        // READ_PHONE_STATE is granted before the pay type is chosen and the order submitted, so no
        // permission prompt interrupts submission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        click(confirm.findViewById(R.id.tv_pay_type));
        AlertDialog dialog = (AlertDialog) latestDialog(confirm);
        shadowOf(dialog.getListView()).performItemClick(0);    // Alipay
        assertEquals("支付宝支付", ((TextView) confirm.findViewById(R.id.tv_pay_type)).getText().toString());
        click(confirm.findViewById(R.id.btn_submit_order));
        // Submission only shows the toast here. The server's IsPaySuccess then answers Code 1 for
        // this order, the answer it gives while the order is unpaid.
        waitUntil(() -> "你还未安装支付宝，请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, json(server.call("IsPaySuccess", "orderid", orderId)).get("Code").getAsInt());
        // a payment plugin answering "success" is checked with the server, which says unpaid
        payResult(confirm);
        // A plugin reporting "success" is not trusted on its own. The server still says unpaid, so
        // a toast shows and no screen is started.
        waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        server.markPaid(orderId);
        // Once the server marks the order paid, the same result starts DealResultActivity. Its
        // text carries the server's order number.
        payResult(confirm);
        Intent result = waitStarted(confirm);
        DealResultActivity deal = Robolectric.buildActivity(DealResultActivity.class, result).setup().get();
        String orderNo = json(server.call("GetOrderDetail", "orderid", orderId)).getAsJsonObject("data").get("OrderNo").getAsString();
        assertEquals("支付成功，订单号：" + orderNo, ((TextView) deal.findViewById(R.id.tv_result)).getText().toString());
        // The button with id btn_cancel opens the paid product, meet(1), on the video screen.
        click(deal.findViewById(R.id.btn_cancel));    // 查看详情: the paid product
        assertEquals(meet(1), waitStarted(deal).getStringExtra(VideoPlayActivity.MEET_ID_KEY));
    }

    @Test
    public void j42_myOrdersCancelAndPay() throws Exception {
        signIn("13800000001", "123456");
        String first = newOrder(meet(1));
        String second = newOrder(meet(8));
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        ViewGroup recycler = list.findViewById(R.id.recyclerview_orderlist);
        waitUntil(() -> findText(recycler, "高血压的诊断与治疗") != null && findText(recycler, "心血管病学术年会") != null);
        // findViewById returns the first match in the tree, which is the newest order's button, so
        // this cancels the second order.
        click(recycler.findViewById(R.id.btn_cancel_order));    // the newest order comes first
        waitUntil(() -> json(server.call("GetOrderList", "userid", ConfigProvider.getUserPrefs().getUserId()))
                .get("RecordCount").getAsInt() == 1);
        waitUntil(() -> findText(recycler, "高血压的诊断与治疗") == null && findText(recycler, "心血管病学术年会") != null);
        View item = findText(recycler, "心血管病学术年会");
        // The title view is walked up to the recycler's direct child so the click lands on the
        // whole order item.
        while (item.getParent() != recycler) {
            item = (View) item.getParent();
        }
        click(item);    // the order's product opens on the video screen
        assertEquals(meet(1), waitStarted(list).getStringExtra(VideoPlayActivity.MEET_ID_KEY));
        click(recycler.findViewById(R.id.btn_pay));
        Intent pay = waitStarted(list);
        assertEquals(first, pay.getStringExtra(ExtraKeys.orderId));
        // The cancelled second order is no longer served: GetOrderDetail answers Code 1 for it.
        assertEquals(1, json(server.call("GetOrderDetail", "orderid", second)).get("Code").getAsInt());
        // eleven orders: once the session has expired, the second page shows the load error
        for (int i = 0; i < 10; i++) {
            newOrder(meet(1));
        }
        MyOrderListActivity more = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        RecyclerView orders = more.findViewById(R.id.recyclerview_orderlist);
        // At least ten rows must load before the token is replaced, so the first page loads with a
        // valid session and only the following load uses "expired".
        waitUntil(() -> orders.getAdapter().getItemCount() >= 10);
        ConfigProvider.getUserPrefs().saveToken("expired", null, 0);
        // The large scroll reaches the end of the list and makes it load the next page. That page
        // fails and shows the retry button.
        orders.smoothScrollBy(0, 100000);
        waitUntil(() -> more.findViewById(R.id.btn_loading_layout_retry).isShown());
    }

    @Test
    public void j43_invoiceCreatedThenPrefilled() throws Exception {
        signIn("13800000001", "123456");
        String orderId = newOrder(meet(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class)
                .putExtra(InvoiceDetailActivity.ORDER_ID, orderId);
        InvoiceDetailActivity invoice = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        // The idle lets the form's initial load finish before the type dialog is opened.
        idle(300);
        click(invoice.findViewById(R.id.ll_type));
        // List position 1 chooses the company type. After both submits the server records it as
        // InvoiceType 2.
        shadowOf(((AlertDialog) latestDialog(invoice)).getListView()).performItemClick(1);   // company
        ((EditText) invoice.findViewById(R.id.et_title)).setText("某某医院");
        ((EditText) invoice.findViewById(R.id.et_contact)).setText("李四");
        ((EditText) invoice.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) invoice.findViewById(R.id.et_zip_code)).setText("100000");
        ((EditText) invoice.findViewById(R.id.et_address)).setText("北京市某路1号");
        click(invoice.findViewById(R.id.tv_approve_now));
        waitUntil(invoice::isFinishing);
        JsonObject newest = json(server.call("GetNewestInvoice", "userid", ConfigProvider.getUserPrefs().getUserId()));
        assertEquals("某某医院", newest.getAsJsonObject("data").get("InvoiceTitle").getAsString());
        // The same intent reopens the form for the same order, and the form must fill itself from
        // the newest invoice.
        InvoiceDetailActivity again = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        EditText title = again.findViewById(R.id.et_title);
        waitUntil(() -> title.getText().toString().equals("某某医院"));
        assertEquals("北京市某路1号", ((EditText) again.findViewById(R.id.et_address)).getText().toString());
        // the prefilled form sent again keeps its type
        click(again.findViewById(R.id.tv_approve_now));
        waitUntil(again::isFinishing);
        newest = json(server.call("GetNewestInvoice", "userid", ConfigProvider.getUserPrefs().getUserId()));
        assertEquals(2, newest.getAsJsonObject("data").get("InvoiceType").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    private VideoPlayActivity openVideo(String meetId) {
        // The video screen reads the meeting id from MEET_ID_KEY. The wait ends as soon as either
        // buy button is visible, since a product may offer only one of them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.MEET_ID_KEY, meetId);
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        waitUntil(() -> video.findViewById(R.id.bt_online).getVisibility() == View.VISIBLE
                || video.findViewById(R.id.bt_offline).getVisibility() == View.VISIBLE);
        return video;
    }

    /** The apply popup the video screen is showing. */
    private static View popup(VideoPlayActivity video) throws Exception {
        // The popup is a private field of the screen, read by reflection. The assertion fails if
        // the field holds a popup that is not showing.
        Field f = VideoPlayActivity.class.getDeclaredField("applyPopup");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(video);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static long lastClick;   // the app's click window is static too, so it spans tests

    /** Clicks once the app's repeated-click window (800 ms) since the last click has passed. */
    private void click(View view) {
        // Waits out the rest of 850 ms since the previous click, 50 ms more than the 800 ms
        // window. For example, a click 300 ms after the last one idles 550 ms first, and past 850
        // ms it idles 0. performClick must return true, so the view needs a click listener.
        idle(Math.max(0, 850 - (System.currentTimeMillis() - lastClick)));
        lastClick = System.currentTimeMillis();
        assertTrue(view.performClick());
        idle(100);
    }

    /** A cleared count: minus leaves it alone, plus starts again at 1. */
    private void clearCountThenStep(View popup) {
        // The count field is emptied first so the step buttons start from no value.
        EditText count = popup.findViewById(R.id.et_count);
        count.setText("");
        click(popup.findViewById(R.id.iv_reduce));
        click(popup.findViewById(R.id.iv_add));
        assertEquals("1", count.getText().toString());
    }

    private Intent waitStarted(Activity activity) {
        // A one-slot array carries the intent out of the lambda, which can only capture
        // effectively final locals. Each poll consumes any started intent.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private android.app.Dialog latestDialog(Activity activity) {
        // Waits for a dialog that is showing, since the latest one may still be an earlier,
        // dismissed dialog.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** What a payment plugin hands back when it reports success. */
    private void payResult(ConfirmOrderActivity confirm) throws Exception {
        // onActivityResult is not public, so it is called by reflection. The call passes request
        // code 10, RESULT_OK and "pay_result" set to "success".
        Method m = ConfirmOrderActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(confirm, 10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
    }

    private String newOrder(String meetId) {
        // Creates an order on the server directly, with style 2 and count 1. The new id is the
        // OrderID of the first element of the reply's data array.
        JsonObject o = json(server.call("AddOrder", "userid", ConfigProvider.getUserPrefs().getUserId(),
                "meetid", meetId, "meet_style", "2", "count", "1"));
        return o.getAsJsonArray("data").get(0).getAsJsonObject().get("OrderID").getAsString();
    }

    private static JsonObject json(String s) {
        // Every reply checked here must be a JSON object, or getAsJsonObject throws.
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /** Exact decimal sum of fee x count pairs, with two decimals. */
    private static String sum(Object... feeCount) {
        // Arguments alternate between a fee string and an Integer count, and the cast throws if
        // they are out of order. For example, ("19.9", 5, "29", 1) gives 99.5 + 29 = "128.50".
        // setScale(2) without a rounding mode throws if more than two decimals would be needed.
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < feeCount.length; i += 2) {
            total = total.add(new BigDecimal((String) feeCount[i]).multiply(BigDecimal.valueOf((Integer) feeCount[i + 1])));
        }
        return total.setScale(2).toPlainString();
    }

    /** The cart row holding a view. */
    private static View row(View v) {
        // findViewById also searches the view's own subtree, so this stops at the first ancestor
        // that contains a row checkbox. The view must lie inside a cart row.
        while (v.findViewById(R.id.item_child_checkbox) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static TextView findText(View v, String text) {
        // Matches the exact full text, searching depth-first in child order, and returns the first
        // match or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
