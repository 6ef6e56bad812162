/*
 * Lets the user pick a time range of a local video and trims the video to that range. initView
 * loads the file named by the "videoPath" extra and starts the preview. Once the thumbnail strip
 * has been laid out, a background task fills it with eight frames. Releasing the selector handle
 * recomputes the range from the handle's position over the strip, restarts looping playback over
 * that range, and enables saving only for selections of 60 seconds or less. Saving runs the
 * trimmer and opens PreViewActivity with the trimmed file; cancelling or pressing back opens it
 * with the original file.
 */
package com.brivinex.cosfun.ui.costar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseVideoActivity;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.CompletedView;
import com.brivinex.cosfun.widget.FrameSelectorView;
import com.brivinex.cosfun.widget.PressImageView;

public class VideoDivideActivity extends BaseVideoActivity implements View.OnClickListener {
    /**
     * Number of thumbnails in the strip, and the divisor used both to size each thumbnail and to
     * space their sample times.
     */
    private static final int SLICE_COUNT = 8;//切分成8份
    private VideoView mPreview;
    private LinearLayout mFrameListView;
    private TextView mTvSave;
    private TextView mTvCancle;
    private FrameSelectorView mCurSelectorView;
    // 裁剪范围
    private long mSelectedBeginMs;
    /**
     * Measured in milliseconds, like mSelectedBeginMs. initView sets the end to the full duration,
     * so the whole video is selected until the handle is first moved.
     */
    private long mSelectedEndMs;
    // 裁剪
    private PLShortVideoTrimmer mShortVideoTrimmer;
    private String videoPath;
    private PLMediaFile mMediaFile;
    private long mDurationMs;
    private int mVideoFrameCount;
    /**
     * Pixel width covered by the thumbnails, which is the slice width times SLICE_COUNT. Integer
     * division can make it a few pixels narrower than the strip. calculateRange divides by it, and
     * it stays zero until the first layout pass.
     */
    private int mSlicesTotalLength;
    private LinearLayout mLlProgress;
    private CompletedView mCcProgress;
    private TextView mTvProgress;
    private PressImageView mHandlerLeft;
    private PressImageView mHandlerRight;

    /**
     * Runs the 100 ms loop that keeps playback inside the selection. It is created with the
     * activity, so its runnables run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept so onDestroy can cancel thumbnail extraction.
     */
    private AsyncTask<Void, PLVideoFrame, Void> mFrameTask;

    @Override
    public void initView() {
        mPreview = (VideoView) findViewById(R.id.preview);
        mFrameListView = (LinearLayout) findViewById(R.id.video_frame_list);
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mCurSelectorView = (FrameSelectorView) findViewById(R.id.fs_select);
        mLlProgress = (LinearLayout) findViewById(R.id.ll_progress);
        mCcProgress = (CompletedView) findViewById(R.id.ccp_progress);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
//初始化短视频裁剪实例
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, videoPath, VideoUtils.TRIM_FILE_PATH);
        mMediaFile = new PLMediaFile(videoPath);// 加载视频资源以用于缩略图
        mTvSave.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        //设置百分比进度条
        mCcProgress.setMaxProgress(100);
        mCcProgress.setProgress(0);
        mTvProgress.setText("0%");
        // Begin keeps its default of 0 and end is set to the duration, so the first playback
        // covers the whole video.
        mSelectedEndMs = mDurationMs = mMediaFile.getDurationMs();
        LogUtils.d("video duration: " + mDurationMs);
        mVideoFrameCount = mMediaFile.getVideoFrameCount(false);
        LogUtils.d("video frame count: " + mVideoFrameCount);
        mPreview.setVideoPath(videoPath);
        // When playback reaches the end of the file, play seeks back to the selection start and
        // restarts the range loop.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                play();
            }
        });
        mCurSelectorView.setOnEventActionListener(new FrameSelectorView.OnEventActionListener() {
            @Override
            public void actionUpClick() {
                // User may click screen to set new time range
                calculateRange();//更新范围
            }
        });
        // Thumbnails are built only after the strip has been measured; see initVideoFrameList.
        initVideoFrameList();//初始化视频缩略图


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts from the selection start each time the activity returns to the
        // foreground.
        play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the 100 ms range check while paused; onResume starts it again through play.
        stopTrackPlayProgress();
        if (mPreview != null) {
            mPreview.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops thumbnail extraction, then frees the trimmer, the frame source and the player.
        if (mFrameTask != null) {
            mFrameTask.cancel(true);
        }
        if (mShortVideoTrimmer != null) {
            mShortVideoTrimmer.destroy();//释放剪裁
        }
        if (mMediaFile != null) {
            mMediaFile.release();
        }
        if (mPreview != null) {
            mPreview.stopPlayback();
        }
    }

    /**
     * 播放视频
     */
    private void play() {
        if (mPreview != null) {
            // seekTo takes an int of milliseconds, hence the cast. Starting the tracker here still
            // leaves a single loop, because startTrackPlayProgress clears the previous one.
            mPreview.seekTo((int) mSelectedBeginMs);//指定开始位置播放
            mPreview.start();
            startTrackPlayProgress();
        }
    }

    private void startTrackPlayProgress() {
        // Clears any loop already posted, so repeated play calls never stack several checks.
        stopTrackPlayProgress();
        // 播放到选择范围末尾时跳回开始位置
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Because the check runs every 100 ms, playback can run up to about 100 ms past
                // the end before seeking back. The runnable reposts itself until
                // stopTrackPlayProgress removes it.
                if (mPreview.getCurrentPosition() >= mSelectedEndMs) {
                    mPreview.seekTo((int) mSelectedBeginMs);
                }
                mHandler.postDelayed(this, 100);
            }
        }, 100);
    }

    private void stopTrackPlayProgress() {
        // A null token removes every runnable and message queued on mHandler; here that is only
        // the range loop.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 切割缩略图
     */
    private void initVideoFrameList() {
        // The strip's width is zero until layout, so sizing waits for the first global layout.
        mFrameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the strip is sized and filled only once, even if later
                // layouts happen.
                mFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final int width = mFrameListView.getWidth();
                // Thumbnails are square: for a 1005 px strip each slice is 125 px and the covered
                // length is 1000 px.
                final int sliceEdge = width / SLICE_COUNT;
                mSlicesTotalLength = sliceEdge * SLICE_COUNT;
                LogUtils.d("slice edge: " + sliceEdge);

                // 2 dp converted to pixels, used as the thumbnail inset.
                final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

                class MyTask extends AsyncTask<Void, PLVideoFrame, Void> {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        // onDestroy cancels the task; it then stops before the next frame.
                        for (int i = 0; i < SLICE_COUNT && !isCancelled(); i++) {
                            //采集帧
                            PLVideoFrame frame = mMediaFile.getVideoFrameByTime((long) (1f * i / SLICE_COUNT * mDurationMs), true, sliceEdge, sliceEdge);
                            // Frames are taken at i/8 of the duration, so for 16000 ms at 0, 2000,
                            // ..., 14000 ms; the last slice starts at 7/8, not at the end. Each
                            // frame is handed to onProgressUpdate on the main thread.
                            publishProgress(frame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(PLVideoFrame... values) {
                        super.onProgressUpdate(values);
                        PLVideoFrame frame = values[0];//帧显示图
                        // A frame the file could not return is skipped, so the strip can hold
                        // fewer than eight thumbnails.
                        if (frame != null) {
                            View root = LayoutInflater.from(VideoDivideActivity.this).inflate(R.layout.frame_item, null);
                            int rotation = frame.getRotation();//旋转角度
                            ImageView thumbnail = (ImageView) root.findViewById(R.id.thumbnail);
                            thumbnail.setImageBitmap(frame.toBitmap());
                            thumbnail.setRotation(rotation);
                            FrameLayout.LayoutParams thumbnailLP = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
                            // At 90 and 270 degrees the rotated image's sides become its top and
                            // bottom. The inset therefore goes on the left and right margins to
                            // leave the same visual gap.
                            if (rotation == 90 || rotation == 270) {
                                thumbnailLP.leftMargin = thumbnailLP.rightMargin = (int) padding;
                            } else {
                                thumbnailLP.topMargin = thumbnailLP.bottomMargin = (int) padding;
                            }
                            thumbnail.setLayoutParams(thumbnailLP);

                            // Each item is a sliceEdge square. Items are appended in the order
                            // frames arrive, which is time order because one task publishes them
                            // in sequence.
                            LinearLayout.LayoutParams rootLP = new LinearLayout.LayoutParams(sliceEdge, sliceEdge);
                            mFrameListView.addView(root, rootLP);
                        }
                    }
                }

                // Kept in mFrameTask so onDestroy can cancel it.
                mFrameTask = new MyTask().execute();
            }
        });
    }

    private void calculateRange() {
        // 计算左右范围对应的时间
        float beginPercent = (mCurSelectorView.getBodyLeft() - mFrameListView.getX()) * (1f) / mSlicesTotalLength;
        float endPercent = (mCurSelectorView.getBodyRight() - mFrameListView.getX()) * (1f) / mSlicesTotalLength;
        // Clamped to 0..1 so a handle outside the thumbnails maps to the start or end of the
        // video.
        beginPercent = clamp(beginPercent);
        endPercent = clamp(endPercent);
        LogUtils.d("begin percent: " + beginPercent + " end percent: " + endPercent);
        mSelectedBeginMs = (long) (mDurationMs * beginPercent);
        mSelectedEndMs = (long) (mDurationMs * endPercent);

        mCurSelectorView.setTvTime("已选" + StringUtils.div((mSelectedEndMs - mSelectedBeginMs), 1000L, 1) + "秒");
        LogUtils.d("new range: " + mSelectedBeginMs + "-" + mSelectedEndMs);//选择的开始时间和结束时间
        // Restarts playback from the new start so the user sees the selection at once.
        play();//重新播放
        // Saving is disabled for selections over 60 seconds and re-enabled once the selection is
        // back to 60 or less.
        if (StringUtils.div((mSelectedEndMs - mSelectedBeginMs), 1000L, 1) > 60) {
            mTvSave.setTextColor(getResources().getColor(R.color.white_alpha_40));
            mTvSave.setEnabled(false);
        } else {
            mTvSave.setTextColor(getResources().getColor(R.color.white));
            mTvSave.setEnabled(true);
        }
        LogUtils.d("begin mSelectedEndMs: " + mSelectedEndMs + " end mSelectedBeginMs: " + mSelectedBeginMs);//选择的开始时间和结束时间
    }

    private float clamp(float origin) {
        // Limits a fraction to the 0..1 range; values inside it pass through unchanged.
        if (origin < 0) {
            origin = 0;
        } else if (origin > 1) {
            origin = 1;
        }
        return origin;
    }

    @Override
    public void getIntentData(Intent intent) {
        // Source video for the preview, the thumbnails and trimming; initView reads it.
        videoPath = intent.getStringExtra("videoPath");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_divide;
    }


    //剪裁
    public void onDone() {
        LogUtils.d("trim to file path: " + VideoUtils.TRIM_FILE_PATH + " range: " + mSelectedBeginMs + " - " + mSelectedEndMs);

        // Shows the progress overlay; each outcome callback hides it again.
        mLlProgress.setVisibility(View.VISIBLE);
        // 执行裁剪操作
        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLlProgress.setVisibility(View.GONE);
                        // Hands the trimmed file to the preview screen and closes this one.
                        Intent intent = new Intent(VideoDivideActivity.this, PreViewActivity.class);
                        intent.putExtra("videoPath", path);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLlProgress.setVisibility(View.GONE);
                        // The raw error code is passed to ToastUtils.
                        ToastUtils.showToast(errorCode);
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                mLlProgress.setVisibility(View.GONE);
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The trimmer's value is treated as a fraction and scaled to percent, so
                        // 0.37 shows 37%.
                        mCcProgress.setProgress((int) (percentage * 100));
                        mTvProgress.setText((int) (percentage * 100) + "%");
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back returns to the preview screen with the untouched source video instead of just
        // closing.
        Intent intent = new Intent(VideoDivideActivity.this, PreViewActivity.class);
        intent.putExtra("videoPath", videoPath);
        startActivity(intent);
        finish();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                onDone();//完成剪裁
                break;
            case R.id.tv_cancle:
                // Cancel takes the same path as the back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
