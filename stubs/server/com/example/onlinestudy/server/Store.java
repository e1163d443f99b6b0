package com.example.onlinestudy.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the stand-in for the app's API server (see ApiServer): its in-memory state, seeded from
 * seed.json, and the lookups the handlers share. All access happens under synchronized(store).
 */
final class Store {

    /** Follow types as the app sends them (AddFollow / MyFollowList). */
    static final int FOLLOW_MEETING = 1, FOLLOW_TRAIN = 2, FOLLOW_ORG = 3, FOLLOW_EXPERT = 4,
            FOLLOW_LITERATURE = 5, FOLLOW_COURSE = 6;
    /** Product types (MeetType of a product): meeting, training, course, literature. */
    static final int MEET = 1, TRAIN = 2, COURSE = 3, LITERATURE = 4;
    /** MeetStyle of a product. */
    static final int ONLINE = 1, OFFLINE = 2, ONLINE_AND_OFFLINE = 3;
    /** MeetStyle of an order line: live, replay, live and replay, offline enrolment. */
    static final int BUY_LIVE = 1, BUY_REPLAY = 2, BUY_LIVE_REPLAY = 3, BUY_OFFLINE = 4;
    /** Order status: 1 unpaid, 2 paid, 4 confirmed without payment (free). */
    static final int ORDER_UNPAID = 1, ORDER_PAID = 2, ORDER_FREE = 4;
    /** Identity review status of experts and organizations. */
    static final int CHECK_WAIT = 10, CHECK_OK = 20;

    String baseUrl = "";
    final Map<String, String> outbox = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final Random random = new Random();
    private int seq = 1000;

    Rec version, launchPage;
    List<Rec> banners, provinces, subjects, departments, orgLevels, orgs, users, experts, products, tags,
            posts, videoComments, news;
    final List<Rec> follows = new ArrayList<>();
    final List<Rec> cart = new ArrayList<>();
    final List<Rec> orders = new ArrayList<>();
    final List<Rec> invoices = new ArrayList<>();
    final List<Rec> viewHistory = new ArrayList<>();
    final List<Rec> grants = new ArrayList<>();
    final Map<String, String> thirdBindings = new LinkedHashMap<>();

    // ------------------------------------------------------------------ records

    /** One JSON object of the seed or of the state, keyed by the field names the models use. */
    @SuppressWarnings("serial")
    static final class Rec extends LinkedHashMap<String, Object> {
        Rec() {
        }

        Rec(Map<String, Object> m) {
            super(m);
        }

        String s(String k) {
            Object v = get(k);
            if (v == null) {
                return null;
            }
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return String.valueOf(v);
        }

        int i(String k) {
            Object v = get(k);
            if (v instanceof Number) {
                return ((Number) v).intValue();
            }
            if (v instanceof Boolean) {
                return (Boolean) v ? 1 : 0;
            }
            try {
                return v == null ? 0 : (int) Double.parseDouble(v.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            Object v = get(k);
            if (v instanceof Number) {
                return ((Number) v).doubleValue();
            }
            try {
                return v == null ? 0 : Double.parseDouble(v.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String k) {
            Object v = get(k);
            return v instanceof Boolean ? (Boolean) v : i(k) != 0;
        }

        @SuppressWarnings("unchecked")
        List<Rec> recs(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                List<Rec> l = new ArrayList<>();
                put(k, l);
                return l;
            }
            return (List<Rec>) v;
        }

        @SuppressWarnings("unchecked")
        List<String> strs(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                List<String> l = new ArrayList<>();
                put(k, l);
                return l;
            }
            return (List<String>) v;
        }

        Rec with(String k, Object v) {
            put(k, v);
            return this;
        }

        boolean is(String k, String value) {
            return value != null && value.equals(s(k));
        }
    }

    // ------------------------------------------------------------------ loading

    static Store load() throws IOException {
        String json = readSeed();
        Map<String, Object> root = ApiServer.GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        Store st = new Store();
        Rec r = (Rec) convert(root);
        st.version = (Rec) r.get("version");
        st.launchPage = (Rec) r.get("launchPage");
        st.banners = r.recs("banners");
        st.provinces = r.recs("provinces");
        st.subjects = r.recs("subjects");
        st.departments = r.recs("departments");
        st.orgLevels = r.recs("orgLevels");
        st.orgs = r.recs("organizations");
        st.users = r.recs("users");
        st.experts = r.recs("experts");
        st.products = r.recs("products");
        st.tags = r.recs("tags");
        st.posts = r.recs("posts");
        st.videoComments = r.recs("videoComments");
        st.news = r.recs("news");
        return st;
    }

    private static String readSeed() throws IOException {
        String prop = System.getProperty("onlinestudy.seed");
        if (prop != null) {
            return new String(Files.readAllBytes(Paths.get(prop)), StandardCharsets.UTF_8);
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // Under Maven stubs/server is a test source root: its seed file is read where it lies.
        Path p = Paths.get("stubs/server/com/example/onlinestudy/server/seed.json");
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null && !Files.exists(p); dir = dir.getParent()) {
            p = dir.resolve("stubs/server/com/example/onlinestudy/server/seed.json");
        }
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /**
     * Maps become Recs, whole numbers become Integers and relative times become dates: "@D HH:mm" is
     * D days from today at that time, "@hN" is N hours from now.
     */
    static Object convert(Object o) {
        if (o instanceof Map) {
            Rec r = new Rec();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                r.put(String.valueOf(e.getKey()), convert(e.getValue()));
            }
            return r;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) o) {
                l.add(convert(x));
            }
            return l;
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < Integer.MAX_VALUE) {
            return ((Double) o).intValue();
        }
        if (o instanceof String && ((String) o).startsWith("@")) {
            return relativeTime((String) o);
        }
        return o;
    }

    private static String relativeTime(String s) {
        Calendar c = Calendar.getInstance();
        if (s.startsWith("@h")) {
            c.add(Calendar.HOUR_OF_DAY, Integer.parseInt(s.substring(2).trim().replace("+", "")));
            c.set(Calendar.SECOND, 0);
            return format(c.getTime());
        }
        String[] parts = s.substring(1).trim().split("\\s+");
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[0]));
        String[] hm = (parts.length > 1 ? parts[1] : "00:00").split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        return format(c.getTime());
    }

    // ------------------------------------------------------------------ helpers

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static String now() {
        return format(new Date());
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" (or shorter "yyyy-MM[-dd]") time; 0 if unreadable. */
    static long time(String s) {
        if (s == null) {
            return 0;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM"}) {
            try {
                return new SimpleDateFormat(f).parse(s.trim()).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        }
        return 0;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Absolute URL for a server path such as /img/x.png; other values are kept. */
    String url(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        return path.startsWith("/") ? baseUrl + path : path;
    }

    static Rec byId(List<Rec> list, String id) {
        if (id == null) {
            return null;
        }
        for (Rec r : list) {
            if (id.equals(r.s("ID"))) {
                return r;
            }
        }
        return null;
    }

    /** The user named by a token, an id, a mobile or a user number. */
    Rec userByKey(String key) {
        if (key == null) {
            return null;
        }
        for (Rec u : users) {
            if (u.is("Token", key)) {
                return u;
            }
        }
        for (Rec u : users) {
            if (u.is("ID", key) || u.is("Phone", key) || u.is("UserNo", key)) {
                return u;
            }
        }
        return null;
    }

    Rec userByMobile(String mobile) {
        for (Rec u : users) {
            if (u.is("Phone", mobile)) {
                return u;
            }
        }
        return null;
    }

    Rec user(String id) {
        return byId(users, id);
    }

    Rec product(String id) {
        return byId(products, id);
    }

    Rec org(String id) {
        return byId(orgs, id);
    }

    Rec expert(String id) {
        return byId(experts, id);
    }

    Rec expertOfUser(Rec user) {
        if (user == null) {
            return null;
        }
        for (Rec e : experts) {
            if (e.is("UserID", user.s("ID"))) {
                return e;
            }
        }
        return null;
    }

    Rec orgOfUser(Rec user) {
        if (user == null) {
            return null;
        }
        for (Rec o : orgs) {
            if (o.is("ManagerID", user.s("ID"))) {
                return o;
            }
        }
        return null;
    }

    /** The room and schedule lists of a product. */
    List<Rec> rooms(Rec product) {
        return product.recs("Rooms");
    }

    /** Whether a product is one of an expert's videos (GeExpertVedioList): their meeting or training with rooms. */
    boolean isExpertVideo(Rec product, Rec expert) {
        int type = product.i("MeetType");
        return (type == MEET || type == TRAIN) && product.strs("ExpertIDs").contains(expert.s("ID")) && !rooms(product).isEmpty();
    }

    /** [product, room, schedule] of a schedule id, or null. */
    Rec[] schedule(String scheduleId) {
        for (Rec p : products) {
            for (Rec room : rooms(p)) {
                for (Rec sc : room.recs("Schedules")) {
                    if (sc.is("ID", scheduleId)) {
                        return new Rec[]{p, room, sc};
                    }
                }
                if (room.is("ID", scheduleId)) {
                    return new Rec[]{p, room, null};
                }
            }
        }
        return null;
    }

    String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        outbox.put(mobile, code);
        return code;
    }

    /** Checks the SMS code of a mobile; a used code is spent. */
    boolean checkCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(outbox.get(mobile))) {
            return false;
        }
        outbox.remove(mobile);
        return true;
    }

    /** Seed logins for the start message. */
    String seedLogins() {
        StringBuilder b = new StringBuilder();
        for (Rec u : users) {
            b.append(u.s("Phone")).append('/').append(u.s("Password")).append(' ');
        }
        return b.toString().trim();
    }

    // ------------------------------------------------------------------ follows

    boolean follows(Rec user, int type, String linkId) {
        if (user == null) {
            return false;
        }
        for (Rec f : follows) {
            if (f.is("UserID", user.s("ID")) && f.i("Type") == type && f.is("LinkID", linkId)) {
                return true;
            }
        }
        return false;
    }

    int followCount(int type, String linkId) {
        int n = 0;
        for (Rec f : follows) {
            if (f.i("Type") == type && f.is("LinkID", linkId)) {
                n++;
            }
        }
        return n;
    }

    static int followTypeOf(Rec product) {
        switch (product.i("MeetType")) {
            case TRAIN:
                return FOLLOW_TRAIN;
            case COURSE:
                return FOLLOW_COURSE;
            case LITERATURE:
                return FOLLOW_LITERATURE;
            default:
                return FOLLOW_MEETING;
        }
    }

    // ------------------------------------------------------------------ orders

    Rec order(String id) {
        if (id == null) {
            return null;
        }
        for (Rec o : orders) {
            if (o.is("ID", id) || o.is("OrderNo", id)) {
                return o;
            }
        }
        return null;
    }

    /** [order, detail] of an order-detail id. */
    Rec[] detail(String detailId) {
        for (Rec o : orders) {
            for (Rec d : o.recs("Details")) {
                if (d.is("ID", detailId)) {
                    return new Rec[]{o, d};
                }
            }
        }
        return null;
    }

    static boolean paid(Rec order) {
        int st = order.i("Status");
        return st == ORDER_PAID || st == ORDER_FREE;
    }

    void markPaid(String orderId) {
        Rec o = order(orderId);
        if (o != null && o.i("Status") == ORDER_UNPAID) {
            o.put("Status", ORDER_PAID);
            o.put("PayTime", now());
        }
    }

    /** Lines of paid orders the user bought, or was handed through an organization's account grant. */
    List<Rec> heldDetails(Rec user) {
        List<Rec> l = new ArrayList<>();
        if (user == null) {
            return l;
        }
        for (Rec o : orders) {
            if (paid(o) && o.is("UserID", user.s("ID"))) {
                l.addAll(o.recs("Details"));
            }
        }
        for (Rec g : grants) {
            Rec[] od = g.is("UserID", user.s("ID")) ? detail(g.s("DetailID")) : null;
            if (od != null && paid(od[0])) {
                l.add(od[1]);
            }
        }
        return l;
    }

    /** 0 none, 1 online, 2 offline, 3 both: what the user holds of a product. */
    int purchaseStatus(Rec user, Rec product) {
        boolean online = false, offline = false;
        for (Rec d : heldDetails(user)) {
            if (d.is("MeetID", product.s("ID"))) {
                if (d.i("MeetStyle") == BUY_OFFLINE) {
                    offline = true;
                } else {
                    online = true;
                }
            }
        }
        return (online ? 1 : 0) + (offline ? 2 : 0);
    }

    /** Whether the user holds the live (1) or replay (2) part of a product. */
    boolean holds(Rec user, Rec product, int part) {
        for (Rec d : heldDetails(user)) {
            int st = d.i("MeetStyle");
            if (d.is("MeetID", product.s("ID")) && (st == part || st == BUY_LIVE_REPLAY)) {
                return true;
            }
        }
        return false;
    }

    /** Price of one unit of an order line; literature has one buy type, priced by its ViewFee as offered. */
    static double unitFee(Rec p, int style) {
        if (p.i("MeetType") == LITERATURE) {
            return p.d("ViewFee");
        }
        switch (style) {
            case BUY_LIVE:
                return p.d("LiveFee");
            case BUY_REPLAY:
                return p.d("ViewFee");
            case BUY_LIVE_REPLAY:
                return p.d("LiveFee") + p.d("ViewFee");
            case BUY_OFFLINE:
                return p.d("OffLineFee");
            default:
                return 0;
        }
    }

    /** A new order from lines {MeetID, MeetStyle, Count (+ offline contact fields)}. */
    Rec newOrder(Rec user, List<Rec> lines, int buyType) {
        Rec o = new Rec();
        String id = id("OD");
        o.put("ID", id);
        o.put("OrderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id.substring(2));
        o.put("UserID", user.s("ID"));
        o.put("OrderTime", now());
        o.put("BuyType", buyType);
        double total = 0;
        for (Rec line : lines) {
            Rec p = product(line.s("MeetID"));
            double fee = unitFee(p, line.i("MeetStyle"));
            line.put("ID", id("DT"));
            line.put("OrderID", id);
            line.put("Fee", fee);
            total += fee * Math.max(1, line.i("Count"));
            o.recs("Details").add(line);
        }
        o.put("Fee", Math.round(total * 100) / 100.0);
        o.put("Status", total > 0 ? ORDER_UNPAID : ORDER_FREE);
        orders.add(0, o);
        return o;
    }

    // ------------------------------------------------------------------ paging and filters

    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = (pageIndex - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || (text != null && text.toLowerCase().contains(keyword.toLowerCase()));
    }

    /** Whether an area id (a city or a province) covers the given city id. */
    boolean inArea(String cityId, String areaId) {
        if (areaId == null) {
            return true;
        }
        if (areaId.equals(cityId)) {
            return true;
        }
        Rec prov = byId(provinces, areaId);
        return prov != null && byId(prov.recs("CityList"), cityId) != null;
    }

    /** Whether a subject id (a first- or second-level subject) covers the given second-level id. */
    boolean inSubject(String subjectId, String filter) {
        if (filter == null || filter.equals(subjectId)) {
            return true;
        }
        Rec top = byId(subjects, filter);
        return top != null && byId(top.recs("ChildList"), subjectId) != null;
    }

    String cityName(String cityId) {
        for (Rec p : provinces) {
            Rec c = byId(p.recs("CityList"), cityId);
            if (c != null) {
                return c.s("City");
            }
            if (p.is("ID", cityId)) {
                return p.s("City");
            }
        }
        return "";
    }

    /** 1 in progress, 2 ended, 3 not started (by the product's or room's times). */
    static int meetStatus(Rec r) {
        long now = System.currentTimeMillis();
        if (time(r.s("StartTime")) > now) {
            return 3;
        }
        return time(r.s("EndTime")) < now ? 2 : 1;
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }
}
