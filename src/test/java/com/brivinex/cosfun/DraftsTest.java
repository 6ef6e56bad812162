/*
 * Checks the drafts screen for both kinds of draft it lists. A video draft comes from recording a
 * section in CostarActivity and giving the shoot up through the close dialog; a play draft is
 * saved straight to the database as a DBPlayBean. openDrafts reaches the drafts through the
 * profile tab's works list, whose first cell opens DraftsAcitvity. Each test then checks the
 * counters and the list, resumes the draft and checks the restored screen, and deletes it through
 * the confirm dialog, verifying the database, the adapter and the counter.
 */
package com.brivinex.cosfun;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivinex.cosfun.bean.DBPlayBean;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.costar.drafts.DraftsAcitvity;
import com.brivinex.cosfun.ui.costar.drafts.PlayDraftsFragment;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.utils.DBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DraftsTest extends ShootTestBase {

    /** The profile's works tab shows the drafts cell at once, as its first cell; it opens the drafts. */
    private DraftsAcitvity openDrafts() {
        // The profile tab is opened from the main activity's bottom bar.
        main.findViewById(R.id.ll_mine).performClick();
        idle(1500);
        HomeMineFragment mine = null;
        // Only a HomeMineFragment hosted in fl_main_content is taken; if several match, the last
        // one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMineFragment && f.getId() == R.id.fl_main_content) {
                mine = (HomeMineFragment) f;
            }
        }
        ListView works = find(mine.getView(), ListView.class);
        // row 0 is the header space; the draft cell is the first cell of the first row
        works.getChildAt(1).findViewById(R.id.image1).performClick();
        // The intent started from main must target DraftsAcitvity; it is then run to get the
        // activity.
        return open(DraftsAcitvity.class, next(main, DraftsAcitvity.class)).get();
    }

    @Test
    public void aVideoDraftIsListedResumedAndDeleted() {
        // a recorded section kept from the preview is a draft once the user gives the shoot up
        ActivityController<CostarActivity> recorder = openRecorder();
        // Records 4000 ms and keeps the section from the preview.
        recordAndKeep(recorder, 4000);
        // The path is read before closing so the resumed shoot can be compared with it.
        String sectionPath = VideoHelper.getIntence().getVideoPathByIndex(0);
        recorder.get().findViewById(R.id.iv_close).performClick();
        // Confirming the close dialog keeps the section as a draft and finishes the recorder.
        dialog().findViewById(R.id.confirm).performClick();
        run(100);
        assertTrue(recorder.get().isFinishing());

        DraftsAcitvity drafts = openDrafts();
        // One video draft and no play drafts.
        assertEquals("1", ((TextView) drafts.findViewById(R.id.tv_work_num)).getText().toString());
        assertEquals("0", ((TextView) drafts.findViewById(R.id.tv_play_num)).getText().toString());
        RecyclerView list = find(drafts.findViewById(R.id.contentContainer), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        View cell = list.getChildAt(0);

        cell.findViewById(R.id.iv_video_cover).performClick();
        ActivityController<CostarActivity> resumed = open(CostarActivity.class, next(drafts, CostarActivity.class));
        // Resuming puts the same section path back at index 0 of VideoHelper and shows the push
        // button.
        assertEquals(sectionPath, VideoHelper.getIntence().getVideoPathByIndex(0));
        assertEquals("可拍56.0s", ((TextView) resumed.get().findViewById(R.id.tv_can_cos)).getText().toString());
        assertEquals(View.VISIBLE, resumed.get().findViewById(R.id.rl_push).getVisibility());
        // The resumed recorder is run to destroy before the drafts screen is used again.
        resumed.pause().stop().destroy();

        // Deleting asks for confirmation; afterwards the database, the list and the work counter
        // are all empty.
        cell.findViewById(R.id.iv_delete_video).performClick();
        assertEquals("确定删除草稿?", ((TextView) dialog().findViewById(R.id.content)).getText().toString());
        dialog().findViewById(R.id.confirm).performClick();
        run(100);
        assertTrue(DBUtils.getAllJoinCostarBean().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("0", ((TextView) drafts.findViewById(R.id.tv_work_num)).getText().toString());
    }

    @Test
    public void aPlayDraftAloneIsListedResumedAndDeleted() {
        // a play draft alone, saved the way WritingPlayFragment saves one
        DBPlayBean play = new DBPlayBean();
        play.setName("play");
        play.setTime(System.currentTimeMillis());
        play.setPath("外卖小哥的第二天");
        // save() returns true once the row is stored.
        assertTrue(play.save());

        DraftsAcitvity drafts = openDrafts();
        // Switching to the play tab shows its underline, tv_play_line.
        drafts.findViewById(R.id.ll_play).performClick();
        run(300);
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.tv_play_line).getVisibility());
        Fragment tab = null;
        for (Fragment f : drafts.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayDraftsFragment) {
                tab = f;
            }
        }
        RecyclerView list = find(tab.getView(), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("外卖小哥的第二天", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.performClick();
        Intent writing = next(drafts, CommonActivity.class);
        // The writing screen is picked by the extra "fragmnt_key", spelled as the app reads it.
        assertEquals(7, writing.getIntExtra("fragmnt_key", -1));
        CommonActivity screen = open(CommonActivity.class, writing).get();
        // The play text is kept in the draft's path field and shows up in the writing screen's
        // input.
        assertEquals("外卖小哥的第二天", ((TextView) screen.findViewById(R.id.et_comment_play)).getText().toString());

        row.findViewById(R.id.iv_delete_play).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        run(100);
        // Looked up by the name the draft was saved under, "play".
        assertTrue(DBUtils.selectPlayDB("play").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("0", ((TextView) drafts.findViewById(R.id.tv_play_num)).getText().toString());
    }
}
