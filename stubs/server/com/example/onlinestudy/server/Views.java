/*
 * Builds the JSON-shaped Rec objects returned for users, products, literature, experts,
 * organizations, circle posts, comments, orders and cart goods out of Store records, joining each
 * record with related ones looked up in Store (organization, expert, department, author, product,
 * city). Counts such as follows, unread news, products per expert and posts are recomputed on
 * every call by scanning Store's lists. Where a viewing user is passed as a separate argument, it
 * only decides per-user flags such as IsFollow and IsClaped. All methods are static and hold no
 * state of their own.
 */
package com.example.onlinestudy.server;

import com.example.onlinestudy.server.Store.Rec;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's API server (see ApiServer): builds the JSON objects the app's
 * model classes parse (UserInfo, MyInfo, Product, Expert, Orgnazition, Circle, Order, ...) from the
 * server's records, with the field names of those classes.
 */
final class Views {

    private Views() {
    }

    static Rec userInfo(Store st, Rec u) {
        Rec org = st.orgOfUser(u);
        Rec exp = st.expertOfUser(u);
        boolean verified = (org != null && org.i("Status") == Store.CHECK_OK) || (exp != null && exp.i("Status") == Store.CHECK_OK);
        return new Rec()
                .with("Token", u.s("Token"))
                .with("ID", u.s("ID"))
                .with("NickName", u.s("NickName"))
                .with("Headprotrait", st.url(u.s("UserPic")))
                .with("UserPic", st.url(u.s("UserPic")))
                .with("Oganaization", org != null ? org.s("OrgName") : u.s("Commpany"))
                .with("UserType", u.i("UserType"))
                .with("isverfify", verified)
                .with("UserName", u.s("UserName"))
                .with("Sex", u.i("Sex"))
                .with("Phone", u.s("Phone"))
                .with("Signature", u.s("Signature"))
                .with("UserNo", u.s("UserNo"));
    }

    static Rec myInfo(Store st, Rec u) {
        Rec org = st.orgOfUser(u);
        Rec exp = st.expertOfUser(u);
        int identityType = org != null ? 1 : exp != null ? 2 : -1;
        int identityStatus = org != null ? org.i("Status") : exp != null ? exp.i("Status") : -1;
        int experts = 0, orgCount = 0;
        for (Rec f : st.follows) {
            if (f.is("UserID", u.s("ID"))) {
                if (f.i("Type") == Store.FOLLOW_EXPERT) {
                    experts++;
                } else if (f.i("Type") == Store.FOLLOW_ORG) {
                    orgCount++;
                }
            }
        }
        int unread = 0;
        for (Rec n : newsOf(st, u)) {
            if (!isRead(n, u)) {
                unread++;
            }
        }
        return new Rec()
                .with("UserName", u.s("UserName"))
                .with("Email", u.s("Email"))
                .with("CardNo", u.s("CardNo"))
                .with("Commpany", u.s("Commpany"))
                .with("Signature", u.s("Signature"))
                .with("UserType", u.i("UserType"))
                .with("IdentityType", identityType)
                .with("IdentityStatus", identityStatus)
                .with("UserPic", st.url(u.s("UserPic")))
                .with("FollowExpertCount", experts)
                .with("FollowOrganizationCount", orgCount)
                .with("MyNewsCount", unread)
                .with("ApplyStatus", identityStatus)
                .with("Sex", u.i("Sex"))
                .with("NickName", u.s("NickName"))
                .with("UserDesc", u.s("UserDesc"))
                .with("UserNo", u.s("UserNo"))
                .with("Phone", u.s("Phone"));
    }

    static List<Rec> newsOf(Store st, Rec u) {
        List<Rec> l = new ArrayList<>();
        for (Rec n : st.news) {
            if (n.is("ReceiveID", "*") || n.is("ReceiveID", u.s("ID"))) {
                l.add(n);
            }
        }
        return l;
    }

    static boolean isRead(Rec news, Rec u) {
        return news.strs("ReadBy").contains(u.s("ID"));
    }

    static String expertNames(Store st, Rec p) {
        StringBuilder b = new StringBuilder();
        for (String id : p.strs("ExpertIDs")) {
            Rec e = st.expert(id);
            if (e != null) {
                b.append(b.length() > 0 ? "、" : "").append(e.s("ExpertName"));
            }
        }
        return b.toString();
    }

    static Rec product(Store st, Rec p, Rec user) {
        Rec org = st.org(p.s("OrgID"));
        int type = p.i("MeetType");
        String experts = expertNames(st, p);
        return new Rec()
                .with("ID", p.s("ID"))
                .with("MeetName", p.s("MeetName"))
                .with("MeetDesc", p.s("MeetDesc"))
                .with("MeetPhonePic", st.url("/img/product-" + p.s("ID") + ".png"))
                .with("MeetPCPic", st.url("/img/product-" + p.s("ID") + ".png"))
                .with("MeetType", type)
                .with("ProductType", type)
                .with("MeetStyle", p.i("MeetStyle"))
                .with("MeetStatus", Store.meetStatus(p))
                .with("MakingStatus", p.i("MakingStatus"))
                .with("StartTime", p.s("StartTime"))
                .with("EndTime", p.s("EndTime"))
                .with("IsLiveFee", p.i("IsLiveFee"))
                .with("IsViewFee", p.i("IsViewFee"))
                .with("IsOffLine", p.i("IsOffLine"))
                .with("ViewCount", p.i("ViewCount"))
                .with("OrgID", p.s("OrgID"))
                .with("OrgName", org == null ? "" : org.s("OrgName"))
                .with("Sponsor", type == Store.COURSE || type == Store.LITERATURE || org == null ? experts : org.s("OrgName"))
                .with("ExpertName", experts)
                .with("City", st.cityName(p.s("AreaID")))
                .with("FollowCount", st.followCount(Store.followTypeOf(p), p.s("ID")))
                .with("IsFollow", st.follows(user, Store.followTypeOf(p), p.s("ID")));
    }

    static Rec literature(Store st, Rec p) {
        return new Rec()
                .with("ID", p.s("ID"))
                .with("LitName", p.s("MeetName"))
                .with("LitDesc", p.s("MeetDesc"))
                .with("ExpertName", expertNames(st, p))
                .with("LitPic", st.url("/img/product-" + p.s("ID") + ".png"))
                .with("Status", p.i("IsViewFee"));
    }

    static int countProducts(Store st, String expertId, int type) {
        int n = 0;
        for (Rec p : st.products) {
            if (p.i("MeetType") == type && p.strs("ExpertIDs").contains(expertId)) {
                n++;
            }
        }
        return n;
    }

    static Rec expert(Store st, Rec e, Rec user) {
        Rec u = st.user(e.s("UserID"));
        Rec org = st.org(e.s("OrgID"));
        Rec dep = Store.byId(st.departments, e.s("DepartmentID"));
        int videos = 0, posts = 0;
        for (Rec p : st.products) {
            if (st.isExpertVideo(p, e)) {
                videos++;
            }
        }
        for (Rec c : st.posts) {
            if (c.is("UserID", e.s("UserID"))) {
                posts++;
            }
        }
        return new Rec()
                .with("ID", e.s("ID"))
                .with("expertId", e.s("ID"))
                .with("ExpertName", e.s("ExpertName"))
                .with("Signature", e.s("Signature"))
                .with("UserId", e.s("UserID"))
                .with("UserID", e.s("UserID"))
                .with("FirstCode", e.s("FirstCode"))
                .with("ExpertPhonePic", st.url(e.s("ExpertPhonePic")))
                .with("ExpertHead", st.url(e.s("ExpertHead")))
                .with("ExpertDesc", e.s("ExpertDesc"))
                .with("Job", e.s("Job"))
                .with("ExpertTitle", e.s("ExpertTitle"))
                .with("OrgID", e.s("OrgID"))
                .with("OrgName", org == null ? e.s("OrgName") : org.s("OrgName"))
                .with("Commpany", org == null ? e.s("OrgName") : org.s("OrgName"))
                .with("DepartmentID", e.s("DepartmentID"))
                .with("DepartName", dep == null ? "" : dep.s("DepartName"))
                .with("CourseCount", countProducts(st, e.s("ID"), Store.COURSE))
                .with("LiteratureCount", countProducts(st, e.s("ID"), Store.LITERATURE))
                .with("VideoCount", videos)
                .with("UserPostCount", posts)
                .with("FollowCount", st.followCount(Store.FOLLOW_EXPERT, e.s("ID")))
                .with("IsFollow", st.follows(user, Store.FOLLOW_EXPERT, e.s("ID")))
                .with("Status", e.i("Status"))
                .with("UserName", u == null ? e.s("ExpertName") : u.s("UserName"))
                .with("NickName", u == null ? e.s("ExpertName") : e.s("UserNickName") != null ? e.s("UserNickName") : u.s("NickName"))
                .with("UserPic", st.url(u == null ? e.s("ExpertHead") : u.s("UserPic")))
                .with("UserNo", u == null ? "" : u.s("UserNo"))
                .with("Tel", e.s("Tel"))
                .with("CertificateCode", e.s("CertificateCode"))
                .with("CertificatePic", st.url(e.s("CertificatePic")))
                .with("CardNo", e.s("CardNo"))
                .with("CardImage", st.url(e.s("CardImage")))
                .with("Sex", (u == null ? e : u).i("Sex"))
                .with("NoReason", e.s("NoReason"));
    }

    static Rec org(Store st, Rec o, Rec user) {
        Rec level = Store.byId(st.orgLevels, o.s("OrgLevelID"));
        Rec manager = st.user(o.s("ManagerID"));
        int meets = 0, trains = 0, experts = 0;
        for (Rec p : st.products) {
            if (p.is("OrgID", o.s("ID"))) {
                if (p.i("MeetType") == Store.MEET) {
                    meets++;
                } else if (p.i("MeetType") == Store.TRAIN) {
                    trains++;
                }
            }
        }
        for (Rec e : st.experts) {
            if (e.is("OrgID", o.s("ID"))) {
                experts++;
            }
        }
        return new Rec()
                .with("ID", o.s("ID"))
                .with("OrgName", o.s("OrgName"))
                .with("OrgAddress", o.s("OrgAddress"))
                .with("OrgDesc", o.s("OrgDesc"))
                .with("OrgPhonePic", st.url(o.s("OrgPhonePic")))
                .with("OrgSource", o.i("OrgSource"))
                .with("OrgTitle", o.s("OrgTitle"))
                .with("OrgWeb", st.url(o.s("OrgWeb")))
                .with("Remark", o.s("Remark"))
                .with("OrgLevelID", o.s("OrgLevelID"))
                .with("Level", level == null ? "" : level.s("Level"))
                .with("Tel", o.s("Tel"))
                .with("AreaID", o.s("AreaID"))
                .with("City", st.cityName(o.s("AreaID")))
                .with("CertificateCode", o.s("CertificateCode"))
                .with("CertificatePic", st.url(o.s("CertificatePic")))
                .with("CertificateType", o.s("CertificateType"))
                .with("CheckBy", o.s("CheckBy"))
                .with("CheckDate", o.s("CheckDate"))
                .with("CreateDate", o.s("CreateDate"))
                .with("Email", o.s("Email"))
                .with("ExpertCount", String.valueOf(experts))
                .with("FollowCount", st.followCount(Store.FOLLOW_ORG, o.s("ID")))
                .with("IsHot", o.s("IsHot"))
                .with("LinkMan", o.s("LinkMan"))
                .with("Logo", st.url(o.s("Logo")))
                .with("FirstCode", o.s("FirstCode"))
                .with("MeetCount", meets)
                .with("TrainingCount", trains)
                .with("IsFollow", st.follows(user, Store.FOLLOW_ORG, o.s("ID")))
                .with("Status", o.i("Status"))
                .with("userNickName", manager == null ? "" : manager.s("NickName"))
                .with("NoReason", o.s("NoReason"));
    }

    static Rec circle(Store st, Rec c, Rec user) {
        Rec author = st.user(c.s("UserID"));
        List<Rec> images = new ArrayList<>();
        for (String path : c.strs("Images")) {
            images.add(new Rec().with("FilePath", st.url(path)));
        }
        return new Rec()
                .with("ID", c.s("ID"))
                .with("UserID", c.s("UserID"))
                .with("UserPic", author == null ? null : st.url(author.s("UserPic")))
                .with("NickName", author == null ? "" : author.s("NickName"))
                .with("CreateDate", c.s("CreateDate"))
                .with("Contents", c.s("Contents"))
                .with("Tags", c.s("Tags"))
                .with("Likes", c.strs("Claps").size())
                .with("CommentCount", c.recs("Comments").size())
                .with("IsClaped", user != null && c.strs("Claps").contains(user.s("ID")))
                .with("ImageList", images);
    }

    static Rec circleComment(Store st, Rec c) {
        Rec author = st.user(c.s("UserID"));
        return new Rec()
                .with("ID", c.s("ID"))
                .with("UserPic", author == null ? null : st.url(author.s("UserPic")))
                .with("NickName", author == null ? "" : author.s("NickName"))
                .with("Contents", c.s("Contents"))
                .with("CreateDate", c.s("CreateDate"));
    }

    static Rec videoComment(Store st, Rec c) {
        Rec author = st.user(c.s("UserID"));
        return new Rec()
                .with("UserPic", author == null ? null : st.url(author.s("UserPic")))
                .with("NickName", author == null ? "" : author.s("NickName"))
                .with("UserName", author == null ? "" : author.s("UserName"))
                .with("CreateTime", c.s("CreateTime"))
                .with("Content", c.s("Content"));
    }

    static Rec orderDetail(Store st, Rec o, Rec d) {
        Rec p = st.product(d.s("MeetID"));
        Rec buyer = st.user(o.s("UserID"));
        int signedCount = d.b("Signed") ? 1 : 0;
        return new Rec()
                .with("ID", d.s("ID"))
                .with("OrderID", o.s("ID"))
                .with("MeetID", d.s("MeetID"))
                .with("MeetTitle", p.s("MeetName"))
                .with("MeetPhonePic", st.url("/img/product-" + p.s("ID") + ".png"))
                .with("MeetPCPic", st.url("/img/product-" + p.s("ID") + ".png"))
                .with("Count", Math.max(1, d.i("Count")))
                .with("MeetType", p.i("MeetType"))
                .with("MeetStyle", d.i("MeetStyle"))
                .with("Aging", 365)
                .with("AgingTime", o.s("PayTime") == null ? "" : Store.format(new java.util.Date(Store.time(o.s("PayTime")) + 365L * 24 * 3600 * 1000)))
                .with("AlCount", signedCount)
                .with("Fee", d.d("Fee"))
                .with("SignUrl", st.url("/img/sign-" + d.s("ID") + ".png"))
                .with("UserName", d.s("LinkMan") != null ? d.s("LinkMan") : buyer == null ? "" : buyer.s("UserName"));
    }

    static Rec order(Store st, Rec o) {
        List<Rec> details = new ArrayList<>();
        for (Rec d : o.recs("Details")) {
            details.add(orderDetail(st, o, d));
        }
        Rec buyer = st.user(o.s("UserID"));
        return new Rec()
                .with("ID", o.s("ID"))
                .with("OrderNo", o.s("OrderNo"))
                .with("OrderTime", o.s("OrderTime"))
                .with("PayTime", o.s("PayTime"))
                .with("Fee", o.d("Fee"))
                .with("Status", o.i("Status"))
                .with("PayType", o.s("PayType"))
                .with("UserName", buyer == null ? "" : buyer.s("UserName"))
                .with("DetailCount", details.size())
                .with("OrderDetail", details);
    }

    static Rec goods(Store st, Rec item) {
        Rec p = st.product(item.s("MeetID"));
        return new Rec()
                .with("ID", item.s("ID"))
                .with("MeetID", p.s("ID"))
                .with("MeetTitle", p.s("MeetName"))
                .with("MeetPhonePic", st.url("/img/product-" + p.s("ID") + ".png"))
                .with("Fee", Store.unitFee(p, item.i("MeetStyle")))
                .with("Count", item.i("Count"))
                .with("MeetType", p.i("MeetType"))
                .with("MeetStyle", item.i("MeetStyle"))
                .with("GoodsDate", p.s("StartTime"))
                .with("StartTime", p.s("StartTime"))
                .with("EndTime", p.s("EndTime"));
    }
}
