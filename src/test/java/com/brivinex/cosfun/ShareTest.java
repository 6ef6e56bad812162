/*
 * Drives the share sheet of a home-feed row under Robolectric and checks each action against what
 * the server records. Each test logs a seed user in with loginAs and builds a fresh MainActivity
 * through homeRow, which waits for the feed and returns the first row of opus_list. It then opens
 * the sheet, either from that row's share control through openSheet or, for the profile card, from
 * the profile screen's menu, and taps one button through Screens.clickSheet. Results are read from
 * the latest toast, the clipboard, the activity the screen started, or server.snapshot() taken
 * before and after the tap.
 */
package com.brivinex.cosfun;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet (ShareFragment → ShareUtils → the Umeng share stand-in) and its "more" row. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTestBase {

    /**
     * Reassigned by every homeRow call, so openSheet and Screens.clickSheet(main, ...) always act
     * on the most recently built MainActivity. Earlier instances are left as they are.
     */
    private AppCompatActivity main;

    /** MainActivity's home feed; returns the first (newest) row. */
    private View homeRow() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Advances 1.5 s of looper time so the feed request can finish and fill the list before it
        // is read. If no row has been laid out, getChildAt(0) returns null.
        idle(1500);
        RecyclerView list = main.findViewById(R.id.opus_list);
        return list.getChildAt(0);
    }

    private void openSheet(View row) {
        // Clicking the row's share area is what opens the sheet. The 300 ms idle lets the dialog
        // appear before a test looks up its buttons.
        row.findViewById(R.id.opus_item_view_share_lin).performClick();
        idle(300);
    }

    @Test
    public void sharingAFeedVideoCountsOnTheServerAndTheFeedShowsIt() {
        loginAs(105);
        View first = homeRow();
        // The video id and its transpondCount are read from the server snapshot before sharing, so
        // the assertions below compare server state, not text on the screen.
        long videoId = Screens.videoOf(first, server.snapshot()).get("id").getAsLong();
        int before = Screens.item(server.snapshot(), "videos", videoId).get("transpondCount").getAsInt();
        openSheet(first);
        Screens.clickSheet(main, R.id.share_weixin);
        idle(1000);
        assertEquals("分享完成", ShadowToast.getTextOfLatestToast());
        // Exactly one share must add exactly 1 to the server's count. For example, a count of 7
        // before the tap must read 8 after it.
        assertEquals(before + 1, Screens.item(server.snapshot(), "videos", videoId).get("transpondCount").getAsInt());

        // the feed, loaded again, shows the new count
        View row = homeRow();
        // The feed is rebuilt from scratch here. This check ensures the first row is still the
        // same video, otherwise the next assertion would compare counts of two different videos.
        assertEquals(videoId, Screens.videoOf(row, server.snapshot()).get("id").getAsLong());
        // The share counter shows the bare number, so a count of 8 must display as "8".
        assertEquals(String.valueOf(before + 1), ((TextView) row.findViewById(R.id.opus_item_view_share)).getText().toString());
    }

    @Test
    public void copyLinkPutsTheVideosAddressOnTheClipboard() {
        loginAs(105);
        View row = homeRow();
        JsonObject video = Screens.videoOf(row, server.snapshot());
        openSheet(row);
        Screens.clickSheet(main, R.id.share_fuzhi);
        idle(300);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The expected clip is plain string concatenation of the server's base URL and the video's
        // videoUrl from the snapshot. No separator is added between the two parts.
        assertEquals(server.baseUrl() + video.get("videoUrl").getAsString(),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已经复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAProfileCardReachesTheShareServiceAndCountsNoVideo() {
        loginAs(105);
        View row = homeRow();
        row.findViewById(R.id.opus_item_view_user_img1).performClick();
        // Robolectric only records the intent that the avatar click started, so the test builds
        // TerminalActivity itself from that intent.
        Intent page = shadowOf(main).getNextStartedActivity();
        AppCompatActivity profile = Robolectric.buildActivity(TerminalActivity.class, page).setup().get();
        idle(1500);
        // The whole videos array is kept as JSON text. Comparing it after the share proves that no
        // video's fields changed, transpondCount included.
        String before = server.snapshot().getAsJsonArray("videos").toString();
        ((ViewGroup) profile.findViewById(R.id.topbar)).getChildAt(1).performClick(); // the menu
        idle(1000);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_view);
        View card = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            // rowTexts is read again on every pass, and a later matching row would replace an
            // earlier one. If no row reads 分享个人名片, card stays null and the click below throws
            // NullPointerException.
            if (Screens.rowTexts(menu, R.id.tv_item).get(i).equals("分享个人名片")) {
                card = menu.getChildAt(i);
            }
        }
        card.performClick();
        idle(300);
        // The sheet belongs to the profile screen here, so it is looked up on profile rather than
        // on main.
        Screens.clickSheet(profile, R.id.share_weibo);
        idle(1000);
        assertEquals("分享完成", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.snapshot().getAsJsonArray("videos").toString());
    }

    @Test
    public void deleteIsOfferedOnlyForOnesOwnVideoAndReportAsksForLogin() {
        loginAs(105);
        // The author of the first feed video is logged in next, so that the first row becomes the
        // viewer's own video.
        long author = Screens.videoOf(homeRow(), server.snapshot()).get("profileId").getAsLong();
        loginAs(author);
        View own = homeRow();
        // The check holds only if the new MainActivity still shows the same video first. Otherwise
        // the visibility check would not be about the viewer's own video.
        assertEquals(author, Screens.videoOf(own, server.snapshot()).get("profileId").getAsLong());
        openSheet(own);
        assertEquals(View.VISIBLE, Screens.shareSheet(main).getDialog().findViewById(R.id.share_del).getVisibility());

        // This switches to a seed user who is sure to differ from the author: 104 when the author
        // is 105, otherwise 105.
        loginAs(author == 105 ? 104 : 105);
        openSheet(homeRow());
        // For someone else's video the delete button is INVISIBLE, not GONE, so the assertion
        // compares against exactly that value.
        assertEquals(View.INVISIBLE, Screens.shareSheet(main).getDialog().findViewById(R.id.share_del).getVisibility());

        // Only the login flag is cleared, after the sheet is already open, so the report tap is
        // handled as a logged-out user's tap.
        com.brivinex.cosfun.utils.LogonUtils.setIsLogin(false);
        Screens.clickSheet(main, R.id.share_jubao);
        idle(300);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The report tap must start exactly one screen, the login screen. A second started
        // activity would fail this check.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
