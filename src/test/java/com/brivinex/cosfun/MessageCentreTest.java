/*
 * Robolectric tests of the message centre, shown as a MessageFragment inside TerminalActivity, and
 * of the conversation, system, official, fan, like, mention and comment lists it opens, including
 * the comment sheets that reply and like. Each test first arranges server state with act(user,
 * endpoint, params…), then opens the centre as the receiving user and walks screens with tap,
 * where each tap's started Intent is turned into a running activity. Results are checked both on
 * screen and in the server's tables through held(table, field, value).
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinex.cosfun.ui.abnormal.AbNormalActivity;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.found.FoundWebViewActivity;
import com.brivinex.cosfun.ui.found.SunAwardActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.message.MessageFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.ui.setting.ProfileAdressActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: the message centre, its notice lists and the comment sheets they open. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends MessagesTestBase {

    /** Opens the centre the way the profile's message button does. */
    private static Activity centre(long userId) throws Exception {
        // Logging in first means everything the fragment loads belongs to userId. showFragment
        // starts from the application context, so its Intent is read with appNext rather than from
        // an activity.
        loginAs(userId);
        TerminalActivity.showFragment(RuntimeEnvironment.getApplication(), MessageFragment.class, null);
        return open(appNext());
    }

    /** Taps a view in a screen and opens the screen it starts. */
    private static Activity tap(Activity from, View view) throws Exception {
        // Clicks, waits 300 ms for the click's work to run, then opens the Intent that from
        // started.
        view.performClick();
        idle(300);
        return open(next(from));
    }

    private static View sheet(Activity host) {
        // The comment sheet is a DialogFragment found by its tag; its window's decor view is given
        // a layout pass so its rows can be found and tapped.
        DialogFragment f = (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("userCommentFragment");
        View v = f.getDialog().getWindow().getDecorView();
        layout(v);
        return v;
    }

    private static void write(View sheet, View commentRow, String text) {
        // Tapping the comment row picks it as the reply target before the text is appended and
        // user_comm_at sends it.
        commentRow.performClick();
        ((EditText) sheet.findViewById(R.id.user_comm_et)).append(text);
        sheet.findViewById(R.id.user_comm_at).performClick();
        idle(1500);
    }

    private static int heart(View row) {
        // Returns the resource id the like icon's drawable was created from, so it can be compared
        // with an R.drawable id.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_great)).getDrawable()).getCreatedFromResId();
    }

    private static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        // The link is searched with a space on each side, and +1 moves past the leading space onto
        // its first character; for text "a 晒奖 b", indexOf gives 1 and at is 2.
        int at = text.toString().indexOf(" " + link + " ") + 1;
        // Fires the first ClickableSpan covering that character.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void centreShowsAConversationsUnreadCountAndReadingItClearsIt() throws Exception {
        // User 106 sends 103 a text message (contentType 1) before 103 opens the centre.
        act(106, "v1/notice/user/message", "contentType", "1", "content", "剧本写好了，来看看", "targetId", "103");
        Activity centre = centre(103);
        View row = row(centre.findViewById(R.id.rv_message_rv), "编剧老王");
        assertTrue(texts(row).contains("剧本写好了，来看看"));
        // One unread message is counted on the row.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_message_item_count)).getText().toString());

        Activity chat = tap(centre, row);
        assertTrue(texts(chat.findViewById(R.id.rv_chat_recy)).contains("剧本写好了，来看看"));
        // Opening the chat marks the notice read on the server.
        assertTrue(held("notices", "content", "剧本写好了，来看看").get(0).get("read").getAsBoolean());

        // A pull reloads the list; the conversation still shows once beside the system row, with
        // its count hidden as INVISIBLE.
        pullDown((ViewGroup) centre.findViewById(R.id.rv_message_rv));
        View list = centre.findViewById(R.id.rv_message_rv);
        assertEquals(1, rows(list, "编剧老王").size());
        assertEquals(1, rows(list, "系统通知").size());
        assertEquals(View.INVISIBLE, row(list, "编剧老王").findViewById(R.id.tv_message_item_count).getVisibility());
    }

    @Test
    public void systemNoticesShowAndTheirLinksOpenActivityAddressAndPrizePages() throws Exception {
        Activity centre = centre(101);
        Activity notices = tap(centre, row(centre.findViewById(R.id.rv_message_rv), "系统通知"));
        View list = notices.findViewById(R.id.rv_notifi_rv);
        assertTrue(texts(list).contains("社区公约|请尊重原创，文明评论。|"));
        // The prize notice for user 101 holds three links, each taken from spaced text in the row.
        TextView prize = row(list, "晒奖通知").findViewById(R.id.tv_notifi_content);
        assertTrue(prize.getText().toString().contains("奖品 定制T恤"));

        tapLink(prize, "职场小剧场活动");
        // next takes the Intents in the order the links started them: activity 401's page, the
        // address screen, then the prize screen for 401.
        Intent detail = next(notices);
        assertEquals(FoundWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(401, detail.getLongExtra("activityId", 0));
        tapLink(prize, "收货地址");
        assertEquals(ProfileAdressActivity.class.getName(), next(notices).getComponent().getClassName());
        tapLink(prize, "晒奖");
        Intent sun = next(notices);
        assertEquals(SunAwardActivity.class.getName(), sun.getComponent().getClassName());
        assertEquals(401, sun.getLongExtra("activityId", 0));
    }

    @Test
    public void officialNoticesShowAndAPullReloadsThemWithoutRepeats() throws Exception {
        Activity centre = centre(102);
        Activity official = tap(centre, row(centre.findViewById(R.id.rv_message_rv), "官方助手"));
        // The official row opens CommonActivity with the official-notices key.
        assertEquals(CommonActivity.KEY_JUMP_OFFICAL, official.getIntent().getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        View list = official.findViewById(R.id.rv_official_rv);
        assertEquals(1, rows(list, "新活动「萌宠配音挑战」上线啦，快来参加！").size());

        // After the pull the notice still shows once: the reload replaces the list rather than
        // appending to it.
        pullDown((ViewGroup) list);
        assertEquals(1, rows(list, "新活动「萌宠配音挑战」上线啦，快来参加！").size());
    }

    @Test
    public void officialNoticesAndFansThatCannotLoadStopRefreshing() throws Exception {
        Activity centre = centre(102);
        View official = tap(centre, row(centre.findViewById(R.id.rv_message_rv), "官方助手")).findViewById(R.id.rv_official_rv);
        // Both lists are opened and loaded before the server stops.
        View fans = tap(centre, centre.findViewById(R.id.ll_fans)).findViewById(R.id.rv_fan_rv);
        // With the server stopped, each pull fails, yet the list must show the refresh-finished
        // text; the finally block restarts the server for the tests that follow.
        server.stop();
        try {
            for (View list : new View[]{official, fans}) {
                pullDown((ViewGroup) list);
                assertTrue(texts(list), texts(list).contains("刷新完成"));
            }
        } finally {
            startServer();
        }
    }

    @Test
    public void newFansAreListedMarkedReadAndCanBeFollowedBack() throws Exception {
        // User 104 follows 102, which creates the FANS notice.
        act(104, "v1/userFollowRelationController/follow", "followee_id", "102");
        Activity centre = centre(102);
        Activity fans = tap(centre, centre.findViewById(R.id.ll_fans));
        View row = row(fans.findViewById(R.id.rv_fan_rv), "Momo");
        assertTrue(texts(row).contains("关注|Momo|关注了你|"));
        // The row shows the unread indicator, while opening the list has already marked the FANS
        // notice read on the server.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_fans_isread).getVisibility());
        JsonObject notice = held("notices", "type", "FANS").stream()
                .filter(n -> n.get("sourceId").getAsInt() == 104 && n.get("targetId").getAsInt() == 102).findFirst().get();
        assertTrue(notice.get("read").getAsBoolean());

        // Following back turns the button to the mutual label and adds 102→104 to the follows
        // table.
        row.findViewById(R.id.tv_fans_follow).performClick();
        idle(1500);
        assertEquals("相互关注", ((TextView) row.findViewById(R.id.tv_fans_follow)).getText().toString());
        assertTrue(held("follows", "follower", "102").stream().anyMatch(f -> f.get("followee").getAsInt() == 104));

        // The avatar opens the profile in TerminalActivity with user_id 104 in the fragment_args
        // bundle.
        row.findViewById(R.id.iv_fans_header).performClick();
        Intent profile = next(fans);
        assertEquals(TerminalActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(104, profile.getBundleExtra("fragment_args").getInt("user_id"));
    }

    @Test
    public void likesCommentsAndMentionsAreListedAndTheVideoSheetRepliesAndLikes() throws Exception {
        // User 105 likes, comments on and mentions 106 on 106's work 205; the mention uses the
        // nickName/profileId markup held in the comment text.
        act(105, "v1/video/like", "workId", "205", "type", "1");
        JsonObject comment = act(105, "v1/video/text/comment/add", "workId", "205", "commentMsg", "外卖小哥演活了").getAsJsonObject("data");
        act(105, "v1/video/text/comment/add", "workId", "205", "commentMsg", "<nickName@编剧老王&profileId@106%cosfun> 你来看");
        Activity centre = centre(106);
        Activity favor = tap(centre, centre.findViewById(R.id.ll_great));
        assertTrue(texts(row(favor.findViewById(R.id.rv_fan_rv), "路人甲")).contains("点赞了你的作品"));
        Activity point = tap(centre, centre.findViewById(R.id.ll_at_me));
        assertTrue(texts(row(point.findViewById(R.id.rv_fan_rv), "路人甲")).contains("在 TA 的评论中@了你"));
        Activity review = tap(centre, centre.findViewById(R.id.ll_comment));
        // Tapping the comment notice opens the video comment sheet on the review screen.
        row(review.findViewById(R.id.rv_fan_rv), "评论了你的作品").performClick();
        idle(1500);

        View sheet = sheet(review);
        View mention = row(sheet, "你来看");
        String mentionText = "<nickName@编剧老王&profileId@106%cosfun> 你来看";
        // Liking toggles: the first tap adds 106 to the comment's likes and shows the pink heart,
        // and the second removes it, leaving an empty list.
        mention.findViewById(R.id.ll_great).performClick();
        idle(1000);
        assertEquals("[106]", held("comments", "text", mentionText).get(0).getAsJsonArray("likes").toString());
        assertEquals(R.drawable.great_pink_small_icon, heart(mention));
        mention.findViewById(R.id.ll_great).performClick();
        idle(1000);
        assertEquals("[]", held("comments", "text", mentionText).get(0).getAsJsonArray("likes").toString());

        // A reply is stored with a prefix naming the author replied to, with parentId set to the
        // original comment's id, and it sends 105 an AUTHOR_REPLY notice.
        write(sheet, row(sheet, "外卖小哥演活了"), "谢谢捧场");
        JsonObject reply = held("comments", "text", "回复路人甲:谢谢捧场").get(0);
        assertEquals(comment.get("commentId").getAsString(), reply.get("parentId").getAsString());
        assertTrue(held("notices", "relatedType", "AUTHOR_REPLY").stream().anyMatch(n -> n.get("targetId").getAsInt() == 105
                && n.get("content").getAsString().equals("回复路人甲:谢谢捧场")));
    }

    @Test
    public void countersShowOnTheCentreAndOpeningAListClearsThem() throws Exception {
        loginAs(105);
        // Counters are set locally: 2 fans and 150 likes; 150 shows as "99+", and the comment
        // counter, never set, is INVISIBLE.
        AppUtils.setMessageNumber("FANS", 2);
        AppUtils.setMessageNumber("FAVOR", 150);
        Activity centre = centre(105);
        assertEquals("2", ((TextView) centre.findViewById(R.id.tv_fans_count)).getText().toString());
        assertEquals("99+", ((TextView) centre.findViewById(R.id.tv_great_count)).getText().toString());
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.tv_comment_count).getVisibility());

        // Opening the fan list clears the FANS counter to 0 and hides the centre's badge as GONE.
        Activity fans = tap(centre, centre.findViewById(R.id.ll_fans));
        assertEquals(0, AppUtils.getMessageNumber("FANS"));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_fans_count).getVisibility());
        // nobody follows 路人甲: the empty list offers to shoot
        fans.findViewById(R.id.btn_start_shot).performClick();
        assertEquals(CostarActivity.class.getName(), next(fans).getComponent().getClassName());
    }

    @Test
    public void thePlaySheetPostsTheTypedReply() throws Exception {
        // Comment type 0 on play 302; the reply is stored in playComments with commentType 1 and
        // objectId set to that comment's id.
        JsonObject comment = act(105, "v1/paragraphCommentController/add", "paragraph_id", "302", "comment_type", "0", "content", "面试官好凶");
        Activity centre = centre(106);
        Activity review = tap(centre, centre.findViewById(R.id.ll_comment));
        row(review.findViewById(R.id.rv_fan_rv), "《面试》").performClick();
        idle(1500);

        View sheet = sheet(review);
        write(sheet, row(sheet, "面试官好凶"), "是角色需要");
        JsonObject reply = held("playComments", "content", "回复路人甲:是角色需要").get(0);
        assertEquals(1, reply.get("commentType").getAsInt());
        assertEquals(comment.getAsJsonObject("paragraphComment").get("commentId").getAsString(), reply.get("objectId").getAsString());
    }

    @Test
    public void aVideosPictureOpensItsPlayerAndAGonePlayTheAbnormalPage() throws Exception {
        // Two comment notices for 106: one on video 205, and one on a play that is deleted
        // afterwards.
        act(105, "v1/video/text/comment/add", "workId", "205", "commentMsg", "再来一段");
        act(106, "v1/paragraphInfoController/add", "content", "《临时剧本》");
        String playId = held("plays", "content", "《临时剧本》").get(0).get("id").getAsString();
        act(105, "v1/paragraphCommentController/add", "paragraph_id", playId, "comment_type", "0", "content", "占个沙发");
        act(106, "v1/paragraphInfoController/del", "paragraph_id", playId);
        Activity centre = centre(106);
        Activity review = tap(centre, centre.findViewById(R.id.ll_comment));
        View list = review.findViewById(R.id.rv_fan_rv);

        // The list puts the play comment first, so index 1 is the video's row.
        rows(list, "评论了你的作品").get(1).findViewById(R.id.iv_other_image).performClick();
        Intent play = next(review);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The video's picture opens PlayActivity with type 3 and id 205.
        assertEquals(3, play.getIntExtra("type", 0));
        assertEquals(205, play.getIntExtra("id", 0));

        rows(list, "评论了你的作品").get(0).performClick();
        idle(1500);
        // The deleted play's row opens AbNormalActivity with message type PARAS.
        Intent abnormal = next(review);
        assertEquals(AbNormalActivity.class.getName(), abnormal.getComponent().getClassName());
        assertEquals("PARAS", abnormal.getStringExtra("messagetype"));
    }
}
