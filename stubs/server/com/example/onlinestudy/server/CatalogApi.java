package com.example.onlinestudy.server;

import static com.example.onlinestudy.server.ApiServer.fail;
import static com.example.onlinestudy.server.ApiServer.ok;
import static com.example.onlinestudy.server.ApiServer.page;

import com.example.onlinestudy.server.ApiServer.Req;
import com.example.onlinestudy.server.Store.Rec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's API server (see ApiServer): the catalog. Start page data,
 * areas, subjects, departments, organizations, products with their filters, literature and experts.
 */
final class CatalogApi {

    private CatalogApi() {
    }

    /** One page of a list, with the total count in RecordCount. */
    static Object paged(Req r, List<?> all) {
        return page("", Store.page(all, r.pageIndex(), r.pageSize()), all.size());
    }

    static void register(ApiServer srv) {
        Store st = srv.store;

        srv.route("GetVersionNo", r -> {
            Rec v = new Rec(st.version);
            v.put("UpdateUrl", st.url(v.s("UpdateUrl")));
            return ok("", v);
        });

        srv.route("GetLaunchPage", r -> {
            Rec l = new Rec(st.launchPage);
            l.put("ImageUrl", st.url(l.s("ImageUrl")));
            l.put("Url", st.url(l.s("Url")));
            return ok("", l);
        });

        srv.route("GetBanner", r -> {
            List<Rec> list = new ArrayList<>();
            for (Rec b : st.banners) {
                list.add(new Rec().with("ID", b.s("ID")).with("Title", b.s("Title"))
                        .with("ShowUrl", st.url(b.s("ShowUrl"))).with("OpenUrl", st.url(b.s("OpenUrl"))));
            }
            return page("", list, list.size());
        });

        srv.route("GetHomeList", r -> {
            Rec user = r.user();
            List<Rec> online = new ArrayList<>(), offline = new ArrayList<>(), training = new ArrayList<>(), course = new ArrayList<>();
            for (Rec p : byStatus(st.products)) {
                int type = p.i("MeetType"), style = p.i("MeetStyle");
                if (type == Store.MEET && style != Store.OFFLINE) {
                    add(online, Views.product(st, p, user));
                }
                if (type == Store.MEET && style != Store.ONLINE) {
                    add(offline, Views.product(st, p, user));
                }
                if (type == Store.TRAIN) {
                    add(training, Views.product(st, p, user));
                }
                if (type == Store.COURSE) {
                    add(course, Views.product(st, p, user));
                }
            }
            List<Rec> experts = new ArrayList<>();
            for (Rec e : st.experts) {
                if (e.i("Status") == Store.CHECK_OK) {
                    add(experts, Views.expert(st, e, user));
                }
            }
            return ok("", new Rec().with("onlineMeeting", online).with("offlineMeeting", offline)
                    .with("training", training).with("course", course).with("expert", experts));
        });

        srv.route("GetAreaList", r -> paged(r, st.provinces));

        srv.route("GetMeetTypeList", r -> paged(r, st.subjects));

        srv.route("GetDepartmentList", r -> paged(r, st.departments));

        srv.route("GetOrganizationLevelList", r -> paged(r, st.orgLevels));

        srv.route("GetTagList", r -> {
            List<Rec> list = new ArrayList<>();
            for (Rec t : st.tags) {
                if (Store.contains(t.s("Keywords"), r.s("fuzzy_match", "keyword"))) {
                    list.add(t);
                }
            }
            return paged(r, list);
        });

        srv.route("GetOrgNameIdList", r -> {
            Rec user = r.user();
            List<Rec> hot = new ArrayList<>(), all = new ArrayList<>();
            for (Rec o : st.orgs) {
                if (o.i("Status") != Store.CHECK_OK) {
                    continue;
                }
                Rec view = Views.org(st, o, user);
                all.add(view);
                if ("1".equals(o.s("IsHot"))) {
                    hot.add(view);
                }
            }
            return page("", new Rec().with("HotList", hot)
                    .with("OrganizationList", Store.page(all, r.pageIndex(), r.pageSize())), all.size());
        });

        srv.route("GetOrganizationList", r -> {
            Rec user = r.user();
            List<Rec> list = new ArrayList<>();
            for (Rec o : st.orgs) {
                if (o.i("Status") == Store.CHECK_OK && Store.contains(o.s("OrgName"), r.s("org_name", "fuzzy_match"))
                        && st.inArea(o.s("AreaID"), r.s("area_id", "areaid"))
                        && (r.s("org_level_id") == null || o.is("OrgLevelID", r.s("org_level_id")))) {
                    list.add(Views.org(st, o, user));
                }
            }
            return paged(r, list);
        });

        srv.route("GetOrganizationById", r -> {
            Rec o = st.org(r.s("orgid", "org_id", "organization_id", "id"));
            Rec user = r.user();
            if (o == null) {
                o = st.orgOfUser(user);
            }
            return o == null ? fail(1, "机构不存在") : ok("", Views.org(st, o, user));
        });

        srv.route("GetProductList", r -> {
            Rec user = r.user();
            List<Rec> list = new ArrayList<>();
            for (Rec p : st.products) {
                if (matches(st, p, r)) {
                    list.add(p);
                }
            }
            boolean upcoming = "1".equals(r.s("prevType"));
            list.sort(Comparator.comparingLong(p -> Store.time(p.s("StartTime"))));
            if (!upcoming) {
                list = Store.reversed(list);
            }
            List<Rec> views = new ArrayList<>();
            for (Rec p : Store.page(list, r.pageIndex(), r.pageSize())) {
                views.add(Views.product(st, p, user));
            }
            return page("", views, list.size());
        });

        srv.route("GetOrgProductList", r -> {
            Rec o = st.orgOfUser(r.user());
            if (o == null) {
                return fail(1, "您还不是机构用户");
            }
            int type = r.i("type", 0);
            List<Rec> list = new ArrayList<>();
            for (Rec p : Store.reversed(st.products)) {
                if (p.is("OrgID", o.s("ID")) && (type == 0 || p.i("MeetType") == type)) {
                    list.add(Views.product(st, p, r.user()));
                }
            }
            return paged(r, list);
        });

        srv.route("GetLiteratList", r -> {
            List<Rec> list = new ArrayList<>();
            for (Rec p : Store.reversed(st.products)) {
                if (p.i("MeetType") == Store.LITERATURE && (Store.contains(p.s("MeetName"), r.s("fuzzy_match"))
                        || Store.contains(Views.expertNames(st, p), r.s("fuzzy_match")))) {
                    list.add(Views.literature(st, p));
                }
            }
            return paged(r, list);
        });

        srv.route("GetExpertList", r -> {
            Rec user = r.user();
            String keyword = r.s("fuzzy_match");
            List<Rec> list = new ArrayList<>();
            for (Rec e : st.experts) {
                Rec org = st.org(e.s("OrgID"));
                Rec view = Views.expert(st, e, user);
                if (e.i("Status") == Store.CHECK_OK
                        && (Store.contains(e.s("ExpertName"), keyword) || Store.contains(view.s("OrgName"), keyword) || Store.contains(view.s("DepartName"), keyword))
                        && (r.s("org_id") == null || e.is("OrgID", r.s("org_id")))
                        && (r.s("areaid", "area_id") == null || (org != null && st.inArea(org.s("AreaID"), r.s("areaid", "area_id"))))
                        && (r.s("department_id", "departmentid") == null || e.is("DepartmentID", r.s("department_id", "departmentid")))) {
                    list.add(view);
                }
            }
            return paged(r, list);
        });

        srv.route("GetExpertById", r -> {
            Rec user = r.user();
            Rec e = st.expert(r.s("expertid"));
            if (e == null && r.s("expertid") == null) {
                e = st.expertOfUser(user);
            }
            return e == null ? fail(1, "专家不存在") : ok("", Views.expert(st, e, user));
        });

        srv.route("GetMeetingExpertList", r -> {
            Rec p = st.product(r.s("meetid"));
            if (p == null) {
                return fail(1, "会议不存在");
            }
            List<Rec> list = new ArrayList<>();
            for (String id : p.strs("ExpertIDs")) {
                Rec e = st.expert(id);
                if (e != null) {
                    list.add(Views.expert(st, e, r.user()));
                }
            }
            return paged(r, list);
        });

        srv.route("GetExpertCourseList", r -> {
            Rec e = expertOf(st, r);
            if (e == null) {
                return fail(1, "专家不存在");
            }
            List<Rec> list = new ArrayList<>();
            for (Rec p : Store.reversed(st.products)) {
                if (p.i("MeetType") == Store.COURSE && p.strs("ExpertIDs").contains(e.s("ID"))) {
                    list.add(Views.product(st, p, r.user()));
                }
            }
            return paged(r, list);
        });

        srv.route("GetExpertLiteratureList", r -> {
            Rec e = expertOf(st, r);
            if (e == null) {
                return fail(1, "专家不存在");
            }
            List<Rec> list = new ArrayList<>();
            for (Rec p : Store.reversed(st.products)) {
                if (p.i("MeetType") == Store.LITERATURE && p.strs("ExpertIDs").contains(e.s("ID"))) {
                    list.add(Views.literature(st, p));
                }
            }
            return paged(r, list);
        });

        srv.route("GeExpertVedioList", r -> {
            Rec e = expertOf(st, r);
            if (e == null) {
                return fail(1, "专家不存在");
            }
            Rec user = r.user();
            List<Rec> list = new ArrayList<>();
            for (Rec p : Store.reversed(st.products)) {
                if (!st.isExpertVideo(p, e)) {
                    continue;
                }
                Rec room = st.rooms(p).get(0);
                List<Rec> schedules = room.recs("Schedules");
                Rec sc = schedules.isEmpty() ? room : schedules.get(0);
                for (Rec x : schedules) {
                    if (x.is("Speecher", e.s("ExpertName"))) {
                        sc = x;
                        break;
                    }
                }
                list.add(new Rec().with("ID", p.s("ID")).with("ScheduleID", sc.s("ID")).with("MeetName", p.s("MeetName"))
                        .with("RoomName", room.s("RoomName")).with("ScheduleTitle", sc.s("ScheduleTitle"))
                        .with("MeetPCPic", st.url("/img/product-" + p.s("ID") + ".png"))
                        .with("IsLiveFee", p.i("IsLiveFee")).with("IsOffLine", p.i("IsOffLine")).with("IsViewFee", p.i("IsViewFee"))
                        .with("ViewCount", p.i("ViewCount")).with("FollowCount", st.followCount(Store.followTypeOf(p), p.s("ID")))
                        .with("StartTime", p.s("StartTime")).with("EndTime", p.s("EndTime"))
                        .with("ScheduleStartTime", sc.s("StartTime"))
                        .with("IsFollow", st.follows(user, Store.followTypeOf(p), p.s("ID"))));
            }
            return paged(r, list);
        });
    }

    /** The expert named by expertid, else the signed-in user's own expert record. */
    static Rec expertOf(Store st, Req r) {
        if (r.s("expertid") != null) {
            return st.expert(r.s("expertid"));
        }
        return st.expertOfUser(r.user());
    }

    private static void add(List<Rec> section, Rec item) {
        if (section.size() < 4) {
            section.add(item);
        }
    }

    /** In progress first, then upcoming (soonest first), then ended (latest first). */
    private static List<Rec> byStatus(List<Rec> products) {
        List<Rec> l = new ArrayList<>(products);
        int[] rank = {0, 0, 2, 1};
        l.sort((a, b) -> {
            int sa = Store.meetStatus(a), sb = Store.meetStatus(b);
            if (sa != sb) {
                return rank[sa] - rank[sb];
            }
            long ta = Store.time(a.s("StartTime")), tb = Store.time(b.s("StartTime"));
            return sa == 2 ? Long.compare(tb, ta) : Long.compare(ta, tb);
        });
        return l;
    }

    /** The filters the product screens send (GetProductList). */
    static boolean matches(Store st, Rec p, Req r) {
        int type = p.i("MeetType"), style = p.i("MeetStyle");
        String typeId = r.s("type_id");
        if (typeId == null ? type == Store.LITERATURE : !p.is("MeetType", typeId)) {
            return false;
        }
        String styleId = r.s("style_id");
        if ("1".equals(styleId) && style == Store.OFFLINE || "2".equals(styleId) && style == Store.ONLINE) {
            return false;
        }
        String prev = r.s("prevType");
        int status = Store.meetStatus(p);
        if ("1".equals(prev) && status != 3 || "2".equals(prev) && (status == 3 || style == Store.OFFLINE)) {
            return false;
        }
        String isFee = r.s("isfee");
        boolean charged = p.i("IsLiveFee") + p.i("IsViewFee") + p.i("IsOffLine") > 0;
        if ("2".equals(isFee) && !charged || "3".equals(isFee) && charged) {
            return false;
        }
        if (r.s("organization_id", "org_id") != null && !p.is("OrgID", r.s("organization_id", "org_id"))) {
            return false;
        }
        if (!st.inSubject(p.s("SubjectID"), r.s("subject_category_id")) || !st.inArea(p.s("AreaID"), r.s("area_id", "areaid"))) {
            return false;
        }
        String dep = r.s("departmentid", "department_id");
        if (dep != null && !p.is("DepartmentID", dep)) {
            return false;
        }
        String keyword = r.s("fuzzy_match");
        if (keyword != null && !Store.contains(p.s("MeetName"), keyword) && !Store.contains(p.s("MeetDesc"), keyword)
                && !Store.contains(Views.expertNames(st, p), keyword)) {
            return false;
        }
        // Months "yyyy-MM": the product must start within [start_time, end_time].
        long start = Store.time(r.s("start_time"));
        long end = Store.time(r.s("end_time"));
        long t = Store.time(p.s("StartTime"));
        if (start > 0 && t < start) {
            return false;
        }
        if (end > 0) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(end);
            if (r.s("end_time").length() <= 7) {
                c.add(java.util.Calendar.MONTH, 1);
            } else {
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            return t < c.getTimeInMillis();
        }
        return true;
    }
}
