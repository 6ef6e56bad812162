// Stand-in for the app's REST server, written for the tests and the start command: the video feeds
// and everything done to a video (like, view, delete, join, comments, publish, music).
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Raw;
import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brivinex.cosfun.server.ApiServer.fail;
import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

/**
 * register binds each request path to a handler that reads the shared Db held by the ApiServer,
 * changes its videos, comments, likes and notices in place, and answers through ok, fail or
 * notLoggedIn. The feeds and lists filter db.videos or db.comments by follows, blocks, lost
 * interest, likes or ownership, sort newest first with the id as tie-breaker, then cut one page
 * with Db.page and wrap it with its total and page count. opus and comment turn one stored video
 * or comment into the JSON the app reads, including counts and the viewer's own like and follow
 * flags, so a null viewer gets zeros for those flags. Likes and new comments create notices
 * through db.notice, then workOf and related record which video and comment they concern, and
 * mentions adds a POINT notice for each @ tag whose user id exists. Handlers that act for a user
 * check r.user first and stop with notLoggedIn when it is null.
 */
class VideoApi {

    /** Answer to a commenter the video's author has blocked (CommentDialog shows confirmDialog). */
    static final int BLOCKED_BY_OTHER = 50072;
    /** Answer to a commenter who has blocked the author (CommentDialog shows the message). */
    static final int YOU_BLOCKED = 50073;

    /** How CommentDialog writes an @: <nickName@NAME&profileId@ID%cosfun>. */
    private static final Pattern AT = Pattern.compile("<nickName@(.*?)&profileId@(\\d+)%cosfun>");

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("v1/application/init", r -> ok(feed(db, r, homeFeed(db, r.user))));
        s.route("v1/user/video/follow/list", r -> ok(feed(db, r, followFeed(db, r.user))));
        s.route("v1/work/follow/list", r -> r.user == null ? notLoggedIn() : ok(feed(db, r, followFeed(db, r.user))));
        s.route("v1/work/follow/add", r -> followAuthor(db, r));
        s.route("video/view/grade", r -> grade(db, r));
        s.route("v1/video/like", r -> like(db, r));
        s.route("v1/video/loseInterest", r -> loseInterest(db, r));
        s.route("v1/video/delete", r -> delete(db, r));
        s.route("video/videoJoin", r -> checkJoin(db, r));
        s.route("v1/video/info", r -> joinInfo(db, r));
        s.route("video/videoInfo", r -> videoInfo(db, r));
        s.route("v1/video/videoTranspond", r -> transpond(db, r));
        s.route("v1/video/comment/list", r -> costarList(db, r));
        s.route("v1/user/video", r -> userVideos(db, r));
        s.route("v1/video/release", r -> release(db, r));
        s.route("v1/music/list", r -> music(db, r));
        s.route("v1/video/text/comment/list", r -> comments(db, r));
        s.route("v1/video/text/comment/add", r -> addComment(db, r));
        s.route("v1/video/text/comment/like", r -> likeComment(db, r, r.has("commentId") ? r.num("commentId", 0) : r.num("workId", 0)));
        s.route("v1/work/text/comment/like", r -> priseComment(db, r));
        s.route("v1/video/text/comment/del", r -> deleteComment(db, r));
    }

    // ---- feeds ----

    static final Comparator<Db.Video> NEWEST = (a, b) -> a.createTime != b.createTime
            ? Long.compare(b.createTime, a.createTime) : Long.compare(b.id, a.id);

    /** Whether the viewer may see things of this author (no block either way). */
    static boolean visibleTo(Db db, long authorId, Db.User viewer) {
        return viewer == null || !(db.blocked(viewer.id, authorId) || db.blocked(authorId, viewer.id));
    }

    static List<Db.Video> homeFeed(Db db, Db.User viewer) {
        List<Db.Video> list = new ArrayList<>();
        for (Db.Video v : db.videos) {
            if (visibleTo(db, v.profileId, viewer) && (viewer == null || !viewer.lostInterest.contains(v.id))) {
                list.add(v);
            }
        }
        list.sort(NEWEST);
        return list;
    }

    /** Videos of the users the viewer follows; a guest follows nobody. */
    static List<Db.Video> followFeed(Db db, Db.User viewer) {
        List<Db.Video> list = new ArrayList<>();
        if (viewer != null) {
            for (Db.Video v : db.videos) {
                if (db.follows(viewer.id, v.profileId) && visibleTo(db, v.profileId, viewer)) {
                    list.add(v);
                }
            }
        }
        list.sort(NEWEST);
        return list;
    }

    /** HomeBean: {videoInfoList: one page}. */
    private static JsonObject feed(Db db, Req r, List<Db.Video> all) {
        JsonObject o = new JsonObject();
        o.add("videoInfoList", videoPage(db, r, all));
        return o;
    }

    /**
     * One page of videos, in the shape both HomeBean.DataBean and VidePersonBean read:
     * {pageNo, pageSize, total, totalPages, data: [OpusBean]}.
     */
    static JsonObject videoPage(Db db, Req r, List<Db.Video> all) {
        JsonArray data = new JsonArray();
        for (Db.Video v : Db.page(all, r.pageNo(), r.pageSize())) {
            data.add(opus(db, v, r.user));
        }
        return page(data, all.size(), r.pageNo(), r.pageSize());
    }

    static JsonObject page(JsonArray data, int total, int pageNo, int pageSize) {
        JsonObject o = new JsonObject();
        o.addProperty("pageNo", pageNo);
        o.addProperty("pageSize", pageSize);
        o.addProperty("total", total);
        o.addProperty("totalPages", Db.totalPages(total, pageSize));
        o.addProperty("hasNextPage", pageNo * pageSize < total);
        o.add("data", data);
        return o;
    }

    /** A video as OpusBean (and VidePersonBean.Data, ActivityListBean's list) reads it. */
    static JsonObject opus(Db db, Db.Video v, Db.User viewer) {
        JsonObject o = new JsonObject();
        Db.User author = db.user(v.profileId);
        Db.Activity act = db.activity(v.activityId);
        Db.Video parent = db.video(v.parentVideoId);
        long costarId = parent != null ? parent.profileId : v.profileId;
        o.addProperty("id", v.id);
        o.addProperty("profileId", v.profileId);
        o.addProperty("profileName", db.name(v.profileId));
        o.addProperty("profileAvatar", db.avatar(v.profileId));
        o.addProperty("profilePhone", "");
        o.addProperty("videoDesp", v.videoDesp == null ? "" : v.videoDesp);
        o.addProperty("videoUrl", db.url(v.videoUrl));
        o.addProperty("videoCverUrl", db.url(v.videoCverUrl));
        o.addProperty("videoGifUrl", db.url(v.videoGifUrl));
        o.addProperty("videoSpan", v.videoSpan);
        o.addProperty("videoSectionCount", v.sections.size());
        o.addProperty("videoIsNativeAudio", v.videoIsNativeAudio);
        o.addProperty("videoStatus", 1);
        o.addProperty("status", 1);
        o.addProperty("approvalStatus", 1);
        o.addProperty("adminName", "");
        o.addProperty("width", v.width);
        o.addProperty("height", v.height);
        o.addProperty("createTime", v.createTime);
        o.addProperty("createTimeByDate", Db.date(v.createTime));
        o.addProperty("updateTime", Db.date(v.createTime));
        o.addProperty("parentVideoId", v.parentVideoId);
        o.addProperty("tagId", v.tagId == null ? "" : v.tagId);
        o.addProperty("grade", v.grade);
        o.addProperty("viewCount", v.viewCount);
        o.addProperty("recommendIndex", 0);
        o.addProperty("videoLocationLat", 0.0);
        o.addProperty("videoLocationLon", 0.0);
        o.addProperty("likeCount", v.likes.size());
        o.addProperty("isLike", viewer != null && v.likes.contains(viewer.id) ? 1 : 0);
        o.addProperty("commentCount", db.commentCount(v.id));
        o.addProperty("transpondCount", v.transpondCount);
        o.addProperty("isAttention", viewer != null && db.follows(viewer.id, v.profileId) ? 1 : 0);
        o.addProperty("costarProfileId", author == null ? 0 : costarId);
        o.addProperty("costarProfileName", db.name(costarId));
        o.addProperty("costarProfileAvatar", db.avatar(costarId));
        o.addProperty("costarTag", "");
        o.addProperty("costarVideoInfoUrl", parent == null ? "" : db.url(parent.videoUrl));
        o.addProperty("activityId", act == null ? 0 : act.id);
        o.addProperty("isActivity", act == null ? "2" : "1");
        o.addProperty("activityTitle", act == null ? "" : act.activityTitle);
        List<Db.Video> costars = db.costars(v.id);
        o.addProperty("costarCount", costars.size());
        JsonArray battles = new JsonArray();
        for (Db.Video c : costars) {
            JsonObject b = new JsonObject();
            b.addProperty("id", c.id);
            b.addProperty("parentVideoId", v.id);
            b.addProperty("profileId", c.profileId);
            b.addProperty("battleProfileAvatar", db.avatar(c.profileId));
            b.addProperty("videoUrl", db.url(c.videoUrl));
            b.addProperty("videoCverUrl", db.url(c.videoCverUrl));
            b.addProperty("createTime", c.createTime);
            b.addProperty("updateTime", c.createTime);
            b.addProperty("isDel", 0);
            battles.add(b);
        }
        o.add("videoBattleCommentList", battles);
        JsonArray sections = new JsonArray();
        for (Db.Section s : v.sections) {
            JsonObject j = section(db, v, s);
            j.addProperty("costarProfileName", db.name(s.costarProfileId));
            j.addProperty("costarProfileAvatar", db.avatar(s.costarProfileId));
            j.addProperty("isAttentionCostar", viewer != null && db.follows(viewer.id, s.costarProfileId) ? 1 : 0);
            sections.add(j);
        }
        o.add("videoSectionInfoList", sections);
        return o;
    }

    /** The fields VideoSection and VideoSectionBean share. */
    private static JsonObject section(Db db, Db.Video v, Db.Section s) {
        JsonObject j = new JsonObject();
        j.addProperty("id", s.id);
        j.addProperty("videoId", v.id);
        j.addProperty("sectionIndex", s.sectionIndex);
        j.addProperty("sectionStartPoint", s.sectionStartPoint);
        j.addProperty("sectionEndPoint", s.sectionEndPoint);
        j.addProperty("sectionStartFrame", s.sectionStartFrame);
        j.addProperty("sectionEndFrame", s.sectionEndFrame);
        j.addProperty("sectionVideoSpan", s.sectionVideoSpan);
        j.addProperty("sectionVideoUrl", db.url(s.sectionVideoUrl));
        j.addProperty("sectionVideoDesp", s.sectionVideoDesp == null ? "" : s.sectionVideoDesp);
        j.addProperty("costarProfileId", s.costarProfileId);
        j.addProperty("costarTag", s.costarTag == null ? "" : s.costarTag);
        j.addProperty("originalProfileId", s.originalProfileId);
        j.addProperty("originalSectionVideoId", s.originalSectionVideoId);
        j.addProperty("createTime", s.createTime);
        return j;
    }

    // ---- actions on videos ----

    private static Object grade(Db db, Req r) {
        Db.Video v = db.video(r.num("video_id", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        long seconds = r.num("video_time", 0);
        db.views.add(new long[]{v.id, r.user == null ? 0 : r.user.id, seconds});
        v.viewCount++;
        v.grade += seconds;
        return ok(String.valueOf(v.viewCount));
    }

    /** type "1" likes, "0" unlikes. */
    private static Object like(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Video v = db.video(r.num("workId", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        if ("0".equals(r.str("type"))) {
            v.likes.remove(r.user.id);
        } else if (v.likes.add(r.user.id)) {
            workOf(db.notice("FAVOR", r.user.id, v.profileId, "赞了你的作品"), v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("isLike", v.likes.contains(r.user.id) ? 1 : 0);
        o.addProperty("likeCount", v.likes.size());
        return ok(o);
    }

    /** Fills the work fields of a notice about a video; returns the notice (or null). */
    static Db.Notice workOf(Db.Notice n, Db.Video v) {
        if (n != null) {
            n.workId = v.id;
            n.workType = "VIDEO";
        }
        return n;
    }

    /** Marks a notice as being about a comment. */
    static void related(Db.Notice n, long commentId, String type, String text) {
        if (n != null) {
            n.relatedId = commentId;
            n.relatedType = type;
            n.relatedContent = text;
        }
    }

    private static Object loseInterest(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Video v = db.video(r.num("workId", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        r.user.lostInterest.add(v.id);
        return ok(new JsonObject());
    }

    private static Object delete(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Video v = db.video(r.num("video_id", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        if (v.profileId != r.user.id) {
            return fail(403, "只能删除自己的作品");
        }
        db.videos.remove(v);
        db.comments.removeIf(c -> c.videoId == v.id);
        return ok("删除成功");
    }

    private static Object checkJoin(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Video v = db.video(r.num("video_id", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        if (!visibleTo(db, v.profileId, r.user)) {
            return fail(BLOCKED_BY_OTHER, "被加入黑名单的关系不能进行此操作");
        }
        return ok(new JsonObject());
    }

    /**
     * JoinCostarBean of a video, for joining it: its sections as VideoSectionBean, the video
     * itself as parentVideoId, so that what is published from it becomes its co-star video.
     */
    private static Object joinInfo(Db db, Req r) {
        Db.Video v = db.video(r.num("video_info_id", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        Db.Activity act = db.activity(v.activityId);
        JsonObject o = new JsonObject();
        o.addProperty("profileId", v.profileId);
        o.addProperty("parentVideoId", v.id);
        o.addProperty("createTime", v.createTime);
        o.addProperty("videoUrl", db.url(v.videoUrl));
        o.addProperty("videoCverUrl", db.url(v.videoCverUrl));
        o.addProperty("videoDesp", v.videoDesp == null ? "" : v.videoDesp);
        o.addProperty("videoSpan", v.videoSpan);
        o.addProperty("videoSectionCount", v.sections.size());
        o.addProperty("width", v.width);
        o.addProperty("height", v.height);
        o.addProperty("activityId", act == null ? 0 : act.id);
        o.addProperty("activityTitle", act == null ? "" : act.activityTitle);
        o.addProperty("isActivity", act == null ? "2" : "1");
        o.addProperty("videoType", "");
        o.addProperty("isOriginal", false);
        o.addProperty("isModification", false);
        o.addProperty("isFanPan", false);
        JsonArray sections = new JsonArray();
        for (Db.Section s : v.sections) {
            JsonObject j = section(db, v, s);
            j.addProperty("originalProfileId", s.costarProfileId);
            j.addProperty("originalSectionVideoId", s.id);
            j.addProperty("urlCover", db.url(v.videoCverUrl));
            j.addProperty("isFanPan", false);
            sections.add(j);
        }
        o.add("videoSectionInfos", sections);
        return ok(o);
    }

    private static Object videoInfo(Db db, Req r) {
        Db.Video v = db.video(r.num("video_id", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        return ok(opus(db, v, r.user));
    }

    private static Object transpond(Db db, Req r) {
        Db.Video v = db.video(r.num("video_id", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        v.transpondCount++;
        return ok(v.transpondCount);
    }

    /** AwkwardBean: the co-star videos made from a video. */
    private static Object costarList(Db db, Req r) {
        List<Db.Video> all = db.costars(r.num("video_info_id", 0));
        all.sort(NEWEST);
        JsonArray data = new JsonArray();
        for (Db.Video v : Db.page(all, r.pageNo(), r.pageSize())) {
            data.add(opus(db, v, r.user));
        }
        return ok(page(data, all.size(), r.pageNo(), r.pageSize()));
    }

    /** showType 2: the videos the user liked; otherwise the user's own works. */
    private static Object userVideos(Db db, Req r) {
        long userId = r.num("userId", 0);
        if (db.user(userId) == null) {
            return fail(404, "用户不存在");
        }
        List<Db.Video> all = new ArrayList<>();
        boolean liked = "2".equals(r.str("showType"));
        for (Db.Video v : db.videos) {
            if (liked ? v.likes.contains(userId) : v.profileId == userId) {
                all.add(v);
            }
        }
        all.sort(NEWEST);
        return ok(videoPage(db, r, all));
    }

    private static Object followAuthor(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Video v = db.video(r.num("workId", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        ApiServer.Answer answer = (ApiServer.Answer) UserApi.follow(db, r.user, v.profileId, !"0".equals(r.str("type")));
        // this call's data is a String: a refusal goes out with its status alone
        return answer.status != 200 ? fail(answer.status, answer.msg)
                : ok(String.valueOf(db.relation(r.user.id, v.profileId)));
    }

    /**
     * Publishes a video: "json" is the app's JoinCostarBean with the uploaded URLs. A section the
     * user shot (isFanPan) is played by the user, the others by who shot them first.
     */
    private static Object release(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject j;
        try {
            j = JsonParser.parseString(r.str("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail(400, "作品信息有误");
        }
        if (str(j, "videoUrl").isEmpty()) {
            return fail(400, "缺少视频地址");
        }
        long now = System.currentTimeMillis();
        Db.Video v = new Db.Video();
        v.id = db.newId();
        v.profileId = r.user.id;
        v.videoUrl = str(j, "videoUrl");
        v.videoCverUrl = str(j, "videoCverUrl");
        v.videoDesp = str(j, "videoDesp");
        v.videoSpan = (int) num(j, "videoSpan");
        v.width = (int) num(j, "width");
        v.height = (int) num(j, "height");
        v.createTime = now;
        v.parentVideoId = db.video(num(j, "parentVideoId")) == null ? 0 : num(j, "parentVideoId");
        v.activityId = db.activity(num(j, "activityId")) == null ? 0 : num(j, "activityId");
        v.paragraphId = db.play(r.num("paragraph_id", 0)) == null ? 0 : r.num("paragraph_id", 0);
        if (j.has("videoSectionInfos") && j.get("videoSectionInfos").isJsonArray()) {
            int index = 0;
            for (JsonElement e : j.getAsJsonArray("videoSectionInfos")) {
                JsonObject sj = e.getAsJsonObject();
                Db.Section s = new Db.Section();
                s.id = db.newId();
                s.sectionIndex = index++;
                s.sectionStartPoint = (int) num(sj, "sectionStartPoint");
                s.sectionEndPoint = (int) num(sj, "sectionEndPoint");
                s.sectionStartFrame = (int) num(sj, "sectionStartFrame");
                s.sectionEndFrame = (int) num(sj, "sectionEndFrame");
                s.sectionVideoSpan = (int) num(sj, "sectionVideoSpan");
                s.sectionVideoUrl = str(sj, "sectionVideoUrl");
                s.sectionVideoDesp = str(sj, "sectionVideoDesp");
                s.originalProfileId = num(sj, "originalProfileId");
                s.originalSectionVideoId = num(sj, "originalSectionVideoId");
                boolean shotByUser = sj.has("isFanPan") && sj.get("isFanPan").getAsBoolean();
                s.costarProfileId = shotByUser || db.user(s.originalProfileId) == null ? r.user.id : s.originalProfileId;
                s.createTime = now;
                v.sections.add(s);
            }
        }
        db.videos.add(v);
        JsonObject o = new JsonObject();
        o.add("video", opus(db, v, r.user));
        return ok(o);
    }

    static String str(JsonObject j, String name) {
        return j.has(name) && !j.get(name).isJsonNull() ? j.get(name).getAsString() : "";
    }

    static long num(JsonObject j, String name) {
        try {
            return j.has(name) && !j.get(name).isJsonNull() ? j.get(name).getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** CommBean: {total, data: [VideoMusicBean]}. */
    private static Object music(Db db, Req r) {
        JsonArray data = new JsonArray();
        for (Db.Music m : Db.page(db.music, r.pageNo(), r.pageSize())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("musicName", m.musicName);
            o.addProperty("description", m.description);
            o.addProperty("musicImg", db.url(m.musicImg));
            o.addProperty("musicUrl", db.url(m.musicUrl));
            data.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", db.music.size());
        o.add("data", data);
        return ok(o);
    }

    // ---- comments on videos ----

    /** A comment as CommBean.CommData and MessageVideoCommentBean's list read it. */
    static JsonObject comment(Db db, Db.Comment c, Db.User viewer, boolean millis) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", String.valueOf(c.id));
        o.addProperty("commentText", c.text);
        if (millis) {
            o.addProperty("commentTime", String.valueOf(c.time));
        } else {
            o.addProperty("commentTime", c.time / 1000);
        }
        o.addProperty("commentUserId", c.profileId);
        o.addProperty("commentUserName", db.name(c.profileId));
        o.addProperty("commentUserShot", db.avatar(c.profileId));
        o.addProperty("likeTimes", c.likes.size());
        int liked = viewer != null && c.likes.contains(viewer.id) ? 1 : 0;
        o.addProperty("islike", liked);
        o.addProperty("isLike", liked);
        o.addProperty("workId", c.videoId);
        Db.Comment p = db.comment(c.parentId);
        if (p != null) {
            o.addProperty("parentCommentId", String.valueOf(p.id));
            o.addProperty("parentCommentText", p.text);
            o.addProperty("parentCommentUserName", db.name(p.profileId));
            o.addProperty("parentCommentUserShot", db.avatar(p.profileId));
            o.addProperty("pointerUserId", p.profileId);
        } else {
            o.addProperty("pointerUserId", 0);
        }
        if (millis) {
            // MessageVideoCommentBean shows this avatar for the row: the commenter's.
            o.addProperty("parentCommentUserShot", db.avatar(c.profileId));
        }
        return o;
    }

    /**
     * The comments of a video, newest first. Answers both readers of the path:
     * BaseDataBean&lt;CommBean&gt; (data.total, data.commentList, commentTime in seconds) and, when
     * the request names a userId, MessageVideoCommentBean (data.count, data.commentList,
     * commentTime as a string of milliseconds).
     */
    private static Object comments(Db db, Req r) {
        long videoId = r.num("workId", 0);
        if (db.video(videoId) == null) {
            return fail(404, "视频不存在");
        }
        List<Db.Comment> all = new ArrayList<>();
        for (Db.Comment c : db.comments) {
            if (c.videoId == videoId && visibleTo(db, c.profileId, r.user)) {
                all.add(c);
            }
        }
        all.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
        JsonArray list = new JsonArray();
        for (Db.Comment c : Db.page(all, r.pageNo(), r.pageSize())) {
            list.add(comment(db, c, r.user, r.params.containsKey("userId")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("count", all.size());
        o.add("commentList", list);
        return ok(o);
    }

    /**
     * Adds a comment (parentCommentId answers another). Answers BaseBackBean and
     * AddVideoCommentResultBean alike: data.commentUserId is the new comment's id, as
     * CommentDialog hands it on.
     */
    private static Object addComment(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Video v = db.video(r.num("workId", 0));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        if (db.blocked(v.profileId, r.user.id)) {
            return fail(BLOCKED_BY_OTHER, "被加入黑名单的关系不能进行此操作");
        }
        if (db.blocked(r.user.id, v.profileId)) {
            return fail(YOU_BLOCKED, "你已将" + db.name(v.profileId) + "拉黑，是否解除拉黑？");
        }
        String text = r.str("commentMsg");
        if (text.trim().isEmpty()) {
            return fail(400, "评论内容不能为空");
        }
        Db.Comment c = new Db.Comment();
        c.id = db.newId();
        c.videoId = v.id;
        c.profileId = r.user.id;
        c.text = text;
        c.time = System.currentTimeMillis();
        Db.Comment parent = db.comment(r.num("parentCommentId", 0));
        c.parentId = parent != null && parent.videoId == v.id ? parent.id : 0;
        db.comments.add(c);
        if (parent == null || parent.profileId != v.profileId) {
            related(workOf(db.notice("REVIEW", r.user.id, v.profileId, text), v), c.id, "REVIEW", text);
        }
        if (parent != null) {
            related(workOf(db.notice("REVIEW", r.user.id, parent.profileId, text), v), c.id,
                    r.user.id == v.profileId ? "AUTHOR_REPLY" : "REPLY", text);
        }
        mentions(db, r.user.id, text, v.id, "VIDEO");
        JsonObject o = comment(db, c, r.user, false);
        o.addProperty("commentUserId", String.valueOf(c.id));
        return ok(o);
    }

    /** A POINT notice for everyone named in the text the way CommentDialog writes an @. */
    static void mentions(Db db, long from, String text, long workId, String workType) {
        Matcher m = AT.matcher(text);
        while (m.find()) {
            long id = Long.parseLong(m.group(2));
            Db.Notice n = db.user(id) == null ? null : db.notice("POINT", from, id, text);
            if (n != null) {
                n.workId = workId;
                n.workType = workType;
                n.relatedContent = text;
            }
        }
    }

    /** type "1" likes a comment, "0" unlikes. */
    private static Object likeComment(Db db, Req r, long commentId) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Comment c = db.comment(commentId);
        if (c == null) {
            return fail(404, "评论不存在");
        }
        if ("0".equals(r.str("type"))) {
            c.likes.remove(r.user.id);
        } else if (c.likes.add(r.user.id)) {
            Db.Video v = db.video(c.videoId);
            if (v != null) {
                related(workOf(db.notice("FAVOR", r.user.id, c.profileId, "赞了你的评论"), v), c.id, "REVIEW", c.text);
            }
        }
        return ok(String.valueOf(c.likes.size()));
    }

    /**
     * VideoPriseResultBean, its own body: the like of a comment (workId names the comment,
     * type 1 likes, 0 unlikes); status 1 = now liked, 0 = not liked.
     */
    private static Object priseComment(Db db, Req r) {
        ApiServer.Answer a = (ApiServer.Answer) likeComment(db, r, r.num("workId", 0));
        if (a.status != 200) {
            return a;
        }
        Db.Comment c = db.comment(r.num("workId", 0));
        JsonObject o = new JsonObject();
        o.addProperty("status", c.likes.contains(r.user.id) ? 1 : 0);
        o.addProperty("msg", a.msg);
        o.addProperty("data", c.likes.size());
        return new Raw(o);
    }

    private static Object deleteComment(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Comment c = db.comment(r.num("commentId", 0));
        if (c == null) {
            return fail(404, "评论不存在");
        }
        Db.Video v = db.video(c.videoId);
        if (c.profileId != r.user.id && (v == null || v.profileId != r.user.id)) {
            return fail(403, "只能删除自己的评论");
        }
        db.comments.removeIf(x -> x.id == c.id || x.parentId == c.id);
        return ok("删除成功");
    }
}
