/*
 * Replays a composed video full-screen through a PLShortVideoEditor. A horizontal strip of
 * numbered labels, built from the segment lengths in VideoHelper.getVideoTimeList(), highlights
 * the segment that is currently playing. A java.util.Timer ticks every 10 ms and posts each tick
 * to the UI thread, where time grows by 10 and is compared with times, the running end boundary of
 * the segment at index. Crossing that boundary advances index, adds the next segment's length to
 * times and moves the highlight with changeUI. Tapping the preview pauses or resumes playback
 * together with the timer, and onCompletion resets the counter, the boundary and the highlight to
 * the first segment.
 */
package com.brivinex.cosfun.ui.costar;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brivinex.cosfun.utils.ConversionUtils;
import com.brivinex.cosfun.utils.DateUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.VideoUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ComposeVideoActivity extends BaseActivity implements PLVideoPlayerListener {

    @BindView(R.id.record_progressbar)
    ProgressBar recordProgressbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.preview)
    GLSurfaceView mPreview;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.hs_pian_duan)
    HorizontalScrollView mHorizontal;
    @BindView(R.id.lineView)
    LinearLayout mLineView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    // 返回的是视频文件的时间（单位为毫秒）
    private long mMixDuration;
    /**
     * Elapsed milliseconds counted by the timer; only onCompletion resets it to 0.
     */
    private long time = 0;
    private TimerTask timerTask;
    private Timer taskTimer;
    private String mPathMp4;
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private PLShortVideoEditor mShortVideoEditor;
    private PLVideoEditSetting setting;
    /**
     * 片段集合
     */
    private ArrayList<Long> videoTimeList;
    /**
     * End of the current segment in milliseconds, as a running sum of segment lengths up to index;
     * for lengths 3000, 2000 and 4000 it goes 3000, 5000, 9000.
     */
    private long times = 0;
    /**
     * Position of the highlighted label, which is also the segment whose end is held in times.
     */
    private int index = 0;
    /**
     * False after a tap has paused playback; onResume then leaves both playback and the timer
     * stopped.
     */
    private boolean isStart = true;

    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    @Override
    protected void initView() {
        videoTimeList = VideoHelper.getIntence().getVideoTimeList();
        initRv();
        initShortVideoEditor();
        startPlayback();
    }

    private void initRv() {
        // Builds one label per segment, numbered from 1; only the first starts selected with
        // text_color_5, and the rest use text_color_4.
        for (int i = 0; i < videoTimeList.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textlayoutParams.rightMargin = ConversionUtils.dip2px(this, 10);
            textlayoutParams.leftMargin = ConversionUtils.dip2px(this, 10);
            textView.setLayoutParams(textlayoutParams);
            textView.setText(i + 1 + "");
            textView.setBackground(getResources().getDrawable(R.drawable.selector_round_bg));
            if (i == 0) {
                textView.setSelected(true);
                textView.setTextColor(getResources().getColor(R.color.text_color_5));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_color_4));
                textView.setSelected(false);
            }
            mLineView.setGravity(Gravity.CENTER);
            mLineView.setOrientation(LinearLayout.HORIZONTAL);
            mLineView.addView(textView);
        }
    }

    public void rollBackLineView() {
        // Clears the selection and colour of every label and reapplies the 10 dp side margins, so
        // that changeUI can then mark just one label.
        for (int i = 0; i < mLineView.getChildCount(); i++) {
            TextView textView = (TextView) mLineView.getChildAt(i);
            textView.setSelected(false);
            LinearLayout.LayoutParams textlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textlayoutParams.rightMargin = ConversionUtils.dip2px(this, 10);
            textlayoutParams.leftMargin = ConversionUtils.dip2px(this, 10);
            textView.setLayoutParams(textlayoutParams);
            textView.setTextColor(getResources().getColor(R.color.text_color_4));
        }
    }

    private void initShortVideoEditor() {
        LogUtils.i("videoTimeListComposeVideoActivity" + videoTimeList.size());
        //实例化编辑对象
        setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mPathMp4);
        setting.setDestFilepath(VideoUtils.EDITED_FILE_PATH);
        mShortVideoEditor = new PLShortVideoEditor(mPreview, setting);

        //返回的是视频文件的时间（单位为毫秒）
        mMixDuration = mShortVideoEditor.getDurationMs();
        LogUtils.i("videoTimeListComposeVideoActivity" + mMixDuration);


        mShortVideoEditor.setVideoPlayerListener(this);
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FULL);
        recordProgressbar.setMax((int) mMixDuration);

        // The first segment's end becomes the starting boundary, and the timer is started here,
        // before initView starts playback.
        times = VideoHelper.getIntence().getVideoTimeByIndex(0);
        startTimer();
    }

    private void startTimer() {
        taskTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The tick's updates to time, times and index all happen on the UI thread.
                        time = time + 10;
                        if (null != tvTime) {
                            tvTime.setText(DateUtils.div(time, 1000.0, 1) + "s");
                        }
                        // With lengths 3000, 2000 and 4000: at time 3000 index is 0, so the strip
                        // scrolls, index becomes 1, times becomes 5000 and label 2 is highlighted;
                        // at 5000 index becomes 2 and times becomes 9000; from 9000 on, index is
                        // the last one and the tick returns early.
                        if (time >= times) {
                            if (index == 0) {
                                mHorizontal.fullScroll(HorizontalScrollView.FOCUS_AFTER_DESCENDANTS);
                            }
                            if (index == videoTimeList.size() - 1) {
                                // This return also skips the progress update below, so once the
                                // last boundary is passed the bar stays where it is for the rest
                                // of the run.
                                return;
                            }
                            addTimes();
                            changeUI(index);

                        }

                        if (null != recordProgressbar) {
                            recordProgressbar.setProgress((int) time);
                        }
                    }
                });
            }
        };
        taskTimer.schedule(timerTask, 0, 10);
    }

    /**
     * Resets all labels, then selects and recolours the label at index; index must be below the
     * label count, otherwise getChildAt returns null.
     */
    public void changeUI(int index) {
        rollBackLineView();
        TextView textView = (TextView) mLineView.getChildAt(index);
        textView.setTextColor(getResources().getColor(R.color.text_color_5));
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textlayoutParams.rightMargin = ConversionUtils.dip2px(this, 10);
        textlayoutParams.leftMargin = ConversionUtils.dip2px(this, 10);
        textView.setLayoutParams(textlayoutParams);
        textView.setLayoutParams(textlayoutParams);
        textView.setSelected(true);
    }

    public void addTimes() {
        // index is advanced before the bounds check, so past the end of the list index still grows
        // while times stays unchanged.
        index++;
        if (videoTimeList == null || videoTimeList.size() <= index) {
            return;
        }
        times = times + videoTimeList.get(index);
    }

    /**
     * Starts from Idle or resumes from Paused, and leaves the status as Playing.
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

    /**
     * 停止播放
     */
    private void stopPlayback(boolean isClick) {
        if (isClick) {
            mIvPlay.setVisibility(View.VISIBLE);
        }
        mShortVideoEditor.stopPlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    private void pausePlayback(boolean isClick) {
        if (isClick) {
            mIvPlay.setVisibility(View.VISIBLE);
        }
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    @Override
    public void onCompletion() {
        // Rewinds the counter, the index and the boundary to the first segment; reading entry 0
        // needs a non-empty list.
        time = 0;
        index = 0;
        times = videoTimeList.get(0);
        changeUI(0);
        LogUtils.i("onCompletion");
    }

    @OnClick({R.id.preview, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preview:
                if (isStart) {
                    pausePlayback(true);
                    if (taskTimer != null) {
                        // Cancelling the Timer also discards its task and ends its thread.
                        taskTimer.cancel();
                    }
                } else {
                    startPlayback();
                    if (taskTimer != null) {
                        taskTimer.cancel();
                    }
                    // The fields are cleared so that startTimer builds a fresh Timer, because a
                    // cancelled one cannot be reused.
                    taskTimer = null;
                    timerTask = null;
                    startTimer();
                }
                isStart = isStart ? false : true;
                break;
            case R.id.iv_close:
                finish();
                // Closing here and pressing back both use this exit animation pair.
                overridePendingTransition(R.anim.activity_up_alpha, R.anim.activity_down);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback and the timer restart only if the user had not paused with a tap; onPause nulls
        // timerTask, so a new timer is created here.
        if (isStart) {
            startPlayback();
            if (timerTask == null) {
                startTimer();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback and the timer both stop while the activity is in the background.
        pausePlayback(false);
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer = null;
            timerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback(false) resets the status to Idle without showing the play icon.
        stopPlayback(false);
        if (mShortVideoEditor != null) mShortVideoEditor.pausePlayback();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compose_video;
    }

    @Override
    protected void getIntentData(Intent intent) {
        isFullScreen = true;
        // This path is the source file that initShortVideoEditor hands to the editor.
        mPathMp4 = intent.getStringExtra("videoPath");
    }

    @Override
    public void onBackPressed() {
        // finish and the transition follow super.onBackPressed, so the exit uses the same
        // animation as the close button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_up_alpha, R.anim.activity_down);

    }
}
