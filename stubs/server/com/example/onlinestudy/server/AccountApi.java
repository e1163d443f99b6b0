package com.example.onlinestudy.server;

import static com.example.onlinestudy.server.ApiServer.fail;
import static com.example.onlinestudy.server.ApiServer.ok;

import com.example.onlinestudy.server.ApiServer.Req;
import com.example.onlinestudy.server.Store.Rec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API server (see ApiServer): accounts and identities. SMS codes,
 * register, login (also third-party), passwords, profile, uploads, messages, expert and
 * organization applications, and the accounts an organization hands out from a group purchase.
 */
final class AccountApi {

    private AccountApi() {
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static void register(ApiServer srv) {
        Store st = srv.store;

        srv.route("SmsIdentifyingCodeByGet", r -> {
            String mobile = r.s("mobile");
            if (!isMobile(mobile)) {
                return fail(1, "请输入正确的手机号码");
            }
            st.newCode(mobile);
            return ok("验证码已发送", null);
        });

        srv.route("Register", r -> {
            String mobile = r.s("mobile");
            String password = r.s("password");
            if (!isMobile(mobile)) {
                return fail(1, "请输入正确的手机号码");
            }
            if (password == null) {
                return fail(1, "请输入密码");
            }
            if (r.s("phone_code") == null) {
                return fail(1, "请输入验证码");
            }
            if (st.userByMobile(mobile) != null) {
                return fail(1, "该手机号已注册");
            }
            if (!st.checkCode(mobile, r.s("phone_code"))) {
                return fail(1, "验证码错误");
            }
            Rec u = newUser(st, mobile, mobile, password);
            u.put("InvitationCode", r.s("invitationcode"));
            u.put("Token", st.token());
            return ok("注册成功", Views.userInfo(st, u));
        });

        srv.route("Login", r -> {
            String account = r.s("mobile");
            String password = r.s("password");
            if (account == null || password == null) {
                return fail(1, "请输入账号和密码");
            }
            Rec u = st.userByMobile(account);
            if (u == null) {
                for (Rec x : st.users) {
                    if (x.is("UserNo", account)) {
                        u = x;
                    }
                }
            }
            if (u == null) {
                return fail(1, "账号不存在");
            }
            if (!u.is("Password", password)) {
                return fail(1, "密码错误");
            }
            if (u.s("Token") == null) {
                u.put("Token", st.token());
            }
            return ok("登录成功", Views.userInfo(st, u));
        });

        srv.route("ThirdLogin", r -> {
            String account = r.s("Thr_account");
            if (account == null) {
                return fail(2, "第三方账号为空");
            }
            Rec u = st.user(st.thirdBindings.get(r.i("thr_type", 0) + ":" + account));
            if (u == null) {
                return fail(1, "请绑定手机号");
            }
            if (u.s("Token") == null) {
                u.put("Token", st.token());
            }
            return ok("登录成功", Views.userInfo(st, u));
        });

        srv.route("ThirdRegistriterBind", r -> {
            String mobile = r.s("mobile");
            String account = r.s("Thr_account");
            if (account == null) {
                return fail(1, "第三方账号为空");
            }
            if (!isMobile(mobile)) {
                return fail(1, "请输入正确的手机号码");
            }
            if (r.s("phone_code") == null) {
                return fail(1, "请输入验证码");
            }
            Rec u = st.userByMobile(mobile);
            if (u == null && r.s("password") == null) {
                return fail(1, "请输入密码");
            }
            if (!st.checkCode(mobile, r.s("phone_code"))) {
                return fail(1, "验证码错误");
            }
            if (u == null) {
                u = newUser(st, mobile, r.s("thr_name") != null ? r.s("thr_name") : mobile, r.s("password"));
                if (r.s("headprotrait") != null) {
                    u.put("UserPic", r.s("headprotrait"));
                }
                u.put("InvitationCode", r.s("invitationcode"));
            }
            st.thirdBindings.put(r.i("thr_type", 0) + ":" + account, u.s("ID"));
            if (u.s("Token") == null) {
                u.put("Token", st.token());
            }
            return ok("绑定成功", Views.userInfo(st, u));
        });

        srv.route("GetMoblie", r -> {
            Rec u = st.userByKey(r.s("userno"));
            if (u == null) {
                return fail(1, "账号不存在");
            }
            return ok("", u.s("Phone"));
        });

        srv.route("ResetPassword", r -> {
            String mobile = r.s("mobile");
            String password = r.s("newpassword", "password");
            Rec u = r.s("userno") != null ? st.userByKey(r.s("userno")) : st.userByMobile(mobile);
            if (u == null) {
                return fail(1, "账号不存在");
            }
            if (mobile == null || !u.is("Phone", mobile)) {
                return fail(1, "手机号与账号不符");
            }
            if (password == null) {
                return fail(1, "请输入新密码");
            }
            if (r.s("phone_code") == null || !st.checkCode(mobile, r.s("phone_code"))) {
                return fail(1, "验证码错误");
            }
            u.put("Password", password);
            return ok("密码重置成功", null);
        });

        srv.route("ModifyPassword", r -> {
            // The app sends its token under "mobile" here.
            Rec u = st.userByKey(r.s("mobile", "userid"));
            if (u == null) {
                return fail(1, "请先登录");
            }
            if (!u.is("Password", r.s("password"))) {
                return fail(1, "原密码错误");
            }
            if (r.s("newpassword") == null) {
                return fail(1, "请输入新密码");
            }
            u.put("Password", r.s("newpassword"));
            return ok("修改成功", null);
        });

        srv.route("MyInfo", r -> {
            Rec u = r.user();
            return u == null ? fail(1, "请先登录") : ok("", Views.myInfo(st, u));
        });

        srv.route("ModifyUser", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            String mobile = r.s("mobile");
            if (mobile != null && !u.is("Phone", mobile)) {
                if (!isMobile(mobile)) {
                    return fail(1, "请输入正确的手机号码");
                }
                if (st.userByMobile(mobile) != null) {
                    return fail(1, "该手机号已被使用");
                }
                u.put("Phone", mobile);
            }
            String[][] fields = {{"user_name", "UserName"}, {"nick_name", "NickName"}, {"user_pic", "UserPic"},
                    {"user_desc", "UserDesc"}, {"signature", "Signature"}, {"email", "Email"},
                    {"commpany", "Commpany"}, {"cardno", "CardNo"}};
            for (String[] f : fields) {
                if (r.s(f[0]) != null) {
                    u.put(f[1], r.s(f[0]));
                }
            }
            if (r.s("sex") != null) {
                u.put("Sex", r.i("sex", 0));
            }
            return ok("修改成功", null);
        });

        srv.route("ImageUpload", r -> {
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String original = r.fileNames.get(f.getKey());
                String ext = original != null && original.lastIndexOf('.') > 0 ? original.substring(original.lastIndexOf('.')).toLowerCase() : ".jpg";
                String name = st.id("F") + ext;
                st.uploads.put(name, f.getValue());
                urls.add("/upload/" + name);
            }
            String contents = r.s("contents", "content");
            if (contents != null) {
                // A circle post: its text and pictures are sent together with the upload.
                Rec u = r.user();
                if (u == null) {
                    return fail(1, "请先登录");
                }
                Rec post = new Rec().with("ID", st.id("C")).with("UserID", u.s("ID")).with("Contents", contents)
                        .with("Tags", r.s("tags", "tag", "labels", "keywords")).with("CreateDate", Store.now())
                        .with("Images", urls).with("Claps", new ArrayList<String>()).with("Comments", new ArrayList<Rec>());
                st.posts.add(0, post);
                return ok("发布成功", post.s("ID"));
            }
            if (urls.isEmpty()) {
                return fail(1, "请选择图片");
            }
            return ok("上传成功", st.url(urls.get(0)));
        });

        srv.route("MyNewsList", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            List<Rec> list = new ArrayList<>();
            for (Rec n : Store.reversed(sortedNews(Views.newsOf(st, u)))) {
                Rec p = st.product(n.s("MeetingId"));
                list.add(new Rec().with("ID", n.s("ID")).with("ReceiveID", u.s("ID"))
                        .with("wi_title", n.s("wi_title")).with("wi_content", n.s("wi_content"))
                        .with("Status", Views.isRead(n, u) ? "1" : "0").with("CreateDate", n.s("CreateDate"))
                        .with("IsCanDirect", n.b("IsCanDirect")).with("MeetingId", n.s("MeetingId"))
                        .with("MeetingType", p == null ? 0 : p.i("MeetType"))
                        .with("MeetingImage", p == null ? null : st.url("/img/product-" + p.s("ID") + ".png")));
                n.strs("ReadBy").add(u.s("ID"));
            }
            return ApiServer.page("", list, list.size());
        });

        srv.route("ApplyExpert", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            if (r.s("expert_name") == null || r.s("mobile") == null || r.s("orgid") == null || r.s("departmentid") == null) {
                return fail(1, "请填写完整的认证信息");
            }
            Rec e = st.expertOfUser(u);
            if (e != null && e.i("Status") == Store.CHECK_OK) {
                return fail(1, "您已通过专家认证");
            }
            if (e == null) {
                e = new Rec().with("ID", st.id("E")).with("UserID", u.s("ID"));
                st.experts.add(e);
            }
            e.put("ExpertName", r.s("expert_name"));
            e.put("ExpertHead", r.s("expert_head"));
            e.put("ExpertPhonePic", r.s("expert_head"));
            e.put("CardNo", r.s("cardno"));
            e.put("Tel", r.s("mobile"));
            e.put("CertificateCode", r.s("certificate_code"));
            e.put("CertificatePic", r.s("certificate_pic"));
            e.put("OrgID", r.s("orgid"));
            e.put("DepartmentID", r.s("departmentid"));
            e.put("ExpertDesc", r.s("expert_desc"));
            e.put("CardImage", r.s("card_image"));
            e.put("Job", r.s("job"));
            e.put("Status", Store.CHECK_WAIT);
            e.remove("NoReason");
            return ok("提交成功，请等待审核", null);
        });

        srv.route("ModifyExpert", r -> {
            Rec e = st.expert(r.s("expertid"));
            if (e == null) {
                e = st.expertOfUser(r.user());
            }
            if (e == null) {
                return fail(1, "专家不存在");
            }
            String[][] fields = {{"expert_name", "ExpertName"}, {"expert_head", "ExpertHead"}, {"cardno", "CardNo"},
                    {"mobile", "Tel"}, {"certificate_code", "CertificateCode"}, {"certificate_pic", "CertificatePic"},
                    {"orgid", "OrgID"}, {"departmentid", "DepartmentID"}, {"expert_desc", "ExpertDesc"},
                    {"card_image", "CardImage"}, {"sign", "Signature"}, {"job", "Job"}};
            for (String[] f : fields) {
                if (r.s(f[0]) != null) {
                    e.put(f[1], r.s(f[0]));
                }
            }
            // One person has one sex: the expert's is the user's, which MyInfo and Login answer.
            Rec u = st.user(e.s("UserID"));
            if (r.s("sex") != null) {
                (u == null ? e : u).put("Sex", r.i("sex", 0));
            }
            if (u != null && r.s("usernickname") != null) {
                u.put("NickName", r.s("usernickname"));
            }
            return ok("修改成功", null);
        });

        srv.route("ApplyOrganization", r -> {
            Rec u = r.user();
            if (u == null) {
                return fail(1, "请先登录");
            }
            if (r.s("org_name") == null || r.s("link_man") == null || r.s("org_tel") == null || r.s("certificatecode") == null) {
                return fail(1, "请填写完整的认证信息");
            }
            Rec o = st.orgOfUser(u);
            if (o != null && o.i("Status") == Store.CHECK_OK) {
                return fail(1, "您已通过机构认证");
            }
            if (o == null) {
                o = new Rec().with("ID", st.id("O")).with("ManagerID", u.s("ID")).with("IsHot", "0").with("CreateDate", Store.now());
                st.orgs.add(o);
            }
            updateOrg(st, o, r);
            o.put("Status", Store.CHECK_WAIT);
            o.remove("NoReason");
            return ok("提交成功，请等待审核", null);
        });

        srv.route("ModifyOrganization", r -> {
            Rec o = st.org(r.s("orgid"));
            if (o == null) {
                o = st.orgOfUser(r.user());
            }
            if (o == null) {
                return fail(1, "机构不存在");
            }
            updateOrg(st, o, r);
            Rec manager = st.user(o.s("ManagerID"));
            if (manager != null && r.s("usernickname") != null) {
                manager.put("NickName", r.s("usernickname"));
            }
            return ok("修改成功", null);
        });

        srv.route("CheckAccout", r -> {
            String key = r.s("mobile");
            if (key == null) {
                return fail(1, "请输入手机号或账号");
            }
            Rec u = st.userByKey(key);
            if (u == null) {
                if (!isMobile(key)) {
                    return fail(1, "账号不存在，请输入手机号新建账号");
                }
                return ok("新账号", null);
            }
            return ok("账号已存在", new Rec().with("UserNo", u.s("UserNo")).with("UserName", u.s("UserName")).with("UserPwd", ""));
        });

        srv.route("SingleDistributeAccount", r -> {
            Rec buyer = r.user();
            if (buyer == null) {
                return fail(1, "请先登录");
            }
            Rec[] od = st.detail(r.s("orderDetailId"));
            if (od == null || !od[0].is("UserID", buyer.s("ID"))) {
                return fail(1, "订单不存在");
            }
            if (!Store.paid(od[0])) {
                return fail(1, "订单未支付");
            }
            String key = r.s("mobile");
            if (key == null || r.s("name") == null) {
                return fail(1, "请输入手机号和姓名");
            }
            int used = 0;
            for (Rec g : st.grants) {
                if (g.is("DetailID", od[1].s("ID"))) {
                    used++;
                    if (g.is("Phone", key) || g.is("UserNo", key)) {
                        return fail(1, "该账号已分配");
                    }
                }
            }
            if (used >= Math.max(1, od[1].i("Count"))) {
                return fail(1, "名额已分配完");
            }
            Rec u = st.userByKey(key);
            String pwd = "";
            if (u == null) {
                if (!isMobile(key)) {
                    return fail(1, "请输入正确的手机号码");
                }
                pwd = r.s("password");
                if (pwd == null) {
                    pwd = String.format("%06d", st.random.nextInt(1000000));
                }
                u = newUser(st, key, r.s("name"), pwd);
                u.put("UserName", r.s("name"));
            }
            Rec g = new Rec().with("ID", st.id("G")).with("DetailID", od[1].s("ID")).with("OrderID", od[0].s("ID"))
                    .with("OrderNo", od[0].s("OrderNo")).with("UserID", u.s("ID")).with("Phone", u.s("Phone"))
                    .with("UserNo", u.s("UserNo")).with("UserName", u.s("UserName")).with("UserPwd", pwd);
            st.grants.add(g);
            return ok("分配成功", account(g));
        });

        srv.route("GrantList", r -> {
            String key = r.s("orderno");
            List<Rec> list = new ArrayList<>();
            for (Rec g : st.grants) {
                if (g.is("DetailID", key) || g.is("OrderNo", key) || g.is("OrderID", key)) {
                    list.add(account(g));
                }
            }
            return ApiServer.page("", list, list.size());
        });
    }

    static Rec account(Rec g) {
        return new Rec().with("UserNo", g.s("UserNo")).with("UserName", g.s("UserName")).with("UserPwd", g.s("UserPwd"));
    }

    static List<Rec> sortedNews(List<Rec> l) {
        l.sort((a, b) -> Long.compare(Store.time(a.s("CreateDate")), Store.time(b.s("CreateDate"))));
        return l;
    }

    static Rec newUser(Store st, String mobile, String name, String password) {
        String id = st.id("U");
        int no = 100000 + st.users.size() + 1;
        while (st.userByKey(String.valueOf(no)) != null) {
            no++;
        }
        Rec u = new Rec().with("ID", id).with("Phone", mobile).with("Password", password)
                .with("UserNo", String.valueOf(no)).with("UserName", name).with("NickName", name)
                .with("UserPic", "/img/user-" + id + ".png").with("UserType", 2).with("Sex", 0)
                .with("Email", "").with("Commpany", "").with("CardNo", "").with("Signature", "").with("UserDesc", "");
        st.users.add(u);
        return u;
    }

    private static void updateOrg(Store st, Rec o, Req r) {
        String[][] fields = {{"org_name", "OrgName"}, {"org_address", "OrgAddress"}, {"org_desc", "OrgDesc"},
                {"org_pic", "OrgPhonePic"}, {"org_intro", "OrgTitle"}, {"org_tel", "Tel"}, {"org_web", "OrgWeb"},
                {"org_logo", "Logo"}, {"certificatecode", "CertificateCode"}, {"certificatepic", "CertificatePic"},
                {"certificatetype", "CertificateType"}, {"email", "Email"}, {"link_man", "LinkMan"}};
        for (String[] f : fields) {
            if (r.s(f[0]) != null) {
                o.put(f[1], r.s(f[0]));
            }
        }
        if (Store.byId(st.orgLevels, r.s("org_levelid")) != null) {
            o.put("OrgLevelID", r.s("org_levelid"));
        }
        if (r.s("areaid") != null && !st.cityName(r.s("areaid")).isEmpty()) {
            o.put("AreaID", r.s("areaid"));
        }
    }
}
