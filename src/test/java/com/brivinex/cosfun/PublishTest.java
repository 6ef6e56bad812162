/*
 * Robolectric tests of the path from the recorder through the preview to the publish screen, and
 * of what publishing leaves behind. publishScreen records two 3-second sections, follows the
 * preview's push button and captures the publish dialog. publishWithTitle fills in a title and
 * presses publish. The tests then read the server snapshot and stored files to check the video,
 * its sections, activity id and mixed audio. Other tests cover music, drafts, joining an activity
 * and unreachable servers. Controllers kept in fields let tests check which screens are finishing.
 */
package com.brivinex.cosfun;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.cosfun.OpuslFragmentNew;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.costar.PreViewActivity;
import com.brivinex.cosfun.ui.costar.drafts.DraftsAcitvity;
import com.brivinex.cosfun.ui.costar.publish.VideoPublishActivity;
import com.brivinex.cosfun.ui.found.FoundJoinActivity;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishTest extends ShootTestBase {

    private ActivityController<CostarActivity> recorder;
    private ActivityController<PreViewActivity> lastPreview;
    /**
     * Captured right after the publish screen opens, so it relies on that screen showing its
     * dialog at once; publishWithTitle reopens it with the up arrow when hidden.
     */
    private Dialog publishDialog;

    /** Two sections of 3 s, the second one going on from the preview to the publish screen. */
    private VideoPublishActivity publishScreen() {
        // The first section is kept and the second returns the intent its preview would start;
        // each screen is paused and stopped before the next opens, as when it is covered.
        recorder = openRecorder();
        recordAndKeep(recorder, 3000);
        Intent preview = recordSection(recorder, 3000);
        recorder.pause().stop();
        lastPreview = open(PreViewActivity.class, preview);
        lastPreview.get().findViewById(R.id.rl_push).performClick();
        run(300);
        Intent publish = next(lastPreview.get(), VideoPublishActivity.class);
        lastPreview.pause().stop();
        VideoPublishActivity screen = open(VideoPublishActivity.class, publish).get();
        publishDialog = dialog();
        return screen;
    }

    private void publishWithTitle(VideoPublishActivity screen, String title) {
        if (!publishDialog.isShowing()) {
            screen.findViewById(R.id.iv_arrows_up).performClick();
        }
        ((EditText) publishDialog.findViewById(R.id.et_content)).setText(title);
        publishDialog.findViewById(R.id.ll_publish).performClick();
        idle(4000);
    }

    private static JsonObject videoTitled(String title) {
        // Linear search over the current snapshot by videoDesp; the first match wins, and null
        // means no such video.
        for (JsonElement v : server.snapshot().getAsJsonArray("videos")) {
            if (title.equals(v.getAsJsonObject().get("videoDesp").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    private static byte[] stored(String url) {
        // Everything up to and including /files/ is dropped to get the server's key, so a url
        // ending in /files/a.mp4 reads the file a.mp4.
        return server.file(url.substring(url.indexOf("/files/") + "/files/".length()));
    }

    @Test
    public void publishingWithATitleTopsTheHomeFeed() {
        VideoPublishActivity publish = publishScreen();
        publishWithTitle(publish, "我的新作品");

        JsonObject video = videoTitled("我的新作品");
        assertNotNull(video);
        assertEquals(101, video.get("profileId").getAsLong());
        assertNotNull(stored(video.get("videoUrl").getAsString()));
        assertNotNull(stored(video.get("videoCverUrl").getAsString()));
        JsonArray sections = video.getAsJsonArray("sections");
        assertEquals(2, sections.size());
        for (JsonElement s : sections) {
            assertNotNull(stored(s.getAsJsonObject().get("sectionVideoUrl").getAsString()));
        }
        assertTrue(publish.isFinishing());
        assertTrue(recorder.get().isFinishing());
        // MainActivity must survive the publish while the recorder and publish screens close, and
        // no draft rows may remain in the database.
        assertFalse(main.isFinishing());
        assertTrue(DBUtils.getAllJoinCostarBean().isEmpty());

        OpuslFragmentNew feed = null;
        // The feed is found by type among MainActivity's fragments, and the list gets 300 ms to
        // bind before its first holder is read.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpuslFragmentNew) {
                feed = (OpuslFragmentNew) f;
            }
        }
        RecyclerView list = feed.getView().findViewById(R.id.opus_list);
        run(300);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("我的新作品", ((TextView) top.findViewById(R.id.opus_item_view_des)).getText().toString());
    }

    /** FileDownloader's service runs in the app's process (filedownloader.properties); Robolectric starts it. */
    private static void startDownloads() {
        FileDownloader.setupOnApplicationOnCreate(RuntimeEnvironment.getApplication());
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
    }

    @Test
    public void aPublishedJoinEndsOnTheHomeTabAndTheNextVideoJoinsNoActivity() throws Exception {
        startDownloads();
        main.findViewById(R.id.ll_message).performClick();
        idle(500);
        // The navigation helper is called directly with activity 402's videos instead of going
        // through the activity page.
        Navigate.gotoJoin(main, FoundTest.videosOf(402), 0); // what the activity page's join opens
        FoundJoinActivity join = open(FoundJoinActivity.class, next(main, FoundJoinActivity.class)).get();
        idle(500);
        RecyclerView videos = find(join.findViewById(R.id.found_join_vp), RecyclerView.class);
        videos.getChildAt(0).findViewById(R.id.can_join_tv).performClick();
        Intent shoot = null;
        // The recorder intent is polled for at most 50 × 100 ms = 5 s; if it never appears, shoot
        // stays null and opening the recorder fails.
        for (int i = 0; i < 50 && shoot == null; i++) {
            idle(100);
            shoot = shadowOf(join).getNextStartedActivity();
        }
        recorder = open(CostarActivity.class, shoot);
        // In a join, the recorder's push button leads straight to the publish screen, with no
        // preview in between.
        recorder.get().findViewById(R.id.rl_push).performClick();
        run(300);
        VideoPublishActivity publish = open(VideoPublishActivity.class, next(recorder.get(), VideoPublishActivity.class)).get();
        publishDialog = dialog();
        publishWithTitle(publish, "我参加了活动");

        assertEquals(402, videoTitled("我参加了活动").get("activityId").getAsLong());
        assertTrue(publish.isFinishing());
        assertTrue(recorder.get().isFinishing());
        assertTrue(join.isFinishing());
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        // A fresh recording after the join must not carry activity 402 over, so its activityId is
        // expected to be 0.
        publishWithTitle(publishScreen(), "不参加活动"); // "+" after the join
        assertEquals(0, videoTitled("不参加活动").get("activityId").getAsLong());
    }

    /** The music sheet of the publish screen, with the server's tracks listed. */
    private static Fragment openMusic(VideoPublishActivity publish) {
        publish.findViewById(R.id.ll_music).performClick();
        idle(1000);
        // The sheet is looked up by its fragment tag music after a second for the track list to
        // load.
        return publish.getSupportFragmentManager().findFragmentByTag("music");
    }

    /** Picks the first track and confirms it: the track is downloaded and handed to the screen. */
    private static void pickFirstTrack(Fragment music) {
        find(music.getView().findViewById(R.id.rv_rv), RecyclerView.class).getChildAt(0).performClick();
        music.getView().findViewById(R.id.bt_sure).performClick();
        idle(1500);
    }

    @Test
    public void musicAndItsVolumeAreMixedIntoThePublishedVideo() {
        startDownloads();
        VideoPublishActivity publish = publishScreen();

        pickFirstTrack(openMusic(publish));

        publish.findViewById(R.id.ll_volume).performClick();
        run(100);
        // While the mix dialog is open the right-hand tool column is hidden; it must be visible
        // again once the dialog's third child is clicked.
        assertEquals(View.GONE, publish.findViewById(R.id.ll_tools_right).getVisibility());
        // The volume dialog fragment is registered under an empty tag, so that is the tag searched
        // for.
        View mix = ((android.support.v4.app.DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("")).getView();
        SeekBar background = find(((android.view.ViewGroup) mix).getChildAt(1), SeekBar.class);
        for (int i = 0; i < 10; i++) {
            // Ten left-key presses lower the background slider; the test expects the mix to record
            // the volumes 1.0/0.5 as a result.
            background.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        ((android.view.ViewGroup) mix).getChildAt(2).performClick();
        run(100);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_tools_right).getVisibility());

        // no title: the video goes out with an empty one
        publishWithTitle(publish, "");
        JsonObject video = videoTitled("");
        assertNotNull(video);
        // The stored video file is read as UTF-8 text and searched for the entries that name track
        // 701 and the volumes.
        String file = new String(stored(video.get("videoUrl").getAsString()), StandardCharsets.UTF_8);
        assertTrue(file, file.contains("audio mix 701.mp3"));
        assertTrue(file, file.contains("volume 1.0/0.5"));
    }

    @Test
    public void aMusicThatFailsToDownloadIsNotMixedIn() throws Exception {
        startDownloads();
        VideoPublishActivity publish = publishScreen();
        Fragment music = openMusic(publish);
        // Deleting the cached track forces a download, which fails because the server is stopped;
        // the server is restarted in finally before publishing.
        new File(VideoUtils.VIDEO_MUSIC + "701.mp3").delete();
        server.stop();
        try {
            pickFirstTrack(music);
            assertEquals("下载出错!", ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
        loginAs(101);
        publishWithTitle(publish, "没有音乐");
        String file = new String(stored(videoTitled("没有音乐").get("videoUrl").getAsString()), StandardCharsets.UTF_8);
        assertFalse(file, file.contains("audio mix"));
    }

    @Test
    public void keepingItAsADraftListsItInTheDrafts() {
        int videos = server.snapshot().getAsJsonArray("videos").size();
        VideoPublishActivity publish = publishScreen();
        publishDialog.findViewById(R.id.ll_drafts).performClick();
        run(300);
        assertTrue(publish.isFinishing());
        assertTrue(recorder.get().isFinishing());
        // Keeping a draft sends nothing to the server, so the video count stays as it was.
        assertEquals(videos, server.snapshot().getAsJsonArray("videos").size());

        Navigate.startDrafts(main);
        DraftsAcitvity drafts = open(DraftsAcitvity.class, next(main, DraftsAcitvity.class)).get();
        assertEquals("1", ((TextView) drafts.findViewById(R.id.tv_work_num)).getText().toString());
        RecyclerView list = find(drafts.findViewById(R.id.contentContainer), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single draft keeps both 3-second sections.
        assertEquals(2, DBUtils.getAllJoinCostarBean().get(0).getVideoSectionInfos().size());
    }

    @Test
    public void aFailedUploadReleasesNothingAndKeepsTheDraft() {
        int videos = server.snapshot().getAsJsonArray("videos").size();
        VideoPublishActivity publish = publishScreen();
        // The upload url is pointed at port 1 on localhost so the connection fails; finally puts
        // back the server's upload url for later calls.
        System.setProperty("qiniu.upload.url", "http://127.0.0.1:1/qiniu/upload");
        try {
            publishWithTitle(publish, "传不上去");
        } finally {
            System.setProperty("qiniu.upload.url", server.baseUrl() + "qiniu/upload");
        }
        assertEquals("网络错误,请返回重新上传!", ShadowToast.getTextOfLatestToast());
        assertEquals(videos, server.snapshot().getAsJsonArray("videos").size());
        assertFalse(publish.isFinishing());
        // The failed upload must keep the draft row and both recorded sections, and leave the
        // publish screen open for another try.
        assertEquals(1, DBUtils.getAllJoinCostarBean().size());
        assertEquals(2, VideoHelper.getIntence().getVideoInfoSize());
    }
}
