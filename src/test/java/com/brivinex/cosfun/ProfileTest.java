/*
 * Checks the profile pages against the test server supplied by AppTestBase. Each test logs in as a
 * fixed user id or logs out, opens MainActivity, and reaches a profile either through the mine tab
 * or by starting TerminalActivity with a HomeMineFragment. It then compares what the page shows
 * with the server's snapshot of users, follows, videos, plays and blocks. Follow-on screens are
 * opened by taking the intent the last tap started and building that activity, so each step reads
 * what the previous tap produced. The ProfileScreens helpers find texts, taps, dialogs and profile
 * fragments, and look up users and follows in the snapshot.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivinex.cosfun.bean.VidePersonBean;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.cosfun.ShareFragment;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.ui.mine.adapter.CommonAdapter;
import com.brivinex.cosfun.utils.LogonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.brivinex.cosfun.ProfileScreens.dialog;
import static com.brivinex.cosfun.ProfileScreens.follows;
import static com.brivinex.cosfun.ProfileScreens.menuButton;
import static com.brivinex.cosfun.ProfileScreens.profile;
import static com.brivinex.cosfun.ProfileScreens.tap;
import static com.brivinex.cosfun.ProfileScreens.texts;
import static com.brivinex.cosfun.ProfileScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 18: one's own and other users' profile pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    /**
     * Set by openMineTab; the logout test uses it to stop the main activity while settings is in
     * front and to restart it afterwards.
     */
    private ActivityController<MainActivity> mainController;

    /** MainActivity as the launcher hands over to it, then the mine tab (tab 4). */
    private Activity openMineTab(long userId) {
        // The idle waits let the first load and the mine tab's requests finish before the page is
        // read.
        loginAs(userId);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = mainController.get();
        idle(500);
        main.findViewById(R.id.ll_mine).performClick();
        idle(1500);
        return main;
    }

    /**
     * Builds the activity that the last tap on from started, always as TerminalActivity, and
     * consumes that started intent; the 1500 ms idle lets the hosted fragment load from the
     * server.
     */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, next).setup().get();
        idle(1500);
        return activity;
    }

    /** Another user's page as the feeds, lists and messages open it. */
    private static View openUserPage(Activity from, int userId) {
        // The bundle carries the user id and tag 1, then showFragment starts the host, which
        // follow builds; the fragment content view of that host is returned as the page.
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        bundle.putInt("tag", 1);
        TerminalActivity.showFragment(from, HomeMineFragment.class, bundle);
        return follow(from).findViewById(R.id.fragmentContent);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsOwnProfileAndWorksFromServer() {
        // The page's name, ID label and signature come from server user 101, and the stored login
        // nickname matches the server's.
        Activity main = openMineTab(101);
        View page = profile(main, 4).getView();
        JsonObject me = user(server, 101);
        assertEquals(me.get("nickName").getAsString(), text(page, R.id.user_name));
        assertEquals(me.get("nickName").getAsString(), LogonUtils.getNickName());
        assertEquals("ID 101", text(page, R.id.id_account));
        assertEquals(me.get("signature").getAsString(), text(page, R.id.user_introduce));

        // Recomputes the expected counts from the snapshot: fans are follows whose followee is
        // 101, following are those whose follower is 101, and likes add the like arrays of 101's
        // videos to the praise arrays of 101's plays. For example, videos with 3 and 1 likes plus
        // a play with 2 praises would show "6 获赞".
        JsonObject all = server.snapshot();
        int fans = 0, following = 0, likes = 0;
        for (JsonElement f : all.getAsJsonArray("follows")) {
            fans += f.getAsJsonObject().get("followee").getAsLong() == 101 ? 1 : 0;
            following += f.getAsJsonObject().get("follower").getAsLong() == 101 ? 1 : 0;
        }
        Set<Integer> works = new HashSet<>();
        for (JsonElement v : all.getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("profileId").getAsLong() == 101) {
                works.add(v.getAsJsonObject().get("id").getAsInt());
                likes += v.getAsJsonObject().getAsJsonArray("likes").size();
            }
        }
        for (JsonElement p : all.getAsJsonArray("plays")) {
            if (p.getAsJsonObject().get("profileId").getAsLong() == 101) {
                likes += p.getAsJsonObject().getAsJsonArray("praises").size();
            }
        }
        assertEquals(fans + " 粉丝", text(page, R.id.count_fans));
        assertEquals(following + " 关注", text(page, R.id.count_attend));
        // 获赞: the likes the user's videos and plays received
        assertEquals(likes + " 获赞", text(page, R.id.count_praise));

        // the works tab: three videos a row, a tap plays the video (type 2)
        ListView grid = profile(main, 4).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.scroll);
        // The works list wraps its row adapter in a header adapter; each row is a list of videos,
        // and the union of their ids must equal exactly the set of 101's videos.
        @SuppressWarnings("unchecked")
        CommonAdapter<List<VidePersonBean.Data>> rows =
                (CommonAdapter<List<VidePersonBean.Data>>) ((HeaderViewListAdapter) grid.getAdapter()).getWrappedAdapter();
        Set<Integer> shown = new HashSet<>();
        for (List<VidePersonBean.Data> row : rows.getData()) {
            for (VidePersonBean.Data video : row) {
                shown.add(video.id);
            }
        }
        assertEquals(works, shown);
        // Child 1 is paired with row 0, so one header view sits above the rows; its first image is
        // row 0's first video, whose id the started PlayActivity receives.
        grid.getChildAt(1).findViewById(R.id.image1).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("type", 0));
        assertEquals(rows.getItem(0).get(0).id, play.getIntExtra("id", 0));
    }

    @Test
    public void followFeedAuthorShowsInFollowingAndFansThenUnfollow() {
        // Reports a connected Wi-Fi network as the active one before the main activity is built.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        loginAs(102);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        // the playing video tells the feed's second page its author; swipe to it
        ((ViewPager) main.findViewById(R.id.cos_viewpager)).setCurrentItem(1);
        idle(1500);
        // The home feed's profile page is at position 0. Its ID label reads "ID n", so dropping
        // the first three characters leaves the author's id, which must differ from the viewer's.
        View page = profile(main, 0).getView();
        int author = Integer.parseInt(text(page, R.id.id_account).substring(3));
        assertNotEquals(102, author);
        assertEquals(user(server, author).get("nickName").getAsString(), text(page, R.id.user_name));
        assertEquals("TA的主页", texts(page.findViewById(R.id.topbar)).get(0));

        // Brings the button to the unfollowed label first, so the next tap follows whatever the
        // starting state was.
        if (!"关注".equals(text(page, R.id.attent))) {
            page.findViewById(R.id.attent).performClick();
            idle(800);
        }
        page.findViewById(R.id.attent).performClick();
        idle(800);
        assertTrue(follows(server, 102, author));
        // Once the author is followed, the label still ends with 关注 but is no longer exactly 关注.
        assertTrue(text(page, R.id.attent).endsWith("关注") && !"关注".equals(text(page, R.id.attent)));

        // The author's fans list, opened from the count, now lists the viewer's nickname.
        page.findViewById(R.id.count_fans).performClick();
        assertTrue(texts(follow(main).getWindow().getDecorView()).contains(user(server, 102).get("nickName").getAsString()));

        // The message button starts a screen that carries the author's id.
        page.findViewById(R.id.message_bg).performClick();
        assertEquals(author, shadowOf(main).getNextStartedActivity().getIntExtra("user_id", 0));

        // back to the feed, then one's own following list
        ((ViewGroup) page.findViewById(R.id.topbar)).getChildAt(0).performClick();
        // The top bar's left button returns the feed pager to item 0.
        idle(500);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.cos_viewpager)).getCurrentItem());
        main.findViewById(R.id.ll_mine).performClick();
        idle(1500);
        // The viewer's own following list, opened from the mine tab, now includes the author.
        profile(main, 4).getView().findViewById(R.id.count_attend).performClick();
        assertTrue(texts(follow(main).getWindow().getDecorView()).contains(user(server, author).get("nickName").getAsString()));

        // page is still the author's page view held from the feed; tapping its button unfollows,
        // removes the follow on the server and puts the label back to exactly 关注.
        page.findViewById(R.id.attent).performClick();
        idle(800);
        assertFalse(follows(server, 102, author));
        assertEquals("关注", text(page, R.id.attent));
    }

    @Test
    public void emptyFollowingListRecommendsUsersToFollowAndUnfollow() {
        // Relies on user 106 following no one, so the following list shows the recommendation
        // block.
        Activity main = openMineTab(106);
        profile(main, 4).getView().findViewById(R.id.count_attend).performClick();
        Activity list = follow(main);
        assertEquals("我的关注", texts(list.findViewById(R.id.topbar)).get(0));
        View recommended = list.findViewById(R.id.recommend_list);
        assertEquals(View.VISIBLE, recommended.getVisibility());
        String name = ((TextView) recommended.findViewById(R.id.attention_item_name)).getText().toString();
        // Maps the first recommended nickname back to a user id by scanning every user; the last
        // match wins, and id stays 0 if no nickname matches.
        long id = 0;
        for (JsonElement u : server.snapshot().getAsJsonArray("users")) {
            id = name.equals(u.getAsJsonObject().get("nickName").getAsString()) ? u.getAsJsonObject().get("id").getAsLong() : id;
        }
        // Following a recommended user records the follow and removes them from the
        // recommendations.
        tap(recommended, "关注");
        idle(1000);
        assertTrue(follows(server, 106, id));
        assertFalse(texts(recommended).contains(name));

        // the following list now holds them; its button unfollows
        profile(main, 4).getView().findViewById(R.id.count_attend).performClick();
        list = follow(main);
        List<String> rows = texts(list.findViewById(R.id.common_list));
        assertTrue(rows.contains(name));
        // In layout order, a row's button text comes just before the name, so tapping the text at
        // index minus one hits that row's button or its clickable parent.
        tap(list.findViewById(R.id.common_list), rows.get(rows.indexOf(name) - 1));
        idle(800);
        assertFalse(follows(server, 106, id));
    }

    @Test
    public void tagsPageShowsServerTags() {
        Activity main = openMineTab(101);
        profile(main, 4).getView().findViewById(R.id.arrow).performClick();
        Activity tags = follow(main);
        // Each of the five bars must show the matching server tag level, paired by array index, on
        // a bar whose maximum is 3; the tag name is the assertion message, so a failure names the
        // tag.
        JsonObject levels = user(server, 101).getAsJsonObject("tags");
        int[] bars = {R.id.progres1, R.id.progres2, R.id.progres3, R.id.progres4, R.id.progres5};
        String[] names = {"actorTag", "audienceTag", "commentTag", "directorTag", "screenwriterTag"};
        for (int i = 0; i < bars.length; i++) {
            ProgressBar bar = tags.findViewById(bars[i]);
            assertEquals(names[i], levels.get(names[i]).getAsInt(), bar.getProgress());
            assertEquals(3, bar.getMax());
        }
    }

    @Test
    public void menuBlocksUnblocksReportsAndSharesUser() {
        Activity main = openMineTab(101);
        // Opens user 104's page; host is the TerminalActivity holding it, and the screens the menu
        // starts are read from host.
        View page = openUserPage(main, 104);
        Activity host = (Activity) page.getContext();
        assertEquals(user(server, 104).get("nickName").getAsString(), text(page, R.id.user_name));

        // Blocking takes two taps: the menu dialog's item, then the same word in the latest popup
        // window. Afterwards the server holds one block.
        menuButton(page).performClick();
        idle(800);
        tap(dialog(), "拉黑");
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拉黑");
        idle(800);
        assertEquals(1, server.snapshot().getAsJsonArray("blocks").size());

        menuButton(page).performClick();
        idle(800);
        // With 104 blocked, the menu offers to unblock, and that empties the server's blocks.
        tap(dialog(), "取消拉黑");
        idle(800);
        assertEquals(0, server.snapshot().getAsJsonArray("blocks").size());

        menuButton(page).performClick();
        idle(800);
        // Reporting starts a fragment screen whose arguments carry type 2 and the reported user's
        // id as workId.
        tap(dialog(), "举报");
        Bundle report = shadowOf(host).getNextStartedActivity().getBundleExtra("fragment_args");
        assertEquals(2, report.getInt("type"));
        assertEquals(104, report.getInt("workId"));

        menuButton(page).performClick();
        idle(800);
        // Sharing the card adds a ShareFragment to the host under the tag myFragment.
        tap(dialog(), "分享个人名片");
        idle(300);
        assertTrue(((TerminalActivity) host).getSupportFragmentManager().findFragmentByTag("myFragment") instanceof ShareFragment);
    }

    @Test
    public void logoutFromSettingsSendsMainBackToHomeTab() {
        Activity main = openMineTab(102);
        menuButton(profile(main, 4).getView()).performClick();
        idle(300);
        tap(dialog(), "设置");
        Activity settings = follow(main);
        // The main activity is paused and stopped while settings is in front, so the later restart
        // runs the restart, start and resume callbacks.
        mainController.pause().stop();
        settings.findViewById(R.id.logout).performClick();
        // Confirming logout finishes settings and clears the login flag.
        dialog().findViewById(R.id.confirm).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(LogonUtils.getIsLogin());

        // After the restart, HomeMineFragment.isOutLogon is false, the mine fragment is hidden and
        // the feed pager is shown again.
        mainController.restart().start().resume();
        idle(800);
        assertFalse(HomeMineFragment.isOutLogon);
        assertTrue(profile(main, 4).isHidden());
        assertTrue(main.findViewById(R.id.cos_viewpager).isShown());
    }

    // ---- rules ----

    @Test
    public void followAndMessageAskForLoginWhenLoggedOut() {
        LogonUtils.outLogon();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // The follow count is taken first, so the test can show that a guest's follow tap adds
        // nothing on the server.
        int before = server.snapshot().getAsJsonArray("follows").size();
        View page = openUserPage(main, 103);
        Activity host = (Activity) page.getContext();
        assertEquals("关注", text(page, R.id.attent));
        // As a guest, both the follow button and the message button start LoginActivity instead of
        // acting.
        page.findViewById(R.id.attent).performClick();
        idle(500);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, server.snapshot().getAsJsonArray("follows").size());
        page.findViewById(R.id.message_bg).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The block state a guest asks for is refused, so no menu opens.
        menuButton(page).performClick();
        idle(800);
        // The latest dialog, if any, must not be showing after the menu tap.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherUsersAvatarTapPreviewsItOrSaysThereIsNone() {
        Activity main = openMineTab(101);
        View page = openUserPage(main, 105);
        // User 105 has an empty image field, so an avatar tap only shows a toast saying there is
        // none.
        assertEquals("", user(server, 105).get("image").getAsString());
        page.findViewById(R.id.header_image).performClick();
        assertEquals("TA还没有设置头像呦!", ShadowToast.getTextOfLatestToast());

        View withAvatar = openUserPage(main, 102);
        // User 102 has an avatar; comparing the latest dialog before and after the tap shows that
        // a new preview dialog opened and is showing.
        Dialog before = ShadowDialog.getLatestDialog();
        withAvatar.findViewById(R.id.header_image).performClick();
        idle(300);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
