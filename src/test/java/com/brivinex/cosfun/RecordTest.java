/*
 * Drives the co-star recorder under Robolectric, using the ShootTestBase helpers to film sections,
 * accept them on the preview screen and reopen the recorder. Kept sections live in the VideoHelper
 * singleton, and the tests read paths, durations and counts back from it to match the screen
 * labels. The tests cover deleting a section from the slice dialog, the refusal to finish below
 * five seconds, beauty and filter choices that outlast a new start, redoing a picked section
 * within its old length, and undo and redo of section commands. The recorder is paused and stopped
 * before another screen opens, then restarted and resumed afterwards, following the activity
 * lifecycle order.
 */
package com.brivinex.cosfun;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.BeforeFilmActivity;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.costar.PreViewActivity;
import com.brivinex.cosfun.utils.CommandManager;
import com.brivinex.cosfun.utils.VideoAddCommand;
import com.brivinex.cosfun.utils.VideoDeleteCommand;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTest extends ShootTestBase {

    @Test
    public void recordsSectionsDeletesTheLastAndRefusesUnderFiveSeconds() {
        ActivityController<CostarActivity> recorder = openRecorder();
        CostarActivity costar = recorder.get();

        // The intent returned here is for the preview screen; its videoPath extra is the joined
        // file, which must already exist and last 2000 ms within 50 ms.
        Intent preview = recordSection(recorder, 2000);
        File joined = new File(preview.getStringExtra("videoPath"));
        assertTrue(joined.isFile());
        assertEquals(2000, new PLMediaFile(joined.getPath()).getDurationMs(), 50);
        // The recorder is stopped before the preview opens and is restarted only after the preview
        // is destroyed, so its restart picks up the accepted section.
        recorder.pause().stop();
        ActivityController<PreViewActivity> pc = open(PreViewActivity.class, preview);
        pc.get().findViewById(R.id.rl_finish).performClick();
        run(300);
        pc.pause().stop().destroy();
        recorder.restart().resume();
        run(300);
        recordAndKeep(recorder, 2000);
        // Two 2 s sections make 4 s in all, and the remaining-time label then reads 56.0 s.
        assertEquals("可拍56.0s", ((TextView) costar.findViewById(R.id.tv_can_cos)).getText().toString());

        costar.findViewById(R.id.iv_video).performClick();
        run(100);
        // dialog() is read again after each tap, so here it returns the slice dialog opened by the
        // video button.
        Dialog slices = dialog();
        RecyclerView list = slices.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("选择片段  (2)", ((TextView) slices.findViewById(R.id.tv_can_shoot_num)).getText().toString());
        // Section 0's path is saved so the test can show that deleting section 1 leaves section 0
        // in place.
        String first = VideoHelper.getIntence().getVideoPathByIndex(0);
        list.scrollToPosition(1);
        slices.findViewById(R.id.iv_delete_video).performClick();
        // The confirm dialog is now the newest dialog, so dialog() returns it rather than the
        // slice list.
        dialog().findViewById(R.id.confirm).performClick();
        run(100);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(first, VideoHelper.getIntence().getVideoPathByIndex(0));
        slices.findViewById(R.id.iv_close).performClick();
        run(100);

        // 2 s in all: finishing is refused
        costar.findViewById(R.id.rl_push).performClick();
        run(100);
        Dialog hint = dialog();
        assertTrue(hint.isShowing());
        assertEquals("拍摄时长不能少于5s", ((TextView) hint.findViewById(R.id.tv_hint_dialog)).getText().toString());
        // After 1.6 s the hint has closed by itself, and no activity was started, so two seconds
        // never go on to composing.
        run(1600);
        assertFalse(hint.isShowing());
        assertNull(shadowOf(costar).getNextStartedActivity());
    }

    @Test
    public void beautyTierAndFilterAreKeptForTheNextStart() throws Exception {
        ActivityController<CostarActivity> recorder = openRecorder();
        // The beauty dialog opens; the filter at child 2 is picked, ll_mh switches to the tiers,
        // tv_three picks the third tier and iv_jt closes the dialog.
        recorder.get().findViewById(R.id.pr_mei_hua).performClick();
        run(300);
        Dialog beauty = dialog();
        RecyclerView filters = beauty.findViewById(R.id.rv_lj);
        filters.getChildAt(2).performClick();
        beauty.findViewById(R.id.ll_mh).performClick();
        beauty.findViewById(R.id.tv_three).performClick();
        beauty.findViewById(R.id.iv_jt).performClick();
        run(100);
        // The recorder is destroyed and a new one is built, so the choices must be stored
        // somewhere other than the old activity.
        recorder.pause().stop().destroy();

        recorder = openRecorder();
        recorder.get().findViewById(R.id.pr_mei_hua).performClick();
        Dialog again = dialog();
        again.findViewById(R.id.ll_mh).performClick();
        TextView three = again.findViewById(R.id.tv_three);
        TextView two = again.findViewById(R.id.tv_two);
        // A selected tier shows opaque black text, and the second tier must look different, so the
        // third tier is the one restored.
        assertEquals(0xff000000, three.getCurrentTextColor());
        assertNotEquals(three.getCurrentTextColor(), two.getCurrentTextColor());
        again.findViewById(R.id.iv_jt).performClick();

        // the recorder of the new start films with the kept filter
        String section = new String(Files.readAllBytes(new File(
                recordSection(recorder, 1000).getStringExtra("videoPath")).toPath()), "UTF-8");
        // The section file is read as UTF-8 text and must carry the filter's name, so the filter
        // picked before the restart reaches the new recorder.
        assertTrue(section, section.contains("filter warm"));
    }

    @Test
    public void aPickedSectionOpensBeforeFilmAndItsRedoReplacesIt() {
        ActivityController<CostarActivity> recorder = openRecorder();
        CostarActivity costar = recorder.get();
        // Two sections of 2 s and 3 s give 5 s in all.
        recordAndKeep(recorder, 2000);
        recordAndKeep(recorder, 3000);
        String firstPath = VideoHelper.getIntence().getVideoPathByIndex(0);

        costar.findViewById(R.id.iv_video).performClick();
        run(100);
        RecyclerView list = dialog().findViewById(R.id.recycler);
        // Tapping row 0 of the slice list must start BeforeFilmActivity with that section's path.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent film = next(costar, BeforeFilmActivity.class);
        assertEquals(firstPath, film.getStringExtra("videoPath"));

        recorder.pause().stop();
        ActivityController<BeforeFilmActivity> before = open(BeforeFilmActivity.class, film);
        // bt_fan_pai asks for a redo and finishes the screen at once; the half second after pause
        // lets the result reach the recorder before it restarts.
        before.get().findViewById(R.id.bt_fan_pai).performClick();
        assertTrue(before.get().isFinishing());
        before.pause();
        run(500);
        before.stop().destroy();
        recorder.restart().resume();
        run(300);
        // a redo may last as long as the section it replaces
        assertEquals("可拍2.0s", ((TextView) costar.findViewById(R.id.tv_can_cos)).getText().toString());

        tapRecord(costar);
        // The recording runs for 2.5 s against a 2.0 s limit, so the preview must already have
        // started with no second tap.
        run(2500);
        Intent redo = next(costar, PreViewActivity.class);
        recorder.pause().stop();
        ActivityController<PreViewActivity> pc = open(PreViewActivity.class, redo);
        pc.get().findViewById(R.id.rl_finish).performClick();
        run(300);
        // The redo replaces index 0 and keeps two sections, and the total is 5000 ms within 100:
        // 2000 for the redo plus the untouched 3000.
        assertEquals(2, VideoHelper.getIntence().getVideoInfoSize());
        assertNotEquals(firstPath, VideoHelper.getIntence().getVideoPathByIndex(0));
        assertEquals(5000, VideoHelper.getIntence().getVideoListTime(), 100);
    }

    @Test
    public void undoAndRedoOfSectionCommandsKeepTheTimeline() {
        ActivityController<CostarActivity> recorder = openRecorder();
        recordAndKeep(recorder, 2000);
        recordAndKeep(recorder, 3000);
        VideoHelper helper = VideoHelper.getIntence();
        CommandManager commands = helper.getCommendManger();
        String second = helper.getVideoPathByIndex(1);

        // Deleting index 0 through the command manager moves the second section to index 0.
        commands.pushCommandAndApply(new VideoDeleteCommand(0, helper.getVideoTimeByIndex(0), helper.getVideoPathByIndex(0)));
        assertEquals(second, helper.getVideoPathByIndex(0));
        // Undo puts the section back at index 0, which pushes the second section to index 1 again.
        // Redo deletes it once more, leaving one section, one undo step and nothing to redo.
        commands.undo();
        assertEquals(2, helper.getVideoInfoSize());
        assertEquals(second, helper.getVideoPathByIndex(1));
        commands.redo();
        assertEquals(1, helper.getVideoInfoSize());
        assertTrue(commands.isCanUndo());
        assertFalse(commands.isCanRedo());

        // an empty slot added in the slice dialog is dropped before composing
        commands.pushCommandAndApply(new VideoAddCommand(1, 0, ""));
        // An entry with an empty path and zero time added at index 1 is dropped here; the call
        // returns true and one section remains.
        assertTrue(helper.clearEmptyVideoPath());
        assertEquals(1, helper.getVideoInfoSize());
        // The joined file is recorded with exactly one section, which runs from 0 to the remaining
        // section's length.
        assertTrue(helper.addMainVideoInfo("joined.mp4"));
        assertEquals(1, helper.getJoinCostarBean().getVideoSectionCount());
        assertEquals(0, helper.getVideoSectionBeanList().get(0).getSectionStartPoint());
        assertEquals(helper.getVideoTimeByIndex(0), helper.getVideoSectionBeanList().get(0).getSectionEndPoint());
    }
}
