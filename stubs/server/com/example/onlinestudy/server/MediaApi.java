package com.example.onlinestudy.server;

import static com.example.onlinestudy.server.ApiServer.fail;
import static com.example.onlinestudy.server.ApiServer.ok;
import static com.example.onlinestudy.server.ApiServer.page;
import static com.example.onlinestudy.server.CatalogApi.paged;

import com.example.onlinestudy.server.Store.Rec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the stand-in for the app's API server (see ApiServer): watching. Play info with the
 * user's purchase state and the meeting's H5 elements, rooms and schedules with play URLs (served as
 * placeholder streams, or pages for H5 schedules), comments, viewers, view history, and the circle
 * with its posts, comments and claps.
 */
final class MediaApi {

    /** ScheduleStatus as the app reads it. */
    static final int SCHEDULE_NOT_STARTED = 0, SCHEDULE_LIVING = 1, SCHEDULE_END = 2, SCHEDULE_REPLAY = 3;

    private MediaApi() {
    }

    static void register(ApiServer srv) {
        Store st = srv.store;

        srv.route("GetMeetPlay", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            Rec u = r.user();
            p.put("ViewCount", p.i("ViewCount") + 1);
            if (u != null && !p.strs("Viewers").contains(u.s("ID"))) {
                p.strs("Viewers").add(u.s("ID"));
            }
            int status = Store.meetStatus(p);
            boolean literature = p.i("MeetType") == Store.LITERATURE;
            boolean free = p.i("IsLiveFee") + p.i("IsViewFee") + p.i("IsOffLine") == 0;
            int purchaseStyle = literature ? 1 : p.i("IsLiveFee") == 1 && p.i("IsViewFee") == 1 ? 3 : p.i("IsLiveFee") == 1 ? 1 : 2;
            int purchase = st.purchaseStatus(u, p);
            List<Rec> comments = comments(st, p);
            List<Rec> latest = new ArrayList<>();
            for (Rec c : Store.page(comments, 1, 3)) {
                latest.add(Views.videoComment(st, c));
            }
            String orderId = null, paidAt = null;
            for (Rec o : st.orders) {
                if (u != null && o.is("UserID", u.s("ID"))) {
                    for (Rec d : o.recs("Details")) {
                        if (d.is("MeetID", p.s("ID"))) {
                            if (o.i("Status") == Store.ORDER_UNPAID && orderId == null) {
                                orderId = o.s("ID");
                            }
                            if (o.s("PayTime") != null && paidAt == null) {
                                paidAt = o.s("PayTime");
                            }
                        }
                    }
                }
            }
            long aging = paidAt == null ? 0 : Store.time(paidAt) + 365L * 24 * 3600 * 1000;
            List<Rec> icons = new ArrayList<>();
            icons.add(icon(st, "在线评论", 1));
            icons.add(icon(st, "医学专家", 2));
            icons.add(icon(st, "观看用户", 3));
            for (Rec h : p.recs("H5Elements")) {
                icons.add(icon(st, h.s("VideoName"), h.i("VideoNo")).with("IsH5", 1).with("H5Url", st.url(h.s("H5Url"))));
            }
            Rec info = new Rec().with("ID", p.s("ID")).with("MeetName", p.s("MeetName")).with("MeetType", p.i("MeetType"))
                    .with("MeetStyle", p.i("MeetStyle")).with("PurchaseStyle", purchaseStyle).with("PurchaseStatus", purchase)
                    .with("IsEnded", status == 2).with("MeetingBookStatus", status == 3 ? 1 : 2)
                    .with("IsExpiry", aging > 0 && aging < System.currentTimeMillis()).with("IsFree", free)
                    .with("AgingDateTime", aging == 0 ? "" : Store.format(new java.util.Date(aging)))
                    .with("MeetPhonePic", st.url("/img/product-" + p.s("ID") + ".png"))
                    .with("IsFollow", st.follows(u, Store.followTypeOf(p), p.s("ID"))).with("Totalcount", comments.size())
                    .with("FilePath", literature && p.s("FilePath") != null && (free || purchase > 0) ? st.url(p.s("FilePath")) : "")
                    .with("OrderId", orderId).with("FeeViewPopTime", 5).with("NoLoginPopTime", 3)
                    .with("meetingCommentList", latest).with("H5ElementList", icons);
            return page("", info, comments.size());
        });

        srv.route("GetRoomScheduleList", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            Rec u = r.user();
            boolean liveFree = p.i("IsLiveFee") == 0 || st.holds(u, p, Store.BUY_LIVE);
            boolean replayFree = p.i("IsViewFee") == 0 || st.holds(u, p, Store.BUY_REPLAY);
            List<Rec> rooms = new ArrayList<>();
            for (Rec room : st.rooms(p)) {
                int roomStatus = Store.meetStatus(room);
                String liveUrl = st.url("/video/live-" + room.s("ID") + ".m3u8");
                List<Rec> schedules = new ArrayList<>();
                for (Rec sc : room.recs("Schedules")) {
                    int s = scheduleStatus(p, sc);
                    boolean fee = sc.i("IsViewFee") == 1 && (s == SCHEDULE_LIVING ? p.i("IsLiveFee") == 1 : p.i("IsViewFee") == 1);
                    boolean bought = s == SCHEDULE_LIVING ? liveFree : replayFree;
                    boolean h5 = sc.i("IsH5") == 1;
                    String url = h5 ? st.url("/page/" + sc.s("ID")) : s == SCHEDULE_LIVING ? liveUrl : st.url("/video/" + sc.s("ID") + ".m3u8");
                    boolean playable = s == SCHEDULE_LIVING || s == SCHEDULE_REPLAY;
                    boolean canPlay = playable && (!fee || bought || sc.i("IsTry") == 1);
                    schedules.add(new Rec().with("isOnlineVideo", s == SCHEDULE_LIVING).with("ID", sc.s("ID"))
                            .with("ScheduleTitle", sc.s("ScheduleTitle")).with("ScheduleDesc", sc.s("ScheduleDesc"))
                            .with("SchedulePic", st.url("/img/schedule-" + sc.s("ID") + ".png")).with("Speecher", sc.s("Speecher"))
                            .with("Contents", sc.s("ScheduleDesc")).with("IsTry", sc.i("IsTry")).with("Status", s)
                            .with("IsViewFee", fee ? 1 : 0).with("StartTime", sc.s("StartTime")).with("EndTime", sc.s("EndTime"))
                            .with("ViewUrl", playable ? url : "")
                            .with("PlayInfo", playInfo(canPlay, fee && !bought, playable ? url : "",
                                    !playable ? (s == SCHEDULE_NOT_STARTED ? "视频尚未开始" : "回放制作中") : canPlay ? "" : "购买后观看")
                                    .with("isH5", h5)));
                }
                boolean roomCanPlay = roomStatus == 1 && liveFree;
                rooms.add(new Rec().with("ID", room.s("ID")).with("MeetID", p.s("ID")).with("RoomName", room.s("RoomName"))
                        .with("RoomTitle", room.s("RoomTitle")).with("StartTime", room.s("StartTime"))
                        .with("RoomPhonePic", st.url("/img/room-" + room.s("ID") + ".png")).with("OnlineID", room.s("ID"))
                        .with("OnlineUrl", liveUrl).with("OnlineSUrl", liveUrl).with("TeacherUrl", st.url("/page/teacher-" + room.s("ID")))
                        .with("ViewCount", room.i("ViewCount")).with("IsLiveFee", p.i("IsLiveFee")).with("Status", roomStatus)
                        .with("PlayInfo", playInfo(roomCanPlay, roomStatus == 1 && !liveFree, roomStatus == 1 ? liveUrl : "",
                                roomStatus == 3 ? "直播尚未开始" : roomStatus == 2 ? "直播已结束" : roomCanPlay ? "" : "购买后观看直播"))
                        .with("MeetScheduleList", schedules));
            }
            return paged(r, rooms);
        });

        srv.route("GetOnlineCommentList", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            List<Rec> all = comments(st, p);
            List<Rec> list = new ArrayList<>();
            for (Rec c : Store.page(all, r.pageIndex(), r.pageSize())) {
                list.add(Views.videoComment(st, c));
            }
            return page("", new Rec().with("OnlineCommentList", list).with("TotalCount", all.size()), all.size());
        });

        srv.route("AddComment", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            if (r.s("content") == null) {
                return fail(1, "请输入评论内容");
            }
            st.videoComments.add(new Rec().with("MeetID", p.s("ID")).with("UserID", u.s("ID"))
                    .with("Content", r.s("content")).with("CreateTime", Store.now()));
            return ok("评论成功", null);
        });

        srv.route("GetMeetingViewUserList", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "产品不存在");
            }
            List<Rec> all = new ArrayList<>();
            for (String id : Store.reversed(p.strs("Viewers"))) {
                Rec u = st.user(id);
                if (u != null) {
                    all.add(new Rec().with("ID", u.s("ID")).with("UserPic", st.url(u.s("UserPic"))).with("UserName", u.s("NickName")));
                }
            }
            return page("", new Rec().with("TotalCount", String.valueOf(all.size()))
                    .with("userList", Store.page(all, r.pageIndex(), r.pageSize())), all.size());
        });

        srv.route("AddViewHistory", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec[] found = st.schedule(r.s("roomid"));
            if (found == null) {
                return fail(1, "视频不存在");
            }
            Rec h = null;
            for (Iterator<Rec> it = st.viewHistory.iterator(); it.hasNext(); ) {
                Rec x = it.next();
                if (x.is("UserID", u.s("ID")) && x.is("RSID", r.s("roomid"))) {
                    h = x;
                    it.remove();
                }
            }
            if (h == null) {
                h = new Rec().with("UserID", u.s("ID")).with("RSID", r.s("roomid")).with("VTime", 0);
            }
            h.put("VTime", h.i("VTime") + Math.max(0, r.i("vtime", 0)));
            h.put("VType", r.i("vtype", 0));
            h.put("VAction", r.i("vaction", 0));
            h.put("Device", r.s("vdeviceInfo"));
            h.put("CreateDate", Store.now());
            st.viewHistory.add(0, h);
            if (!found[0].strs("Viewers").contains(u.s("ID"))) {
                found[0].strs("Viewers").add(u.s("ID"));
            }
            return ok("", null);
        });

        srv.route("MyViewHistory", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            List<Rec> list = new ArrayList<>();
            for (Rec h : st.viewHistory) {
                if (!h.is("UserID", u.s("ID"))) {
                    continue;
                }
                Rec[] f = st.schedule(h.s("RSID"));
                Rec p = f[0], room = f[1], sc = f[2] == null ? f[1] : f[2];
                list.add(new Rec().with("MeetID", p.s("ID")).with("MeetName", p.s("MeetName")).with("RoomName", room.s("RoomName"))
                        .with("RoomTitle", room.s("RoomTitle")).with("RoomDesc", room.s("RoomTitle"))
                        .with("RoomPhonePic", st.url("/img/room-" + room.s("ID") + ".png"))
                        .with("ScheduleTitle", sc.s("ScheduleTitle")).with("ScheduleDesc", sc.s("ScheduleDesc"))
                        .with("VTime", h.i("VTime")).with("VType", h.i("VType")).with("VAction", h.i("VAction"))
                        .with("RSID", h.s("RSID")).with("CreateDate", h.s("CreateDate")));
            }
            return paged(r, list);
        });

        srv.route("FriendCircleList", r -> {
            Rec u = r.user();
            boolean own = r.i("isexpert", 0) == 1;
            if (own && u == null) {
                return fail(1, "用户不存在");
            }
            List<Rec> all = new ArrayList<>();
            for (Rec c : st.posts) {
                if (!own || c.is("UserID", u.s("ID"))) {
                    all.add(c);
                }
            }
            all.sort((a, b) -> Long.compare(Store.time(b.s("CreateDate")), Store.time(a.s("CreateDate"))));
            List<Rec> list = new ArrayList<>();
            for (Rec c : Store.page(all, r.pageIndex(), r.pageSize())) {
                list.add(Views.circle(st, c, u));
            }
            return page("", list, all.size());
        });

        srv.route("PostCommentsList", r -> {
            Rec post = Store.byId(st.posts, r.s("postid"));
            if (post == null) {
                return fail(1, "帖子不存在");
            }
            List<Rec> all = Store.reversed(post.recs("Comments"));
            List<Rec> list = new ArrayList<>();
            for (Rec c : Store.page(all, r.pageIndex(), r.pageSize())) {
                list.add(Views.circleComment(st, c));
            }
            return page("", new Rec().with("PostCommentsList", list).with("Total", all.size()), all.size());
        });

        srv.route("CommentPost", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec post = Store.byId(st.posts, r.s("postid"));
            if (post == null) {
                return fail(1, "帖子不存在");
            }
            if (r.s("contents", "content") == null) {
                return fail(1, "请输入评论内容");
            }
            post.recs("Comments").add(new Rec().with("ID", st.id("CC")).with("UserID", u.s("ID"))
                    .with("Contents", r.s("contents", "content")).with("CreateDate", Store.now()));
            return ok("评论成功", null);
        });

        srv.route("ClapPost", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            Rec post = Store.byId(st.posts, r.s("postid"));
            if (post == null) {
                return fail(1, "帖子不存在");
            }
            // type 1 claps, 0 takes the clap back.
            List<String> claps = post.strs("Claps");
            claps.remove(u.s("ID"));
            if (r.i("type", 1) == 0) {
                return ok("已取消点赞", null);
            }
            claps.add(u.s("ID"));
            return ok("点赞成功", null);
        });
    }

    private static List<Rec> comments(Store st, Rec p) {
        List<Rec> l = new ArrayList<>();
        for (Rec c : st.videoComments) {
            if (c.is("MeetID", p.s("ID"))) {
                l.add(c);
            }
        }
        l.sort((a, b) -> Long.compare(Store.time(b.s("CreateTime")), Store.time(a.s("CreateTime"))));
        return l;
    }

    /** Not started, living, or after the end: replay for online products whose replay is ready. */
    private static int scheduleStatus(Rec p, Rec sc) {
        int s = Store.meetStatus(sc);
        if (s == 3) {
            return SCHEDULE_NOT_STARTED;
        }
        if (s == 1) {
            return SCHEDULE_LIVING;
        }
        return p.i("MeetStyle") != Store.OFFLINE && p.i("MakingStatus") == 0 ? SCHEDULE_REPLAY : SCHEDULE_END;
    }

    private static Rec playInfo(boolean canPlay, boolean needPurchase, String url, String tip) {
        return new Rec().with("isCanPlay", canPlay).with("playTip", tip).with("isH5", false).with("playUrl", url)
                .with("isNeedPurchase", needPurchase);
    }

    private static Rec icon(Store st, String name, int no) {
        return new Rec().with("VideoName", name).with("IcoUrl", st.url("/img/icon-" + no + ".png")).with("IsH5", 0)
                .with("VideoNo", no).with("H5Url", "");
    }
}
