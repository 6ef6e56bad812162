/*
 * Drives the one-to-one chat screen through the app's own navigation and checks every step twice:
 * on screen through the joined texts of the chat list, and on the server through its held records.
 * chatWith opens the chat the way the profile does, send types, clicks and waits for the answer,
 * and menu picks an entry of the title bar's more-menu by adapter position. Messages from the
 * other side are put on the server with act before or during a test, and each test logs in with
 * loginAs before opening the chat so requests carry that user's token. The assertions expect each
 * message text to be followed by a "|" in the joined texts.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.message.CommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 16: chat one to one; block, unblock or report the other user. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends MessagesTestBase {

    /** Opens the chat with a user the way the profile's message button does. */
    private static Activity chatWith(int userId, String title) throws Exception {
        // The chat is launched from the application context, so its intent is collected with
        // appNext rather than from an activity; the FRAGMENT_KEY check makes sure the intent would
        // put the chat fragment, not another one, into CommonActivity.
        Navigate.startMessageNotification(RuntimeEnvironment.getApplication(), userId, title);
        Intent intent = appNext();
        assertEquals(CommonActivity.KEY_CHAT, intent.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        return open(intent);
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_content)).setText(text);
        chat.findViewById(R.id.tv_send_message).performClick();
        // 1500 ms lets the send request reach the server and its answer be handled on the main
        // looper; the layout pass afterwards makes the RecyclerView bind a row for the new
        // message, since chatTexts only sees bound rows.
        idle(1500);
        layout(chat.getWindow().getDecorView());
    }

    /** Picks an entry of the title bar's more-menu (举报 / 拉黑). */
    private static void menu(Activity chat, int position) {
        chat.findViewById(R.id.iv_right).performClick();
        idle(300);
        // The more-menu is a Dialog, taken as the latest one shown; its RecyclerView has no view
        // holders until it is laid out, so without the layout call
        // findViewHolderForAdapterPosition returns null.
        Dialog d = ShadowDialog.getLatestDialog();
        layout(d.getWindow().getDecorView());
        RecyclerView items = d.findViewById(R.id.lv_list_view);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1500);
    }

    private static String chatTexts(Activity chat) {
        return texts(chat.findViewById(R.id.rv_chat_recy));
    }

    @Test
    public void messagesAreSentHeldAndTheOtherSidesShowAfterAReload() throws Exception {
        // 106 writes to 105 before 105 logs in, so the message is already held when the chat opens
        // and must appear on the first load.
        act(106, "v1/notice/user/message", "contentType", "1", "content", "路人甲你好，想合拍吗", "targetId", "105");
        loginAs(105);
        Activity chat = chatWith(106, "编剧老王");
        assertTrue(chatTexts(chat).contains("路人甲你好，想合拍吗"));
        // opening the conversation marks the other side's message read
        assertTrue(held("notices", "content", "路人甲你好，想合拍吗").get(0).get("read").getAsBoolean());

        send(chat, "好呀，哪天拍");
        // The new message must be the last entry: the trailing "|" ties the match to the end of
        // the final entry.
        assertTrue(chatTexts(chat).endsWith("好呀，哪天拍|"));
        // sourceId comes from the login token of 105 and targetId from the user id passed to
        // chatWith.
        assertEquals(105, held("notices", "content", "好呀，哪天拍").get(0).get("sourceId").getAsInt());
        assertEquals(106, held("notices", "content", "好呀，哪天拍").get(0).get("targetId").getAsInt());

        // A message 106 sends while the screen is open is only shown after the pull-down reloads
        // the conversation.
        act(106, "v1/notice/user/message", "contentType", "1", "content", "周六下午", "targetId", "105");
        pullDown((ViewGroup) chat.findViewById(R.id.mRefreshLayout));
        String shown = chatTexts(chat);
        assertTrue(shown, shown.endsWith("周六下午|"));
        // Split with limit -1 keeps trailing empty pieces, so pieces minus one counts occurrences:
        // "a|X|b|" split on "X" gives 2 pieces, one occurrence, showing the reload did not add
        // 105's message twice.
        assertEquals(1, shown.split("好呀，哪天拍", -1).length - 1);
    }

    @Test
    public void blockThenUnblockChangeTheStateShownAndReportOpensTheReasons() throws Exception {
        loginAs(105);
        Activity chat = chatWith(104, "Momo");
        // 105 and 104 have no messages yet, so the joined text is empty.
        assertEquals("", chatTexts(chat));

        menu(chat, 1); // 拉黑, in a conversation with no messages yet
        assertEquals(1, held("blocks", "blocked", "104").size());
        // The block is confirmed by a toast whose text is "1".
        assertEquals("1", ShadowToast.getTextOfLatestToast());

        // While 104 is blocked the message is not held; instead a dialog offers to unblock, naming
        // 104 by the title given to chatWith.
        send(chat, "还在吗");
        assertTrue(held("notices", "content", "还在吗").isEmpty());
        Dialog unblock = ShadowDialog.getLatestDialog();
        assertTrue(texts(unblock.getWindow().getDecorView()).contains("你已将Momo拉黑，是否取消拉黑？"));
        unblock.findViewById(R.id.confirm).performClick();
        idle(1500);
        assertEquals("已取消拉黑", ShadowToast.getTextOfLatestToast());
        assertTrue(held("blocks", "blocked", "104").isEmpty());

        // Only this second attempt is held, so exactly one record with the text exists.
        send(chat, "还在吗");
        assertEquals(1, held("notices", "content", "还在吗").size());

        menu(chat, 0); // 举报
        // The report screen is started from the chat activity; it receives type 4 and the other
        // user's id under "workId".
        Intent report = next(chat);
        assertEquals(CommonActivity.KEY_REPORTLIST, report.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        assertEquals(4, report.getIntExtra("type", -1));
        assertEquals(104, report.getIntExtra("workId", -1));
    }

    @Test
    public void theServerRefusesAnEmptyMessageAndOneToAUserWhoBlockedYou() throws Exception {
        loginAs(104);
        Activity chat = chatWith(106, "编剧老王");
        // The count of all held notices before the send lets the empty send be checked without
        // knowing the seeded messages.
        int before = held("notices").size();
        send(chat, "");
        assertEquals(before, held("notices").size());

        // The server is started once per class in AppTestBase, so 106's block of 104 is undone in
        // finally, whatever fails, to keep other tests' sends working.
        act(106, "v1/userFollowRelationController/pullBlack", "black_user_id", "104");
        try {
            // An unchanged dialog count shows the empty text was stopped in the app and never drew
            // a refusal from the server.
            int dialogs = ShadowDialog.getShownDialogs().size();
            send(chat, ""); // an empty message is not even sent: no refusal comes back
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
            send(chat, "为什么不回我");
            assertTrue(held("notices", "content", "为什么不回我").isEmpty());
            // The refusal names the blocker by the chat title, and nothing is held.
            Dialog refused = ShadowDialog.getLatestDialog();
            assertTrue(texts(refused.getWindow().getDecorView()).contains("你已被编剧老王拉黑，无法发送私信"));
        } finally {
            act(106, "v1/userFollowRelationController/cancelPullBlack", "black_user_id", "104");
        }
    }
}
