/*
 * Tests the follow tab of MainActivity: its empty state, the list of followed users' videos,
 * liking from it, the author's page on the second pager page, reporting from the share sheet and
 * the guest's path to login. startMain logs in and builds MainActivity, openTab clicks a
 * bottom-bar tab and waits for it to load, and Screens finds fragments, rows and sheet entries.
 * Expected values are worked out from the server snapshot by videosOf, follows and Screens.item,
 * so the assertions follow the seed data and the changes each test makes rather than fixed
 * numbers.
 */
package com.brivinex.cosfun;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.ui.cosfun.TipOffsActivity;
import com.brivinex.cosfun.ui.focus.FocusFragment;
import com.brivinex.cosfun.ui.focus.FocusOpusFragmentNew;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow tab (MainActivity tab 1): FocusFragment with FocusOpusFragmentNew and the author's page. */
@RunWith(RobolectricTestRunner.class)
public class FocusTest extends AppTestBase {

    private AppCompatActivity main;

    /**
     * The login comes before the activity is built so its first requests already carry the token.
     */
    private AppCompatActivity startMain(long userId) {
        loginAs(userId);
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle(1000);
        return main;
    }

    private void openTab(int id) {
        main.findViewById(id).performClick();
        idle(1500);
    }

    private View followPage() {
        return Screens.fragment(main, FocusOpusFragmentNew.class).getView();
    }

    private RecyclerView followList() {
        return followPage().findViewById(R.id.focus_opus_list);
    }

    /** The descriptions of the server's videos by this author, newest first. */
    private static List<String> videosOf(long author) {
        // Sorted by createTime descending to match the list's order, newest first; the server's
        // own order is not relied on.
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.snapshot().getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("profileId").getAsLong() == author) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        List<String> desc = new ArrayList<>();
        for (JsonObject o : list) {
            desc.add(o.get("videoDesp").getAsString());
        }
        return desc;
    }

    /**
     * Scans every follow record and is true as soon as one matches the pair.
     */
    private static boolean follows(long follower, long followee) {
        for (JsonElement e : server.snapshot().getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("follower").getAsLong() == follower && f.get("followee").getAsLong() == followee) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followTabListsOnlyTheFollowedUsersVideosAndEmptiesOnUnfollow() {
        // The test needs 106 not to follow 103 at the start, which the next line checks.
        startMain(106);
        assertFalse(follows(106, 103));
        openTab(R.id.ll_att);
        TextView empty = followPage().findViewById(R.id.empty_tv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("还没有关注的人的作品", empty.getText().toString());

        // follow the author of the first home video (103)
        openTab(R.id.ll_home);
        RecyclerView home = main.findViewById(R.id.opus_list);
        // The follow button on the first home row follows that video's author.
        home.getChildAt(0).findViewById(R.id.opus_item_view_user_guanzhu).performClick();
        idle(1000);
        assertTrue(follows(106, 103));

        openTab(R.id.ll_att);
        List<String> expected = videosOf(103);
        assertEquals(View.VISIBLE, followList().getVisibility());
        // One row per video of 103 plus the footer.
        assertEquals(expected.size() + 1, followList().getAdapter().getItemCount()); // + footer
        assertEquals(expected.get(0), Screens.rowTexts(followList(), R.id.opus_item_view_des).get(0));

        // unfollow on the author's page (the second page), back, and the list is empty again
        ((ViewPager) main.findViewById(R.id.focus_viewpager)).setCurrentItem(1);
        // Page 1 of the pager is the author's page.
        idle(1500);
        // The follow button on the author's page undoes the follow.
        main.findViewById(R.id.attent).performClick();
        idle(1000);
        assertFalse(follows(106, 103));
        ((ViewPager) main.findViewById(R.id.focus_viewpager)).setCurrentItem(0);
        // Leaving the tab and coming back reloads the follow list.
        openTab(R.id.ll_home);
        openTab(R.id.ll_att);
        assertEquals(View.VISIBLE, followPage().findViewById(R.id.empty_tv).getVisibility());
        // Only the footer is left.
        assertEquals(1, followList().getAdapter().getItemCount());
    }

    @Test
    public void likeInTheFollowFeedCountsOnTheServer() {
        startMain(104); // follows 103
        openTab(R.id.ll_att);
        View row = followList().getChildAt(0);
        long videoId = 208; // 103's newest
        assertEquals(videosOf(103).get(0), ((TextView) row.findViewById(R.id.opus_item_view_des)).getText().toString());
        JsonObject before = Screens.item(server.snapshot(), "videos", videoId);
        // The word boundaries match 104 as a whole id in the array's text and not inside a longer
        // number; the state before the click is kept so the test holds whether or not the seed
        // already has the like.
        boolean liked = before.getAsJsonArray("likes").toString().matches(".*\\b104\\b.*");
        row.findViewById(R.id.opus_item_view_like_lin).performClick();
        idle(1000);
        JsonObject after = Screens.item(server.snapshot(), "videos", videoId);
        // The click flips the like: held before means gone after, and the other way round.
        assertEquals(liked, !after.getAsJsonArray("likes").toString().matches(".*\\b104\\b.*"));
        // The row's counter must equal the number of held likes.
        assertEquals(String.valueOf(after.getAsJsonArray("likes").size()),
                ((TextView) row.findViewById(R.id.opus_item_view_like)).getText().toString());
    }

    @Test
    public void swipeShowsTheAuthorsPageWithoutTheBar() {
        startMain(104);
        openTab(R.id.ll_att);
        ViewPager pager = main.findViewById(R.id.focus_viewpager);
        pager.setCurrentItem(1);
        idle(1500);
        JsonObject author = Screens.item(server.snapshot(), "users", 103);
        // The second page of the pager shows 103's profile, named as the server holds it.
        View page = ((ViewGroup) pager.getChildAt(1));
        assertEquals(author.get("nickName").getAsString(), ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        // The bottom bar is hidden on the author's page.
        assertEquals(View.GONE, main.findViewById(R.id.buttom_view).getVisibility());

        // the page's back button returns to the feed and the bar shows again
        ((ViewGroup) page.findViewById(R.id.topbar)).getChildAt(0).performClick();
        // The author page's back button is the first child of its top bar.
        idle(500);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttom_view).getVisibility());
    }

    @Test
    public void reportFromTheShareSheetOpensTheOldReportScreenWhichSendsNothing() {
        startMain(104);
        openTab(R.id.ll_att);
        // The share sheet of the first row offers a report entry.
        followList().getChildAt(0).findViewById(R.id.opus_item_view_share_lin).performClick();
        idle(300);
        Screens.clickSheet(main, R.id.share_jubao);
        idle(300);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TipOffsActivity.class.getName(), next.getComponent().getClassName());

        // The number of held reports before sending, so the unchanged count shows the report
        // screen stores nothing.
        int reports = server.snapshot().getAsJsonArray("reports").size();
        AppCompatActivity tipOffs = Robolectric.buildActivity(TipOffsActivity.class, next).setup().get();
        ((TextView) tipOffs.findViewById(R.id.activity_tip_offs_des_et)).setText("不好");
        tipOffs.findViewById(R.id.activity_tip_offs_enter).performClick();
        idle(500);
        // The screen finishes after the send, yet the server holds no new report.
        assertTrue(tipOffs.isFinishing());
        assertEquals(reports, server.snapshot().getAsJsonArray("reports").size());
    }

    @Test
    public void followTabAsksAGuestToLogInFirst() {
        // No login here: the app runs as a guest.
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle(500);
        openTab(R.id.ll_att);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is told which tab was asked for through "type", and the follow fragment
        // is never created.
        assertEquals(MainActivity.TAB_ATT, next.getIntExtra("type", -1));
        assertNull(Screens.fragment(main, FocusFragment.class));
    }
}
