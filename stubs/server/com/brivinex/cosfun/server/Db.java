// Stand-in for the app's REST server, written for the tests and the start command: the server's
// state, kept in memory and seeded from seed.json next to this class.
package com.brivinex.cosfun.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/** Everything the server holds. All access happens while holding the Db's lock. */
class Db {

    static class User {
        long id;
        String mobile;
        String nickName;
        String image;
        String signature;
        int sex;
        long birthday;
        String areaid;
        String location;
        long createTime;
        /** login_type ("3" QQ, "4" Weibo, "5" WeChat) → open id. */
        Map<String, String> thirdIds = new LinkedHashMap<>();
        /** The user tags (LabelBean's names: actorTag, audienceTag, ...). */
        Map<String, Float> tags = new LinkedHashMap<>();
        Set<Long> lostInterest = new LinkedHashSet<>();
        Set<Long> notLikedPlays = new LinkedHashSet<>();
        String pushRegId;
        String pushType;
    }

    static class Section {
        long id;
        int sectionIndex;
        int sectionStartPoint;
        int sectionEndPoint;
        int sectionStartFrame;
        int sectionEndFrame;
        int sectionVideoSpan;
        String sectionVideoUrl;
        String sectionVideoDesp;
        /** Who plays this section (the co-star). */
        long costarProfileId;
        String costarTag;
        long originalProfileId;
        long originalSectionVideoId;
        long createTime;
    }

    static class Video {
        long id;
        long profileId;
        String videoDesp;
        String videoUrl;
        String videoCverUrl;
        String videoGifUrl;
        int videoSpan;
        int width;
        int height;
        long createTime;
        /** The video this one joined (co-star), 0 for an original. */
        long parentVideoId;
        long activityId;
        long paragraphId;
        String tagId;
        int videoIsNativeAudio;
        int viewCount;
        int grade;
        int transpondCount;
        Set<Long> likes = new LinkedHashSet<>();
        List<Section> sections = new ArrayList<>();
    }

    /** A play (paragraph): a text script others film. */
    static class Play {
        long id;
        long profileId;
        String content;
        String operatorLabel;
        long createTime;
        int forwardCount;
        Set<Long> praises = new LinkedHashSet<>();
    }

    /** An activity of the found tab. */
    static class Activity {
        long id;
        String activityTitle;
        String coverImg;
        long pushTime;
        boolean prizeActivity;
        Set<Long> readBy = new LinkedHashSet<>();
        int readCount;
    }

    /** A comment on a video ("text comment"). */
    static class Comment {
        long id;
        long videoId;
        long profileId;
        String text;
        long time;
        long parentId;
        Set<Long> likes = new LinkedHashSet<>();
    }

    /** A comment on a play; comment_type 2 answers another comment (objectId). */
    static class PlayComment {
        long id;
        long playId;
        long profileId;
        String content;
        int commentType;
        long objectId;
        int isTop;
        long time;
        Set<Long> praises = new LinkedHashSet<>();
    }

    /** A tip-off reason; types lists the report types (1 video ... 5 play) it is offered for. */
    static class Reason {
        long id;
        String msg;
        List<Integer> types = new ArrayList<>();
    }

    static class Music {
        long id;
        String musicName;
        String musicUrl;
        String musicImg;
        String description;
    }

    static class Follow {
        long follower;
        long followee;
        long time;
    }

    static class Block {
        long user;
        long blocked;
        long time;
    }

    /**
     * A notice, by the type names the app asks for: FAVOR (a like), REVIEW (a comment), POINT
     * (an @), FANS (a follow), MESSAGE (a chat message), NOTICE and HELPER (system and official
     * notices; targetId 0 = for everyone).
     */
    static class Notice {
        long id;
        String type;
        long sourceId;
        long targetId;
        String title;
        String content;
        String contentType;
        long createTime;
        /** The work it is about: a video (workType VIDEO) or a play (PARAS). */
        long workId;
        String workType;
        /** The comment it is about, and how (REVIEW, REPLY, AUTHOR_REPLY; "" = the work itself). */
        long relatedId;
        String relatedType = "";
        String relatedContent = "";
        boolean read;
    }

    static class Report {
        long id;
        long profileId;
        int type;
        long workId;
        String typeMsgId;
        String msg;
        List<String> imgs = new ArrayList<>();
        long time;
    }

    static class Feedback {
        long id;
        long profileId;
        String content;
        String img;
        String phone;
        long time;
    }

    static class Address {
        long id;
        long profileId;
        String userName;
        String mobilePhone;
        String region;
        String address;
    }

    static class BaskPrize {
        long id;
        long profileId;
        long activityId;
        String baskContent;
        String imgList;
        long time;
    }

    List<User> users = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    List<Play> plays = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<PlayComment> playComments = new ArrayList<>();
    List<Reason> tipoffReasons = new ArrayList<>();
    List<Music> music = new ArrayList<>();
    List<Follow> follows = new ArrayList<>();
    List<Block> blocks = new ArrayList<>();
    List<Notice> notices = new ArrayList<>();
    List<Report> reports = new ArrayList<>();
    List<Feedback> feedbacks = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<BaskPrize> baskPrizes = new ArrayList<>();
    /** Watch-time reports: video id, user id (0 = guest), seconds. */
    List<long[]> views = new ArrayList<>();
    /** Reading-time reports of the plays list: user id (0 = guest), start time, milliseconds. */
    List<long[]> playReads = new ArrayList<>();
    /** mobile → the last code sent. */
    Map<String, String> codes = new HashMap<>();
    /** token → profile id. */
    Map<String, Long> tokens = new HashMap<>();
    /** Stored files (Qiniu stand-in), by key. */
    transient Map<String, byte[]> files = new HashMap<>();
    long nextId = 1000;
    transient String baseUrl = "";
    transient final SecureRandom random = new SecureRandom();
    /** Signs the upload tokens of this server. */
    transient byte[] secret;

    static Db fromSeed() {
        try (InputStream in = Db.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json not found next to " + Db.class.getName());
            }
            Db db = ApiServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Db.class);
            db.files = new HashMap<>();
            db.codes = new HashMap<>();
            db.tokens = new HashMap<>();
            db.secret = new byte[20];
            db.random.nextBytes(db.secret);
            db.makeSeedFiles();
            return db;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The seed's URLs point at files/...: a small picture for each .png, and for each .mp4 and .mp3
     * a bare file header (no frames; the app's player and editor stand-ins don't decode), so
     * that they can be shown and downloaded.
     */
    private void makeSeedFiles() {
        List<String> urls = new ArrayList<>();
        for (User u : users) {
            urls.add(u.image);
        }
        for (Video v : videos) {
            urls.add(v.videoCverUrl);
            urls.add(v.videoGifUrl);
            urls.add(v.videoUrl);
            for (Section s : v.sections) {
                urls.add(s.sectionVideoUrl);
            }
        }
        for (Activity a : activities) {
            urls.add(a.coverImg);
        }
        for (Music m : music) {
            urls.add(m.musicImg);
            urls.add(m.musicUrl);
        }
        for (String url : urls) {
            if (url == null || !url.startsWith("files/")) {
                continue;
            }
            String key = url.substring("files/".length());
            if (key.endsWith(".png")) {
                files.put(key, png(key));
            } else if (key.endsWith(".mp4")) {
                // ftyp box (isom) and an empty mdat box
                files.put(key, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                        'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'm', 'd', 'a', 't'});
            } else if (key.endsWith(".mp3")) {
                // an ID3v2.3 tag header with no frames
                files.put(key, new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
            }
        }
    }

    private static byte[] png(String key) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    long newId() {
        return ++nextId;
    }

    /** A stored URL as the app gets it: the seed's "files/..." become URLs of this server. */
    String url(String stored) {
        if (stored == null) {
            return "";
        }
        return stored.startsWith("files/") ? baseUrl + stored : stored;
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前" or the date, as comment lists show times. */
    static String ago(long millis) {
        long s = Math.max(0, (System.currentTimeMillis() - millis) / 1000);
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < 86400) {
            return s / 3600 + "小时前";
        } else if (s < 30 * 86400L) {
            return s / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    // ---- users, tokens ----

    User user(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByToken(String token) {
        if (token == null || !tokens.containsKey(token)) {
            return null;
        }
        return user(tokens.get(token));
    }

    User newUser(String nickName, String image) {
        User u = new User();
        u.id = newId();
        u.nickName = nickName;
        u.image = image == null ? "" : image;
        u.signature = "";
        u.createTime = System.currentTimeMillis();
        users.add(u);
        return u;
    }

    String issueToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    String name(long userId) {
        User u = user(userId);
        return u == null ? "" : u.nickName;
    }

    String avatar(long userId) {
        User u = user(userId);
        return u == null ? "" : url(u.image);
    }

    // ---- follows, blocks ----

    boolean follows(long follower, long followee) {
        for (Follow f : follows) {
            if (f.follower == follower && f.followee == followee) {
                return true;
            }
        }
        return false;
    }

    /** 0 none, 1 viewer follows the other, 2 both follow each other, 3 only the other follows. */
    int relation(long viewer, long other) {
        boolean a = follows(viewer, other);
        boolean b = follows(other, viewer);
        return a && b ? 2 : a ? 1 : b ? 3 : 0;
    }

    boolean blocked(long user, long other) {
        for (Block b : blocks) {
            if (b.user == user && b.blocked == other) {
                return true;
            }
        }
        return false;
    }

    // ---- content lookups ----

    Video video(long id) {
        for (Video v : videos) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    Play play(long id) {
        for (Play p : plays) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Activity activity(long id) {
        for (Activity a : activities) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Comment comment(long id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    PlayComment playComment(long id) {
        for (PlayComment c : playComments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    int commentCount(long videoId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.videoId == videoId) {
                n++;
            }
        }
        return n;
    }

    List<Video> costars(long videoId) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.parentVideoId == videoId) {
                list.add(v);
            }
        }
        return list;
    }

    /** Adds a notice for target, unless a user acts on their own things. */
    Notice notice(String type, long sourceId, long targetId, String content) {
        if (sourceId == targetId) {
            return null;
        }
        Notice n = new Notice();
        n.id = newId();
        n.type = type;
        n.sourceId = sourceId;
        n.targetId = targetId;
        n.content = content;
        n.createTime = System.currentTimeMillis();
        notices.add(n);
        return n;
    }

    JsonObject toJson() {
        return ApiServer.GSON.toJsonTree(this).getAsJsonObject();
    }

    /** The items of one page (1-based). */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    static int totalPages(int total, int pageSize) {
        return (total + pageSize - 1) / pageSize;
    }
}
