/*
 * Drives the real MainActivity under Robolectric against the inherited test server, checking the
 * outcome both on screen and in server.snapshot(). Before each test, device() sets Wi-Fi, grants
 * storage and starts FileDownloader's service in-process; after it, cleanUp stops that service,
 * logs out and deletes every video the test published. Tests create their data over HTTP with
 * post() or publish(), which record each new video in made, then open the home screen with home()
 * and act on page(main), the page on screen. Helpers find, tap and clickInDialog reach views by
 * their text, including ones inside dialogs.
 */
package com.brivinex.cosfun;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.callback.AppListener;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab (tab 0): the recommended feed and what a user does on a video there. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppTestBase {

    /** Videos a test publishes on the server stand-in; deleted again after it. */
    private final List<long[]> made = new ArrayList<>();
    /**
     * Built fresh in device() for each test and destroyed in cleanUp.
     */
    private ServiceController<? extends Service> downloads;

    @Before
    public void device() {
        // Wi-Fi is the default; individual tests switch to mobile data or no network through
        // network().
        network(ConnectivityManager.TYPE_WIFI);
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, since the save and join tests write downloaded files to storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test is a fresh app process; FileDownloader's service runs in it (filedownloader.properties).
        FileDownloader.setupOnApplicationOnCreate(app);
        // startCommand(0, 1) passes no flags and a start id of 1, running the service as a started
        // service.
        downloads = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    @After
    public void cleanUp() throws Exception {
        // The service is stopped and the login cleared first, so the next test starts logged out
        // whatever this one did.
        downloads.destroy();
        LogonUtils.setIsLogin(false);
        LogonUtils.setToken("");
        // Each entry is {videoId, ownerId}; the delete goes out with the owner's token, e.g. {301,
        // 106} posts video_id=301 as user 106.
        for (long[] v : made) {
            post(v[1], "v1/video/delete", "video_id=" + v[0]);
        }
    }

    /**
     * A negative type means no active network at all, as network(-1) sets; any other value sets a
     * connected network of that type, e.g. TYPE_MOBILE.
     */
    static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A form POST to the server stand-in as that user, the way the app sends its calls. */
    static JsonObject post(long userId, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token comes from server.tokenFor, so the call acts as that user regardless of who is
        // logged in to the app.
        c.setRequestProperty("token", server.tokenFor(userId));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The whole response body is parsed as one JSON object; a body that is not an object
            // makes getAsJsonObject throw and fails the test.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Publishes a video as that user (v1/video/release); answers the video as the feed reads it. */
    JsonObject publish(long userId, String desp) throws Exception {
        // The JSON is sent URL-encoded as the single form field json, e.g. json=%7B%22videoUrl...
        String json = "{\"videoUrl\":\"files/video/201.mp4\",\"videoCverUrl\":\"files/cover/201.png\",\"videoDesp\":\"" + desp + "\"}";
        // The answer's data.video object is the record the feed later shows.
        JsonObject video = post(userId, "v1/video/release", "json=" + URLEncoder.encode(json, "UTF-8"))
                .getAsJsonObject("data").getAsJsonObject("video");
        // Recorded right away, so cleanUp deletes it even if the test fails later.
        made.add(new long[]{video.get("id").getAsLong(), userId});
        return video;
    }

    /**
     * Linear search of the snapshot's videos; null once a video is deleted, which
     * longPressDeletesOnesOwnVideo checks.
     */
    static JsonObject video(long id) {
        for (JsonElement v : server.snapshot().getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("id").getAsLong() == id) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    static MainActivity home() {
        // setup() runs the activity through create, start and resume; idle(1500) then gives the
        // first feed request time to fill the list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        return main;
    }

    static RecyclerView feed(MainActivity main) {
        return main.findViewById(R.id.opus_list);
    }

    /** The page on screen. */
    static View page(MainActivity main) {
        // One video fills the screen, so child 0 of the RecyclerView is the page shown.
        return feed(main).getChildAt(0);
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The wait after scrolling lets the pager settle and its page-selected handling run before the
     * test reads the page.
     */
    static void scrollTo(MainActivity main, int position) {
        feed(main).smoothScrollToPosition(position);
        idle(1500);
    }

    /**
     * Depth-first search returning the first exact match in child order; contentEquals needs the
     * whole text, so "刷新 " with its trailing space must match exactly.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The pull-to-refresh layout's listener, as the layout calls it once a pull is let go. */
    static void pull(SwipeRefreshLayout refresh) throws Exception {
        // SwipeRefreshLayout has no getter for its listener, so it is read from the private field
        // by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set before the listener runs, as a real pull leaves it, so a test can check the code
        // ends the spinner.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle(1500);
    }

    static void clickInDialog(String text) {
        // The wait lets the dialog appear; the assert fails the test if the latest dialog is not
        // showing.
        idle(300);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(find(d.getWindow().getDecorView(), text));
    }

    /** A tap on a text: the click goes to the first view from it up that listens for clicks. */
    static void tap(View v) {
        // Texts inside buttons often have no listener themselves, so the click goes to the nearest
        // ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(800);
    }

    @Test
    public void feedListsTheServersVideosPageByPage() throws Exception {
        for (int i = 0; i < 12; i++) {
            publish(105, "分页 " + i);
        }
        MainActivity main = home();
        RecyclerView list = feed(main);
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        assertEquals("分页 11", text(page(main), R.id.opus_item_view_des));

        // Scrolling to position 15 makes the list fetch the rest, after which it holds every
        // server video plus the one extra item, and the last page is the oldest video.
        scrollTo(main, 15);
        int total = server.snapshot().getAsJsonArray("videos").size();
        assertEquals(total + 1, list.getAdapter().getItemCount());
        scrollTo(main, total - 1);
        assertEquals("《办公室风云》第一集：老板来了", text(page(main), R.id.opus_item_view_des));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        MainActivity main = home();
        String first = text(page(main), R.id.opus_item_view_des);
        publish(106, "刚发布的");
        SwipeRefreshLayout refresh = main.findViewById(R.id.fragment_opus_refresh);
        pull(refresh);
        assertEquals("刚发布的", text(page(main), R.id.opus_item_view_des));
        scrollTo(main, 1);
        assertEquals(first, text(page(main), R.id.opus_item_view_des));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void awayFromWifiTheNetworkDialogAsksBeforePlaying() {
        network(ConnectivityManager.TYPE_MOBILE);
        MainActivity main = home();
        PLVideoTextureView player = page(main).findViewById(R.id.opus_item_view_video_main);
        assertFalse(player.isPlaying());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "非wifi环境不播放视频"));
        clickInDialog("还是想看");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        scrollTo(main, 1);
        assertTrue(((PLVideoTextureView) page(main).findViewById(R.id.opus_item_view_video_main)).isPlaying());
    }

    @Test
    public void withoutNetworkTheDialogReloadsTheFeed() {
        network(-1);
        MainActivity main = home();
        assertEquals(1, feed(main).getAdapter().getItemCount());
        network(ConnectivityManager.TYPE_WIFI);
        clickInDialog("刷新 ");
        assertTrue(feed(main).getAdapter().getItemCount() > 1);
    }

    @Test
    public void watchTimeIsReportedWhenTheVideoIsLeft() {
        loginAs(104);
        MainActivity main = home();
        idle(1000);
        scrollTo(main, 1); // the first video reports the time it was watched, not the stream's length
        JsonArray all = server.snapshot().getAsJsonArray("views");
        assertTrue(new Gson().fromJson(all.get(all.size() - 1), long[].class)[2] >= 1000);
        // Video 207 is the second page: leaving it adds one view for user 104, and coming back and
        // leaving again adds none.
        long before = views(207, 104);
        idle(1000);
        scrollTo(main, 2);
        assertEquals(before + 1, views(207, 104));
        scrollTo(main, 1); // a video revisited and left again is graded once
        scrollTo(main, 2);
        assertEquals(before + 1, views(207, 104));
    }

    /**
     * Counts view entries for this video and user; each is decoded as [videoId, userId,
     * watchedMs].
     */
    static long views(long videoId, long userId) {
        long n = 0;
        for (JsonElement v : server.snapshot().getAsJsonArray("views")) {
            long[] view = new Gson().fromJson(v, long[].class);
            n += view[0] == videoId && view[1] == userId ? 1 : 0;
        }
        return n;
    }

    static boolean likes(long videoId, long userId) {
        // The word boundaries keep a partial id from matching: with likes [1104], the pattern for
        // 104 fails because 1 precedes it.
        return video(videoId).getAsJsonArray("likes").toString().matches(".*\\b" + userId + "\\b.*");
    }

    @Test
    public void likeAndUnlikeAreHeldByTheServer() {
        loginAs(104);
        MainActivity main = home();
        scrollTo(main, 1);
        View page = page(main);
        assertEquals("2", text(page, R.id.opus_item_view_like));
        page.findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(800);
        assertTrue(likes(207, 104));
        assertEquals("3", text(page, R.id.opus_item_view_like));
        page.findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(800);
        assertFalse(likes(207, 104));
        assertEquals("2", text(page, R.id.opus_item_view_like));
    }

    @Test
    public void aDoubleTapLikes() throws Exception {
        loginAs(105);
        MainActivity main = home();
        View video = page(main).findViewById(R.id.opus_item_view_root_view);
        video.performClick();
        video.performClick();
        idle(800);
        assertTrue(likes(208, 105));
        assertEquals("1", text(page(main), R.id.opus_item_view_like));
        post(105, "v1/video/like", "workId=208&type=0");
    }

    @Test
    public void aLikeOnAnExpiredLoginLogsOut() {
        loginAs(105);
        MainActivity main = home();
        LogonUtils.setToken("expired");
        page(main).findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(800);
        assertFalse(LogonUtils.getIsLogin());
        assertFalse(likes(208, 105));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutALikeOpensTheLoginScreen() {
        MainActivity main = home();
        page(main).findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("type", -1));
        assertFalse(likes(208, 0));
    }

    /** A video of 106 whose second section was first played by 104: 104 is its co-star. */
    JsonObject costarVideo() throws Exception {
        String json = "{\"videoUrl\":\"files/video/201.mp4\",\"videoCverUrl\":\"files/cover/201.png\",\"videoDesp\":\"合拍\",\"videoSectionInfos\":["
                + "{\"sectionStartPoint\":0,\"sectionEndPoint\":5000,\"sectionVideoUrl\":\"files/video/201.mp4\",\"isFanPan\":true},"
                + "{\"sectionStartPoint\":5001,\"sectionEndPoint\":900000,\"sectionVideoUrl\":\"files/video/204.mp4\",\"originalProfileId\":104}]}";
        JsonObject video = post(106, "v1/video/release", "json=" + URLEncoder.encode(json, "UTF-8")).getAsJsonObject("data").getAsJsonObject("video");
        made.add(new long[]{video.get("id").getAsLong(), 106});
        return video;
    }

    static boolean follows(long follower, long followee) {
        // The comma after the followee id stops a prefix match: checking 104 does not hit an entry
        // for 1040.
        return server.snapshot().get("follows").toString().contains("{\"follower\":" + follower + ",\"followee\":" + followee + ",");
    }

    @Test
    public void followTheAuthorAndTheCoStar() throws Exception {
        costarVideo();
        loginAs(105);
        MainActivity main = home();
        View page = page(main);
        post(106, "v1/userFollowRelationController/pullBlack", "black_user_id=105");
        page.findViewById(R.id.opus_item_view_user_guanzhu).performClick(); // refused: 106 blocked 105
        idle(800);
        assertEquals("关注错误", ShadowToast.getTextOfLatestToast());
        assertFalse(follows(105, 106));
        post(106, "v1/userFollowRelationController/cancelPullBlack", "black_user_id=105");
        page.findViewById(R.id.opus_item_view_user_guanzhu).performClick();
        idle(800);
        assertTrue(follows(105, 106));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.opus_item_view_user_guanzhu).getVisibility());

        View costar = page.findViewById(R.id.opus_item_view_user_joi_guanzhu);
        assertEquals(View.VISIBLE, page.findViewById(R.id.opus_item_view_user_join_rel).getVisibility());
        costar.performClick();
        idle(800);
        assertTrue(follows(105, 104));
        page.findViewById(R.id.opus_item_view_user_join).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TerminalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(104, next.getBundleExtra("fragment_args").getInt("user_id"));
        post(105, "v1/userFollowRelationController/cancelFollow", "followee_id=106");
        post(105, "v1/userFollowRelationController/cancelFollow", "followee_id=104");
    }

    @Test
    public void theAuthorsPageIsOneSwipeAway() {
        loginAs(102);
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.cos_viewpager);
        pager.setCurrentItem(1);
        idle(1500);
        assertNotNull(find(pager.getChildAt(1), "戏精本精"));
        assertEquals(View.GONE, main.findViewById(R.id.buttom_view).getVisibility());
    }

    @Test
    public void longPressMarksNotInterestedAndReports() throws Exception {
        long id = publish(106, "不想看的").get("id").getAsLong();
        loginAs(105);
        MainActivity main = home();
        page(main).findViewById(R.id.opus_item_view_root_view).performLongClick();
        clickInDialog("不感兴趣");
        assertEquals("已标记不喜欢", ShadowToast.getTextOfLatestToast());
        assertTrue(server.snapshot().get("users").toString().contains("\"lostInterest\":[" + id + "]"));
        pull(main.findViewById(R.id.fragment_opus_refresh));
        assertEquals("《外卖小哥的一天》演员版", text(page(main), R.id.opus_item_view_des));

        page(main).findViewById(R.id.opus_item_view_root_view).performLongClick();
        clickInDialog("举报");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CommonActivity.KEY_REPORTLIST, next.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        assertEquals(208, next.getIntExtra("workId", -1));
    }

    @Test
    public void longPressDeletesOnesOwnVideo() throws Exception {
        long id = publish(106, "要删的").get("id").getAsLong();
        loginAs(106);
        MainActivity main = home();
        int count = feed(main).getAdapter().getItemCount();
        page(main).findViewById(R.id.opus_item_view_root_view).performLongClick();
        clickInDialog("删除");
        assertEquals(null, video(id));
        assertEquals(count - 1, feed(main).getAdapter().getItemCount());
        assertEquals("《外卖小哥的一天》演员版", text(page(main), R.id.opus_item_view_des));
    }

    @Test
    public void saveDownloadsTheVideoFromTheServer() throws Exception {
        MainActivity main = home();
        page(main).findViewById(R.id.opus_item_view_share_lin).performClick();
        idle(500);
        DialogFragment share = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myFragment");
        share.getDialog().findViewById(R.id.share_baocun).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(100);
        }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(VideoUtils.videoSavePath).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(server.file("video/208.mp4"), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void joiningDownloadsTheSectionsAndOpensTheCamera() throws Exception {
        loginAs(102);
        MainActivity main = home();
        page(main).findViewById(R.id.opus_item_view_join).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            idle(100);
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(CostarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(402, VideoHelper.getIntence().getActivityId());
        List<VideoSectionBean> sections = VideoHelper.getIntence().getJoinCostarBean().getVideoSectionInfos();
        assertEquals(3, sections.size());
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(server.file("section/208_" + i + ".mp4"), Files.readAllBytes(new File(sections.get(i).getSectionVideoUrl()).toPath()));
        }
    }

    @Test
    public void aJoinWhoseSectionCannotBeDownloadedOpensNoCamera() throws Exception {
        String json = "{\"videoUrl\":\"files/video/201.mp4\",\"videoCverUrl\":\"files/cover/201.png\",\"videoDesp\":\"缺片段\","
                + "\"videoSectionInfos\":[{\"sectionStartPoint\":0,\"sectionEndPoint\":5000,\"sectionVideoUrl\":\"files/section/gone.mp4\"}]}";
        JsonObject video = post(106, "v1/video/release", "json=" + URLEncoder.encode(json, "UTF-8")).getAsJsonObject("data").getAsJsonObject("video");
        made.add(new long[]{video.get("id").getAsLong(), 106});
        loginAs(102);
        MainActivity main = home();
        page(main).findViewById(R.id.opus_item_view_join).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            idle(100);
        }
        assertEquals("下载出错!", ShadowToast.getTextOfLatestToast());
        idle(500);
        // Drains every started intent, so a CostarActivity started after any other would still
        // fail the test.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertFalse(CostarActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void aNewPublishShowsOnTop() throws Exception {
        MainActivity main = home();
        JsonObject video = publish(101, "新发布");
        // The server's video is turned into an OpusBean by Gson and handed to the publish
        // callback, as after a real upload.
        AppListener.getInstance().getOnPublishVideoBackListener().OnVideoBack(new Gson().fromJson(video, OpusBean.class));
        idle(800);
        assertEquals("新发布", text(page(main), R.id.opus_item_view_des));
    }
}
