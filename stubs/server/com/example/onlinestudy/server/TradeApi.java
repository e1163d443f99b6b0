/*
 * Registers route handlers on the ApiServer for follows, the cart, orders and payment, invoices,
 * trade lists and offline sign-in, each reading request parameters through Req and changing the
 * shared Store lists (follows, cart, orders, invoices) in place. Buying reaches Store.newOrder
 * either straight from a product request or from the cart, and AddOrderByBuycar removes the chosen
 * cart lines as it turns them into order lines. No route in this class marks an order paid:
 * Payment records the pay type and answers with payment data while leaving the status unchanged,
 * and WxUnifiedOrder and UnionPay answer with a failure. The participant list, Sign and the trade
 * lists only count orders that Store.paid reports as paid. Sign and CancelSign flip a Signed flag
 * on the single order detail that Store.detail finds.
 */
package com.example.onlinestudy.server;

import static com.example.onlinestudy.server.ApiServer.fail;
import static com.example.onlinestudy.server.ApiServer.ok;
import static com.example.onlinestudy.server.ApiServer.page;
import static com.example.onlinestudy.server.CatalogApi.paged;

import com.example.onlinestudy.server.ApiServer.Req;
import com.example.onlinestudy.server.Store.Rec;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API server (see ApiServer): follows, the shop cart, orders,
 * payment (billing: everything answers unpaid until a test calls ApiServer.markPaid), invoices,
 * trade records and the participant lists with sign-in.
 */
final class TradeApi {

    private TradeApi() {
    }

    static void register(ApiServer srv) {
        Store st = srv.store;

        // ------------------------------------------------------------ follows

        srv.route("AddFollow", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            int type = r.i("type", 0);
            String link = r.s("linkid");
            if (!exists(st, type, link)) {
                return fail(1, "关注对象不存在");
            }
            if (st.follows(u, type, link)) {
                return fail(1, "已关注");
            }
            st.follows.add(new Rec().with("UserID", u.s("ID")).with("Type", type).with("LinkID", link).with("CreateDate", Store.now()));
            return ok("关注成功", null);
        });

        srv.route("CancelFollow", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            int type = r.i("type", 0);
            String link = r.s("linkid");
            for (Iterator<Rec> it = st.follows.iterator(); it.hasNext(); ) {
                Rec f = it.next();
                if (f.is("UserID", u.s("ID")) && f.i("Type") == type && f.is("LinkID", link)) {
                    it.remove();
                    return ok("取消关注成功", null);
                }
            }
            return fail(1, "未关注");
        });

        srv.route("MyFollowList", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            int type = r.i("type", 0);
            List<Rec> list = new ArrayList<>();
            for (Rec f : Store.reversed(st.follows)) {
                if (!f.is("UserID", u.s("ID")) || f.i("Type") != type) {
                    continue;
                }
                String id = f.s("LinkID");
                if (type == Store.FOLLOW_ORG) {
                    list.add(Views.org(st, st.org(id), u));
                } else if (type == Store.FOLLOW_EXPERT) {
                    list.add(Views.expert(st, st.expert(id), u));
                } else if (type == Store.FOLLOW_LITERATURE) {
                    list.add(Views.literature(st, st.product(id)));
                } else {
                    list.add(Views.product(st, st.product(id), u));
                }
            }
            return paged(r, list);
        });

        // ------------------------------------------------------------ buying online

        srv.route("GetOnlinePurchaseMeeting", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            Rec u = r.user();
            List<Rec> types = new ArrayList<>();
            boolean ended = Store.meetStatus(p) == 2;
            // Literature has no buy type to choose (the popup sends none); it is priced by its ViewFee.
            if (p.i("MeetType") != Store.LITERATURE) {
                if (p.i("MeetType") != Store.COURSE) {
                    types.add(meetType("直播", Store.BUY_LIVE, p.d("LiveFee"), !ended && !st.holds(u, p, Store.BUY_LIVE), ended ? "直播已结束" : "购买后可观看直播"));
                }
                types.add(meetType("点播", Store.BUY_REPLAY, p.d("ViewFee"), !st.holds(u, p, Store.BUY_REPLAY), "购买后一年内可观看回放"));
                if (p.i("MeetType") != Store.COURSE) {
                    types.add(meetType("直播+点播", Store.BUY_LIVE_REPLAY, p.d("LiveFee") + p.d("ViewFee"),
                            !ended && !st.holds(u, p, Store.BUY_LIVE_REPLAY), "直播与回放均可观看"));
                }
            }
            Rec info = new Rec().with("ID", p.s("ID")).with("ProductName", p.s("MeetName"))
                    .with("ProductPic", st.url("/img/product-" + p.s("ID") + ".png")).with("ProductType", p.i("MeetType"))
                    .with("IsLiveFee", p.i("IsLiveFee")).with("IsViewFee", p.i("IsViewFee")).with("ViewFee", p.d("ViewFee"))
                    .with("IsFollow", st.follows(u, Store.followTypeOf(p), p.s("ID"))).with("ProductTypeList", types);
            return page("", info, cartCount(st, u));
        });

        srv.route("AddBuyCar", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec p = st.product(r.s("meetid"));
            int count = Math.max(1, r.i("count", 1));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            int style = literatureStyle(p, r.i("meet_style", 0));
            if (style < Store.BUY_LIVE || style > Store.BUY_OFFLINE) {
                return fail(1, "请选择购买类型");
            }
            if (Store.unitFee(p, style) <= 0) {
                return fail(1, "该项免费，无需购买");
            }
            Rec item = null;
            for (Rec c : st.cart) {
                if (c.is("UserID", u.s("ID")) && c.is("MeetID", p.s("ID")) && c.i("MeetStyle") == style) {
                    item = c;
                }
            }
            if (item == null) {
                st.cart.add(new Rec().with("ID", st.id("CA")).with("UserID", u.s("ID")).with("MeetID", p.s("ID"))
                        .with("MeetStyle", style).with("BuyType", r.i("buy_type", 1)).with("Count", count).with("CreateDate", Store.now()));
            } else {
                item.put("Count", item.i("Count") + count);
            }
            return page("已加入购物车", null, cartCount(st, u));
        });

        srv.route("AddOrder", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            int style = literatureStyle(p, r.i("meet_style", 0));
            if (style < Store.BUY_LIVE || style > Store.BUY_OFFLINE) {
                return fail(1, "请选择购买类型");
            }
            int count = Math.max(1, r.i("count", 1));
            Rec line = new Rec().with("MeetID", p.s("ID")).with("MeetStyle", style).with("Count", count);
            List<Rec> lines = new ArrayList<>();
            lines.add(line);
            Rec o = st.newOrder(u, lines, r.i("buy_type", 1));
            List<Rec> data = new ArrayList<>();
            data.add(new Rec().with("ID", line.s("ID")).with("OrderID", o.s("ID")).with("OrderNo", o.s("OrderNo"))
                    .with("UserID", u.s("ID")).with("UserName", u.s("UserName")).with("Fee", o.d("Fee"))
                    .with("OrderTime", o.s("OrderTime")).with("Status", o.i("Status")).with("OrderType", o.i("BuyType"))
                    .with("MeetID", p.s("ID")).with("MeetTitle", p.s("MeetName"))
                    .with("MeetPhonePic", st.url("/img/product-" + p.s("ID") + ".png")).with("Count", count)
                    .with("MeetType", p.i("MeetType")).with("MeetStyle", style));
            return ok("订单已生成", data);
        });

        // ------------------------------------------------------------ buying offline

        srv.route("GetOfflineApplyMeeting", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            Rec u = r.user();
            Rec apply = null;
            int enrolled = 0;
            for (Rec o : st.orders) {
                for (Rec d : o.recs("Details")) {
                    if (d.is("MeetID", p.s("ID")) && d.i("MeetStyle") == Store.BUY_OFFLINE) {
                        enrolled += Math.max(1, d.i("Count"));
                        if (u != null && o.is("UserID", u.s("ID"))) {
                            apply = new Rec().with("ID", d.s("ID")).with("Count", d.i("Count")).with("Commpany", d.s("Commpany"))
                                    .with("Email", d.s("Email")).with("LinkMan", d.s("LinkMan")).with("Phone", d.s("Phone"))
                                    .with("Department", d.s("Department"));
                        }
                    }
                }
            }
            int status = Store.meetStatus(p);
            Rec info = new Rec().with("ID", p.s("ID")).with("MeetName", p.s("MeetName"))
                    .with("MeetPhonePic", st.url("/img/product-" + p.s("ID") + ".png")).with("City", st.cityName(p.s("AreaID")))
                    .with("StartTime", p.s("StartTime")).with("EndTime", p.s("EndTime"))
                    .with("MeetingBookStatus", status == 3 ? 1 : 2).with("IsOffLine", p.i("IsOffLine"))
                    .with("OffLineFee", p.d("OffLineFee")).with("Enrolments", p.i("Enrolments")).with("AlEnrolments", enrolled)
                    .with("OfflineApply", apply);
            return ok("", info);
        });

        srv.route("OfflineApply", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec p = st.product(r.s("meetid"));
            if (p == null || p.i("MeetStyle") == Store.ONLINE) {
                return fail(1, "该产品不支持线下报名");
            }
            if (Store.meetStatus(p) != 3) {
                return fail(1, "报名已结束");
            }
            if (r.s("linkman") == null || r.s("mobile") == null) {
                return fail(1, "请填写联系人和手机号");
            }
            int count = Math.max(1, r.i("count", 1));
            Rec line = new Rec().with("MeetID", p.s("ID")).with("MeetStyle", Store.BUY_OFFLINE).with("Count", count)
                    .with("LinkMan", r.s("linkman")).with("Phone", r.s("mobile")).with("Email", r.s("email"))
                    .with("Commpany", r.s("commpany")).with("Department", r.s("department"));
            List<Rec> lines = new ArrayList<>();
            lines.add(line);
            Rec o = st.newOrder(u, lines, u.i("UserType") == 6 ? 2 : 1);
            List<Rec> data = new ArrayList<>();
            data.add(Views.orderDetail(st, o, line));
            return ok(o.i("Status") == Store.ORDER_FREE ? "报名成功" : "报名成功，请完成支付", data);
        });

        // ------------------------------------------------------------ cart

        srv.route("MyBuycar", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Map<Integer, List<Rec>> groups = new LinkedHashMap<>();
            int n = 0;
            for (Rec c : Store.reversed(st.cart)) {
                if (c.is("UserID", u.s("ID"))) {
                    groups.computeIfAbsent(st.product(c.s("MeetID")).i("MeetType"), k -> new ArrayList<>()).add(Views.goods(st, c));
                    n++;
                }
            }
            List<Rec> list = new ArrayList<>();
            for (Map.Entry<Integer, List<Rec>> g : groups.entrySet()) {
                list.add(new Rec().with("ProductType", g.getKey()).with("ProductList", g.getValue()));
            }
            return page("", list, n);
        });

        srv.route("OperateBuyCar", r -> {
            List<String> ids = ids(r.s("buycarids"));
            if (ids.isEmpty()) {
                return fail(1, "请至少勾选一项");
            }
            int type = r.i("type", 0);
            if (type == 1) {
                int removed = 0;
                for (Iterator<Rec> it = st.cart.iterator(); it.hasNext(); ) {
                    if (ids.contains(it.next().s("ID"))) {
                        it.remove();
                        removed++;
                    }
                }
                return removed == 0 ? fail(1, "商品不存在") : ok("删除成功", null);
            }
            if (type == 2) {
                int count = r.i("count", 0);
                if (count < 1) {
                    return fail(1, "数量至少为1");
                }
                Rec item = Store.byId(st.cart, ids.get(0));
                if (item == null) {
                    return fail(1, "商品不存在");
                }
                item.put("Count", count);
                return ok("修改成功", null);
            }
            return fail(1, "未知操作");
        });

        srv.route("AddOrderByBuycar", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            List<String> ids = ids(r.s("buycarids"));
            List<Rec> lines = new ArrayList<>();
            int buyType = 1;
            for (Iterator<Rec> it = st.cart.iterator(); it.hasNext(); ) {
                Rec c = it.next();
                if (ids.contains(c.s("ID")) && c.is("UserID", u.s("ID"))) {
                    lines.add(new Rec().with("MeetID", c.s("MeetID")).with("MeetStyle", c.i("MeetStyle")).with("Count", c.i("Count")));
                    buyType = c.i("BuyType");
                    it.remove();
                }
            }
            if (lines.isEmpty()) {
                return fail(1, "请至少勾选一项");
            }
            Rec o = st.newOrder(u, lines, buyType);
            Rec data = Views.orderDetail(st, o, lines.get(0));
            // The cart screen opens the order by this ID.
            data.put("ID", o.s("ID"));
            return ok("订单已生成", data);
        });

        // ------------------------------------------------------------ orders and payment

        srv.route("GetOrderDetail", r -> {
            Rec o = st.order(r.s("orderid"));
            if (o == null) {
                return fail(1, "订单不存在");
            }
            List<Rec> details = new ArrayList<>();
            for (Rec d : o.recs("Details")) {
                details.add(Views.orderDetail(st, o, d));
            }
            return ok("", new Rec().with("ID", o.s("ID")).with("OrderNo", o.s("OrderNo")).with("Status", o.i("Status"))
                    .with("TotalAmount", o.d("Fee")).with("DetailList", details));
        });

        srv.route("Payment", r -> {
            Rec o = st.order(r.s("orderid"));
            if (o == null) {
                return fail(1, "订单不存在");
            }
            if (o.i("Status") == Store.ORDER_FREE) {
                return fail(1, "该订单无需支付");
            }
            if (o.i("Status") != Store.ORDER_UNPAID) {
                return fail(1, "订单已支付");
            }
            o.put("PayType", r.s("paytype"));
            o.put("IsInvoice", r.i("isinvoice", 0));
            Rec first = o.recs("Details").get(0);
            Rec p = st.product(first.s("MeetID"));
            // Billing: the order stays unpaid; the payment SDK stand-ins never report success.
            Rec pay = new Rec().with("OrderNo", o.s("OrderNo")).with("OrderTitle", p.s("MeetName"))
                    .with("OrderDesc", o.recs("Details").size() + "件商品").with("TotalAmount", o.d("Fee"))
                    .with("PrivateKey", "").with("ReturnUrl", st.url("/page/pay-return"));
            return ok("请完成支付", pay);
        });

        srv.route("IsPaySuccess", r -> {
            Rec o = st.order(r.s("orderid"));
            if (o == null) {
                return fail(1, "订单不存在");
            }
            return Store.paid(o) ? ok("支付成功", null) : fail(1, "订单未支付");
        });

        srv.route("WxUnifiedOrder", r -> fail(1, "微信支付不可用，订单未支付"));

        srv.route("UnionPay", r -> fail(1, "银联支付不可用，订单未支付"));

        srv.route("GetOrderList", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            List<Rec> list = new ArrayList<>();
            for (Rec o : st.orders) {
                if (o.is("UserID", u.s("ID")) && orderMatches(st, o, r)) {
                    list.add(Views.order(st, o));
                }
            }
            return paged(r, list);
        });

        srv.route("DeleteOrder", r -> {
            Rec u = r.user();
            Rec o = st.order(r.s("orderid"));
            if (u == null || o == null || !o.is("UserID", u.s("ID"))) {
                return fail(1, "订单不存在");
            }
            if (Store.paid(o)) {
                return fail(1, "已支付的订单不能取消");
            }
            st.orders.remove(o);
            return ok("订单已取消", null);
        });

        srv.route("GetExpertTradeList", r -> trades(st, r, true));

        srv.route("GetOrgTradeList", r -> trades(st, r, false));

        // ------------------------------------------------------------ invoices

        srv.route("CreateInvoice", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec o = st.order(r.s("orderid"));
            if (o == null || !o.is("UserID", u.s("ID"))) {
                return fail(1, "订单不存在");
            }
            String body = r.s("source");
            if (body == null) {
                return fail(1, "请填写发票信息");
            }
            Rec inv;
            try {
                inv = (Rec) Store.convert(ApiServer.GSON.fromJson(body, java.util.Map.class));
            } catch (RuntimeException e) {
                return fail(1, "发票信息格式错误");
            }
            if (inv.s("InvoiceTitle") == null || inv.s("InvoiceTitle").trim().isEmpty()) {
                return fail(1, "请填写发票抬头");
            }
            inv.put("UserID", u.s("ID"));
            inv.put("OrderID", o.s("ID"));
            inv.put("CreateDate", Store.now());
            st.invoices.add(inv);
            o.put("IsInvoice", 1);
            return ok("发票信息已提交", null);
        });

        srv.route("GetNewestInvoice", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            for (Rec inv : Store.reversed(st.invoices)) {
                if (inv.is("UserID", u.s("ID"))) {
                    Rec view = new Rec();
                    for (String k : new String[]{"InvoiceTitle", "InvoiceDetail", "InvoiceType", "LinkMan",
                            "Phone", "PostCode", "Remark", "Address"}) {
                        if (inv.get(k) != null) {
                            view.put(k, inv.get(k));
                        }
                    }
                    // The app sends the chosen type as InvoiceType and reads it back from InvoiceStyle to send again.
                    view.put("InvoiceStyle", inv.get("InvoiceType"));
                    return ok("", view);
                }
            }
            return ok("暂无发票信息", null);
        });

        // ------------------------------------------------------------ participants and sign-in

        srv.route("GetParticipantList", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            int sign = r.i("signstatus", -1);
            String keyword = r.s("fuzzy_match");
            List<Rec> list = new ArrayList<>();
            int total = 0, signed = 0;
            for (Rec o : st.orders) {
                if (!Store.paid(o)) {
                    continue;
                }
                for (Rec d : o.recs("Details")) {
                    if (!d.is("MeetID", p.s("ID")) || d.i("MeetStyle") != Store.BUY_OFFLINE) {
                        continue;
                    }
                    total++;
                    boolean isSigned = d.b("Signed");
                    if (isSigned) {
                        signed++;
                    }
                    if ((sign == 1 && !isSigned) || ((sign == 0 || sign == 2) && isSigned)) {
                        continue;
                    }
                    Rec person = personnel(st, o, d);
                    if (keyword == null || Store.contains(person.s("UserName"), keyword) || Store.contains(person.s("Phone"), keyword)
                            || Store.contains(person.s("Commpany"), keyword)) {
                        list.add(person);
                    }
                }
            }
            Rec data = new Rec().with("TotalQuantity", String.valueOf(total)).with("SignedQuantity", String.valueOf(signed))
                    .with("PersonnelList", Store.page(list, r.pageIndex(), r.pageSize()));
            return page("", data, list.size());
        });

        srv.route("Sign", r -> {
            Rec[] od = st.detail(r.s("detailorderid"));
            if (od == null || od[1].i("MeetStyle") != Store.BUY_OFFLINE) {
                return fail(1, "未找到报名信息");
            }
            if (!Store.paid(od[0])) {
                return fail(1, "该报名尚未支付");
            }
            Rec p = st.product(od[1].s("MeetID"));
            String who = personnel(st, od[0], od[1]).s("UserName") + "（" + p.s("MeetName") + "）";
            if (r.i("isready", 1) != 1) {
                return ok("", od[1].b("Signed") ? who + " 已签到" : who);
            }
            if (od[1].b("Signed")) {
                return fail(1, who + " 已签到");
            }
            od[1].put("Signed", true);
            od[1].put("SignTime", Store.now());
            return ok("签到成功", who);
        });

        srv.route("CancelSign", r -> {
            Rec[] od = st.detail(r.s("detailorderid"));
            if (od == null) {
                return fail(1, "未找到报名信息");
            }
            if (!od[1].b("Signed")) {
                return fail(1, "尚未签到");
            }
            od[1].put("Signed", false);
            od[1].remove("SignTime");
            return ok("取消签到成功", null);
        });
    }

    static Rec personnel(Store st, Rec o, Rec d) {
        Rec buyer = st.user(o.s("UserID"));
        String name = d.s("LinkMan") != null ? d.s("LinkMan") : buyer.s("UserName");
        return new Rec().with("ID", d.s("ID")).with("OrderID", o.s("ID")).with("OrderNo", o.s("OrderNo"))
                .with("UserName", name).with("NickName", buyer.s("NickName"))
                .with("Phone", d.s("Phone") != null ? d.s("Phone") : buyer.s("Phone"))
                .with("Commpany", d.s("Commpany")).with("Department", d.s("Department")).with("Email", d.s("Email"))
                .with("Count", Math.max(1, d.i("Count"))).with("IsSigned", d.b("Signed")).with("SignTime", d.s("SignTime"));
    }

    /** A literature line comes without a buy type and is kept as the one type literature has. */
    private static int literatureStyle(Rec p, int style) {
        return p.i("MeetType") == Store.LITERATURE ? Store.BUY_LIVE : style;
    }

    private static Rec meetType(String name, int buyType, double fee, boolean canBuy, String tip) {
        return new Rec().with("TypeName", name).with("BuyType", buyType).with("Fee", fee).with("IsCanBuy", canBuy).with("Tip", tip);
    }

    static int cartCount(Store st, Rec u) {
        int n = 0;
        if (u != null) {
            for (Rec c : st.cart) {
                if (c.is("UserID", u.s("ID"))) {
                    n++;
                }
            }
        }
        return n;
    }

    private static boolean exists(Store st, int type, String id) {
        switch (type) {
            case Store.FOLLOW_ORG:
                return st.org(id) != null;
            case Store.FOLLOW_EXPERT:
                return st.expert(id) != null;
            case Store.FOLLOW_MEETING:
            case Store.FOLLOW_TRAIN:
            case Store.FOLLOW_COURSE:
            case Store.FOLLOW_LITERATURE:
                Rec p = st.product(id);
                return p != null && Store.followTypeOf(p) == type;
            default:
                return false;
        }
    }

    /** Cart ids arrive as a JSON array string or as one id (or comma separated ids). */
    static List<String> ids(String s) {
        List<String> ids = new ArrayList<>();
        if (s == null) {
            return ids;
        }
        if (s.startsWith("[")) {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                for (JsonElement x : a) {
                    ids.add(x.getAsString());
                }
            }
            return ids;
        }
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                ids.add(x.trim());
            }
        }
        return ids;
    }

    /** Filters of GetOrderList and the trade lists. */
    private static boolean orderMatches(Store st, Rec o, Req r) {
        String keyword = r.s("fuzzy_match", "name", "keyword");
        if (keyword != null) {
            boolean hit = Store.contains(o.s("OrderNo"), keyword);
            for (Rec d : o.recs("Details")) {
                hit |= Store.contains(st.product(d.s("MeetID")).s("MeetName"), keyword);
            }
            if (!hit) {
                return false;
            }
        }
        if (r.s("orderno") != null && !Store.contains(o.s("OrderNo"), r.s("orderno"))) {
            return false;
        }
        int status = r.i("order_status", -1);
        if (status > 0 && o.i("Status") != status) {
            return false;
        }
        int orderType = r.i("order_type", -1);
        if (orderType > 0 && o.i("BuyType") != orderType) {
            return false;
        }
        int meetType = r.i("meet_type", -1), meetStyle = r.i("meet_style", -1);
        if (meetType > 0 || meetStyle > 0) {
            boolean hit = false;
            for (Rec d : o.recs("Details")) {
                hit |= (meetType <= 0 || st.product(d.s("MeetID")).i("MeetType") == meetType) && (meetStyle <= 0 || d.i("MeetStyle") == meetStyle);
            }
            if (!hit) {
                return false;
            }
        }
        long t = Store.time(o.s("OrderTime"));
        long start = Store.time(r.s("start_time")), end = Store.time(r.s("end_time"));
        if (start > 0 && t < start || end > 0 && t >= end + 24L * 3600 * 1000) {
            return false;
        }
        // Time filter: 1 today, 2 the last week, 3 the last month.
        int timeType = r.i("time_type", r.i("timetype", -1));
        if (timeType > 0) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(java.util.Calendar.HOUR_OF_DAY, 0);
            c.set(java.util.Calendar.MINUTE, 0);
            c.set(java.util.Calendar.SECOND, 0);
            c.add(timeType == 1 ? java.util.Calendar.DAY_OF_MONTH : timeType == 2 ? java.util.Calendar.WEEK_OF_YEAR
                    : java.util.Calendar.MONTH, timeType == 1 ? 0 : -1);
            return t >= c.getTimeInMillis();
        }
        return true;
    }

    /** Paid orders of the expert's (or the organization's) products, with their total amount. */
    private static Object trades(Store st, Req r, boolean expert) {
        Rec u = r.user();
        Rec owner = expert ? st.expertOfUser(u) : st.orgOfUser(u);
        if (owner == null) {
            return fail(1, expert ? "您还不是认证专家" : "您还不是机构用户");
        }
        String username = r.s("username");
        List<Rec> list = new ArrayList<>();
        double total = 0;
        for (Rec o : st.orders) {
            if (!Store.paid(o) || !orderMatches(st, o, r)) {
                continue;
            }
            Rec buyer = st.user(o.s("UserID"));
            if (username != null && (buyer == null || !Store.contains(buyer.s("UserName"), username))) {
                continue;
            }
            Rec view = Views.order(st, o);
            List<Rec> mine = new ArrayList<>();
            double fee = 0;
            for (Rec d : o.recs("Details")) {
                Rec p = st.product(d.s("MeetID"));
                if (expert ? p.strs("ExpertIDs").contains(owner.s("ID")) : p.is("OrgID", owner.s("ID"))) {
                    mine.add(Views.orderDetail(st, o, d));
                    fee += d.d("Fee") * Math.max(1, d.i("Count"));
                }
            }
            if (mine.isEmpty()) {
                continue;
            }
            view.put("OrderDetail", mine);
            view.put("DetailCount", mine.size());
            view.put("Fee", fee);
            total += fee;
            list.add(view);
        }
        Rec data = new Rec().with("TotalAmount", String.format("%.2f", total))
                .with("OrderList", Store.page(list, r.pageIndex(), r.pageSize()));
        return page("", data, list.size());
    }
}
