/*
 * Robolectric tests of plays: the list reached from the message centre, a play's page with
 * comments, and writing a play that is either published or kept as a local draft. Tests sign in
 * with loginAs, drive the screens, and then check the server's snapshot, the adapters' data or the
 * draft database. They also seed and remove data themselves with post, a form request sent as a
 * given user. cleanUp runs after each test and deletes what users 104 and 105 wrote, so the seed
 * order the list checks rely on stays as it was. Most helpers find views: the first RecyclerView
 * under a view, a bound row by adapter position, the latest dialog's menu and the visible texts
 * one per line.
 */
package com.brivinex.cosfun;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivinex.cosfun.bean.PlayBean;
import com.brivinex.cosfun.bean.PlayCommont;
import com.brivinex.cosfun.ui.costar.drafts.DraftsAcitvity;
import com.brivinex.cosfun.ui.costar.drafts.PlayDraftsFragment;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.message.MessageFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays (area G): the list (CommonActivity key 4 from the message centre), a play's page (key 6),
 * writing one (key 7). Seed plays, newest first: 304 (user 101, comment "真实"), 303 (102),
 * 302 and 301 (106). What a test adds to the shared server it takes away again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaysTest extends AppTestBase {

    /**
     * Titles of two seed plays; the list must show MOM above LIFT.
     */
    private static final String MOM = "《妈妈的电话》";
    private static final String LIFT = "《电梯里的陌生人》";

    /** Takes away what the tests wrote as users 104 and 105. */
    @After
    public void cleanUp() throws Exception {
        // Runs after each test whether it passed or not, and removes every play by users 104 and
        // 105, not only those this test wrote.
        deletePlaysOf(104);
        deletePlaysOf(105);
        // The unblock is sent even when no block is held; post requires a 200 reply, so the server
        // must accept it then too.
        post("v1/userFollowRelationController/cancelPullBlack", 105, "black_user_id", "106");
    }

    // ---- the jobs ----

    @Test
    public void browsePlaysPraiseAndLeaveReportsReadingTime() {
        loginAs(101);
        ActivityController<CommonActivity> list = openPlays();
        String seen = texts(list.get().getWindow().getDecorView());
        assertTrue(seen, seen.contains(MOM) && seen.contains(LIFT));
        assertTrue(seen.indexOf(MOM) < seen.indexOf(LIFT));

        // Row 1 is the second play, 303 by the seed order.
        View row = row(list.get(), 1);
        row.findViewById(R.id.ll_great).performClick();
        idle(800);
        assertEquals("1", text(row, R.id.tv_great_num));
        // The server's praises list for 303 must hold user 101 after the first tap and be empty
        // after the second.
        assertTrue(play(303).get("praises").toString().contains("101"));
        row.findViewById(R.id.ll_great).performClick();
        idle(800);
        assertEquals("0", text(row, R.id.tv_great_num));
        assertEquals("[]", play(303).get("praises").toString());

        // The count before leaving is the index the new read gets: with 5 entries held, the new
        // one is at index 5.
        int reads = server.snapshot().getAsJsonArray("playReads").size();
        // Only a key-down event is sent.
        list.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(800);
        assertTrue(list.get().isFinishing());
        JsonElement read = server.snapshot().getAsJsonArray("playReads").get(reads);
        // The first element of the read entry is the reading user's id.
        assertEquals(101, read.getAsJsonArray().get(0).getAsLong());
    }

    @Test
    public void readPlayWithCommentsAndAddOne() throws Exception {
        loginAs(101);
        ActivityController<CommonActivity> list = openPlays();
        // Row 0 is play 304, the newest seed play, whose seed comment is checked below.
        row(list.get(), 0).performClick();
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(CommonActivity.KEY_PLAY_DETAILS, next.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        Activity page = Robolectric.buildActivity(CommonActivity.class, next).setup().get();
        idle(1500);
        String seen = texts(page.getWindow().getDecorView());
        assertTrue(seen, seen.contains("小鹿Cos的便当") && seen.contains(MOM));
        RecyclerView comments = rv(page.findViewById(R.id.rv_details_play));
        // scrolledTo binds position 1 before reading it, since unbound positions have no holder.
        String c1 = texts(scrolledTo(comments, 1));
        assertTrue(c1, c1.contains("阿杰导演\n真实"));

        ((EditText) page.findViewById(R.id.et_comment)).setText("想拍这个");
        // The comment is sent from the typed field with iv_at.
        page.findViewById(R.id.iv_at).performClick();
        idle(1000);
        String c2 = texts(scrolledTo(comments, 1));
        // The new comment takes position 1, where the seed comment was, and carries the "作者" mark
        // since user 101 wrote play 304.
        assertTrue(c2, c2.contains("小鹿Cos\n作者\n想拍这个"));
        long id = 0;
        for (JsonElement c : server.snapshot().getAsJsonArray("playComments")) {
            JsonObject o = c.getAsJsonObject();
            // Finds the new comment by its content and play; with several matches the last one
            // wins.
            if (o.get("content").getAsString().equals("想拍这个") && o.get("playId").getAsLong() == 304) {
                id = o.get("id").getAsLong();
            }
        }
        assertTrue(id > 0);
        // Removes the comment again so other tests see the seed comments alone.
        post("v1/paragraphCommentController/del", 101, "comment_id", String.valueOf(id));
    }

    @Test
    public void writtenPlayIsPublishedAndListedFirst() {
        loginAs(105);
        ActivityController<CommonActivity> list = openPlays();
        // iv_right on the list opens the writing screen.
        list.get().findViewById(R.id.iv_right).performClick();
        Activity writing = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        ((EditText) writing.findViewById(R.id.et_comment_play)).setText("《早高峰》\n地铁门关上的一刻");
        writing.findViewById(R.id.ll_publish).performClick();
        idle(1000);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(writing.isFinishing());

        // Pausing and resuming drives onPause and onResume as a return to the list would, which
        // reloads it.
        list.pause().resume();
        idle(1000);
        assertTrue(texts(row(list.get(), 0)).contains("《早高峰》"));
        // The new play is listed first under user 105's name; cleanUp deletes it afterwards.
        assertEquals("路人甲", text(row(list.get(), 0), R.id.tv_name));
    }

    @Test
    public void playKeptAsDraftShowsInDraftsAndOpensAgain() {
        loginAs(105);
        Activity writing = Robolectric.buildActivity(CommonActivity.class, common(CommonActivity.KEY_ADD_PLAY)).setup().get();
        // The count taken before saving shows a draft never reaches the server.
        int plays = server.snapshot().getAsJsonArray("plays").size();
        ((EditText) writing.findViewById(R.id.et_comment_play)).setText("《草稿》没写完");
        writing.findViewById(R.id.ll_drafts).performClick();
        idle(300);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(writing.isFinishing());
        assertEquals(plays, server.snapshot().getAsJsonArray("plays").size());

        Activity drafts = Robolectric.buildActivity(DraftsAcitvity.class,
                new Intent(RuntimeEnvironment.getApplication(), DraftsAcitvity.class)).setup().get();
        // ll_play switches the drafts screen to play drafts, whose fragment is then found among
        // those the activity's fragment manager holds.
        drafts.findViewById(R.id.ll_play).performClick();
        idle(300);
        View playDrafts = null;
        for (Fragment f : ((DraftsAcitvity) drafts).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayDraftsFragment) {
                playDrafts = f.getView();
            }
        }
        RecyclerView rows = rv(playDrafts);
        assertTrue(texts(rows).contains("《草稿》没写完"));
        // Opening a draft starts CommonActivity with its text already filled in.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity again = Robolectric.buildActivity(CommonActivity.class, shadowOf(drafts).getNextStartedActivity()).setup().get();
        assertEquals("《草稿》没写完", text(again.getWindow().getDecorView(), R.id.et_comment_play));
        ((EditText) again.findViewById(R.id.et_comment_play)).setText("《草稿》写完了");
        again.findViewById(R.id.ll_drafts).performClick();
        // One record after a second save means the reopened draft was updated in place, not added
        // again; getPath returns the draft's text.
        assertEquals(1, DBUtils.selectPlayDB("play").size());
        assertEquals("《草稿》写完了", DBUtils.selectPlayDB("play").get(0).getPath());
    }

    // ---- rules and error paths ----

    /** Load-more appends the next page; coming back to the list reloads it without repeating a play. */
    @Test
    public void morePagesAppendAndReturningReplacesThem() throws Exception {
        // 14 plays added as user 105 push the list past one page; cleanUp deletes them afterwards.
        for (int i = 0; i < 14; i++) {
            post("v1/paragraphInfoController/add", 105, "content", "第" + i + "幕");
        }
        int total = server.snapshot().getAsJsonArray("plays").size();
        loginAs(105);
        ActivityController<CommonActivity> list = openPlays();
        RecyclerView rows = rv(list.get().findViewById(R.id.rv_fan_rv));
        BaseQuickAdapter adapter = (BaseQuickAdapter) rows.getAdapter();
        // The first page holds 15 plays; with the four seed plays held the total is 18, so the
        // load-more must bring in the other 3.
        assertEquals(15, adapter.getData().size());
        // Binding the last item, the load-more footer, triggers the next page.
        scrolledTo(rows, adapter.getItemCount() - 1);
        idle(1000);
        assertEquals(total, adapter.getData().size());

        list.pause().resume();
        idle(1500);
        Set<Integer> ids = new HashSet<>();
        for (Object play : adapter.getData()) {
            ids.add(((PlayBean.PlayListBean) play).getId());
        }
        // Equal sizes mean the reload replaced the pages instead of appending to them, since a
        // repeated play would shrink the id set.
        assertEquals(adapter.getData().size(), ids.size());
        // Newest first: the last play added, "第13幕", comes back on top.
        assertEquals("第13幕", ((PlayBean.PlayListBean) adapter.getData().get(0)).getContent());
    }

    /** The menu offers only 删除 on one's own play, 举报/不感兴趣 on others'; both take the play away. */
    @Test
    public void menuDeletesOwnPlayAndHidesOneNotLiked() throws Exception {
        // The play added as 104 is the newest, so it is row 0 and its menu is that of the user's
        // own play.
        post("v1/paragraphInfoController/add", 104, "content", "《要删的》");
        loginAs(104);
        ActivityController<CommonActivity> list = openPlays();
        row(list.get(), 0).findViewById(R.id.rl_more).performClick();
        assertEquals("删除", menu(0));
        assertEquals(1, menuSize());
        clickMenu(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertFalse(server.snapshot().get("plays").toString().contains("《要删的》"));
        // With the new play gone, row 0 is the seed play MOM again, written by another user.
        assertTrue(texts(row(list.get(), 0)).contains(MOM));

        row(list.get(), 0).findViewById(R.id.rl_more).performClick();
        assertEquals("举报", menu(0));
        assertEquals("不感兴趣", menu(1));
        clickMenu(1);
        idle(1000);
        // Choosing the second entry stores play 304 in user 104's notLikedPlays and drops it from
        // the list on screen.
        assertTrue(user(104).get("notLikedPlays").toString().contains("304"));
        assertFalse(texts(list.get().getWindow().getDecorView()).contains(MOM));
    }

    /** Commenting on the play of someone one has blocked offers to unblock them. */
    @Test
    public void commentOnBlockedAuthorOffersUnblock() throws Exception {
        // User 105 blocks 106, the author of play 302, before opening it; cleanUp undoes this too
        // if the test stops early.
        post("v1/userFollowRelationController/pullBlack", 105, "black_user_id", "106");
        loginAs(105);
        Intent intent = common(CommonActivity.KEY_PLAY_DETAILS).putExtra("playId", 302).putExtra("playName", "编剧老王");
        Activity page = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        idle(1500);
        ((EditText) page.findViewById(R.id.et_comment)).setText("你好");
        page.findViewById(R.id.iv_at).performClick();
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("你已将编剧老王拉黑"));
        // Confirming must unblock the author and drop the comment that was typed.
        dialog.findViewById(R.id.confirm).performClick();
        idle(1000);
        assertEquals("已取消拉黑", ShadowToast.getTextOfLatestToast());
        // The check matches the serialized JSON, so it relies on the fields appearing as "user"
        // then "blocked".
        assertFalse(server.snapshot().get("blocks").toString().contains("\"user\":105,\"blocked\":106"));
        assertFalse(server.snapshot().get("playComments").toString().contains("你好"));
    }

    /** A play's page follows and unfollows its author, reports the play, and pages its comments; a refresh replaces them. */
    @Test
    public void playPageFollowsItsAuthorReportsThePlayAndPagesComments() throws Exception {
        // 16 comments on play 302 make its comment list longer than one page.
        for (int i = 0; i < 16; i++) {
            post("v1/paragraphCommentController/add", 105, "paragraph_id", "302", "content", "第" + i + "条");
        }
        // Collects every comment on 302, seed ones included, which is the count the paged list
        // must reach.
        List<Long> added = new ArrayList<>();
        for (JsonElement c : server.snapshot().getAsJsonArray("playComments")) {
            if (c.getAsJsonObject().get("playId").getAsLong() == 302) {
                added.add(c.getAsJsonObject().get("id").getAsLong());
            }
        }
        loginAs(105);
        Intent intent = common(CommonActivity.KEY_PLAY_DETAILS).putExtra("playId", 302).putExtra("playName", "编剧老王");
        Activity page = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        idle(1500);
        // Two taps on the follow control must add and then remove the 105-to-106 follow on the
        // server.
        page.findViewById(R.id.rl_guan_zhu).performClick();
        idle(800);
        assertTrue(server.snapshot().get("follows").toString().contains("\"follower\":105,\"followee\":106"));
        page.findViewById(R.id.rl_guan_zhu).performClick();
        idle(800);
        assertFalse(server.snapshot().get("follows").toString().contains("\"follower\":105,\"followee\":106"));

        page.findViewById(R.id.iv_right).performClick();
        assertEquals("举报", menu(0));
        clickMenu(0);
        Intent report = shadowOf(page).getNextStartedActivity();
        // The report screen gets the play's id as workId along with a type extra of 5.
        assertEquals(5, report.getIntExtra("type", -1));
        assertEquals(302, report.getIntExtra("workId", -1));

        RecyclerView comments = rv(page.findViewById(R.id.rv_details_play));
        BaseQuickAdapter adapter = (BaseQuickAdapter) comments.getAdapter();
        // Binding the last item loads the following page of comments.
        scrolledTo(comments, adapter.getItemCount() - 1);
        idle(1000);
        assertEquals(added.size(), adapter.getData().size());
        ((MyRecycleView) page.findViewById(R.id.rv_details_play)).onRefresh(null);
        idle(1500);
        Set<Integer> ids = new HashSet<>();
        for (Object comment : adapter.getData()) {
            ids.add(((PlayCommont.CommontList) comment).getCommentId());
        }
        assertEquals(adapter.getData().size(), ids.size());
        // Deletes each collected comment as user 105.
        for (long id : added) {
            post("v1/paragraphCommentController/del", 105, "comment_id", String.valueOf(id));
        }
    }

    /** An empty play is neither published nor kept. */
    @Test
    public void emptyPlayIsRefused() {
        loginAs(105);
        Activity writing = Robolectric.buildActivity(CommonActivity.class, common(CommonActivity.KEY_ADD_PLAY)).setup().get();
        int plays = server.snapshot().getAsJsonArray("plays").size();
        // Publishing an empty play must only toast.
        writing.findViewById(R.id.ll_publish).performClick();
        idle(500);
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        writing.findViewById(R.id.ll_drafts).performClick();
        idle(300);
        // Saving an empty draft leaves the screen open and writes nothing locally or on the
        // server.
        assertFalse(writing.isFinishing());
        assertEquals(plays, server.snapshot().getAsJsonArray("plays").size());
        assertTrue(DBUtils.selectPlayDB("play").isEmpty());
    }

    // ---- helpers ----

    /** The message centre's plays entry, as the user opens it. */
    private static ActivityController<CommonActivity> openPlays() {
        // Opens the message centre as TerminalActivity hosting MessageFragment by class name, then
        // follows its plays entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminalActivity.class)
                .putExtra("fragment_class", MessageFragment.class.getName()).putExtra("fragment_args", new Bundle());
        Activity messages = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        idle(500);
        messages.findViewById(R.id.ll_play).performClick();
        Intent next = shadowOf(messages).getNextStartedActivity();
        assertEquals(CommonActivity.KEY_PLAY, next.getIntExtra(CommonActivity.FRAGMENT_KEY, -1));
        // The controller is returned so tests can pause and resume the list to reload it.
        ActivityController<CommonActivity> list = Robolectric.buildActivity(CommonActivity.class, next).setup();
        idle(1500);
        return list;
    }

    private static Intent common(int key) {
        return new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra(CommonActivity.FRAGMENT_KEY, key);
    }

    /**
     * Only rows already bound have a holder, so the position must be on screen.
     */
    private static View row(Activity list, int position) {
        return rv(list.findViewById(R.id.rv_fan_rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView menuList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_list_view);
    }

    private static String menu(int position) {
        // A menu entry is read as the toString of the adapter's data item.
        return ((BaseQuickAdapter) menuList().getAdapter()).getData().get(position).toString();
    }

    private static int menuSize() {
        return menuList().getAdapter().getItemCount();
    }

    private static void clickMenu(int position) {
        // The idle lets the dialog's list bind before a holder is looked up.
        idle(200);
        menuList().findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first; returns the first RecyclerView found, or null when there is none.
     */
    private static RecyclerView rv(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = rv(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown under a view, one a line. */
    private static String texts(View v) {
        // Text fields are left out so typed input does not show up as content, while empty
        // TextViews still give empty lines.
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && !(v instanceof EditText)) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Both look the id up in a snapshot array through find.
     */
    private static JsonObject play(long id) {
        return find("plays", id);
    }

    private static JsonObject user(long id) {
        return find("users", id);
    }

    /**
     * A linear search by numeric id; it returns null when the id is absent.
     */
    private static JsonObject find(String list, long id) {
        for (JsonElement e : server.snapshot().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Deletes, as its author, every play a user wrote. */
    private static void deletePlaysOf(long userId) throws Exception {
        for (JsonElement e : server.snapshot().getAsJsonArray("plays")) {
            // Plays are matched by their author's profileId and deleted as that author.
            if (e.getAsJsonObject().get("profileId").getAsLong() == userId) {
                post("v1/paragraphInfoController/del", userId, "paragraph_id", e.getAsJsonObject().get("id").getAsString());
            }
        }
    }

    /** A form POST to the server as a user, the way the app sends one: names and values in turn. */
    private static void post(String path, long userId, String... form) throws Exception {
        // Sends the request with the given user's token in the "token" header.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.tokenFor(userId));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            StringBuilder body = new StringBuilder();
            // Names and values alternate; only values are URL-encoded. For example
            // {"paragraph_id","302","content","x"} gives "paragraph_id=302&content=x"; an odd
            // count runs past the array's end.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append("=").append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any reply other than 200 fails the calling test, so a seeding or cleanup step that fails
        // stops it.
        assertEquals(200, c.getResponseCode());
        // The reply is not read; its stream is only closed.
        c.getInputStream().close();
    }
}
