// Stand-in for the app's REST server, written for the tests and the start command: the activities
// of the found tab, their videos, read marks and prize photos.
package com.brivinex.cosfun.server;

import com.brivinex.cosfun.server.ApiServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.brivinex.cosfun.server.ApiServer.fail;
import static com.brivinex.cosfun.server.ApiServer.notLoggedIn;
import static com.brivinex.cosfun.server.ApiServer.ok;

class FoundApi {

    static void register(ApiServer s) {
        Db db = s.db();
        s.route("v1/activity/activityList", r -> list(db, r));
        s.route("v1/activity/activityRead", r -> read(db, r));
        s.route("v1/activity/videoList", r -> videos(db, r));
        s.route("v1/activity/notReadCount", r -> ok(unread(db, r.user)));
        s.route("v1/activity/readAll", r -> readAll(db, r));
        s.route("v1/activity/addBaskPrize", r -> baskPrize(db, r));
    }

    /** An activity is read for a user once they opened it; a guest has read none. */
    private static boolean isRead(Db.Activity a, Db.User user) {
        return user != null && a.readBy.contains(user.id);
    }

    private static List<Db.Activity> newestFirst(Db db) {
        List<Db.Activity> list = new ArrayList<>(db.activities);
        list.sort((a, b) -> Long.compare(b.pushTime, a.pushTime));
        return list;
    }

    private static List<Db.Video> activityVideos(Db db, long activityId, Db.User viewer, boolean byLikes) {
        List<Db.Video> list = new ArrayList<>();
        for (Db.Video v : db.videos) {
            if (v.activityId == activityId && VideoApi.visibleTo(db, v.profileId, viewer)) {
                list.add(v);
            }
        }
        list.sort(VideoApi.NEWEST);
        if (byLikes) {
            list.sort((a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
        }
        return list;
    }

    /** FoundBean: {activityList: [ActivityListBean with its first three videos]}. */
    private static Object list(Db db, Req r) {
        JsonArray list = new JsonArray();
        for (Db.Activity a : newestFirst(db)) {
            List<Db.Video> videos = activityVideos(db, a.id, r.user, false);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("activityTitle", a.activityTitle);
            o.addProperty("coverImg", db.url(a.coverImg));
            o.addProperty("pushTime", a.pushTime);
            o.addProperty("isRead", isRead(a, r.user) ? "1" : "2");
            o.addProperty("prizeActivity", a.prizeActivity);
            o.addProperty("activeCount", videos.size());
            JsonArray first = new JsonArray();
            for (Db.Video v : Db.page(videos, 1, 3)) {
                first.add(VideoApi.opus(db, v, r.user));
            }
            o.add("videoList", first);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("activityList", list);
        return ok(o);
    }

    private static Object read(Db db, Req r) {
        Db.Activity a = db.activity(r.num("activityId", 0));
        if (a == null) {
            return fail(404, "活动不存在");
        }
        a.readCount++;
        if (r.user != null) {
            a.readBy.add(r.user.id);
        }
        return ok(new JsonObject());
    }

    /** FoundAtBean: {list: {total, data: [OpusBean]}}; sortType "2" puts the most liked first. */
    private static Object videos(Db db, Req r) {
        Db.Activity a = db.activity(r.num("activityId", 0));
        if (a == null) {
            return fail(404, "活动不存在");
        }
        JsonObject o = new JsonObject();
        o.add("list", VideoApi.videoPage(db, r, activityVideos(db, a.id, r.user, "2".equals(r.str("sortType")))));
        return ok(o);
    }

    /** ReportBean: {count: activities the user has not read}. */
    static JsonObject unread(Db db, Db.User user) {
        int n = 0;
        for (Db.Activity a : db.activities) {
            if (!isRead(a, user)) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static Object readAll(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        for (Db.Activity a : db.activities) {
            a.readBy.add(r.user.id);
        }
        return ok(unread(db, r.user));
    }

    /** Stores a prize photo post of an activity (晒奖品); MessageReportBean: {count: posts of it}. */
    private static Object baskPrize(Db db, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Db.Activity a = db.activity(r.num("activityId", 0));
        if (a == null) {
            return fail(404, "活动不存在");
        }
        Db.BaskPrize b = new Db.BaskPrize();
        b.id = db.newId();
        b.profileId = r.user.id;
        b.activityId = a.id;
        b.baskContent = r.str("baskContent");
        b.imgList = r.str("imgList");
        b.time = System.currentTimeMillis();
        db.baskPrizes.add(b);
        int n = 0;
        for (Db.BaskPrize x : db.baskPrizes) {
            if (x.activityId == a.id) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        o.add("tipoffList", new JsonArray());
        return ok(o);
    }
}
