/*
 * Previews one recorded or picked clip: it plays the clip through the short-video editor on a GL
 * surface, lets the user apply beauty filters with undo and redo, rotate the clip or trim it to a
 * range, and then either store it as a segment or compose all segments for publishing. Playback
 * state lives in a small status enum, in a Handler loop that keeps playback inside the trimmed
 * range, and in a Timer that advances the progress bar every 10 ms. Finishing and publishing both
 * save through the editor first; its success callback then reads handleType to choose between
 * storing the segment and composing. Rotation and trimming write a new file and relaunch this
 * activity on it, and the isCutVideo extra decides whether the new instance opens in trim mode.
 */
package com.brivinex.cosfun.ui.costar;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseVideoActivity;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.publish.VideoPublishActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.Command;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.DesityUtils;
import com.brivinex.cosfun.utils.ImageViewUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.utils.VideoAddCommand;
import com.brivinex.cosfun.utils.VideoSetCommand;
import com.brivinex.cosfun.widget.PressImageView;
import com.brivinex.cosfun.widget.ThumbnailView;
import com.brivinex.cosfun.widget.dialog.BeautifyDialog;
import com.brivinex.cosfun.widget.dialog.ContentDialog;
import com.brivinex.cosfun.widget.dialog.CostarHintDialog;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PreViewActivity extends BaseVideoActivity implements View.OnClickListener, PLVideoPlayerListener,
        PLVideoSaveListener, BeautifyDialog.OnDialogDissMissListener {
    private PLShortVideoEditor mShortVideoEditor;
    private GLSurfaceView mPreviewView;
    private String mMp4path;
    /**
     * Length of the clip in milliseconds, read from the editor in initShortVideoEditor. It is the
     * full-range end, the progress bar maximum and the scale for thumbnail times and trim
     * positions.
     */
    private long mMixDuration = 0L;
    private ProgressDialog progressDialog;
    private ProgressBar mSectionProgressBar;
    /**
     * Tracked here so startPlayback can choose between the editor's startPlayback, used from Idle,
     * and resumePlayback, used from Paused.
     */
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    private LinearLayout mJianJi, mYinFan;
    private ImageView mIvPre, mIvNext, mIvClose;
    private LinearLayout mMeiHua;
    private LinearLayout mLlBotton;
    private LinearLayout mLlAgainCos;
    private RelativeLayout mRlFinish;
    private RelativeLayout mRlPush;
    private BeautifyDialog beautifyDialog;
    private PLVideoEditSetting setting;
    private LinearLayout llToolsRight;
    private PressImageView mPrJj, mPrMH;
    private Handler mHandler = new Handler();
    private PLShortVideoComposer mShortVideoComposer;
    private TimerTask timerTask;
    /**
     * Copy of the isCutVideo intent extra. When true, initView turns trim mode on for this
     * instance.
     */
    private boolean videoType = false;
    private Timer taskTimer;
    /**
     * Rotation in degrees passed to the transcoder. It grows by 90 on each tap while this instance
     * lives, so a second tap asks for 180.
     */
    private int rotate = 0;
    /**
     * Selects what onSaveVideoSuccess does after the editor saves: 1 stores the segment and
     * closes, 2 stores it and composes all segments for publishing.
     */
    private int handleType = 0;
    private PLShortVideoTranscoder mShortVideoTranscoder;
    /**
     * True while the trim panel is shown. It makes startPlayback seek to mSelectedBeginMs and loop
     * within the selected range.
     */
    private boolean isCutVideo = false;
    private boolean isPlay = true;
    private long mSelectedBeginMs;
    /**
     * Selected range in milliseconds, set from the thumbnail borders by changeTime. It is reset to
     * the whole clip (0 to mMixDuration) on init and on cancel.
     */
    private long mSelectedEndMs;
    /**
     * Number of thumbnails drawn across the trim strip. It also divides the strip width and the
     * clip duration into equal steps.
     */
    private static final int SLICE_COUNT = 8;
    private ThumbnailView thumbnailView;
    private static final String TAG = "PreViewActivity";
    private RelativeLayout mRlViewJianji;
    private ImageView mIvPlay;
    private LinearLayout mFrameListView;
    private int mSlicesTotalLength;
    private PressImageView mPrtotate;
    private PLMediaFile mMediaFile;
    private ImageView mIvSave;
    private ImageView mIvCancle;
    private TextView mTvSave;
    private TextView mTvCancle;
    /**
     * True when this instance was opened with isCutVideo set, meaning from the picker or a
     * rotation. It picks the text Save/Cancel buttons over the icon ones and changes what cancel
     * does.
     */
    private boolean isLocal = false;
    private boolean isClick = false;
    private TextView mMore;
    private TextView haveSelectTime;
    private PLShortVideoTrimmer mShortVideoTrimmer;

    /**
     * Dispatches every click this activity registers in initView. Several ids share a branch, for
     * example the trim row and its icon, or the text and icon save buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_push:
                // Publishing first saves the edited clip so filters are applied;
                // onSaveVideoSuccess then sees 2 and calls conposeVideo.
                handleType = 2;
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.show();
                mShortVideoEditor.save();
                break;
            case R.id.iv_pre:
                // Undo returns null when nothing can be undone. Otherwise the command is applied
                // through VideoHelper with mode 1, and the arrow icons are refreshed to the new
                // undo and redo state.
                Command undo = VideoHelper.getIntence().getCommendFilterManger().undo();
                if (undo == null) {
                    AppUtils.showHintDialogToast(this, "撤销失败!");
                } else {
                    VideoHelper.getIntence().getOperationFilter(1, this, undo);
                    initFilterCommandManger();
                }
                break;
            case R.id.preview:
                // isPlay follows the preview tap. Pausing stops the progress Timer, and resuming
                // replaces it with a fresh Timer because a cancelled Timer cannot schedule again.
                if (isPlay) {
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
                    // Both references are cleared before startTimer so that onResume's null check
                    // and a later pause act on the new Timer only.
                    timerTask = null;
                    taskTimer = null;
                    startTimer();
                }
                isPlay = !isPlay;
                break;
            case R.id.pr_rotate_icon:
                initRotateView();
                break;
            case R.id.ll_again_cos:
                // Confirming only finishes this activity. The clip is discarded because it was
                // never stored through saveVideoToBean.
                new ContentDialog(this).setContent("确定要删除片段,重做吗?").setAffirmContent("删除").setAffirmContentColor(R.color.red_bag_color)
                        .setCancelContent("取消").setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                    @Override
                    public void onAffirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.iv_next:
                // Mirror of the undo branch: redo returns null when nothing can be redone, and
                // mode 2 is passed to VideoHelper.
                Command redo = VideoHelper.getIntence().getCommendFilterManger().redo();
                if (redo == null) {
                    AppUtils.showHintDialogToast(this, "恢复失败!");
                } else {
                    VideoHelper.getIntence().getOperationFilter(2, this, redo);
                    initFilterCommandManger();
                }
                break;
            case R.id.ll_jj:
            case R.id.pr_jj:
                // Opening trim from the toolbar sets isLocal to false, so the icon Save/Cancel
                // buttons are shown and cancelling returns to the normal preview instead of
                // calling ImageViewUtils.
                isCutVideo = true;
                isLocal = false;
                CutOutVideo(isCutVideo);
                break;
            case R.id.ll_mh:
            case R.id.pr_mei_hua:
                if (beautifyDialog == null) {
                    // Normally built in initShortVideoEditor. This only covers a null dialog.
                    // While it is open the finish, publish, tools and progress views are hidden,
                    // and dissMissClick shows them again.
                    beautifyDialog = new BeautifyDialog(this, null, mShortVideoEditor, 2);
                }
                beautifyDialog.show();
                setVisibility(View.GONE, mRlFinish, mRlPush, llToolsRight, mSectionProgressBar);
                break;
            case R.id.rl_finish:
                // Same save path as publishing, but onSaveVideoSuccess then calls saveVideo, which
                // stores the segment and finishes.
                handleType = 1;
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this);
                }
                progressDialog.show();
                mShortVideoEditor.save();
                break;
            case R.id.iv_close:
                new ContentDialog(this).setContent("确定要放弃当前录制吗?").setCancelContent("取消").setAffirmContent("放弃")
                        .setAffirmContentColor(R.color.red_bag_color)
                        .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                            @Override
                            public void onAffirm() {
                                // Abandoning goes through ActivityManagers.delShootActivity, then
                                // applies the slide-down exit animation.
                                ActivityManagers.getInstance().delShootActivity();
                                overridePendingTransition(R.anim.activity_up_alpha, R.anim.activity_down);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                break;
            case R.id.ll_yf:
            case R.id.pr_yf:
                showToast("影范");
                break;
            case R.id.tv_save:
                onDone();
                break;
            case R.id.iv_save:
                onDone();
                break;
            case R.id.tv_cancle:
                // Cancel resets the range to the whole clip. Instances opened with isLocal hand
                // off to ImageViewUtils.starVideo, and the others just leave trim mode.
                isCutVideo = false;
                mSelectedBeginMs = 0;
                mSelectedEndMs = mMixDuration;
                if (isLocal) {
                    ImageViewUtils.starVideo(this);
                } else {
                    CutOutVideo(isCutVideo);
                }
                break;

            case R.id.iv_cancle:
                // Same behaviour as the text cancel button above.
                isCutVideo = false;
                mSelectedBeginMs = 0;
                mSelectedEndMs = mMixDuration;
                if (isLocal) {
                    ImageViewUtils.starVideo(this);
                } else {
                    CutOutVideo(isCutVideo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies one visibility value to each given view in order. The first argument is the value to
     * set, despite its name.
     */
    private void setVisibility(int invisible, View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setVisibility(invisible);
        }
    }

    /**
     * Transcodes the current file at its own width, height and bitrate with the accumulated
     * rotation. On success it relaunches this activity on the output with isCutVideo set, so the
     * new instance opens in trim mode with isLocal true.
     */
    private void initRotateView() {
        int srcWidth = mShortVideoTranscoder.getSrcWidth();
        int srcHeight = mShortVideoTranscoder.getSrcHeight();
        int srcBitrate = mShortVideoTranscoder.getSrcBitrate();
        rotate += 90;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
        mShortVideoTranscoder.transcode(srcWidth, srcHeight, srcBitrate, rotate, false, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String destFile) {
                // The transcoder reports on its own thread, so the relaunch is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PreViewActivity.this, PreViewActivity.class);
                        intent.putExtra("videoPath", destFile);
                        intent.putExtra("isCutVideo", true);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                progressDialog.disMissDialog();
            }

            @Override
            public void onSaveVideoCanceled() {
                progressDialog.disMissDialog();
            }


            @Override
            public void onProgressUpdate(final float percentage) {
                PreViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress arrives as a fraction: 0.42 becomes 42. Values above 100 are
                        // not passed to the dialog.
                        if ((int) (percentage * 100) <= 100)
                            progressDialog.setmProgressbar((int) (percentage * 100));
                    }
                });
            }
        });
    }

    /**
     * Stores the clip as a segment unless VideoHelper already reports mMp4path as saved, then
     * closes the screen in both cases.
     */
    public void saveVideo() {
        if (!VideoHelper.getIntence().isSaveVideo(mMp4path)) {
            saveVideoToBean();
            finish();
        } else {
            finish();
        }

    }

    /**
     * A current position of -1 means a new segment: it is appended at index getVideoInfoSize()
     * through an undoable command. Otherwise the segment at that position is replaced. Afterwards
     * the join bean is written to the database for the current video type.
     */
    private void saveVideoToBean() {
        LogUtils.e(TAG, "完成后保存的地址为:mMp4path" + mMp4path);
        int currentVideoPosition = VideoHelper.getIntence().getCurrentVideoPosition();
        if (currentVideoPosition == -1) {
            VideoAddCommand videoAddCommand = new VideoAddCommand(VideoHelper.getIntence().getVideoInfoSize(),
                    mMixDuration, mMp4path);
            VideoHelper.getIntence().getCommendManger().pushCommandAndApply(videoAddCommand);
        } else {
            VideoSetCommand videoSetCommand = new VideoSetCommand(currentVideoPosition,
                    mMixDuration, mMp4path);
            VideoHelper.getIntence().getCommendManger().pushCommandAndApply(videoSetCommand);
        }
        DBUtils.UpDataJoinBean(VideoHelper.getIntence().getVideoType(), VideoHelper.getIntence().getJoinCostarBean());
    }

    /**
     * Stores this clip if needed, then composes all segments. The total must reach 5000 ms; below
     * that a hint dialog is shown for 1500 ms and nothing is composed.
     */
    private void conposeVideo() {
        if (!VideoHelper.getIntence().isSaveVideo(mMp4path)) {
            saveVideoToBean();
        }
        if (VideoHelper.getIntence().getVideoListTime() < 5 * 1000) {
            final CostarHintDialog costarHintDialog = new CostarHintDialog(PreViewActivity.this);
            costarHintDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    costarHintDialog.dissMiss();
                }
            }, 1500);
        } else {
            // clearEmptyVideoPath returns false in the failure case, which shows a retry dialog
            // instead of composing.
            if (VideoHelper.getIntence().clearEmptyVideoPath()) {
                PLVideoEncodeSetting setting = new PLVideoEncodeSetting(PreViewActivity.this);
                setting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
                // 1536 * 1000 gives 1,536,000 bits per second for the composed 480P output.
                setting.setEncodingBitrate(1536 * 1000);
                List<String> list = VideoHelper.getIntence().getVideoPathList();
                // The output name is the composed directory plus the current time in milliseconds
                // plus compose.mp4, so each attempt writes a new file. The progress dialog is
                // shown only when the composer accepts the job.
                boolean b = mShortVideoComposer.composeVideos(list, VideoHelper.VIDEO_COMPOSED + System.currentTimeMillis() + "compose.mp4", setting, mVideoSaveListener);
                if (b) {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(PreViewActivity.this);
                    }
                    progressDialog.show();

                }
            } else {
                new ContentDialog(this).setContent("发布失败,请重试!").setAffirmContent("我知道了!").setOnOneClickListener(new ContentDialog.OnOneClickListener() {
                    @Override
                    public void onAffirm() {

                    }
                }).show();
            }
        }
    }

    /**
     * Milliseconds of playback shown on the progress bar. The Timer adds 10 to it per tick and
     * onCompletion sets it back to 0.
     */
    private long time = 0L;

    /**
     * When playback reaches the end, the progress counter restarts from zero.
     */
    @Override
    public void onCompletion() {
        time = 0;
    }

    /**
     * Receives the editor's save result, which is the path of the filtered clip. The path replaces
     * mMp4path before handleType routes to saveVideo (value 1) or conposeVideo (value 2).
     */
    @Override
    public void onSaveVideoSuccess(final String destFile) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.disMissDialog();
                LogUtils.e(TAG, "点击保存时保存的视屏");
                mMp4path = destFile;
                if (handleType == 1) {
                    saveVideo();
                }
                if (handleType == 2) {
                    conposeVideo();
                }
            }
        });
    }

    /**
     * Listener for the composer only. On success the composed file is registered as the main video
     * and the publish screen opens with request code 300, which onActivityResult handles by
     * finishing with RESULT_OK.
     */
    private PLVideoSaveListener mVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(final String destFile) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.disMissDialog();
                    VideoHelper.getIntence().addMainVideoInfo(destFile);
                    Intent intent = new Intent(PreViewActivity.this, VideoPublishActivity.class);
                    startActivityForResult(intent, 300);
                    mRlPush.setEnabled(true);
                }
            });
        }

        @Override
        public void onSaveVideoFailed(int errorCode) {
            progressDialog.disMissDialog();
            // The publish row is enabled again after a failed or cancelled compose.
            mRlPush.setEnabled(true);

        }

        @Override
        public void onSaveVideoCanceled() {
            progressDialog.disMissDialog();
            mRlPush.setEnabled(true);
        }


        @Override
        public void onProgressUpdate(final float percentage) {
            PreViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("onProgressUpdate" + percentage);
                    if ((int) (percentage * 100) <= 100)
                        progressDialog.setmProgressbar((int) (percentage * 100));
                }
            });
        }
    };

    /**
     * Editor save failure or cancel only closes the progress dialog, so the user stays on the
     * preview.
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        progressDialog.disMissDialog();

    }

    @Override
    public void onSaveVideoCanceled() {
        progressDialog.disMissDialog();
    }

    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "onProgressUpdate" + percentage);
                if ((int) (percentage * 100) <= 100)
                    progressDialog.setmProgressbar((int) (percentage * 100));
            }
        });
    }

    /**
     * Called when the beauty dialog closes. It shows the views that the beauty click hid, and the
     * beauty row as well.
     */
    @Override
    public void dissMissClick() {
        setVisibility(View.VISIBLE, mRlFinish, mRlPush, llToolsRight, mMeiHua, mSectionProgressBar);
    }

    /**
     * Both the trim flag and isLocal come from the isCutVideo extra of the activity's own intent.
     * A plain launch leaves both false.
     */
    @Override
    public void getIntentData(Intent intent) {
        mMp4path = getIntent().getStringExtra("videoPath");
        videoType = getIntent().getBooleanExtra("isCutVideo", false);
        isLocal = videoType;
        Log.i(TAG, "editing file: " + mMp4path);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    /**
     * Binds views and creates the trimmer, media file and transcoder for mMp4path. getIntentData
     * must have set the path before this runs. Output names include the current time.
     */
    @Override
    public void initView() {
        mPreviewView = findViewById(R.id.preview);
        mRlPush = findViewById(R.id.rl_push);
        mJianJi = findViewById(R.id.ll_jj);
        mYinFan = findViewById(R.id.ll_yf);
        llToolsRight = findViewById(R.id.ll_tools_right);
        mIvPre = findViewById(R.id.iv_pre);
        mIvNext = findViewById(R.id.iv_next);
        mIvClose = findViewById(R.id.iv_close);
        mMeiHua = findViewById(R.id.ll_mh);
        mRlFinish = findViewById(R.id.rl_finish);
        mLlBotton = findViewById(R.id.ll_bottom);
        mLlAgainCos = findViewById(R.id.ll_again_cos);
        thumbnailView = findViewById(R.id.thumbnailView);
        mRlViewJianji = findViewById(R.id.rl_view_jian_ji);
        mIvPlay = findViewById(R.id.iv_play);
        mFrameListView = findViewById(R.id.video_frame_list);
        mPrtotate = findViewById(R.id.pr_rotate_icon);
        mTvSave = findViewById(R.id.tv_save);
        mTvCancle = findViewById(R.id.tv_cancle);
        mIvSave = findViewById(R.id.iv_save);
        mIvCancle = findViewById(R.id.iv_cancle);
        mMore = findViewById(R.id.tv_time_more);
        haveSelectTime = findViewById(R.id.tv_time_have);
        mPrtotate.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mPreviewView.setOnClickListener(this);
        mIvSave.setOnClickListener(this);
        mIvCancle.setOnClickListener(this);
        // The trimmer's destination is fixed now, so onDone writes to this path even though the
        // range changes later.
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, mMp4path, VideoHelper.TRIM_FILE_PATH + System.currentTimeMillis() + "trimmed.mp4");
        mMediaFile = new PLMediaFile(mMp4path);
        mYinFan.setVisibility(View.INVISIBLE);
        mShortVideoTranscoder = new PLShortVideoTranscoder(getApplicationContext(), mMp4path, VideoHelper.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "cos_fun.mp4");
        // A border drag updates the range in milliseconds. When the scroll state changes, the
        // range is validated and playback restarts inside it.
        thumbnailView.setOnScrollBorderListener(new ThumbnailView.OnScrollBorderListener() {
            @Override
            public void OnScrollBorder(float start, float end) {
                changeTime();
                LogUtils.e(TAG, "OnScrollBorder");
            }

            @Override
            public void onScrollStateChange() {
                calculateRange();
                LogUtils.e(TAG, "onScrollStateChange");
            }
        });
        mPrJj = findViewById(R.id.pr_jj);
        mPrMH = findViewById(R.id.pr_mei_hua);
        mPrMH.setOnClickListener(this);
        mPrJj.setOnClickListener(this);
        findViewById(R.id.pr_yf).setOnClickListener(this);
        mLlAgainCos.setOnClickListener(this);
        mSectionProgressBar = (ProgressBar) findViewById(R.id.record_progressbar);
        mJianJi.setOnClickListener(this);
        mRlPush.setOnClickListener(this);
        // The editor must exist before startPlayback and before setMax, because mMixDuration is
        // read inside initShortVideoEditor.
        initShortVideoEditor();
        startPlayback();
        mYinFan.setOnClickListener(this);
        mIvPre.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mMeiHua.setOnClickListener(this);
        mRlFinish.setOnClickListener(this);
        mSectionProgressBar.setMax((int) mMixDuration);
        initShootMode();
        // isCutVideo is set only after the first startPlayback, so the first start is always a
        // plain one. onResume then applies trim mode and range looping.
        if (videoType) {
            isCutVideo = true;
        } else {
            isCutVideo = false;
        }
    }

    /**
     * Turns the border offsets into milliseconds. For a 20000 ms clip in an 800 px view, a left
     * offset of 200 gives 0.25 and so 5000 ms, and a right offset of 600 gives 15000 ms.
     */
    private void changeTime() {
        float mLeftInterval = thumbnailView.getLeftInterval();
        float dleft = mLeftInterval / thumbnailView.getWidth();
        mSelectedBeginMs = (int) (mMixDuration * dleft);
        float mRightInterval = thumbnailView.getRightInterval();
        float dright = mRightInterval / thumbnailView.getWidth();
        mSelectedEndMs = (int) (mMixDuration * dright);
        LogUtils.e(TAG, mSelectedBeginMs + "+++++++++++++++>" + mSelectedEndMs);
    }


    private void initShootMode() {
        mRlFinish.setVisibility(View.VISIBLE);
    }

    /**
     * Margins use integer division first: a screen height of 1920 gives 19 * 17 = 323 px on top
     * and 19 * 29 = 551 px at the bottom.
     */
    private void cranScreen() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, AppUtils.getScreenWidthAndHeight(this)[1] / 100 * 17, 0, AppUtils.getScreenWidthAndHeight(this)[1] / 100 * 29);
        mPreviewView.setLayoutParams(layoutParams);
    }

    /**
     * In trim mode it seeks to the range start, starts or resumes the editor, and replaces any
     * previous range loop with a new one. Otherwise it only starts from Idle or resumes from
     * Paused, and does nothing while already Playing.
     */
    private void startPlayback() {
        mIvPlay.setVisibility(View.GONE);
        if (isCutVideo) {
            mShortVideoEditor.seekTo((int) mSelectedBeginMs);
            LogUtils.e(TAG, "seekTo1" + mSelectedBeginMs);
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
                mShortVideoEditor.startPlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
                mShortVideoEditor.resumePlayback();
            }
            // Clears the earlier loop so that at most one 100 ms checker runs after repeated
            // calls.
            stopTrackPlayProgress();
            // Loop playback inside the selected range
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked every 100 ms: for a range of 3000 to 8000 ms, reaching 8000 or later
                    // seeks back to 3000, so the range end can be passed by up to about one tick.
                    if (mShortVideoEditor.getCurrentPosition() >= mSelectedEndMs) {
                        mShortVideoEditor.seekTo((int) mSelectedBeginMs);
                        LogUtils.e(TAG, "seekTo2" + mSelectedBeginMs);
                    }

                    mHandler.postDelayed(this, 100);
                }
            }, 100);
        } else {
            if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
                mShortVideoEditor.startPlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
                mShortVideoEditor.resumePlayback();
                mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
            }
        }
    }

    /**
     * Removes every callback and message on mHandler. In this class that is only the range loop.
     */
    private void stopTrackPlayProgress() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fully stops the editor and marks it Idle, so the next startPlayback calls startPlayback
     * instead of resume. The play icon appears only for user-initiated stops.
     */
    private void stopPlayback(boolean isClick) {
        mShortVideoEditor.stopPlayback();
        if (isClick) {
            mIvPlay.setVisibility(View.VISIBLE);
        }
        this.isClick = false;
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    /**
     * Marks the editor Paused so the next startPlayback resumes it. Lifecycle pauses pass false
     * and leave the play icon hidden.
     */
    private void pausePlayback(boolean isClick) {
        mShortVideoEditor.pausePlayback();
        if (isClick) {
            mIvPlay.setVisibility(View.VISIBLE);
        }
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;

    }

    /**
     * Builds the composer and an editor that reads mMp4path and saves to a timestamped file. It
     * reads the duration, resets the range to the whole clip and registers this activity for
     * player and save callbacks.
     */
    private void initShortVideoEditor() {
        mShortVideoComposer = new PLShortVideoComposer(PreViewActivity.this);
        setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mMp4path);
        setting.setDestFilepath(VideoHelper.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "cos_fun.mp4");
        mShortVideoEditor = new PLShortVideoEditor(mPreviewView, setting);
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FIT);
        mMixDuration = mShortVideoEditor.getDurationMs();
        mSelectedBeginMs = 0;
        mSelectedEndMs = mMixDuration;
        mShortVideoEditor.setVideoPlayerListener(this);
        mShortVideoEditor.setVideoSaveListener(this);
        // When VideoHelper reports isFanPai, the stored audio file is mixed in with volumes 0.0
        // and 0.5.
        if (VideoHelper.getIntence().isFanPai()) {
            mShortVideoEditor.setAudioMixFile(VideoHelper.getIntence().getVideoAudioPath());
            mShortVideoEditor.setAudioMixVolume(0.0f, 0.5f);
        }
        startTimer();
        // The beauty and progress dialogs are created up front. Later null checks rebuild them
        // only if they are missing.
        beautifyDialog = new BeautifyDialog(PreViewActivity.this, null, mShortVideoEditor, 2);
        beautifyDialog.setOnDialogDissMissListener(PreViewActivity.this);
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Schedules a tick every 10 ms from time zero on a Timer thread. Each tick adds 10 to time and
     * posts the progress value to the UI thread, so a 15000 ms clip fills the bar after about 1500
     * ticks. Because time is not reset here, resuming continues from where it stopped.
     */
    private void startTimer() {
        taskTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                time += 10;
                PreViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mSectionProgressBar != null) {
                            mSectionProgressBar.setProgress((int) (time));
                        }
                    }
                });
            }
        };

        taskTimer.schedule(timerTask, 0, 10);
    }


    /**
     * Request 2 is the media picker result. It takes the first item and reopens this activity in
     * trim mode when the path is set and the duration is at most 30 * 60 * 1000 = 1,800,000 ms.
     * Request 300 comes back from publishing and closes this screen with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = selectList.get(0);
                    if (TextUtils.isEmpty(localMedia.getPath())) {
                        finish();
                    } else {
                        if (localMedia.getDuration() > 30 * 60 * 1000) {
                            showHintDialog("视频大于30分钟,请重新选择!");
                        } else {
                            Intent intent = new Intent(this, PreViewActivity.class);
                            intent.putExtra("videoPath", localMedia.getPath());
                            intent.putExtra("isCutVideo", true);
                            startActivity(intent);
                            finish();
                        }

                    }
                    break;
                case 300:
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == 2) {
            finish();
        }

    }

    /**
     * Reapplies the trim or normal layout and restarts playback, with the range loop if trimming.
     * It creates a Timer only if onPause cleared the old one, then refreshes the undo and redo
     * arrows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CutOutVideo(isCutVideo);
        startPlayback();
        if (taskTimer == null) {
            startTimer();
        }
        initFilterCommandManger();
    }

    /**
     * Enables each arrow and picks its icon from whether the shared filter command manager can
     * redo or undo. Call it after every undo, redo or return to the screen.
     */
    public void initFilterCommandManger() {
        if (VideoHelper.getIntence().getCommendFilterManger().isCanRedo()) {
            mIvNext.setImageDrawable(getResources().getDrawable(R.drawable.next_icon));
            mIvNext.setEnabled(true);
        } else {
            mIvNext.setEnabled(false);
            mIvNext.setImageDrawable(getResources().getDrawable(R.drawable.next_icon_press));
        }
        if (VideoHelper.getIntence().getCommendFilterManger().isCanUndo()) {
            mIvPre.setImageDrawable(getResources().getDrawable(R.drawable.previous_icon));
            mIvPre.setEnabled(true);
        } else {
            mIvPre.setImageDrawable(getResources().getDrawable(R.drawable.previous_icon_press));
            mIvPre.setEnabled(false);
        }
    }

    /**
     * Pauses without showing the play icon, ends the range loop, and cancels and clears the Timer
     * so that onResume builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlayback(false);
        stopTrackPlayProgress();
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
     * Stops the editor, pauses it if it exists, and cancels any Timer still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayback(false);
        if (mShortVideoEditor != null) {
            mShortVideoEditor.pausePlayback();
        }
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
     * States of the editor as tracked by this activity, not read back from the editor.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }


    /**
     * Switches between trim mode and the normal preview. Trim mode hides the recording controls,
     * shows the trim panel with the text or icon buttons chosen by isLocal, insets the preview by
     * 40 dp at the sides, 50 dp on top and 130 dp at the bottom, and rebuilds the thumbnail strip.
     * Normal mode restores the controls and a full-size preview.
     */
    public void CutOutVideo(boolean isCut) {
        if (isCut) {
            mLlBotton.setVisibility(View.GONE);
            mIvClose.setVisibility(View.GONE);
            llToolsRight.setVisibility(View.GONE);
            mSectionProgressBar.setVisibility(View.GONE);
            mIvPre.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
            mRlViewJianji.setVisibility(View.VISIBLE);
            if (isLocal) {
                setVisibility(View.VISIBLE, mTvSave, mTvCancle);
                setVisibility(View.GONE, mIvSave, mIvCancle);
            } else {
                setVisibility(View.GONE, mTvSave, mTvCancle);
                setVisibility(View.VISIBLE, mIvSave, mIvCancle);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = DesityUtils.dp2px(40);
            layoutParams.rightMargin = DesityUtils.dp2px(40);
            layoutParams.bottomMargin = DesityUtils.dp2px(130);
            layoutParams.topMargin = DesityUtils.dp2px(50);
            mPreviewView.setLayoutParams(layoutParams);
            initVideoFrameList();
        } else {
            mLlBotton.setVisibility(View.VISIBLE);
            mIvClose.setVisibility(View.VISIBLE);
            llToolsRight.setVisibility(View.VISIBLE);
            mSectionProgressBar.setVisibility(View.VISIBLE);
            mIvPre.setVisibility(View.VISIBLE);
            mIvNext.setVisibility(View.VISIBLE);
            mRlViewJianji.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mPreviewView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the remaining allowance, which is 60000 ms minus the time already recorded: 42000 ms
     * used leaves 18.0 s. It then fills the strip once its width is known.
     */
    private void initVideoFrameList() {
        mMore.setText("截选视屏,最长" + StringUtils.div(60 * 1000L - VideoHelper.getIntence().getVideoListTime(), 1000, 1) + "s,");
        mFrameListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that the listener runs once per call, and old thumbnails are
                // cleared so that repeated calls do not stack them.
                mFrameListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFrameListView.removeAllViews();
                // Thumbnails are square: a 720 px strip gives 90 px each. The remainder of the
                // division is left empty.
                int mFrameThumbEdgeSize = mFrameListView.getWidth() / SLICE_COUNT;
                mSlicesTotalLength = mFrameThumbEdgeSize * SLICE_COUNT;
                LogUtils.d("slice edge: " + mFrameThumbEdgeSize);
                // A margin of 0 dp, so thumbnails sit edge to edge.
                final float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                class MyTask extends AsyncTask<Void, PLVideoFrame, Void> {

                    @Override
                    protected Void doInBackground(Void... params) {
                        for (int i = 0; i < SLICE_COUNT; i++) {
                            PLVideoFrame frame = mMediaFile.getVideoFrameByTime((long) (1.0f * i / SLICE_COUNT * mMixDuration), true, mFrameThumbEdgeSize, mFrameThumbEdgeSize);
                            publishProgress(frame);
                        }
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(PLVideoFrame... values) {
                        super.onProgressUpdate(values);
                        PLVideoFrame frame = values[0];
                        if (frame != null) {
                            View root = LayoutInflater.from(PreViewActivity.this).inflate(R.layout.frame_item, null);
                            int rotation = frame.getRotation();
                            ImageView thumbnail = (ImageView) root.findViewById(R.id.thumbnail);
                            thumbnail.setImageBitmap(frame.toBitmap());
                            thumbnail.setRotation(rotation);
                            FrameLayout.LayoutParams thumbnailLP = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
                            // Frames rotated by 90 or 270 degrees take the margin on their left
                            // and right sides, other frames on top and bottom.
                            if (rotation == 90 || rotation == 270) {
                                thumbnailLP.leftMargin = thumbnailLP.rightMargin = (int) margin;
                            } else {
                                thumbnailLP.topMargin = thumbnailLP.bottomMargin = (int) margin;
                            }
                            LinearLayout.LayoutParams rootLP = new LinearLayout.LayoutParams(mFrameThumbEdgeSize,
                                    mFrameThumbEdgeSize);
                            mFrameListView.addView(root, rootLP);
                        }
                    }
                }
                new MyTask().execute();
            }
        });


    }

    /**
     * Limits a fraction to the range 0 to 1: -0.2 becomes 0, and 1.3 becomes 1.
     */
    private float clamp(float origin) {
        if (origin < 0.0f) {
            origin = 0.0f;
        } else if (origin > 1.0f) {
            origin = 1.0f;
        }
        return origin;
    }

    /**
     * Shows the selected length and the remaining allowance, and enables the text Save button only
     * when the selection is between 0.5 s and the allowance. For example, with 45000 ms already
     * recorded the limit is 15 s, so a 16.2 s selection disables it. Playback then restarts inside
     * the new range.
     */
    private void calculateRange() {
        haveSelectTime.setText("已选" + StringUtils.div(mSelectedEndMs - mSelectedBeginMs, 1000, 1) + "秒");
        LogUtils.e(TAG, "new range: " + mSelectedBeginMs + "-" + mSelectedEndMs);
        long time = 60 * 1000L - VideoHelper.getIntence().getVideoListTime();
        mMore.setText("截选视屏,最长" + StringUtils.div(time, 1000, 1) + "s,");
        if (StringUtils.div(mSelectedEndMs - mSelectedBeginMs, 1000, 1) > time / 1000) {
            showToast("剪裁的视屏不能大于" + time / 1000 + "s");
            mTvSave.setTextColor(getResources().getColor(R.color.white_alpha_40));
            mTvSave.setEnabled(false);
        } else if (StringUtils.div(mSelectedEndMs - mSelectedBeginMs, 1000, 1) < 0.5) {
            showToast("剪裁的视屏不能小于0.5s");
            mTvSave.setTextColor(getResources().getColor(R.color.white_alpha_40));
            mTvSave.setEnabled(false);
        } else {
            mTvSave.setEnabled(true);
            mTvSave.setTextColor(getResources().getColor(R.color.white));
        }
        startPlayback();
        LogUtils.d("begin mSelectedEndMs: " + mSelectedEndMs + " end mSelectedBeginMs: " + mSelectedBeginMs);
    }

    /**
     * Trims the clip in accurate mode to the selected range and writes it to the trimmer's preset
     * path. On success it relaunches this activity on the result without the isCutVideo extra, so
     * the new instance opens in the normal preview.
     */
    public void onDone() {
        LogUtils.d("trim to file path: " + VideoHelper.TRIM_FILE_PATH + " range: " + mSelectedBeginMs + " - " + mSelectedEndMs);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(PreViewActivity.this);
        }
        progressDialog.show();
        mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(final String path) {
                PreViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(TAG, "剪切完成,地址为:" + path);
                        progressDialog.disMissDialog();
                        // Updates the screen and fields of the instance that is about to finish.
                        // The relaunched instance reads its path from the intent.
                        CutOutVideo(false);
                        isCutVideo = true;
                        mMp4path = path;
                        LogUtils.e(TAG, "地址重新赋值完成,地址为:mMp4path" + mMp4path);
                        startPlayback();
                        Intent intent = new Intent(PreViewActivity.this, PreViewActivity.class);
                        intent.putExtra("videoPath", path);
                        startActivity(intent);
                        finish();

                    }
                });
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                PreViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.disMissDialog();
                        // The raw error code is passed to ToastUtils for display.
                        ToastUtils.showToast(errorCode);
                    }
                });
            }

            @Override
            public void onSaveVideoCanceled() {
                progressDialog.disMissDialog();
            }

            @Override
            public void onProgressUpdate(final float percentage) {
                PreViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This trim callback passes the percentage without the 100 cap used by the
                        // other progress callbacks.
                        progressDialog.setmProgressbar((int) (percentage * 100));
                    }
                });

            }
        });
    }


}
