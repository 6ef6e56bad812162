// Stand-in for the app's REST server, written for the tests and the start command: profiles, follows,
// fans, recommendations, blocks, tags, the shipping address, feedback and reports (tip-offs).
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.brivinex.cosfun.server.ApiServer.fail;
import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

class UserApi {

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("v1/user/info", r -> "GET".equals(r.method) ? info(db, r) : edit(db, r));
        s.route("v1/user/userTag", r -> {
            Db.User u = db.user(r.num("user_id", 0));
            return u == null ? fail(404, "用户不存在") : ok(tags(u));
        });
        s.route("v1/userFollowRelationController/follow", r -> r.user == null ? refused(ApiServer.NOT_LOGGED_IN, "请先登录")
                : follow(db, r.user, r.num("followee_id", 0), true));
        s.route("v1/userFollowRelationController/cancelFollow", r -> r.user == null ? notLoggedIn()
                : follow(db, r.user, r.num("followee_id", 0), false));
        s.route("v1/userFollowRelationController/followList", r -> people(db, r, "follower_id", true));
        s.route("v1/userFollowRelationController/fanList", r -> people(db, r, "followee_id", false));
        s.route("v1/userFollowRelationController/user_recommendation_list", r -> recommend(db, r));
        s.route("v1/userFollowRelationController/pullBlack", r -> block(db, r, true));
        s.route("v1/userFollowRelationController/cancelPullBlack", r -> block(db, r, false));
        s.route("v1/userFollowRelationController/pullBlackStatus", r -> blockStatus(db, r));
        s.route("v1/user/getReceiceAddress", r -> r.user == null ? notLoggedIn() : ok(address(db, r.user)));
        s.route("v1/user/saveOrUpdateReceiceAddress", r -> saveAddress(db, r));
        s.route("v1/feedback", r -> feedback(db, r));
        s.route("v1/tipoff/getTipOffMsg", r -> reasons(db, r));
        s.route("v1/tipoff/pushTipOff", r -> report(db, r));
    }

    // ---- profile ----

    /** PersonBean of profileId: counts, the relation to the viewer, the profile and the tags. */
    private static Object info(Db db, Req r) {
        long id = r.num("profileId", r.user == null ? 0 : r.user.id);
        Db.User u = db.user(id);
        if (u == null) {
            return fail(404, "用户不存在");
        }
        int fans = 0;
        int follow = 0;
        for (Db.Follow f : db.follows) {
            fans += f.followee == id ? 1 : 0;
            follow += f.follower == id ? 1 : 0;
        }
        int videos = 0;
        int videoFavor = 0;
        int videoFavored = 0;
        for (Db.Video v : db.videos) {
            videos += v.profileId == id ? 1 : 0;
            videoFavor += v.likes.contains(id) ? 1 : 0;
            videoFavored += v.profileId == id ? v.likes.size() : 0;
        }
        int plays = 0;
        int playFavor = 0;
        int playFavored = 0;
        for (Db.Play p : db.plays) {
            plays += p.profileId == id ? 1 : 0;
            playFavor += p.praises.contains(id) ? 1 : 0;
            playFavored += p.profileId == id ? p.praises.size() : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("countFans", fans);
        o.addProperty("countFollow", follow);
        o.addProperty("countVideo", videos);
        o.addProperty("countVideoFavor", videoFavor);
        o.addProperty("countVideoFavored", videoFavored);
        o.addProperty("countParagraph", plays);
        o.addProperty("countParagraphFavor", playFavor);
        o.addProperty("countParagraphFavored", playFavored);
        o.addProperty("followType", PlayApi.relationType(db, r.user, id));
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(u.id));
        p.addProperty("accountId", String.valueOf(u.id));
        p.addProperty("nickName", u.nickName);
        p.addProperty("image", db.url(u.image));
        p.addProperty("signature", u.signature == null ? "" : u.signature);
        p.addProperty("sex", u.sex);
        p.addProperty("birthday", u.birthday);
        p.addProperty("areaid", u.areaid == null ? "" : u.areaid);
        p.addProperty("location", u.location == null ? "" : u.location);
        p.addProperty("tel", r.user == u && u.mobile != null ? u.mobile : "");
        p.addProperty("createTime", Db.date(u.createTime));
        p.addProperty("createTimeByDate", Db.date(u.createTime));
        p.addProperty("updateTime", Db.date(u.createTime));
        p.addProperty("profileStatus", "1");
        o.add("profile", p);
        o.add("userTag", tags(u));
        return ok(o);
    }

    /** LabelBean: each tag level and its fraction for the radar. */
    private static JsonObject tags(Db.User u) {
        JsonObject o = new JsonObject();
        for (String name : new String[]{"actorTag", "audienceTag", "commentTag", "directorTag", "screenwriterTag"}) {
            float level = u.tags.containsKey(name) ? u.tags.get(name) : 0f;
            o.addProperty(name, level);
            o.addProperty(name + "Decimal", u.tags.containsKey(name + "Decimal") ? u.tags.get(name + "Decimal") : level / 3f);
        }
        return o;
    }

    /**
     * Edits the user's profile: one field as name/value (nickName, signature, sex, birthday as
     * y-M-d, areaid, image), or several at once (image, nickName, birthday, sex, areaid, signature).
     */
    private static Object edit(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        if (r.has("name")) {
            String error = set(r.user, r.str("name"), r.str("value"));
            if (error != null) {
                return fail(400, error);
            }
        } else {
            for (String name : new String[]{"image", "nickName", "birthday", "sex", "areaid", "signature"}) {
                if (r.has(name)) {
                    String error = set(r.user, name, r.str(name));
                    if (error != null) {
                        return fail(400, error);
                    }
                }
            }
        }
        Req self = new Req("GET", Collections.singletonMap("profileId", String.valueOf(r.user.id)), r.user);
        return info(db, self);
    }

    private static String set(Db.User u, String name, String value) {
        switch (name) {
            case "nickName":
                if (value.trim().isEmpty()) {
                    return "昵称不能为空";
                }
                u.nickName = value.trim();
                return null;
            case "signature":
                u.signature = value;
                return null;
            case "image":
                u.image = value;
                return null;
            case "areaid":
                u.areaid = value;
                return null;
            case "sex":
                try {
                    u.sex = Integer.parseInt(value.trim());
                    return null;
                } catch (NumberFormatException e) {
                    return "性别有误";
                }
            case "birthday":
                try {
                    u.birthday = value.trim().matches("\\d{9,}") ? Long.parseLong(value.trim())
                            : new SimpleDateFormat("yyyy-M-d").parse(value.trim()).getTime();
                    return null;
                } catch (ParseException e) {
                    return "生日格式有误";
                }
            default:
                return "不能修改" + name;
        }
    }

    // ---- follows ----

    /**
     * Follows or unfollows; FollowBean: relationType (-1 self, 0 none, 1 following, 2 mutual) and
     * relationShip, the label the app shows ("关注", "已关注", "互相关注").
     */
    static Object follow(Db db, Db.User me, long otherId, boolean follow) {
        if (db.user(otherId) == null) {
            return fail(404, "用户不存在");
        }
        if (otherId == me.id) {
            return fail(400, "不能关注自己");
        }
        if (follow && db.blocked(me.id, otherId)) {
            return refused(VideoApi.YOU_BLOCKED, "你已将" + db.name(otherId) + "拉黑");
        }
        if (follow && db.blocked(otherId, me.id)) {
            return refused(VideoApi.BLOCKED_BY_OTHER, "被加入黑名单的关系不能进行此操作");
        }
        if (follow && !db.follows(me.id, otherId)) {
            Db.Follow f = new Db.Follow();
            f.follower = me.id;
            f.followee = otherId;
            f.time = System.currentTimeMillis();
            db.follows.add(f);
            db.notice("FANS", me.id, otherId, "关注了你");
        } else if (!follow) {
            db.follows.removeIf(f -> f.follower == me.id && f.followee == otherId);
        }
        return ok(followBean(db, me, otherId));
    }

    /** A refused follow: its status, with the FollowBean that the app reads, relationType -1. */
    private static ApiServer.Answer refused(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("relationType", -1);
        o.addProperty("relationShip", msg);
        return new ApiServer.Answer(status, msg, o);
    }

    static JsonObject followBean(Db db, Db.User me, long otherId) {
        int type = PlayApi.relationType(db, me, otherId);
        JsonObject o = new JsonObject();
        o.addProperty("relationType", type);
        o.addProperty("relationShip", type == 2 ? "互相关注" : type == 1 ? "已关注" : "关注");
        return o;
    }

    /** AttentFansbean: the users someone follows (following) or their fans, newest first. */
    private static Object people(Db db, Req r, String field, boolean following) {
        long id = r.has(field) ? r.num(field, 0) : r.user == null ? 0 : r.user.id;
        if (db.user(id) == null) {
            return r.user == null && !r.has(field) ? notLoggedIn() : fail(404, "用户不存在");
        }
        List<Db.Follow> all = new ArrayList<>();
        for (Db.Follow f : db.follows) {
            if (following ? f.follower == id : f.followee == id) {
                all.add(f);
            }
        }
        all.sort((a, b) -> Long.compare(b.time, a.time));
        JsonArray data = new JsonArray();
        for (Db.Follow f : Db.page(all, r.pageNo(), r.pageSize())) {
            long other = following ? f.followee : f.follower;
            Db.User u = db.user(other);
            JsonObject o = new JsonObject();
            o.addProperty("profileId", other);
            o.addProperty("nickName", u == null ? "" : u.nickName);
            o.addProperty("image", db.avatar(other));
            o.addProperty("signature", u == null || u.signature == null ? "" : u.signature);
            o.addProperty("followType", PlayApi.relationType(db, r.user, other));
            o.addProperty("beBlacked", r.user != null && db.blocked(other, r.user.id) ? 1 : 0);
            data.add(o);
        }
        return ok(VideoApi.page(data, all.size(), r.pageNo(), r.pageSize()));
    }

    /** A list of AttentRecommendbean: users the viewer does not follow yet, most fans first. */
    private static Object recommend(Db db, Req r) {
        List<Db.User> list = new ArrayList<>();
        for (Db.User u : db.users) {
            if ((r.user == null || (u.id != r.user.id && !db.follows(r.user.id, u.id))) && VideoApi.visibleTo(db, u.id, r.user)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Integer.compare(fans(db, b.id), fans(db, a.id)));
        JsonArray data = new JsonArray();
        for (Db.User u : Db.page(list, 1, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("profileId", u.id);
            o.addProperty("profileName", u.nickName);
            o.addProperty("profileAvatar", db.url(u.image));
            o.addProperty("isAttention", PlayApi.relationType(db, r.user, u.id));
            data.add(o);
        }
        return ok(data);
    }

    private static int fans(Db db, long id) {
        int n = 0;
        for (Db.Follow f : db.follows) {
            n += f.followee == id ? 1 : 0;
        }
        return n;
    }

    // ---- blocks ----

    /**
     * Blocks (and unfollows both ways) or unblocks black_user_id; data 1 once done (PullBlackBean
     * reads an Integer).
     */
    private static Object block(Db db, Req r, boolean block) {
        if (r.user == null) {
            return notLoggedIn();
        }
        long other = r.num("black_user_id", 0);
        if (db.user(other) == null || other == r.user.id) {
            return fail(404, "用户不存在");
        }
        if (block) {
            if (!db.blocked(r.user.id, other)) {
                Db.Block b = new Db.Block();
                b.user = r.user.id;
                b.blocked = other;
                b.time = System.currentTimeMillis();
                db.blocks.add(b);
            }
            db.follows.removeIf(f -> (f.follower == r.user.id && f.followee == other) || (f.follower == other && f.followee == r.user.id));
        } else {
            db.blocks.removeIf(b -> b.user == r.user.id && b.blocked == other);
        }
        return ok(1);
    }

    /** data -1 when the user has not blocked black_user_id, 1 when they have. */
    private static Object blockStatus(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        return ok(db.blocked(r.user.id, r.num("black_user_id", 0)) ? 1 : -1);
    }

    // ---- address ----

    /** ProfileAdressBean: {receiveAddress: the user's address or null}. */
    private static JsonObject address(Db db, Db.User u) {
        JsonObject o = new JsonObject();
        for (Db.Address a : db.addresses) {
            if (a.profileId == u.id) {
                JsonObject j = new JsonObject();
                j.addProperty("id", a.id);
                j.addProperty("userName", a.userName);
                j.addProperty("mobilePhone", a.mobilePhone);
                j.addProperty("region", a.region);
                j.addProperty("address", a.address);
                o.add("receiveAddress", j);
            }
        }
        return o;
    }

    /** Without "id" creates the user's address, with it updates that address. */
    private static Object saveAddress(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Address a = null;
        if (r.has("id")) {
            for (Db.Address x : db.addresses) {
                if (x.id == r.num("id", 0) && x.profileId == r.user.id) {
                    a = x;
                }
            }
            if (a == null) {
                return fail(404, "地址不存在");
            }
        } else {
            db.addresses.removeIf(x -> x.profileId == r.user.id);
            a = new Db.Address();
            a.id = db.newId();
            a.profileId = r.user.id;
            db.addresses.add(a);
        }
        a.userName = r.str("userName");
        a.mobilePhone = r.str("mobilePhone");
        a.region = r.str("region");
        a.address = r.str("address");
        return ok(address(db, r.user));
    }

    // ---- feedback, reports ----

    private static Object feedback(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        if (r.str("content").trim().isEmpty()) {
            return fail(400, "反馈内容不能为空");
        }
        Db.Feedback f = new Db.Feedback();
        f.id = db.newId();
        f.profileId = r.user.id;
        f.content = r.str("content");
        f.img = r.str("img");
        f.phone = r.str("phone");
        f.time = System.currentTimeMillis();
        db.feedbacks.add(f);
        return ok(null);
    }

    /** MessageReportBean: the reasons offered for a report type (1 video ... 5 play). */
    private static Object reasons(Db db, Req r) {
        int type = (int) r.num("type", 0);
        JsonArray list = new JsonArray();
        for (Db.Reason reason : db.tipoffReasons) {
            if (reason.types.isEmpty() || reason.types.contains(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", reason.id);
                o.addProperty("msg", reason.msg);
                list.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("tipoffList", list);
        return ok(o);
    }

    /** Stores a report; UploadReportBean: status 1 once stored. */
    private static Object report(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Report rep = new Db.Report();
        rep.id = db.newId();
        rep.profileId = r.user.id;
        rep.type = (int) r.num("type", 0);
        rep.workId = r.num("workId", 0);
        rep.typeMsgId = r.str("type_msg_id");
        rep.msg = r.str("msg");
        for (String img : new String[]{"img1", "img2", "img3", "img4"}) {
            if (r.has(img)) {
                rep.imgs.add(r.str(img));
            }
        }
        rep.time = System.currentTimeMillis();
        db.reports.add(rep);
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("id", rep.id);
        return ok(o);
    }
}
