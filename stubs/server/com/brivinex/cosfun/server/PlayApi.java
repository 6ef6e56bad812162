// Stand-in for the app's REST server, written for the tests and the start command: plays
// (paragraphs: text scripts that others film), their praises, comments and videos.
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Raw;
import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.brivinex.cosfun.server.ApiServer.fail;
import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

class PlayApi {

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("v1/paragraphInfoController/list", r -> ok(playPage(db, r, plays(db, r.user, p -> true))));
        s.route("v1/paragraphInfoController/likeParagraphs", r -> userPlays(db, r, true));
        s.route("v1/paragraphInfoController/paragraphByUser", r -> userPlays(db, r, false));
        s.route("v1/paragraphInfoController/paragraphInfo", r -> detail(db, r));
        s.route("v1/paragraphInfoController/add", r -> add(db, r));
        s.route("v1/paragraphInfoController/del", r -> delete(db, r));
        s.route("v1/paragraphInfoController/addNotLikeByUser", r -> notLike(db, r));
        s.route("v1/paragraphInfoController/videoByParagraph", r -> videos(db, r));
        s.route("v1/paragraphPraiseController/praiseOrNot", r -> praise(db, r));
        s.route("v1/paragraphForwardController/add", r -> forward(db, r));
        s.route("v1/paragraphBrowseController/timeStatisitc", r -> readTime(db, r));
        s.route("v1/paragraphCommentController/list", r -> comments(db, r));
        s.route("v1/paragraphCommentController/add", r -> addComment(db, r));
        s.route("v1/paragraphCommentController/del", r -> deleteComment(db, r));
    }

    interface Filter {
        boolean take(Db.Play p);
    }

    /** Plays newest first, without those the viewer marked "not liked" or whose author is blocked. */
    private static List<Db.Play> plays(Db db, Db.User viewer, Filter filter) {
        List<Db.Play> list = new ArrayList<>();
        for (Db.Play p : db.plays) {
            if (filter.take(p) && VideoApi.visibleTo(db, p.profileId, viewer)
                    && (viewer == null || !viewer.notLikedPlays.contains(p.id))) {
                list.add(p);
            }
        }
        list.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Long.compare(b.id, a.id));
        return list;
    }

    /** PlayBean: {pageNo, pageSize, total, totalPages, data: [PlayListBean]}. */
    private static JsonObject playPage(Db db, Req r, List<Db.Play> all) {
        JsonArray data = new JsonArray();
        for (Db.Play p : Db.page(all, r.pageNo(), r.pageSize())) {
            JsonObject o = play(db, p, r.user);
            JsonArray videos = new JsonArray();
            List<Db.Video> shown = part(db, p, false);
            shown.addAll(part(db, p, true));
            for (Db.Video v : shown) {
                videos.add(VideoApi.opus(db, v, r.user));
            }
            JsonObject infos = new JsonObject();
            infos.add("data", videos);
            o.add("videoInfos", infos);
            data.add(o);
        }
        return VideoApi.page(data, all.size(), r.pageNo(), r.pageSize());
    }

    /** The fields PlayListBean and PlayDetailsBean share. */
    private static JsonObject play(Db db, Db.Play p, Db.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("profileId", p.profileId);
        o.addProperty("nickName", db.name(p.profileId));
        o.addProperty("image", db.avatar(p.profileId));
        o.addProperty("operatorLabel", p.operatorLabel == null ? "" : p.operatorLabel);
        o.addProperty("content", p.content);
        o.addProperty("createTime", p.createTime);
        o.addProperty("praiseCount", String.valueOf(p.praises.size()));
        int comments = 0;
        for (Db.PlayComment c : db.playComments) {
            if (c.playId == p.id) {
                comments++;
            }
        }
        o.addProperty("commentCount", String.valueOf(comments));
        o.addProperty("forwardCount", String.valueOf(p.forwardCount));
        o.addProperty("videoCount", String.valueOf(playVideos(db, p.id).size()));
        o.addProperty("praiseStatus", viewer != null && p.praises.contains(viewer.id) ? 1 : 0);
        o.addProperty("relationType", relationType(db, viewer, p.profileId));
        return o;
    }

    /** -1 self, 0 none, 1 following, 2 mutual. */
    static int relationType(Db db, Db.User viewer, long other) {
        if (viewer == null) {
            return 0;
        }
        if (viewer.id == other) {
            return -1;
        }
        int rel = db.relation(viewer.id, other);
        return rel == 3 ? 0 : rel;
    }

    private static List<Db.Video> playVideos(Db db, long playId) {
        List<Db.Video> list = new ArrayList<>();
        for (Db.Video v : db.videos) {
            if (v.paragraphId == playId) {
                list.add(v);
            }
        }
        list.sort(VideoApi.NEWEST);
        return list;
    }

    /**
     * A play's videos in two parts, in the order that the app joins them: type "0" the play's
     * author's own, newest first, and type "1" the others', most liked first.
     */
    private static List<Db.Video> part(Db db, Db.Play p, boolean others) {
        List<Db.Video> part = new ArrayList<>();
        for (Db.Video v : playVideos(db, p.id)) {
            if ((v.profileId != p.profileId) == others) {
                part.add(v);
            }
        }
        if (others) {
            part.sort((a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
        }
        return part;
    }

    private static Object userPlays(Db db, Req r, boolean liked) {
        long userId = r.num("appoint_user_id", 0);
        if (db.user(userId) == null) {
            return fail(404, "用户不存在");
        }
        List<Db.Play> all = new ArrayList<>();
        for (Db.Play p : db.plays) {
            if (liked ? p.praises.contains(userId) : p.profileId == userId) {
                all.add(p);
            }
        }
        all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return ok(playPage(db, r, all));
    }

    private static Object detail(Db db, Req r) {
        Db.Play p = db.play(r.num("paragraph_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        return ok(play(db, p, r.user));
    }

    private static Object add(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        if (r.str("content").trim().isEmpty()) {
            return fail(400, "内容不能为空");
        }
        Db.Play p = new Db.Play();
        p.id = db.newId();
        p.profileId = r.user.id;
        p.content = r.str("content");
        p.createTime = System.currentTimeMillis();
        db.plays.add(p);
        // WritingPlayFragment takes "1" as published
        return ok("1");
    }

    private static Object delete(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Play p = db.play(r.num("paragraph_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        if (p.profileId != r.user.id) {
            return fail(403, "只能删除自己的稀谱");
        }
        db.plays.remove(p);
        db.playComments.removeIf(c -> c.playId == p.id);
        return ok("删除成功");
    }

    private static Object notLike(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Play p = db.play(r.num("paragraph_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        r.user.notLikedPlays.add(p.id);
        return ok("已设置为不感兴趣");
    }

    private static Object videos(Db db, Req r) {
        Db.Play p = db.play(r.num("paragraph_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        // The app asks for the two parts one after the other and joins them. Both count the whole
        // play, as the app reads the list's end from that.
        JsonObject page = VideoApi.videoPage(db, r, part(db, p, "1".equals(r.str("type"))));
        page.addProperty("total", playVideos(db, p.id).size());
        return ok(page);
    }

    /**
     * praise_type "1" praises, "-1" withdraws; type "0" a play, "1" a play comment. data: 1 when
     * the object is now praised, 0 when not (Integer for BaseDataBean and PullBlackBean alike).
     */
    private static Object praise(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        boolean add = !"-1".equals(r.str("praise_type"));
        long id = r.num("object_id", 0);
        Set<Long> praises;
        long owner;
        String text;
        long playId;
        if ("1".equals(r.str("type"))) {
            Db.PlayComment c = db.playComment(id);
            if (c == null) {
                return fail(404, "评论已删除");
            }
            praises = c.praises;
            owner = c.profileId;
            text = c.content;
            playId = c.playId;
        } else {
            Db.Play p = db.play(id);
            if (p == null) {
                return fail(404, "该稀谱已删除");
            }
            praises = p.praises;
            owner = p.profileId;
            text = p.content;
            playId = p.id;
        }
        if (!add) {
            praises.remove(r.user.id);
        } else if (praises.add(r.user.id)) {
            Db.Notice n = playNotice(db.notice("FAVOR", r.user.id, owner, "赞了你的" + ("1".equals(r.str("type")) ? "评论" : "盒饭")), playId);
            if ("1".equals(r.str("type"))) {
                VideoApi.related(n, id, "REVIEW", text);
            }
        }
        return ok(praises.contains(r.user.id) ? 1 : 0);
    }

    /** Fills the work fields of a notice about a play; returns the notice (or null). */
    static Db.Notice playNotice(Db.Notice n, long playId) {
        if (n != null) {
            n.workId = playId;
            n.workType = "PARAS";
        }
        return n;
    }

    /** The time spent on the plays list: start_time and time_length (ms), kept per user (0 = guest). */
    private static Object readTime(Db db, Req r) {
        db.playReads.add(new long[]{r.user == null ? 0 : r.user.id, r.num("start_time", 0), r.num("time_length", 0)});
        return ok(new JsonObject());
    }

    private static Object forward(Db db, Req r) {
        Db.Play p = db.play(r.num("object_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        p.forwardCount++;
        return ok(p.forwardCount);
    }

    // ---- comments on plays ----

    /**
     * A comment as PlayCommont.CommontList and Bean.DataBeanX.DataBean read it. A reply shows the
     * comment it answers above it: nickName/commentContent are the answered comment's,
     * replayUser/replayContent the reply's.
     */
    private static JsonObject comment(Db db, Db.PlayComment c, Db.User viewer) {
        JsonObject o = new JsonObject();
        Db.Play p = db.play(c.playId);
        Db.PlayComment answered = c.commentType == 1 ? db.playComment(c.objectId) : null;
        o.addProperty("commentId", c.id);
        o.addProperty("profileId", c.profileId);
        o.addProperty("commentTime", c.time);
        o.addProperty("formatTime", Db.ago(c.time));
        o.addProperty("pCount", String.valueOf(c.praises.size()));
        o.addProperty("praiseCount", c.praises.size());
        o.addProperty("praiseStatus", viewer != null && c.praises.contains(viewer.id) ? 1 : 0);
        o.addProperty("usetLabel", p != null && p.profileId == c.profileId ? "作者" : "");
        if (answered != null) {
            o.addProperty("nickName", db.name(answered.profileId));
            o.addProperty("image", db.avatar(answered.profileId));
            o.addProperty("commentContent", answered.content);
            o.addProperty("replayState", 1);
            o.addProperty("replayUser", db.name(c.profileId));
            o.addProperty("replayUserImage", db.avatar(c.profileId));
            o.addProperty("replayContent", c.content);
        } else {
            o.addProperty("nickName", db.name(c.profileId));
            o.addProperty("image", db.avatar(c.profileId));
            o.addProperty("commentContent", c.content);
            o.addProperty("replayState", 0);
            o.addProperty("replayUser", "");
            o.addProperty("replayUserImage", "");
            o.addProperty("replayContent", "");
        }
        return o;
    }

    /**
     * The comments of a play, newest first; comment_ids (comma separated) keeps only those
     * comments and the replies to them. PlayCommont and Bean read the same body.
     */
    private static Object comments(Db db, Req r) {
        Db.Play p = db.play(r.num("paragraph_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        Set<Long> only = new HashSet<>();
        for (String id : r.str("comment_ids").split(",")) {
            if (id.trim().matches("\\d+")) {
                only.add(Long.parseLong(id.trim()));
            }
        }
        List<Db.PlayComment> all = new ArrayList<>();
        for (Db.PlayComment c : db.playComments) {
            boolean wanted = only.isEmpty() || only.contains(c.id) || (c.commentType == 1 && only.contains(c.objectId));
            if (c.playId == p.id && wanted && VideoApi.visibleTo(db, c.profileId, r.user)) {
                all.add(c);
            }
        }
        all.sort((a, b) -> a.isTop != b.isTop ? Integer.compare(b.isTop, a.isTop)
                : a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
        JsonArray data = new JsonArray();
        for (Db.PlayComment c : Db.page(all, r.pageNo(), r.pageSize())) {
            data.add(comment(db, c, r.user));
        }
        return ok(VideoApi.page(data, all.size(), r.pageNo(), r.pageSize()));
    }

    /**
     * comment_type "0" comments on the play, "1" answers the comment comment_object_id. Answers
     * BaseDataBean&lt;ParagraphComment&gt; (data.paragraphComment) and UserCommentResultBean
     * (paragraphComment at the top) in one body.
     */
    private static Object addComment(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Play p = db.play(r.num("paragraph_id", 0));
        if (p == null) {
            return fail(404, "该稀谱已删除");
        }
        if (db.blocked(p.profileId, r.user.id)) {
            return fail(VideoApi.BLOCKED_BY_OTHER, "被加入黑名单的关系不能进行此操作");
        }
        if (db.blocked(r.user.id, p.profileId)) {
            return fail(VideoApi.YOU_BLOCKED, "你已将" + db.name(p.profileId) + "拉黑，是否解除拉黑？");
        }
        if (r.str("content").trim().isEmpty()) {
            return fail(400, "评论内容不能为空");
        }
        Db.PlayComment c = new Db.PlayComment();
        c.id = db.newId();
        c.playId = p.id;
        c.profileId = r.user.id;
        c.content = r.str("content");
        c.time = System.currentTimeMillis();
        c.isTop = "1".equals(r.str("is_top")) ? 1 : 0;
        Db.PlayComment answered = db.playComment(r.num("comment_object_id", 0));
        if ("1".equals(r.str("comment_type")) && answered != null && answered.playId == p.id) {
            c.commentType = 1;
            c.objectId = answered.id;
        }
        db.playComments.add(c);
        if (c.commentType == 0 || answered.profileId != p.profileId) {
            VideoApi.related(playNotice(db.notice("REVIEW", r.user.id, p.profileId, c.content), p.id), c.id, "REVIEW", c.content);
        }
        if (c.commentType == 1) {
            VideoApi.related(playNotice(db.notice("REVIEW", r.user.id, answered.profileId, c.content), p.id), c.id,
                    r.user.id == p.profileId ? "AUTHOR_REPLY" : "REPLY", c.content);
        }
        VideoApi.mentions(db, r.user.id, c.content, p.id, "PARAS");
        JsonObject comment = comment(db, c, r.user);
        JsonObject data = new JsonObject();
        data.add("paragraphComment", comment);
        JsonObject body = ok(data).toJson();
        body.add("paragraphComment", comment);
        return new Raw(body);
    }

    /** PullBlackBean: data 1 once deleted. The comment's author or the play's author may delete. */
    private static Object deleteComment(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.PlayComment c = db.playComment(r.num("comment_id", 0));
        if (c == null) {
            return fail(404, "评论已删除");
        }
        Db.Play p = db.play(c.playId);
        if (c.profileId != r.user.id && (p == null || p.profileId != r.user.id)) {
            return fail(403, "只能删除自己的评论");
        }
        db.playComments.removeIf(x -> x.id == c.id || (x.commentType == 1 && x.objectId == c.id));
        return ok(1);
    }
}
