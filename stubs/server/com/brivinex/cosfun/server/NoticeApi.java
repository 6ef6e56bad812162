// Stand-in for the app's REST server, written for the tests and the start command: notices (likes,
// comments, @, fans, system and official ones), their read marks, and chat messages.
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brivinex.cosfun.server.ApiServer.fail;
import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

class NoticeApi {

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("v1/notice/user", r -> userNotices(db, r));
        s.route("v1/notice/system", r -> systemNotices(db, r));
        s.route("v1/notice/user/read", r -> read(db, r));
        s.route("v1/notice/user/message", r -> send(db, r));
    }

    private static List<Db.Notice> newestFirst(List<Db.Notice> list) {
        list.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Long.compare(b.id, a.id));
        return list;
    }

    /** {hasNextPage, list: one page}. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        for (JsonObject o : Db.page(all, r.pageNo(), r.pageSize())) {
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("hasNextPage", r.pageNo() * r.pageSize() < all.size());
        o.addProperty("total", all.size());
        o.add("list", list);
        return o;
    }

    private static JsonObject person(Db db, long id) {
        Db.User u = db.user(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("image", db.avatar(id));
        o.addProperty("sex", u == null ? 0 : u.sex);
        o.addProperty("signature", u == null || u.signature == null ? "" : u.signature);
        o.addProperty("createTime", u == null ? "" : Db.date(u.createTime));
        return o;
    }

    /** The fields of NotificationBean.ListBean (and the lists built on it). */
    private static JsonObject notice(Db db, Db.Notice n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", n.id);
        o.addProperty("type", n.type);
        o.addProperty("title", n.title == null ? "" : n.title);
        o.addProperty("content", n.content == null ? "" : n.content);
        o.addProperty("contentType", n.contentType == null ? "" : n.contentType);
        o.addProperty("createTime", n.createTime);
        o.addProperty("updateTime", n.createTime);
        o.addProperty("state", n.read ? 1 : 0);
        if (db.user(n.sourceId) != null) {
            o.add("source", person(db, n.sourceId));
        }
        if (db.user(n.targetId) != null) {
            o.add("target", person(db, n.targetId));
        }
        o.addProperty("workId", n.workId);
        o.addProperty("workType", n.workType == null ? "" : n.workType);
        String workContent = "";
        String cover = "";
        if ("VIDEO".equals(n.workType) && db.video(n.workId) != null) {
            workContent = db.video(n.workId).videoDesp;
            cover = db.url(db.video(n.workId).videoCverUrl);
        } else if ("PARAS".equals(n.workType) && db.play(n.workId) != null) {
            workContent = db.play(n.workId).content;
        }
        o.addProperty("workContent", workContent == null ? "" : workContent);
        o.addProperty("videoCverUrl", cover);
        o.addProperty("relatedId", n.relatedId);
        o.addProperty("relatedType", n.relatedType == null ? "" : n.relatedType);
        o.addProperty("relatedContent", n.relatedContent == null ? "" : n.relatedContent);
        return o;
    }

    /**
     * type FAVOR / REVIEW / POINT / FANS: the user's notices of that type. type MESSAGE: with
     * "source" (the other user's id) the chat with that user, without it one row per
     * conversation.
     */
    private static Object userNotices(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String type = r.str("type");
        if ("MESSAGE".equals(type)) {
            return r.has("source") ? chat(db, r, r.num("source", 0)) : conversations(db, r);
        }
        List<JsonObject> all = new ArrayList<>();
        for (Db.Notice n : newestFirst(new ArrayList<>(db.notices))) {
            if (n.targetId == r.user.id && type.equals(n.type) && VideoApi.visibleTo(db, n.sourceId, r.user)) {
                JsonObject o = notice(db, n);
                if ("FANS".equals(type)) {
                    o.addProperty("followType", PlayApi.relationType(db, r.user, n.sourceId));
                }
                all.add(o);
            }
        }
        return ok(page(r, all));
    }

    private static boolean between(Db.Notice n, long a, long b) {
        return (n.sourceId == a && n.targetId == b) || (n.sourceId == b && n.targetId == a);
    }

    /** ChatBean: the messages between the user and another, newest first. */
    private static Object chat(Db db, Req r, long other) {
        List<JsonObject> all = new ArrayList<>();
        for (Db.Notice n : newestFirst(new ArrayList<>(db.notices))) {
            if ("MESSAGE".equals(n.type) && between(n, r.user.id, other)) {
                all.add(notice(db, n));
            }
        }
        return ok(page(r, all));
    }

    /** NotificationBean: the last message of each conversation, with the unread count. */
    private static Object conversations(Db db, Req r) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        Map<Long, Integer> unread = new LinkedHashMap<>();
        for (Db.Notice n : newestFirst(new ArrayList<>(db.notices))) {
            if (!"MESSAGE".equals(n.type) || (n.sourceId != r.user.id && n.targetId != r.user.id)) {
                continue;
            }
            long other = n.sourceId == r.user.id ? n.targetId : n.sourceId;
            if (!rows.containsKey(other)) {
                rows.put(other, notice(db, n));
                unread.put(other, 0);
            }
            if (n.targetId == r.user.id && !n.read) {
                unread.put(other, unread.get(other) + 1);
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : rows.entrySet()) {
            e.getValue().addProperty("unreadCount", unread.get(e.getKey()));
            all.add(e.getValue());
        }
        return ok(page(r, all));
    }

    /** SystemNotificationBean: NOTICE (system) or HELPER (official) notices for everyone or the user. */
    private static Object systemNotices(Db db, Req r) {
        String type = r.str("type");
        List<JsonObject> all = new ArrayList<>();
        for (Db.Notice n : newestFirst(new ArrayList<>(db.notices))) {
            if (type.equals(n.type) && (n.targetId == 0 || (r.user != null && n.targetId == r.user.id))) {
                all.add(notice(db, n));
            }
        }
        return ok(page(r, all));
    }

    /** Marks the user's notices of a type up to maxId read (MESSAGE: those from "source"). */
    private static Object read(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String type = r.str("type");
        long maxId = r.num("maxId", Long.MAX_VALUE);
        long source = r.num("source", 0);
        int n = 0;
        for (Db.Notice x : db.notices) {
            if (x.targetId == r.user.id && type.equals(x.type) && x.id <= maxId && !x.read
                    && (!"MESSAGE".equals(type) || source == 0 || x.sourceId == source)) {
                x.read = true;
                n++;
            }
        }
        return ok(n);
    }

    /** Sends a chat message to targetId; data 1 once stored. */
    private static Object send(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        long target = r.num("targetId", 0);
        if (db.user(target) == null || target == r.user.id) {
            return fail(404, "用户不存在");
        }
        if (db.blocked(target, r.user.id)) {
            return fail(VideoApi.BLOCKED_BY_OTHER, "被加入黑名单的关系不能进行此操作");
        }
        if (db.blocked(r.user.id, target)) {
            return fail(VideoApi.YOU_BLOCKED, "你已将对方拉黑");
        }
        if (r.str("content").isEmpty()) {
            return fail(400, "消息不能为空");
        }
        Db.Notice n = db.notice("MESSAGE", r.user.id, target, r.str("content"));
        n.contentType = r.has("contentType") ? r.str("contentType") : "1";
        return ok(1);
    }
}
