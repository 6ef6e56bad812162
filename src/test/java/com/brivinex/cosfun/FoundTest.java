/*
 * Robolectric tests that drive the found tab of MainActivity, the activity web page and its
 * JavaScript bridge, the join pager, the prize-photo upload and the address form against the
 * shared test server, then check both the screens and the server's tables through
 * server.snapshot(). The helpers stack in a fixed order: openPage calls openFoundTab, keeps the
 * FoundWebViewActivity it builds in page, and returns the bridge the WebView registered as
 * "cosfun"; openAddress logs in, then asks that bridge for the address screen. Each test relies on
 * seeded rows: activities 401–403, users 101–105 and address 901 for user 101.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivinex.cosfun.callback.ActivityJavascriptInterface;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.found.FoundJoinActivity;
import com.brivinex.cosfun.ui.found.FoundWebViewActivity;
import com.brivinex.cosfun.ui.found.SunAwardActivity;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.setting.ProfileAdressActivity;
import com.brivinex.cosfun.utils.LogonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area D: the found tab, activity pages and their bridge, joining, prize photos, the address. */
@RunWith(RobolectricTestRunner.class)
public class FoundTest extends AppTestBase {

    /**
     * Kept so a test can pause and resume MainActivity, which drives its refresh of the badge and
     * the session.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    /**
     * The latest FoundWebViewActivity built by openPage; later helpers read the Intents it
     * started.
     */
    private Activity page;

    /** Starts MainActivity and taps the found tab (3). */
    private RecyclerView openFoundTab() {
        // setup() takes the activity through create, start and resume, with an empty Intent.
        mainController = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = mainController.get();
        // The waits are in milliseconds and give posted work time to run before the next step.
        idle(500);
        // The tab the doc comment calls the found tab is reached by tapping ll_message.
        main.findViewById(R.id.ll_message).performClick();
        idle(1000);
        // recycler searches the view tree because rv_found_rv need not be the RecyclerView itself.
        return recycler(main.findViewById(R.id.rv_found_rv));
    }

    /** Opens the activity of a found row; its page's bridge "cosfun" is what the H5 page calls. */
    private ActivityJavascriptInterface openPage(int row) {
        openFoundTab().getChildAt(row).performClick();
        idle(1000);
        // Robolectric only records started activities, so the Intent MainActivity started is
        // replayed into a freshly built FoundWebViewActivity.
        page = Robolectric.buildActivity(FoundWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(600); // the bridge ignores calls closer than 500 ms to the tap
        // The bridge comes from the WebView's shadow under the name the H5 script calls it by.
        return (ActivityJavascriptInterface) shadowOf((WebView) page.findViewById(R.id.found_activity_wv)).getJavascriptInterface("cosfun");
    }

    /**
     * Depth-first search that returns the first RecyclerView, checking v itself before its
     * children, or null when the subtree has none.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // The instanceof test in the loop condition also guards the cast, so a leaf view ends the
        // loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Linear scan of one table in the server snapshot; returns the first row whose field equals
     * value when read as a long, or null if no row matches.
     */
    private static JsonObject find(String table, String field, long value) {
        for (JsonElement e : server.snapshot().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(field).getAsLong() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** What the activity's page hands to the bridge on join: the activity's videos as JSON. */
    static String videosOf(long activityId) throws Exception {
        // Calls the server's video-list endpoint directly, as the H5 page would, and unwraps
        // data.list.data into the JSON array string that the bridge's getVideoList receives.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "v1/activity/videoList").openConnection();
        // Writing to the request body turns this HttpURLConnection into a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // page_size=100 fetches an activity's videos in a single page.
            out.write(("activityId=" + activityId + "&sortType=1&page_no=1&page_size=100").getBytes(StandardCharsets.UTF_8));
        }
        // With the "\\A" delimiter, next() returns the whole response body as one token.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next()).getJSONObject("data").getJSONObject("list").getJSONArray("data").toString();
        }
    }

    /**
     * Logs in as userId, opens the first found row's page, has the bridge's receiveAddress start
     * the address screen, then builds that screen from the page's started Intent and returns its
     * controller.
     */
    private ActivityController<ProfileAdressActivity> openAddress(long userId) {
        loginAs(userId);
        openPage(0).receiveAddress();
        ActivityController<ProfileAdressActivity> c = Robolectric.buildActivity(ProfileAdressActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        idle(800);
        return c;
    }

    /**
     * Empty strings are set as given, so a validation case can leave any one field blank.
     */
    private static void fill(Activity a, String name, String phone, String detail) {
        ((TextView) a.findViewById(R.id.prefile_et)).setText(name);
        ((TextView) a.findViewById(R.id.phone_et)).setText(phone);
        ((TextView) a.findViewById(R.id.adress_et)).setText(detail);
    }

    /**
     * Opens the region picker and confirms its initial selection; the tests expect that to be a
     * fixed Beijing region.
     */
    private static void pickRegion(Activity a) {
        a.findViewById(R.id.adress_area_ll).performClick();
        idle(1000);
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> confirm = new ArrayList<>();
        // Collects views in the dialog's decor that show the confirm label; the first one is
        // tapped.
        picker.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        idle(200);
    }

    /**
     * Writes eight bytes into the public Pictures directory so the picture step has a file to add;
     * the upload test then expects the stored file to be exactly eight bytes long.
     */
    private static File pictureOnDevice() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result of mkdirs is ignored because the directory may already exist.
        dir.mkdirs();
        File pic = new File(dir, "prize.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return pic;
    }

    // ---- the jobs ----

    @Test
    public void foundTabListsActivitiesAndOpeningOneMarksItRead() {
        // User 102 logs in before the tab opens, so the unread badge and dots are counted for that
        // user.
        loginAs(102);
        RecyclerView list = openFoundTab();
        TextView badge = main.findViewById(R.id.tv_found_number);
        // Three activities start unread for 102; the first row is activity 403 and shows its
        // unread dot.
        assertEquals("3", badge.getText().toString());
        View first = list.getChildAt(0);
        assertEquals("#萌宠配音挑战", ((TextView) first.findViewById(R.id.found_item_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.read_view).getVisibility());

        first.performClick();
        idle(1000);
        // The tap records the read on the server: 403's readBy gains 102.
        assertTrue(find("activities", "id", 403).getAsJsonArray("readBy").toString().contains("102"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FoundWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(403, detail.getLongExtra("activityId", 0));
        // The row's dot hides at once, without reloading the list.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.read_view).getVisibility());

        // Pausing and resuming MainActivity drives the return from the page; the badge drops from
        // 3 to 2.
        mainController.pause().resume(); // back from the page: the badge follows
        idle(500);
        assertEquals("2", badge.getText().toString());

        // After a join is published, gotoJoinDone selects the home tab and hides the found
        // fragment.
        Navigate.gotoJoinDone(main); // what a published activity video sends
        idle(300);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.brivinex.cosfun.ui.found.FoundFragment).allMatch(f -> f.isHidden()));
    }

    @Test
    public void thumbnailPlaysTheActivityVideosInFoundMode() {
        // No login: the thumbnails play for a guest too. Row 1 is activity 402, which has two
        // videos.
        RecyclerView list = openFoundTab();
        ViewGroup thumbs = list.getChildAt(1).findViewById(R.id.found_item_li);
        assertEquals(2, thumbs.getChildCount());
        // Tapping the second thumbnail sends mode "found", activity id 402 and position 1, the
        // thumbnail's index.
        thumbs.getChildAt(1).findViewById(R.id.found_video_iv).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("found", play.getStringExtra("found"));
        assertEquals(402, play.getIntExtra("id", 0));
        assertEquals(1, play.getIntExtra("position", 0));

        Activity player = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        idle(1500);
        // The player lists both videos of 402 plus one footer row, so 3.
        assertEquals(2 + 1, recycler(player.findViewById(R.id.opus_list)).getAdapter().getItemCount()); // + footer
    }

    @Test
    public void activityPageShowsItsAddressAndItsJoinOpensTheJoinPager() throws Exception {
        loginAs(101);
        // Row 1 is activity 402, and the WebView loads its detail URL with id=402.
        ActivityJavascriptInterface bridge = openPage(1);
        assertEquals("http://webtest.example/activedetail?id=402",
                shadowOf((WebView) page.findViewById(R.id.found_activity_wv)).getLastLoadedUrl());

        // Given the list videosOf returns, the bridge starts FoundJoinActivity.
        bridge.getVideoList(0, videosOf(402));
        Intent join = shadowOf(page).getNextStartedActivity();
        assertEquals(FoundJoinActivity.class.getName(), join.getComponent().getClassName());
        Activity joinPager = Robolectric.buildActivity(FoundJoinActivity.class, join).setup().get();
        idle(1000);
        ViewPager pager = joinPager.findViewById(R.id.found_join_vp);
        // Two pages: the activity's video list and a HomeMineFragment personal page.
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView videos = recycler(pager.getChildAt(0));
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("参加活动", ((TextView) videos.getChildAt(0).findViewById(R.id.can_join_tv)).getText().toString());
        assertTrue(((FoundJoinActivity) joinPager).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeMineFragment));
        pager.setCurrentItem(1); // the personal page beside the first video is its author's
        idle(1000);
        // The expected name is read from the server's list, taking the first video's profileName,
        // rather than written into the test.
        assertEquals(new JSONArray(videosOf(402)).getJSONObject(0).getString("profileName"), text(joinPager, R.id.user_name));

        // The bridge's back() finishes the page activity.
        bridge.back();
        assertTrue(page.isFinishing());
    }

    @Test
    public void prizePhotosReachTheServer() throws Exception {
        // The upload target comes from a system property; here it points at the test server's
        // upload path.
        System.setProperty("qiniu.upload.url", server.baseUrl() + "qiniu/upload");
        // The picture must exist before the camera tap; the counter then reads one of four.
        pictureOnDevice();
        loginAs(101);
        // sunAward(403) starts SunAwardActivity for activity 403.
        openPage(0).sunAward(403);
        Activity sun = Robolectric.buildActivity(SunAwardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        sun.findViewById(R.id.ll_sun_camera).performClick();
        idle(300);
        assertEquals("1/4", text(sun, R.id.tv_sun_number));
        ((TextView) sun.findViewById(R.id.et_sun_describe)).setText("收到奖品啦");
        // Port 1 on the loopback address is expected to refuse the connection, so the first commit
        // fails.
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:1/qiniu/upload"); // a failed upload is sent again
        sun.findViewById(R.id.btn_commit_sun).performClick();
        idle(2000);
        // The failure toast shows and the screen stays open, so the same commit button can be
        // tapped again once the property points back at the server.
        assertEquals("图片上传失败,请重试!", ShadowToast.getTextOfLatestToast());
        System.setProperty("qiniu.upload.url", server.baseUrl() + "qiniu/upload");
        sun.findViewById(R.id.btn_commit_sun).performClick();
        idle(2000);

        // The prize post is looked up by activity 403; imgList is a ';'-separated list of URLs,
        // and the path after "/files/" in the first URL is the key of the uploaded file.
        JsonObject post = find("baskPrizes", "activityId", 403);
        assertEquals(101, post.get("profileId").getAsLong());
        assertEquals("收到奖品啦", post.get("baskContent").getAsString());
        String url = post.get("imgList").getAsString().split(";")[0];
        String key = url.substring(url.indexOf("/files/") + "/files/".length());
        // Eight bytes, the size pictureOnDevice wrote, so the picture itself reached the server.
        assertEquals(8, server.file(key).length);
        // A successful commit closes the screen.
        assertTrue(sun.isFinishing());
    }

    @Test
    public void addressSavedIsReadBack() {
        // User 103 has no saved address, so the edit form (change_rl) shows first.
        Activity a = openAddress(103).get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.change_rl).getVisibility());
        fill(a, "戏精", "13800000003", "天河路 8 号");
        pickRegion(a);
        assertEquals("北京市东城区", text(a, R.id.adress_tv));
        a.findViewById(R.id.adress_save_tv).performClick();
        idle(1000);

        // After the save, the server row for 103 holds the typed name and the picked region, and
        // the screen switches to the saved view, which joins region and detail and shows the
        // phone.
        JsonObject saved = find("addresses", "profileId", 103);
        assertEquals("戏精", saved.get("userName").getAsString());
        assertEquals("北京市东城区", saved.get("region").getAsString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.yi_adress_rl).getVisibility());
        assertEquals("北京市东城区天河路 8 号", text(a, R.id.city_adress_tv));
        assertEquals("13800000003", text(a, R.id.phone_tv));
    }

    // ---- the rules they rest on ----

    @Test
    public void addressFormRefusesMissingOrWrongFields() {
        // User 104 has no address. Each case leaves one rule broken and expects its toast, in this
        // order: empty name, empty phone, a phone of the wrong format (seven digits here), empty
        // detail, and finally no region, since pickRegion is never called.
        Activity a = openAddress(104).get();
        String[][] cases = {
                {"", "13800000004", "路 1 号", "收货人不能为空"},
                {"Momo", "", "路 1 号", "手机号不能为空"},
                {"Momo", "1380000", "路 1 号", "手机号格式不正确"},
                {"Momo", "13800000004", "", "详细地址不能为空"},
                {"Momo", "13800000004", "路 1 号", "请选择所在地区"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2]);
            a.findViewById(R.id.adress_save_tv).performClick();
            idle(300);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the five refusals reached the server.
        assertNull(find("addresses", "profileId", 104));
    }

    @Test
    public void savedAddressIsChangedInPlace() {
        // User 101 already has address 901, so the saved view shows first.
        Activity a = openAddress(101).get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.yi_adress_rl).getVisibility());
        assertEquals("小鹿", text(a, R.id.prefile_tv));
        a.findViewById(R.id.change_ad_tv).performClick();
        idle(100);
        // The change button fills the form from the saved address.
        assertEquals("建国路 1 号", text(a, R.id.adress_et)); // the form starts from what is saved
        ((TextView) a.findViewById(R.id.adress_et)).setText("建国路 2 号");
        a.findViewById(R.id.adress_save_tv).performClick();
        idle(1000);

        // All rows for 101 are gathered to prove the save updated row 901 in place instead of
        // adding a second one.
        JsonArray mine = new JsonArray();
        for (JsonElement e : server.snapshot().getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get("profileId").getAsLong() == 101) {
                mine.add(e);
            }
        }
        assertEquals(1, mine.size());
        assertEquals(901, mine.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals("建国路 2 号", mine.get(0).getAsJsonObject().get("address").getAsString());
        // The saved view shows the stored region text, spaces included, followed by the new
        // detail.
        assertEquals("北京市 北京市 朝阳区建国路 2 号", text(a, R.id.city_adress_tv));
    }

    @Test
    public void prizePhotosNeedAPicture() {
        loginAs(104);
        openPage(0).sunAward(403);
        Activity sun = Robolectric.buildActivity(SunAwardActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // Commit is tapped without the picture step, so no picture has been chosen.
        sun.findViewById(R.id.btn_commit_sun).performClick();
        idle(500);
        // The refusal leaves the screen open and sends nothing to the server.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(sun.isFinishing());
        assertNull(find("baskPrizes", "profileId", 104));
    }

    @Test
    public void bridgeLoginCheckAndEmptyJoin() {
        // Logged out before the page opens, so the bridge sees a guest.
        LogonUtils.outLogon();
        ActivityJavascriptInterface bridge = openPage(0);
        // An empty video list starts no screen.
        bridge.getVideoList(0, "");
        assertNull(shadowOf(page).getNextStartedActivity());
        // For a guest, isLogin returns null and opens LoginActivity.
        assertNull(bridge.isLogin()); // a guest: no session, and the login page opens
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        loginAs(105);
        // Resuming MainActivity makes a call as user 105, which brings the session cookie.
        mainController.pause().resume(); // any call as the user brings the server's session cookie
        idle(500);
        // Once logged in, isLogin returns "token=" plus the stored token and opens no screen.
        assertEquals("token=" + LogonUtils.getToken(), bridge.isLogin());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
