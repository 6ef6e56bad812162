/*
 * Exercises the comment sheet of a feed video from the list to the input, the row menu, likes and
 * @-mentions. Before each test a new video by 106 is released through the server API and 104
 * comments on it; after each test the video is deleted, 105's block of 106 is lifted and the login
 * cleared, because the server lives for the whole class. openComments logs in if asked, builds the
 * home feed through FeedTest, checks the top page is this test's video and opens its sheet, which
 * it finds by the tag "myFragment"; write then fills and sends the input dialog found by the tag
 * "comment". Results are checked on the sheet's rows and in comments(), which filters the server
 * snapshot by video id.
 */
package com.brivinex.cosfun;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.LogonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static com.brivinex.cosfun.FeedTest.find;
import static com.brivinex.cosfun.FeedTest.page;
import static com.brivinex.cosfun.FeedTest.post;
import static com.brivinex.cosfun.FeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Comments on a feed video: the list sheet, the input, the row menu and @-mentions. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends AppTestBase {

    /** A fresh video of 106 on top of the feed, with one comment of 104 on it. */
    private long video;
    /**
     * Id of 104's comment made in setup; the reply and report tests compare against it.
     */
    private long comment;
    private MainActivity main;

    @Before
    public void videoWithAComment() throws Exception {
        // The connection type is set to Wi-Fi before any feed is loaded.
        FeedTest.network(ConnectivityManager.TYPE_WIFI);
        // The release call takes the video fields as one JSON text in the form field "json",
        // URL-encoded because it holds quotes and non-ASCII text.
        String json = "{\"videoUrl\":\"files/video/201.mp4\",\"videoCverUrl\":\"files/cover/201.png\",\"videoDesp\":\"评论区\"}";
        video = post(106, "v1/video/release", "json=" + URLEncoder.encode(json, "UTF-8"))
                .getAsJsonObject("data").getAsJsonObject("video").get("id").getAsLong();
        // Parent 0 makes a top-level comment.
        comment = addComment(104, "第一条", 0);
    }

    @After
    public void cleanUp() throws Exception {
        // Each test's video, block and login are undone here so the next test in the class starts
        // from the seeded server state and logged out.
        post(106, "v1/video/delete", "video_id=" + video);
        // Sent after every test, though only commentingOnABlockedAuthorOffersToUnblock blocks 106.
        post(105, "v1/userFollowRelationController/cancelPullBlack", "black_user_id=106");
        LogonUtils.setIsLogin(false);
        LogonUtils.setToken("");
    }

    /**
     * Posts as userId; the value under data.commentUserId is what the reply test later finds as
     * the reply's parentId, so it serves as the new comment's id.
     */
    long addComment(long userId, String text, long parent) throws Exception {
        return post(userId, "v1/video/text/comment/add", "workId=" + video + "&parentCommentId=" + parent
                + "&commentMsg=" + URLEncoder.encode(text, "UTF-8")).getAsJsonObject("data").get("commentUserId").getAsLong();
    }

    /**
     * Reads a fresh snapshot on each call, so the list reflects the server at that moment, in the
     * order the server holds them.
     */
    static List<JsonObject> comments(long videoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : server.snapshot().getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("videoId").getAsLong() == videoId) {
                list.add(c.getAsJsonObject());
            }
        }
        return list;
    }

    /** Opens the comment sheet of the video on top of the home feed. */
    DialogFragment openComments(long userId) {
        // A userId of 0 or less leaves the app logged out.
        if (userId > 0) {
            loginAs(userId);
        }
        main = FeedTest.home();
        // Guards that the top page is this test's video, so the click below opens its comments and
        // not another video's.
        assertEquals("评论区", text(page(main), R.id.opus_item_view_des));
        page(main).findViewById(R.id.opus_item_view_comment_lin).performClick();
        idle(1000);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myFragment");
    }

    static View sheet(DialogFragment f) {
        // The decor view of the sheet's dialog window, so lookups cover the whole sheet.
        return f.getDialog().getWindow().getDecorView();
    }

    static RecyclerView rows(DialogFragment f) {
        return sheet(f).findViewById(R.id.comm_recycler);
    }

    /** The row of a comment text in the sheet. */
    static View row(DialogFragment f, String text) {
        // Only attached children are scanned, so a comment scrolled off screen returns null; the
        // paging test scrolls before looking for the oldest one.
        RecyclerView list = rows(f);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Types into the comment input (CommentDialog) and sends. */
    void write(String text) {
        DialogFragment input = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("comment");
        EditText et = input.getDialog().findViewById(R.id.bottom_input_dialog_et);
        // append keeps text already in the field: after an @ pick the field holds the mention, and
        // " 来看" is added after it.
        et.append(text);
        input.getDialog().findViewById(R.id.bottom_input_dialog_send).performClick();
        idle(1000);
    }

    @Test
    public void theSheetListsTheCommentsPageByPage() throws Exception {
        // 16 more comments by users 101 to 103 in turn (i % 3); with the setup comment that makes
        // 17, newest ("评论15") first.
        for (int i = 0; i < 16; i++) {
            addComment(101 + i % 3, "评论" + i, 0);
        }
        DialogFragment f = openComments(0);
        assertEquals("评论 17", ((TextView) sheet(f).findViewById(R.id.comm_count)).getText().toString());
        RecyclerView list = rows(f);
        // The first page holds 15 comments plus one extra item; scrolling to that item, position
        // 15, loads the next page, giving 17 + 1.
        assertEquals(15 + 1, list.getAdapter().getItemCount());
        assertNotNull(find(list.getChildAt(0), "评论15"));
        list.smoothScrollToPosition(15);
        idle(1500);
        assertEquals(17 + 1, list.getAdapter().getItemCount());
        // Position 17 is the extra item after the 17th comment, bringing the oldest, "第一条", into
        // view.
        list.smoothScrollToPosition(17);
        idle(1000);
        assertNotNull(row(f, "第一条"));
    }

    @Test
    public void aCommentAndAReplyAreListedAndHeld() {
        DialogFragment f = openComments(105);
        sheet(f).findViewById(R.id.comm_et).performClick();
        idle(500);
        write("说得好");
        assertNotNull(row(f, "说得好"));
        // Both the sheet header and the feed page's counter go from 1 to 2.
        assertEquals("评论 2", ((TextView) sheet(f).findViewById(R.id.comm_count)).getText().toString());
        assertEquals("2", text(page(main), R.id.opus_item_view_comment));

        // A click on a row opens its menu dialog; its "回复" entry makes the next write a reply to
        // that row.
        row(f, "第一条").findViewById(R.id.comm_item_parent).performClick();
        FeedTest.clickInDialog("回复");
        write("同意");
        View reply = row(f, "同意");
        assertEquals(View.VISIBLE, reply.findViewById(R.id.comm_item_answer_comment_lin).getVisibility());
        assertEquals("第一条", ((TextView) reply.findViewById(R.id.comm_item_answer_author_comment)).getText().toString());

        // Three held: the setup comment, "说得好" and the reply "同意", whose parentId is the setup
        // comment and whose author is 105.
        List<JsonObject> held = comments(video);
        assertEquals(3, held.size());
        for (JsonObject c : held) {
            if (c.get("text").getAsString().equals("同意")) {
                assertEquals(comment, c.get("parentId").getAsLong());
                assertEquals(105, c.get("profileId").getAsLong());
            }
        }
    }

    @Test
    public void anEmptyCommentIsRefused() {
        DialogFragment f = openComments(105);
        sheet(f).findViewById(R.id.comm_et).performClick();
        idle(500);
        write("");
        // The empty text is refused with a toast and nothing new is held, leaving only the setup
        // comment.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments(video).size());
    }

    @Test
    public void loggedOutWritingOpensTheLoginScreen() {
        DialogFragment f = openComments(0);
        sheet(f).findViewById(R.id.comm_et).performClick();
        // Logged out, the input tap starts LoginActivity and the comment input fragment is never
        // added.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("comment"));
    }

    @Test
    public void aLikeCountsAndCanBeTakenBack() {
        DialogFragment f = openComments(105);
        View row = row(f, "第一条");
        row.findViewById(R.id.iv_great).performClick();
        idle(800);
        // The held likes array lists user ids; the first tap adds 105, the second takes it off
        // again.
        assertEquals("[105]", comments(video).get(0).get("likes").toString());
        row = row(f, "第一条");
        // The row is looked up again after the like before its counter is read.
        assertEquals("1", ((TextView) row.findViewById(R.id.comm_item_zan)).getText().toString());
        row.findViewById(R.id.iv_great).performClick();
        idle(800);
        assertEquals("[]", comments(video).get(0).get("likes").toString());
    }

    @Test
    public void deletingOnesOwnCommentRemovesIt() throws Exception {
        addComment(105, "我的评论", 0);
        DialogFragment f = openComments(105);
        row(f, "我的评论").findViewById(R.id.comm_item_parent).performClick();
        // For the author's own comment the row menu offers "删除".
        FeedTest.clickInDialog("删除");
        assertNull(row(f, "我的评论"));
        // The header and the server are both back to the setup comment alone.
        assertEquals("评论 1", ((TextView) sheet(f).findViewById(R.id.comm_count)).getText().toString());
        assertEquals(1, comments(video).size());
    }

    @Test
    public void reportingACommentOpensTheReportList() {
        DialogFragment f = openComments(105);
        row(f, "第一条").findViewById(R.id.comm_item_parent).performClick();
        FeedTest.clickInDialog("举报");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonActivity.KEY_REPORTLIST, next.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        // A comment report carries type 3 and the comment's id as "workId".
        assertEquals(3, next.getIntExtra("type", -1));
        assertEquals(comment, next.getIntExtra("workId", -1));
    }

    @Test
    public void commentingOnABlockedAuthorOffersToUnblock() throws Exception {
        DialogFragment f = openComments(105);
        // The block is made on the server after the sheet opened, so the app only learns of it
        // when the comment is sent; nothing is held.
        post(105, "v1/userFollowRelationController/pullBlack", "black_user_id=106");
        sheet(f).findViewById(R.id.comm_et).performClick();
        idle(500);
        write("还在吗");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你已将编剧老王拉黑，是否取消拉黑？"));
        assertEquals(1, comments(video).size());
        FeedTest.clickInDialog("取消拉黑");
        assertEquals("已取消拉黑", ShadowToast.getTextOfLatestToast());
        // After the unblock, the status call answers "-1".
        assertEquals("-1", post(105, "v1/userFollowRelationController/pullBlackStatus", "black_user_id=106").get("data").getAsString());
    }

    @Test
    public void anAtMentionNamesAFollowedUser() {
        DialogFragment f = openComments(105);
        sheet(f).findViewById(R.id.comm_at).performClick();
        idle(1000);
        // The @ picker is itself a DialogFragment under the same tag as the sheet.
        DialogFragment at = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myFragment");
        RecyclerView people = sheet(at).findViewById(R.id.at_recycler);
        FeedTest.tap(find(people, "戏精本精"));
        write(" 来看");
        JsonObject held = comments(video).get(1);
        // The held text encodes the mention as nickName and profileId markup followed by the typed
        // text; the sheet shows it as "@戏精本精 " plus " 来看", hence the two spaces.
        assertEquals("<nickName@戏精本精&profileId@103%cosfun> 来看", held.get("text").getAsString());

        TextView shown = row(f, "@戏精本精  来看").findViewById(R.id.comm_item_author_comment);
        // The mention is a ClickableSpan; clicking it opens TerminalActivity with user_id 103 in
        // the "fragment_args" bundle.
        ClickableSpan[] spans = ((android.text.Spanned) shown.getText()).getSpans(0, shown.length(), ClickableSpan.class);
        spans[0].onClick(shown);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TerminalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103, next.getBundleExtra("fragment_args").getInt("user_id"));
    }
}
