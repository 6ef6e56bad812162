/*
 * Previews the video whose path arrives in the "videoPath" extra. It plays the video full-screen
 * through a PLShortVideoEditor bound to the GLSurfaceView. A java.util.Timer ticking every 10 ms
 * drives an elapsed-time label and a progress bar. Tapping the preview toggles between pausing
 * playback along with its timer and resuming with a fresh timer, and the counter keeps its value
 * across the switch. The action buttons write choices into the shared VideoHelper singleton and
 * close the screen, and onResume clears the fan-pai flag and audio path again.
 */
package com.brivinex.cosfun.ui.costar;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.utils.DateUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.widget.dialog.SliceSelectVideoDialog;

import java.util.Timer;
import java.util.TimerTask;

public class BeforeFilmActivity extends BaseActivity implements PLVideoPlayerListener {
    @BindView(R.id.iv_close)
    ImageView close;
    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.tv_time)
    TextView textTime;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.record_progressbar)
    ProgressBar recordProgressbar;

    private String mMp4path;
    private PLShortVideoEditor mShortVideoEditor;
    private PLVideoEditSetting setting;
    private SliceSelectVideoDialog sliceSelectVideoDialog;
    /**
     * Tracks the editor's state so that startPlayback calls startPlayback only from Idle and
     * resumePlayback only from Paused; stopPlayback returns it to Idle.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    /**
     * Clip length in milliseconds, used as the progress bar's maximum so that the bar lines up
     * with the millisecond counter in time.
     */
    private long mMixDuration;
    private TimerTask timerTask;
    /**
     * True until a tap on the preview pauses playback; each preview tap flips it.
     */
    private boolean isStart = true;
    /**
     * 计时器
     */
    private long time;
    private Timer taskTimer;

    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    @Override
    public void onCompletion() {
        // Resets only the counter; the timer keeps ticking, so the label and the progress bar
        // start again from zero.
        time = 0;
    }

    @Override
    protected void initView() {
        //实例化编辑对象
        setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(VideoHelper.EDITED_FILE_PATH);
        mShortVideoEditor = new PLShortVideoEditor(preview, setting);
        mShortVideoEditor.setVideoPlayerListener(this);
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FULL);

        //返回的是视频文件的时间（单位为毫秒）
        mMixDuration = mShortVideoEditor.getDurationMs();
        LogUtils.i("mMixDuration+ BeforeFilmActivity" + mMixDuration);
        // Progress and max are both in milliseconds; with an 8000 ms clip, after 400 ticks time is
        // 4000 and the bar is half full.
        recordProgressbar.setMax((int) mMixDuration);

        sliceSelectVideoDialog = new SliceSelectVideoDialog(this, 2);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is written to the shared helper before closing, as the to-shoot button also
                // does.
                VideoHelper.getIntence().setCurrentVideoPosition(-1);
                BeforeFilmActivity.this.finish();
            }
        });
        startTimer();
        startPlayback();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_film_beafore;
    }

    @Override
    protected void getIntentData(Intent intent) {
        mMp4path = intent.getStringExtra("videoPath");
        isFullScreen = true;
    }

    @OnClick({R.id.preview, R.id.bt_fan_pai, R.id.iv_video_cover, R.id.bt_resever, R.id.iv_to_shoot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preview:
                if (isStart) {
                    // pausePlayback(true) also shows the play icon; time is kept, so a later
                    // resume continues counting from the same value.
                    pausePlayback(true);
                    if (taskTimer != null) {
                        // This cancels the Timer, which also discards its scheduled task and ends
                        // the Timer thread.
                        taskTimer.cancel();
                    }
                } else {
                    // The old Timer is cancelled and both fields are cleared before startTimer
                    // builds a new one, because a cancelled Timer cannot take new tasks.
                    startPlayback();
                    if (taskTimer != null) {
                        taskTimer.cancel();
                    }
                    taskTimer = null;
                    timerTask = null;
                    startTimer();
                }
                // Flips the pause flag only after the branch above has used its old value.
                isStart = isStart ? false : true;
                break;
            case R.id.bt_fan_pai:
                // The flag and this video's path stay in VideoHelper for the screen being returned
                // to; onResume clears both if this activity comes back.
                VideoHelper.getIntence().setFanPai(true);
                VideoHelper.getIntence().setVideoAudioPath(mMp4path);
                finish();
                break;
            case R.id.iv_video_cover:
                sliceSelectVideoDialog.refreshData();
                sliceSelectVideoDialog.show();
                break;
            case R.id.bt_resever:
                finish();
                break;
            case R.id.iv_to_shoot:
                VideoHelper.getIntence().setCurrentVideoPosition(-1);
                finish();
                break;
        }
    }

    /**
     * Hides the play icon and moves the status to Playing; when the status is already Playing,
     * nothing is called on the editor.
     */
    private void startPlayback() {
        mIvPlay.setVisibility(View.GONE);
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayback();
        VideoHelper.getIntence().setFanPai(false);
        VideoHelper.getIntence().setVideoAudioPath(null);
        if (timerTask != null) {
            // A cancelled Timer cannot be scheduled again, so the ticking restarts on a new one.
            taskTimer.cancel();
            startTimer();
        }
        // The cover thumbnail is reloaded from the video path on every resume.
        ivVideoCover.setImageBitmap(VideoHelper.getIntence().getVideoThumbnail(mMp4path));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing false keeps the play icon hidden, because this pause does not come from a tap.
        pausePlayback(false);
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (taskTimer != null) {
            taskTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayback();
        if (mShortVideoEditor != null) mShortVideoEditor.pausePlayback();
        // Both timer fields are cancelled and cleared so that no further tick posts work to the
        // views.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer = null;
        }
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    /**
     * 暂停播放
     */
    private void pausePlayback(boolean isClick) {
        // Only a user tap shows the play icon; lifecycle pauses pass false.
        if (isClick) {
            mIvPlay.setVisibility(View.VISIBLE);
        }
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    private void startTimer() {
        taskTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread and adds 10 per tick, so with the 10 ms period
                // time approximates elapsed milliseconds; the view updates are posted to the UI
                // thread.
                time = time + 10;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Formats the millisecond count through DateUtils.div with 1000.0 and 1,
                        // then appends "s".
                        textTime.setText(DateUtils.div(time, 1000.0, 1) + "s");
                        if (null != recordProgressbar) {
                            recordProgressbar.setProgress((int) time);
                        }
                    }
                });

            }
        };
        // Zero initial delay and a fixed-delay period of 10 ms.
        taskTimer.schedule(timerTask, 0, 10);
    }

    /**
     * Only refreshes the dialog's data when the dialog exists; showing it happens in the cover
     * click handler.
     */
    public void showSliceSelectDialog() {
        if (sliceSelectVideoDialog != null) {
            sliceSelectVideoDialog.refreshData();
        }
    }

    /**
     * Closes the dialog through its dissMiss method when the dialog exists.
     */
    public void dissSliceSelectDialog() {
        if (sliceSelectVideoDialog != null) {
            sliceSelectVideoDialog.dissMiss();
        }
    }
}
