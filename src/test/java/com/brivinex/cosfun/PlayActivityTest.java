/*
 * Robolectric tests that open PlayActivity from each screen that starts it: the profile's plays
 * and works tabs, a like notice, the found tab and a list passed in the intent. Each test follows
 * the intents the app starts to the PlayActivity one, builds it, and ends with showsAndLikes,
 * which checks the description on screen and then likes and unlikes the video, checking each step
 * against the server. The view helper searches visible views by id and text ending. Before each
 * test the network is set to Wi-Fi through FeedTest, and after each the session is cleared.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.mine.CacheFragmentStatePagerAdapter;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.LogonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.brivinex.cosfun.FeedTest.find;
import static com.brivinex.cosfun.FeedTest.post;
import static com.brivinex.cosfun.FeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PlayActivity: a list of videos full screen, opened from each screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest extends AppTestBase {

    /**
     * Every test runs with the connectivity type FeedTest.network sets for Wi-Fi.
     */
    @Before
    public void wifi() {
        FeedTest.network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Clears both the login flag and the token so the next test starts as a guest;
     * aPlaysVideosFromTheProfilesPlaysTab also calls it midway.
     */
    @After
    public void logout() {
        LogonUtils.setIsLogin(false);
        LogonUtils.setToken("");
    }

    /** Follows a screen change to PlayActivity and opens it. */
    static PlayActivity play(Activity from) {
        // getNextStartedActivity hands back the most recently started intent and null once none is
        // left, so the loop drops every later start until it reaches PlayActivity; the assertion
        // fails when there was none.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !PlayActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("PlayActivity started", next);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        idle(1500);
        return play;
    }

    /**
     * The first child of opus_list is the page at the top of the list, the video on screen.
     */
    static View page(Activity play) {
        RecyclerView list = play.findViewById(R.id.opus_list);
        return list.getChildAt(0);
    }

    /** The first shown view with that id under root whose text ends so (any text when null). */
    static View view(View root, int id, String endsWith) {
        // A view that is not visible is skipped together with all it holds. An id of 0 matches any
        // view and a null ending matches any text, so view(root, 0, null) returns root itself when
        // it is visible. The search is depth-first and returns the first hit.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((id == 0 || root.getId() == id) && (endsWith == null
                || root instanceof TextView && ((TextView) root).getText().toString().endsWith(endsWith))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), id, endsWith);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The page of the "我的" tab's profile that a tap on its label (ending so) shows. */
    static View profilePage(MainActivity main, String tab) {
        // Shows the mine tab first; its fragment is then found among those the activity's fragment
        // manager holds.
        FeedTest.tap(find(main.findViewById(R.id.buttom_view), "我的"));
        idle(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFragment && ((HomeMineFragment) f).getCurrentPosition() == MainActivity.TAB_MINE) {
                // Matches a label whose last line is the tab name, so a label with a line above
                // it, followed by "\n便当", is found.
                FeedTest.tap(view(f.getView(), 0, "\n" + tab));
                idle(1500);
                ViewPager pager = f.getView().findViewById(R.id.pager);
                // The pager's current item is read through the adapter's getItemAt; the method
                // returns null when no fragment matched.
                return ((CacheFragmentStatePagerAdapter) pager.getAdapter()).getItemAt(pager.getCurrentItem()).getView();
            }
        }
        return null;
    }

    /** The video on screen is that one, and a like of it made here is held by the server. */
    static void showsAndLikes(PlayActivity play, String desp, long videoId, long userId) {
        View page = page(play);
        assertEquals(desp, text(page, R.id.opus_item_view_des));
        // Tapping like twice leaves the server as it was, since the second tap must remove the
        // like again.
        page.findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(800);
        assertTrue(FeedTest.likes(videoId, userId));
        page.findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(800);
        assertFalse(FeedTest.likes(videoId, userId));
    }

    @Test
    public void aPlaysVideosFromTheProfilesPlaysTab() {
        loginAs(106);
        MainActivity main = FeedTest.home();
        View plays = profilePage(main, "便当");
        // Newest first: 《面试》 has no videos yet, 《外卖小哥的一天》 below it has two.
        ListView list = plays.findViewById(R.id.scroll);
        // Selecting the row after the headers plus one skips the first play and brings the second
        // into view.
        list.setSelection(list.getHeaderViewsCount() + 1);
        idle(800);
        RecyclerView videos = null;
        // Looks through the laid-out rows for a non-empty RecyclerView inside an rv_video group
        // and stops at the first row that has one.
        for (int i = 0; i < list.getChildCount() && videos == null; i++) {
            ViewGroup grid = list.getChildAt(i).findViewById(R.id.rv_video);
            for (int j = 0; grid != null && j < grid.getChildCount(); j++) {
                if (grid.getChildAt(j) instanceof RecyclerView && ((RecyclerView) grid.getChildAt(j)).getChildCount() > 0) {
                    videos = (RecyclerView) grid.getChildAt(j);
                }
            }
        }
        // Child 1 is the second video of the play; the test expects it to be play 208.
        videos.getChildAt(1).performClick();
        PlayActivity play = play(main);
        RecyclerView shown = play.findViewById(R.id.opus_list);
        assertEquals(2 + 1, shown.getAdapter().getItemCount()); // each video of the play once, + footer
        showsAndLikes(play, "《外卖小哥的一天》演员版", 208, 106);

        logout(); // a guest's follow is refused, and the screen stays
        // The follow tap is made after the session was cleared, so it runs as a guest.
        page(play).findViewById(R.id.opus_item_view_user_guanzhu).performClick();
        idle(800);
        assertEquals("关注错误", ShadowToast.getTextOfLatestToast());
        assertFalse(play.isFinishing());
    }

    @Test
    public void aUsersWorksFromTheProfilesWorksTab() {
        loginAs(103);
        MainActivity main = FeedTest.home();
        // image1 on the works page is the first work shown.
        FeedTest.tap(profilePage(main, "作品").findViewById(R.id.image1));
        showsAndLikes(play(main), "《外卖小哥的一天》演员版", 208, 103);
    }

    @Test
    public void oneVideoFromALikeNotice() {
        loginAs(101);
        // CommonActivity is built directly with key 1 and funType FAVOR rather than reached from a
        // screen.
        Activity notices = Robolectric.buildActivity(CommonActivity.class,
                new Intent().putExtra(CommonActivity.FRAGMENT_KEY, 1).putExtra("funType", "FAVOR")).setup().get();
        idle(1500);
        FeedTest.tap(view(notices.getWindow().getDecorView(), R.id.iv_other_image, null));
        showsAndLikes(play(notices), "加入合拍：我来演慌张的员工", 202, 101);
    }

    @Test
    public void anActivitysVideosFromTheFoundTab() {
        loginAs(104);
        MainActivity main = FeedTest.home();
        FeedTest.tap(find(main.findViewById(R.id.buttom_view), "发现"));
        idle(1500);
        FeedTest.tap(view(main.findViewById(R.id.fl_main_content), R.id.found_video_iv, null));
        PlayActivity play = play(main);
        showsAndLikes(play, "《外卖小哥的一天》演员版", 208, 104);
        // A wake lock must be held while the video page is open.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        ViewPager pager = play.findViewById(R.id.cos_viewpager);
        // Page 1 of the ViewPager is expected to show the text "戏精本精".
        pager.setCurrentItem(1);
        idle(1500);
        assertNotNull(find(pager.getChildAt(1), "戏精本精"));
    }

    @Test
    public void aPassedList() throws Exception {
        loginAs(105);
        ArrayList<OpusBean> list = new ArrayList<>();
        for (long id : new long[]{203, 204}) {
            // The server's videoInfo answer is turned into an OpusBean with Gson, so the list
            // holds the beans a screen would pass.
            JsonObject video = post(105, "video/videoInfo", "video_id=" + id).getAsJsonObject("data");
            list.add(new Gson().fromJson(video, OpusBean.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("found", "at_video").putExtra("coverImgUrl", list).putExtra("position", 1);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        idle(1500);
        showsAndLikes(play, "猫咪的心理活动", 204, 105);
    }

    @Test
    public void withoutItsExtrasItSaysTheParametersAreWrong() {
        // Built with no extras at all; the screen must toast and close itself.
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        idle(500);
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isFinishing());
    }
}
