// Stand-in for the app's REST server, written for the tests and the start command: SMS codes,
// login (mobile + code, third party), push registration, account binding.
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonObject;

import static com.brivinex.cosfun.server.ApiServer.fail;
import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

class LoginApi {

    /** ThirdBindBean's field for each login_type / untie_type. */
    private static final String[][] THIRD = {{"3", "qq", "bing_qq"}, {"5", "wx", "bing_wx"}, {"4", "wb", "bing_wb"}};

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("verify/verifycode", r -> verifyCode(db, r));
        s.route("v1/user/quickreg", r -> login(db, r));
        s.route("v1/user/third/quickreg", r -> thirdLogin(db, r));
        s.route("v1/push/upload", r -> pushUpload(db, r));
        s.route("v1/user/accountManagement", r -> r.user == null ? notLoggedIn() : ok(account(r.user)));
        s.route("v1/user/thirdBind", r -> thirdBind(db, r));
        s.route("v1/thirdParty/untie", r -> untie(r));
        s.route("v1/user/phone/bound", r -> phoneBound(db, r));
        s.route("v1/activity/checkUserBandMobile", r -> checkMobile(r));
    }

    /** Makes a 6-digit code for the mobile, "sends" it (stdout) and answers status 1 (sent). */
    private static Object verifyCode(Db db, Req r) {
        String mobile = r.str("mobile").trim();
        if (mobile.isEmpty()) {
            return fail(400, "请输入手机号");
        }
        String code = String.format("%06d", db.random.nextInt(1000000));
        db.codes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + " (type " + r.str("verify_type") + "): " + code);
        JsonObject data = new JsonObject();
        data.addProperty("status", 1);
        data.addProperty("mobile", mobile);
        return ok(data);
    }

    /** True once: a matching code is used up by the check. */
    private static boolean useCode(Db db, String mobile, String code) {
        String sent = db.codes.get(mobile);
        if (sent == null || !sent.equals(code.trim())) {
            return false;
        }
        db.codes.remove(mobile);
        return true;
    }

    private static JsonObject userBean(Db db, Db.User u, boolean isNew) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("token", db.issueToken(u));
        o.addProperty("profile_id", u.id);
        o.addProperty("mobile", u.mobile == null ? "" : u.mobile);
        o.addProperty("is_new_user", isNew ? 1 : 0);
        o.addProperty("nickname", u.nickName);
        o.addProperty("headpic", db.url(u.image));
        return o;
    }

    private static Object login(Db db, Req r) {
        String mobile = r.str("mobile").trim();
        if (!useCode(db, mobile, r.str("verify_code"))) {
            return fail(400, "验证码错误");
        }
        Db.User u = db.userByMobile(mobile);
        boolean isNew = u == null;
        if (isNew) {
            u = db.newUser("用户" + mobile.substring(Math.max(0, mobile.length() - 4)), "");
            u.mobile = mobile;
        }
        return ok(userBean(db, u, isNew));
    }

    private static Object thirdLogin(Db db, Req r) {
        String type = r.str("login_type");
        String openId = r.str("open_id");
        if (openId.isEmpty() || third(type) == null) {
            return fail(400, "登录参数错误");
        }
        Db.User u = null;
        for (Db.User x : db.users) {
            if (openId.equals(x.thirdIds.get(type))) {
                u = x;
            }
        }
        boolean isNew = u == null;
        if (isNew) {
            u = db.newUser(r.has("nickname") ? r.str("nickname") : "用户" + (db.nextId + 1), r.str("headpic"));
            u.thirdIds.put(type, openId);
        }
        return ok(userBean(db, u, isNew));
    }

    private static String[] third(String key) {
        for (String[] t : THIRD) {
            if (t[0].equals(key) || t[1].equals(key)) {
                return t;
            }
        }
        return null;
    }

    /** Remembers the device's push id; ReportBean: the count of unread activities. */
    private static Object pushUpload(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        r.user.pushRegId = r.str("reg_id");
        r.user.pushType = r.str("type");
        return ok(FoundApi.unread(db, r.user));
    }

    private static JsonObject account(Db.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("third_name", u.nickName);
        o.addProperty("bind_mobile", u.mobile == null ? "" : u.mobile);
        for (String[] t : THIRD) {
            o.addProperty(t[2], u.thirdIds.containsKey(t[0]) ? "已绑定" : "");
        }
        return o;
    }

    private static Object thirdBind(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String type = r.str("login_type");
        String openId = r.str("open_id");
        if (third(type) == null || openId.isEmpty()) {
            return fail(400, "绑定参数错误");
        }
        for (Db.User x : db.users) {
            if (x != r.user && openId.equals(x.thirdIds.get(type))) {
                return fail(400, "该账号已绑定其他用户");
            }
        }
        r.user.thirdIds.put(type, openId);
        return ok(account(r.user));
    }

    private static Object untie(Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String[] t = third(r.str("untie_type"));
        if (t == null || r.user.thirdIds.remove(t[0]) == null) {
            return fail(400, "未绑定该账号");
        }
        return ok(1);
    }

    /** bound_type 1 binds the mobile (a code sent to it), 2 unbinds the current one. */
    private static Object phoneBound(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String phone = r.str("phone").trim();
        if (!useCode(db, phone, r.str("verify_code"))) {
            return fail(400, "验证码错误");
        }
        if ("2".equals(r.str("bound_type"))) {
            if (!phone.equals(r.user.mobile)) {
                return fail(400, "不是当前绑定的手机号");
            }
            r.user.mobile = null;
        } else {
            Db.User other = db.userByMobile(phone);
            if (other != null && other != r.user) {
                return fail(400, "该手机号已绑定其他账号");
            }
            r.user.mobile = phone;
        }
        return ok(null);
    }

    private static Object checkMobile(Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject o = new JsonObject();
        boolean bound = r.user.mobile != null && !r.user.mobile.isEmpty();
        o.addProperty("status", bound ? 1 : 0);
        o.addProperty("mobile", bound ? r.user.mobile : "");
        return ok(o);
    }
}
