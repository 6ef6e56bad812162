/*
 * Drives the recording preview screen under Robolectric. Each test records a section in the
 * recorder activity and hands the intent the recorder produced to the preview activity. It then
 * taps views and checks one of these: view visibility, the saved draft, the beauty filter level,
 * the length of a trimmed file, or whether a clip from the public movies folder is accepted or
 * refused. Durations read back through PLMediaFile are compared with a 50 ms tolerance.
 */
package com.brivinex.cosfun;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.costar.PreViewActivity;
import com.brivinex.cosfun.ui.costar.publish.VideoPublishActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.widget.ThumbnailView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest extends ShootTestBase {

    /**
     * Records one section of ms milliseconds and returns a controller for the preview built from
     * the intent the recorder produced. The recorder is paused and stopped only after
     * recordSection has returned, so that call runs against a started recorder.
     */
    private ActivityController<PreViewActivity> previewOfSection(long ms) {
        ActivityController<CostarActivity> recorder = openRecorder();
        Intent preview = recordSection(recorder, ms);
        recorder.pause().stop();
        return open(PreViewActivity.class, preview);
    }

    @Test
    public void previewPlaysPausesAndGoesOnToPublishWithTheDraftUpdated() {
        // Playback starts on its own: the play overlay is hidden at once, and the progress bar has
        // moved after 300 ms.
        PreViewActivity preview = previewOfSection(6000).get();
        View play = preview.findViewById(R.id.iv_play);
        assertEquals(View.GONE, play.getVisibility());
        idle(300);
        assertTrue(((ProgressBar) preview.findViewById(R.id.record_progressbar)).getProgress() > 0);

        // Each tap on the video area toggles pause: the overlay shows on the first tap and hides
        // again on the second.
        preview.findViewById(R.id.preview).performClick();
        assertEquals(View.VISIBLE, play.getVisibility());
        preview.findViewById(R.id.preview).performClick();
        assertEquals(View.GONE, play.getVisibility());

        // Going on to publish starts the publish screen for a result and stores one draft holding
        // only the single section just recorded.
        preview.findViewById(R.id.rl_push).performClick();
        run(300);
        assertEquals(VideoPublishActivity.class.getName(),
                shadowOf(preview).getNextStartedActivityForResult().intent.getComponent().getClassName());
        List<JoinCostarBean> drafts = DBUtils.getAllJoinCostarBean();
        assertEquals(1, drafts.size());
        assertEquals(1, drafts.get(0).getVideoSectionInfos().size());
        // The third argument is the delta, so any span from 5950 to 6050 ms passes.
        assertEquals(6000, drafts.get(0).getVideoSectionInfos().get(0).getSectionVideoSpan(), 50);
    }

    @Test
    public void aFilterPickedInThePreviewIsUndoneAndRedone() {
        PreViewActivity preview = previewOfSection(1000).get();
        // The beauty button opens a dialog whose list rows are filters; tapping the third visible
        // row sets the stored filter level to 2.
        preview.findViewById(R.id.pr_mei_hua).performClick();
        run(300);
        Dialog filters = dialog();
        ((RecyclerView) filters.findViewById(R.id.rv_lj)).getChildAt(2).performClick();
        assertEquals(2, AppUtils.getBeautyFilterLevel());
        filters.findViewById(R.id.iv_jt).performClick();

        // After the dialog closes, undo sets the level back to -1 and redo brings back 2.
        preview.findViewById(R.id.iv_pre).performClick();
        assertEquals(-1, AppUtils.getBeautyFilterLevel());
        preview.findViewById(R.id.iv_next).performClick();
        assertEquals(2, AppUtils.getBeautyFilterLevel());
    }

    @Test
    public void aTrimWritesAShorterFile() {
        ActivityController<PreViewActivity> pc = previewOfSection(6000);
        PreViewActivity preview = pc.get();
        // The source path is read before trimming so the test can check afterwards that the
        // original file still lasts 6000 ms.
        String source = preview.getIntent().getStringExtra("videoPath");
        // The trim button shows the trim panel, and after 800 ms the frame strip holds eight
        // thumbnails for the 6 s clip.
        preview.findViewById(R.id.pr_jj).performClick();
        idle(800);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_view_jian_ji).getVisibility());
        assertEquals(8, ((ViewGroup) preview.findViewById(R.id.video_frame_list)).getChildCount());

        // Presses 2 px inside the range view's right edge and drags to its middle; with the 6000
        // ms clip spanning the full width, half the width leaves 3.0 s selected, as the label
        // shows.
        ThumbnailView range = preview.findViewById(R.id.thumbnailView);
        float width = range.getWidth();
        long t = SystemClock.uptimeMillis();
        // All three events share one down time and event time; y = 5 keeps the touch inside the
        // view, and the meta state is 0.
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 2, 5, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, width / 2, 5, 0));
        range.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, width / 2, 5, 0));
        assertEquals("已选3.0秒", ((TextView) preview.findViewById(R.id.tv_time_have)).getText().toString());

        // Saving writes a new file and starts a fresh preview on it: the new file lasts 3000 ms,
        // the source is unchanged at 6000 ms, and the old preview finishes.
        preview.findViewById(R.id.iv_save).performClick();
        run(300);
        String trimmed = next(preview, PreViewActivity.class).getStringExtra("videoPath");
        assertTrue(new File(trimmed).isFile());
        assertEquals(3000, new PLMediaFile(trimmed).getDurationMs(), 50);
        assertEquals(6000, new PLMediaFile(source).getDurationMs(), 50);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aVideoFromTheMovieFolderOpensInTrimModeAndAnOverLongOneIsRefused() throws IOException {
        ActivityController<CostarActivity> recorder = openRecorder();
        CostarActivity costar = recorder.get();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Creates the public movies directory when the emulated storage lacks it; the assertion
        // fails only if the directory neither exists nor can be made.
        assertTrue(movies.isDirectory() || movies.mkdirs());
        // The clip is 4096 zero bytes; its duration is not read from those bytes but registered
        // with the shadowed metadata retriever as 8000 ms.
        File clip = new File(movies, "trip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");

        // The local button picks the clip and starts a preview that carries its path.
        costar.findViewById(R.id.ll_local).performClick();
        run(300);
        Intent imported = next(costar, PreViewActivity.class);
        assertEquals(clip.getPath(), imported.getStringExtra("videoPath"));
        PreViewActivity preview = open(PreViewActivity.class, imported).get();
        // An imported clip opens straight in trim mode, with the text save button shown instead of
        // the icon one.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_view_jian_ji).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.iv_save).getVisibility());

        // 30 * 60 * 1000 + 1 = 1800001 ms, one millisecond over 30 minutes. Picking the same clip
        // is then refused: no activity starts, a dialog shows the over-length message, and the
        // recorder is not finishing.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(30 * 60 * 1000 + 1));
        costar.findViewById(R.id.ll_local).performClick();
        run(300);
        assertNull(shadowOf(costar).getNextStartedActivity());
        Dialog refused = dialog();
        assertTrue(refused.isShowing());
        assertEquals("视频大于30分钟,请重新选择!", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertFalse(costar.isFinishing());
    }
}
