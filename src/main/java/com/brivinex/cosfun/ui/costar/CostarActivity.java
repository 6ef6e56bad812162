/*
 * Records short video clips from the camera into a GLSurfaceView preview and passes each preview
 * frame through an FURenderer beauty pass. Recording works as a start/stop toggle with an optional
 * 3 or 10 second countdown. When a take stops, its sections are concatenated and PreViewActivity
 * opens. The allowed length, mDurtion, is recomputed from the clip list held by the VideoHelper
 * singleton each time initShootMode runs. initShootMode runs from onResume and when the clip
 * dialog closes. From the push button, all collected clips can be composed into one file, and the
 * publish screen then opens. initView must run before onResume, because it calls initVideo, which
 * prepares the recorder that later callbacks use.
 */
package com.brivinex.cosfun.ui.costar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.faceunity.beautycontrolview.FURenderer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseVideoActivity;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.publish.VideoPublishActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.DateUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.utils.RecordSettings;
import com.brivinex.cosfun.widget.FocusIndicator;
import com.brivinex.cosfun.widget.PressImageView;
import com.brivinex.cosfun.widget.RecordButtonView;
import com.brivinex.cosfun.widget.dialog.BeautifyDialog;
import com.brivinex.cosfun.widget.dialog.ContentDialog;
import com.brivinex.cosfun.widget.dialog.CostarHintDialog;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;
import com.brivinex.cosfun.widget.dialog.SliceSelectVideoDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity registers itself as the recorder's state and focus listener and as the save
 * listener for concatSections, so those callbacks arrive in the methods below. The ones that touch
 * views wrap their work in runOnUiThread.
 */
public class CostarActivity extends BaseVideoActivity implements PLRecordStateListener, PLVideoSaveListener, PLFocusListener, View.OnClickListener, SliceSelectVideoDialog.OnDialogDissMissListener, BeautifyDialog.OnDialogDissMissListener {
    private static final String TAG = "CostarActivity";
    private RecordButtonView mRecordBtn;
    private ProgressBar mSectionProgressBar;
    private ImageView mSwitchCameraBtn;
    private PLShortVideoRecorder mShortVideoRecorder;
    private FocusIndicator mFocusIndicator;
    private PLCameraSetting mCameraSetting;
    private PLMicrophoneSetting mMicrophoneSetting;
    private PLVideoEncodeSetting mVideoEncodeSetting;
    private PLAudioEncodeSetting mAudioEncodeSetting;
    private PLRecordSetting mRecordSetting;
    private GLSurfaceView preview;

    private ImageView mIvClose;
    private LinearLayout llToolsRight;
    private LinearLayout mMeiHua;
    private TextView mTimeCanCos;
    private LinearLayout mVideoCostar;
    private ImageView mIvVideo;
    private TextView mTvTimeShoot;
    private RelativeLayout mLlCosTime;
    private TextView mTvGaP;
    private TextView mTimeMode;
    private LinearLayout llCamera;
    private ImageView switchCamera1;
    private ImageView switchShan;

    /**
     * Maximum length in milliseconds for the current take. It starts at 60000 and is recomputed by
     * initShootMode from the time already used by other clips. The record1 click handler also
     * checks it against 500.
     */
    private long mDurtion = 60 * 1000;//拍摄最长时间
    private RelativeLayout mRlPush;
    private PressImageView mIvTime;
    private ImageView mRecord;
    private LinearLayout mLocal;
    /**
     * Set when a take ends or a local video is picked. onResume then calls recoverData, which
     * clears the recorded sections and the progress counter.
     */
    private boolean isFinish = false;//是否完成录制
    private Timer taskTimer;
    private TimerTask timerTask;
    /**
     * Tracks whether the flash is on. Only the switch_shan click changes it, and the long-press
     * panel reads it to choose the flash icon.
     */
    private boolean switchFlsh = false;//控制闪光灯开启状态
    private ProgressDialog progressDialog;
    private Timer countDownTimer;
    private TimerTask countDownTask;

    /**
     * Elapsed recording time in milliseconds, counted by startTimer in 10 ms ticks. It drives both
     * the progress bar and the mTvGaP text, and only recoverData resets it.
     */
    private long timer = 0;
    /**
     * True while a section is being recorded. starCosfun flips it and judgeTimeMode reads it to
     * decide between stopping and starting.
     */
    private boolean mSectionBegan;
    /**
     * Selects the branch in initShootMode (0, 1 or 2), which sets the duration limit and which
     * controls are visible.
     */
    private int mShootMode = 0;
    private BeautifyDialog beautifyDialog;
    private PressImageView mPrMH;
    /**
     * Countdown length in seconds before recording starts. timeMode() cycles it 0 → 3 → 10 → 0.
     */
    private int timeMode = 0;
    /**
     * Total milliseconds of clips already stored in VideoHelper, read fresh at each initShootMode.
     */
    private long haveUseTime;
    private SliceSelectVideoDialog sliceSelectVideoDialog;
    /**
     * Duration of the most recent section, taken from onSectionIncreased. It is passed to
     * PreViewActivity as "videoTime".
     */
    private long videoTime = 0;
    private String videoAudioPath;
    /**
     * Remaining countdown seconds, decremented once per second by the task built in judgeTimeMode.
     */
    private int count = 0;
    private PLShortVideoComposer mShortVideoComposer;
    private FURenderer mFURenderer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_costar;
    }

    /**
     * Builds the camera, microphone, encoder and record settings, prepares the recorder against
     * the preview surface, then installs the beauty filter and the dialogs. It needs preview to be
     * non-null, which is why initView calls it last.
     */
    private void initVideo() {
        checkPermission(this);
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(this);
        mShortVideoRecorder.setFocusListener(this);
        mCameraSetting = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacingId();
        mCameraSetting.setCameraId(cameraFacingId);
        mCameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        mCameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P);
        mMicrophoneSetting = new PLMicrophoneSetting();
        mMicrophoneSetting.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        mVideoEncodeSetting = new PLVideoEncodeSetting(this);
        mVideoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
        // 1,536,000 bits per second, which is 1536 kbps. conposeVideo uses the same value so that
        // composed output matches the recorded clips.
        mVideoEncodeSetting.setEncodingBitrate(1536000);
        mVideoEncodeSetting.setHWCodecEnabled(true);
        mAudioEncodeSetting = new PLAudioEncodeSetting();
        mAudioEncodeSetting.setHWCodecEnabled(true);
        mAudioEncodeSetting.setChannels(RecordSettings.AUDIO_CHANNEL_NUM_ARRAY[0]);
        mRecordSetting = new PLRecordSetting();
        mRecordSetting.setDisplayMode(PLDisplayMode.FULL);

        //最后可录制时长
        mRecordSetting.setMaxRecordDuration(mDurtion);
        mRecordSetting.setVideoCacheDir(VideoHelper.VIDEO_STORAGE_DIR);
        mShortVideoComposer = new PLShortVideoComposer(this);
        mShortVideoRecorder.prepare(preview, mCameraSetting, mMicrophoneSetting, mVideoEncodeSetting, mAudioEncodeSetting, null, mRecordSetting);
        // The facing chosen by chooseCameraFacingId is overridden right after prepare by the saved
        // switch status: true selects the front camera and false selects the back camera.
        if (AppUtils.getSwitchCameraStatus()) {
            mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        } else {
            mShortVideoRecorder.switchCamera(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK);
        }
        // initBeauty must come before initDialog, because initDialog hands mFURenderer to the
        // BeautifyDialog.
        initBeauty();
        initDialog();
    }

    /**
     * Routes every preview texture through mFURenderer. Its items are loaded when the GL surface
     * is created and destroyed with the surface, so the renderer's resources follow the surface
     * lifetime rather than the activity's.
     */
    private void initBeauty() {
        mFURenderer = new FURenderer.Builder(this).build();
        mShortVideoRecorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {
                LogUtils.d(TAG, "mShortVideoRecorder111onSurfaceCreated" + System.currentTimeMillis());
                mFURenderer.loadItems();
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
                LogUtils.d(TAG, "mShortVideoRecorder111onSurfaceChanged" + System.currentTimeMillis());

            }

            @Override
            public void onSurfaceDestroy() {
                LogUtils.d(TAG, "mShortVideoRecorder111onSurfaceDestroy" + System.currentTimeMillis());
                mFURenderer.destroyItems();

            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                // Times each frame's FURenderer pass in milliseconds and logs the difference.
                long currentTime = new Date().getTime();
                int i = mFURenderer.onDrawFrame(texId, texWidth, texHeight, transformMatrix);
                long nowTime = new Date().getTime();
                LogUtils.d(TAG, "时间差====>" + String.valueOf(nowTime - currentTime));
                // Returns the texture id produced by FURenderer, so the recorder uses the
                // beautified frame in place of texId.
                return i;
            }
        });
    }

    /**
     * Creates the clip-selection, beauty and progress dialogs once. The activity is their dismiss
     * listener, so closing them calls back into onDissMiss and dissMissClick.
     */
    private void initDialog() {
        sliceSelectVideoDialog = new SliceSelectVideoDialog(this, 1);
        sliceSelectVideoDialog.setOnDialogDissMissListener(this);
        beautifyDialog = new BeautifyDialog(this, mShortVideoRecorder, null, 1);
        beautifyDialog.setOnFaceUnityControlListener(mFURenderer);
        beautifyDialog.setOnDialogDissMissListener(this);
        progressDialog = new ProgressDialog(this);
    }

    /**
     * Picks the first available facing in this order: third camera, then front, otherwise back.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    /**
     * Looks up every view, routes their clicks to onClick and installs a long-press toggle for the
     * camera/flash panel. The recorder is prepared at the end.
     */
    @Override
    public void initView() {
        ActivityManagers.getInstance().addFoundActivity(this);
        mRecordBtn = (RecordButtonView) findViewById(R.id.record);
        mSwitchCameraBtn = (ImageView) findViewById(R.id.switch_camera);
        mSectionProgressBar = (ProgressBar) findViewById(R.id.record_progressbar);
        mFocusIndicator = (FocusIndicator) findViewById(R.id.focus_indicator);
        preview = (GLSurfaceView) findViewById(R.id.preview);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        llToolsRight = (LinearLayout) findViewById(R.id.ll_tools_right);
        mMeiHua = (LinearLayout) findViewById(R.id.ll_mh);
        mTimeCanCos = (TextView) findViewById(R.id.tv_can_cos);
        mVideoCostar = (LinearLayout) findViewById(R.id.ll_video_costar);
        mIvVideo = (ImageView) findViewById(R.id.iv_video);
        mTvTimeShoot = (TextView) findViewById(R.id.tv_time_shoot);
        mLocal = (LinearLayout) findViewById(R.id.ll_local);
        mLlCosTime = (RelativeLayout) findViewById(R.id.ll_cos_time);
        mTvGaP = (TextView) findViewById(R.id.tv_gp_time);
        mTimeMode = (TextView) findViewById(R.id.tv_time_mode);
        llCamera = (LinearLayout) findViewById(R.id.ll_report_camera);
        switchCamera1 = (ImageView) findViewById(R.id.switch_camera1);
        switchShan = (ImageView) findViewById(R.id.switch_shan);
        mRlPush = (RelativeLayout) findViewById(R.id.rl_push);
        mIvTime = (PressImageView) findViewById(R.id.iv_time);
        mRecord = (ImageView) findViewById(R.id.record1);
        mPrMH = (PressImageView) findViewById(R.id.pr_mei_hua);
        mPrMH.setOnClickListener(this);
        mSwitchCameraBtn.setOnClickListener(this);
        mRecordBtn.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mMeiHua.setOnClickListener(this);
        mLocal.setOnClickListener(this);
        mLlCosTime.setOnClickListener(this);
        mIvVideo.setOnClickListener(this);
        switchCamera1.setOnClickListener(this);
        switchShan.setOnClickListener(this);
        mRlPush.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        preview.setOnClickListener(this);
        switchCamera1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Opening the panel sets up the flash button from the saved camera status. When
                // that status is true (front camera), flash is disabled and shown with the
                // pressed-off icon. Otherwise the icon reflects switchFlsh.
                if (llCamera.getVisibility() == View.GONE) {
                    llCamera.setVisibility(View.VISIBLE);
                    if (AppUtils.getSwitchCameraStatus()) {
                        switchShan.setEnabled(false);
                        switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_close_icon_press));
                    } else {
                        switchShan.setEnabled(true);
                        if (switchFlsh) {
                            switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_icon));
                        } else {
                            switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_close_icon));

                        }
                    }
                    switchCamera1.setImageDrawable(getResources().getDrawable(R.drawable.turn_click_icon));
                } else {
                    switchCamera1.setImageDrawable(getResources().getDrawable(R.drawable.turn_icon));
                    llCamera.setVisibility(View.GONE);
                }
                return true;
            }
        });
        initVideo();
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    /**
     * Resets the recorder for a new take and recomputes mDurtion from the clips already in
     * VideoHelper, then shows the controls for mShootMode. It runs on every onResume and whenever
     * the clip dialog closes.
     */
    public void initShootMode() {
        /**
         *
         * 翻拍
         *
         *
         */
        mShortVideoRecorder.setMusicFile(null);
        mRecordBtn.pauserAnimator();
        haveUseTime = VideoHelper.getIntence().getVideoListTime();
        // In the isFanPai case, the limit becomes exactly the length of the clip at the current
        // position, and that clip's audio path is set as the music file 200 ms later, after the
        // setMusicFile(null) call above.
        if (VideoHelper.getIntence().isFanPai()) {
            mDurtion = VideoHelper.getIntence().getVideoTimeByIndex(VideoHelper.getIntence().getCurrentVideoPosition());
            videoAudioPath = VideoHelper.getIntence().getVideoAudioPath();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mShortVideoRecorder.setMusicFile(videoAudioPath);
                }
            }, 200);
        } else {
            if (VideoHelper.getIntence().getCurrentVideoPosition() != -1) {
                // When re-recording an existing clip, that clip's length is given back. For
                // example, with 50000 ms used and a 10000 ms clip at the current position: 60000 -
                // 50000 + 10000 = 20000 ms. With no current position (-1), the same 50000 ms used
                // leaves 10000 ms.
                mDurtion = 60 * 1000 - haveUseTime + VideoHelper.getIntence().getVideoTimeByIndex(VideoHelper.getIntence().getCurrentVideoPosition());
            } else {
                mDurtion = 60 * 1000 - haveUseTime;
            }
        }
        // Once any clip exists, the thumbnail and push controls appear. The thumbnail falls back
        // to the add_fragment drawable when no bitmap can be made.
        if (haveUseTime != 0) {
            mVideoCostar.setVisibility(View.VISIBLE);
            mIvVideo.setVisibility(View.VISIBLE);
            mRlPush.setVisibility(View.VISIBLE);
            mTvTimeShoot.setVisibility(View.VISIBLE);
            int currentVideoPosition = VideoHelper.getIntence().getViewPosition();
            // A view position of -1 is mapped to index 0, so the first clip's thumbnail is shown.
            String videoPathByIndex = VideoHelper.getIntence().getVideoPathByIndex(currentVideoPosition == -1 ? 0 : VideoHelper.getIntence().getViewPosition());
            Bitmap bitmap = VideoHelper.getIntence().getVideoThumbnail(videoPathByIndex);
            if (bitmap == null) {
                mIvVideo.setImageDrawable(getResources().getDrawable(R.drawable.add_fragment));
            } else {
                mIvVideo.setImageBitmap(bitmap);
            }
        } else {
            mVideoCostar.setVisibility(View.INVISIBLE);
            mIvVideo.setVisibility(View.INVISIBLE);
            mRlPush.setVisibility(View.GONE);
        }
        mShortVideoRecorder.deleteAllSections();
        // The new limit is written to mRecordSetting 200 ms later. For mode 1 and mode 2, that
        // deferred write picks up the mDurtion value the switch below assigns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecordSetting.setMaxRecordDuration(mDurtion);
            }
        }, 200);
        mShortVideoRecorder.setRecordSpeed(1.0);
        // Each call generates a fresh output path stamped with the current milliseconds, so
        // successive concatenations do not overwrite each other.
        mRecordSetting.setVideoFilepath(VideoHelper.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "cos_fun.mp4");
        llToolsRight.setVisibility(View.VISIBLE);
        // Mode 0 keeps the computed limit and shows the remaining time. Mode 1 caps the take at
        // 2000 ms and shrinks the preview with cranScreen. Mode 2 always allows 60000 ms.
        switch (mShootMode) {
            case 0:
                mTvGaP.setVisibility(View.GONE);
                mIvClose.setVisibility(View.VISIBLE);
                mTimeCanCos.setVisibility(View.VISIBLE);
                switchCamera1.setVisibility(View.VISIBLE);
                mTimeCanCos.setText("可拍" + DateUtils.div(mDurtion, 1000.0, 1) + "s");
                // The bar's maximum is in milliseconds, matching the units startTimer adds to its
                // progress.
                mSectionProgressBar.setMax((int) mDurtion);
                setVisibility(View.VISIBLE, mTimeCanCos, mTvTimeShoot, mLocal, mLlCosTime, mSwitchCameraBtn, mMeiHua);
                break;
            case 1:
                setVisibility(View.VISIBLE, mTvGaP, mLocal, mLlCosTime, mSwitchCameraBtn, mMeiHua);
                mTvGaP.setText("尬评最长可拍2秒");//尬评时间长度
                mDurtion = 2 * 1000;
                mSectionProgressBar.setMax(2000);
                cranScreen();
                break;
            case 2:
                mDurtion = 60 * 1000;
                mSectionProgressBar.setMax(60 * 1000);
                setVisibility(View.VISIBLE, mVideoCostar, mTimeCanCos, mTvTimeShoot, mLocal, mLlCosTime, mSwitchCameraBtn);
                break;
        }
        // When a JoinCostarBean exists, its isModification flag alone decides whether the push
        // button shows, overriding the haveUseTime result above.
        JoinCostarBean joinCostarBean = VideoHelper.getIntence().getJoinCostarBean();
        if (joinCostarBean != null) {
            if (!joinCostarBean.isModification()) {
                mRlPush.setVisibility(View.GONE);
            } else {
                mRlPush.setVisibility(View.VISIBLE);
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200);
    }

    /**
     * 根据拍摄模式 加载不同的宽高尺寸
     */
    private void cranScreen() {
        // Insets the preview from the top by 17% and from the bottom by 29% of the screen height.
        // The height is divided by 100 before multiplying. For example, 1920 px gives 19 * 17 =
        // 323 px on top and 19 * 29 = 551 px on the bottom.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, AppUtils.getScreenWidthAndHeight(this)[1] / 100 * 17, 0, AppUtils.getScreenWidthAndHeight(this)[1] / 100 * 29);
        preview.setLayoutParams(layoutParams);
    }

    /**
     * Starts or stops a take. The first branch runs only when no section is active and
     * beginSection reports success. In every other case the else branch ends the section and
     * concatenates the sections. Concatenation results come back to this activity's
     * onSaveVideoSuccess, onSaveVideoFailed and onProgressUpdate.
     */
    private void starCosfun() {
        //开始录制
        mRecordBtn.startAnimator();
        if (!mSectionBegan && mShortVideoRecorder.beginSection()) { // 开始录制
            mTimeMode.setVisibility(View.GONE);
            isFinish = false;
            // Hides the editing controls and starts the 10 ms elapsed-time ticker that feeds
            // mTvGaP and the progress bar.
            changeUI(1);
            startTimer();
            mSectionBegan = true;
            mShortVideoRecorder.beginSection();
            mRecordBtn.setEnabled(true);
            updateRecordingBtns(true);
        } else {
            // The button stays disabled until a save callback or onReady re-enables it, which
            // prevents a second stop while concatenation runs.
            mRecordBtn.setEnabled(false);
            mRecordBtn.pauserAnimator();
            destoryTimer();
            changeUI(2);
            mShortVideoRecorder.endSection(); // 停止当前视频段的录制
            mSectionBegan = false;
            isFinish = true;
            mShortVideoRecorder.concatSections(this);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.show();
        }
    }

    /**
     * Case 1 hides everything except the record button and the elapsed-time text, which is reset
     * to "0s". Case 2 changes nothing.
     */
    private void changeUI(int recordIng) {
        switch (recordIng) {
            case 1:
                mTvGaP.setText("0s");
                setVisibility(View.INVISIBLE, mTvTimeShoot, switchCamera1, mLlCosTime, mRlPush, mIvClose, mLocal, llToolsRight, mIvVideo, mSwitchCameraBtn, mTimeCanCos);
                setVisibility(View.VISIBLE, mRecordBtn, mTvGaP);
                break;
            case 2:
                break;
        }

    }

    /**
     * Applies one visibility value to every view given. A null entry would throw, so every field
     * passed must already be bound by initView.
     */
    private void setVisibility(int status, View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(status);
        }
    }

    /**
     * For a local pick, only the first selected item is used. Items longer than 30 minutes
     * (1,800,000 ms) are rejected with a hint. Otherwise PreViewActivity opens with "isCutVideo"
     * set, and isFinish makes the next onResume clear the recorded sections. Request 300 comes
     * back OK from the preview or publish screens and closes this activity.
     */
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Navigate.REQUEST_LOCAL_VIDEO:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    String path = localMedia.get(0).getPath();
                    if (!TextUtils.isEmpty(path)) {
                        if (localMedia.get(0).getDuration() > 30 * 60 * 1000) {
                            showHintDialog("视频大于30分钟,请重新选择!");
                        } else {
                            Intent intent = new Intent(this, PreViewActivity.class);
                            intent.putExtra("videoPath", path);
                            intent.putExtra("isCutVideo", true);
                            startActivity(intent);
                            isFinish = true;
                        }
                    }
                    break;
                case 300:
                    finish();
                    break;
            }
        }
    }

    /**
     * Camera switching is blocked while recording, and the record button's activated state mirrors
     * the recording state.
     */
    private void updateRecordingBtns(boolean isRecording) {
        mSwitchCameraBtn.setEnabled(!isRecording);
        mRecordBtn.setActivated(isRecording);
    }

    /**
     * The record button stays disabled until the recorder calls onReady. The filter is reapplied
     * and the shoot mode is rebuilt on every resume, so changes made on other screens show up
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mRecordBtn.setEnabled(false);
        mShortVideoRecorder.resume();
        if (isFinish) {
            recoverData();
        }
        refreshFilter();
        initShootMode();
    }

    //刷新滤镜
    private void refreshFilter() {
        // A level of -1 means no built-in filter. Any other value is used directly as an index
        // into the recorder's built-in filter list, so it must be within that list's bounds.
        int beautyFilterLevel = AppUtils.getBeautyFilterLevel();
        if (beautyFilterLevel != -1) {
            PLBuiltinFilter[] builtinFilterList = mShortVideoRecorder.getBuiltinFilterList();
            List<PLBuiltinFilter> plBuiltinFilters = Arrays.asList(builtinFilterList);
            PLBuiltinFilter plBuiltinFilter = plBuiltinFilters.get(beautyFilterLevel);
            mShortVideoRecorder.setBuiltinFilter(plBuiltinFilter.getName());
        }
    }

    /**
     * Clears the recorded sections and resets the elapsed-time counter and progress bar so the
     * next take starts from zero.
     */
    public void recoverData() {
        if (mShortVideoRecorder != null) {
            mShortVideoRecorder.deleteAllSections();
        }
        timer = 0L;
        mSectionProgressBar.setProgress(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the button state before pausing so the UI does not stay in the recording look
        // while the camera is released.
        updateRecordingBtns(false);
        mShortVideoRecorder.pause();
        LogUtils.d("xiaoli + onPause");
    }

    /**
     * Cancels both timers and drops any pending countdown message before tearing down the
     * activity. The recorder is destroyed last, after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        destoryTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        mShortVideoRecorder.destroy();

        LogUtils.d("xiaoli + onDestroy");
    }

    @Override
    public void onManualFocusStart(boolean b) {

    }

    /**
     * Shows success or failure on the focus indicator according to the recorder's manual-focus
     * result.
     */
    @Override
    public void onManualFocusStop(boolean b) {
        Log.i(TAG, "manual focus end result: " + b);
        if (b) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        Log.i(TAG, "manual focus canceled");
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        Log.i(TAG, "auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        Log.i(TAG, "auto focus stop");
    }

    /**
     * Pairs with onResume, which disables the record button until the recorder reports it is
     * ready.
     */
    @Override
    public void onReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecordBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onError(int i) {

    }

    /**
     * Shows a hint toast and lets the user try again by re-enabling the record button.
     */
    @Override
    public void onDurationTooShort() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AppUtils.showHintDialogToast(CostarActivity.this, "时间太短了!");
                mRecordBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onRecordStarted() {
        Log.i(TAG, "record onRecordStarted time: " + System.currentTimeMillis());
    }

    @Override
    public void onRecordStopped() {
        Log.i(TAG, "record stop time: " + System.currentTimeMillis());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateRecordingBtns(false);
            }
        });
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {
        Log.i(TAG, "record onSectionIncreased time: " + incDuration + "===" + totalDuration + "==" + sectionCount);
        videoTime = incDuration;
    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {

    }

    @Override
    public void onRecordCompleted() {
        // Runs the same stop sequence as the else branch of starCosfun, but without calling
        // endSection. It also puts the record1 button back in place of the animated record button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checks the task but cancels the Timer. destoryTimer below then cancels both and
                // drops both references.
                if (timerTask != null) {
                    taskTimer.cancel();
                }
                changeUI(2);
                isFinish = true;
                mSectionBegan = false;
                mRecordBtn.pauserAnimator();
                destoryTimer();
                llCamera.setVisibility(View.GONE);
                mRecordBtn.setVisibility(View.GONE);
                mRecord.setVisibility(View.VISIBLE);
                mShortVideoRecorder.concatSections(CostarActivity.this);
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(CostarActivity.this);
                }
                progressDialog.show();
            }
        });
    }

    @Override
    public void onSaveVideoSuccess(final String s) {
        Log.i(TAG, "record onSaveVideoSuccess time: " + s + System.currentTimeMillis());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.disMissDialog();
                VideoHelper.getIntence().setmShortVideoRecorder(mShortVideoRecorder);
                Intent intent = new Intent(CostarActivity.this, PreViewActivity.class);
                intent.putExtra("videoPath", s);
                intent.putExtra("videoTime", videoTime);
                startActivityForResult(intent, 300);
            }
        });

    }

    @Override
    public void onSaveVideoFailed(int i) {
        Log.i(TAG, "record onSaveVideoFailed time: " + System.currentTimeMillis());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.disMissDialog();
                mRecordBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        Log.i(TAG, "record onSaveVideoFailed time: " + System.currentTimeMillis());
        progressDialog.disMissDialog();
    }

    /**
     * v is a fraction from 0 to 1 and is shown as a whole percentage. For example, 0.425 becomes
     * 42.
     */
    @Override
    public void onProgressUpdate(final float v) {
        Log.i(TAG, "record onSaveVideoFailed time: " + System.currentTimeMillis());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setmProgressbar((int) (v * 100));
            }
        });
    }

    /**
     * Handles every click wired in initView. The record and record1 views both toggle recording
     * through judgeTimeMode; they differ only in which of the two is shown afterwards.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_camera:
            case R.id.switch_camera1:
                // Inverts the saved camera status before switching. When the status becomes true,
                // flash is disabled. The filter is reapplied after the switch.
                if (AppUtils.getSwitchCameraStatus()) {
                    AppUtils.setSwitchCameraStatus(false);
                    switchShan.setEnabled(true);
                    switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_close_icon));
                } else {
                    AppUtils.setSwitchCameraStatus(true);
                    switchShan.setEnabled(false);
                    switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_close_icon_press));
                }
                mShortVideoRecorder.switchCamera();
                refreshFilter();
                break;
            case R.id.switch_shan:
                if (switchFlsh) {
                    mShortVideoRecorder.setFlashEnabled(false);
                    switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_close_icon));
                } else {
                    mShortVideoRecorder.setFlashEnabled(true);
                    switchShan.setImageDrawable(getResources().getDrawable(R.drawable.flash_icon));
                }
                switchFlsh = !switchFlsh;
                break;
            case R.id.record:
                llCamera.setVisibility(View.GONE);
                mRecordBtn.setVisibility(View.GONE);
                mRecord.setVisibility(View.VISIBLE);
                judgeTimeMode();
                break;
            case R.id.record1:
                llCamera.setVisibility(View.GONE);
                mRecordBtn.setVisibility(View.VISIBLE);
                mRecord.setVisibility(View.GONE);
                // Under 500 ms of remaining time, a new take is blocked unless the take is a
                // re-record of an existing clip (isFanPai). For example, 59600 ms already used
                // leaves 400 ms, so the hint shows for 1500 ms and recording does not start.
                if (mDurtion < 500) {
                    if (!VideoHelper.getIntence().isFanPai()) {
                        CostarHintDialog costarHintDialog = new CostarHintDialog(this);
                        costarHintDialog.setContentText("可拍时长小于0.5s，不可拍摄!");
                        costarHintDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                costarHintDialog.dissMiss();
                            }
                        }, 1500);
                    } else {
                        judgeTimeMode();
                    }
                } else {
                    judgeTimeMode();
                }
                break;
            case R.id.iv_close:
                affirmDialog();
                break;
            case R.id.preview:
                if (llCamera.getVisibility() == View.VISIBLE) {
                    switchCamera1.setImageDrawable(getResources().getDrawable(R.drawable.turn_icon));
                    llCamera.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_local:
            case R.id.pr_local:
                Navigate.startLocalVideo(this);
                break;
            case R.id.ll_mh:
            case R.id.pr_mei_hua:
                // While the beauty dialog is open, these controls are hidden. dissMissClick
                // restores the same set when it closes.
                if (beautifyDialog == null) {
                    beautifyDialog = new BeautifyDialog(this, mShortVideoRecorder, null, 1);
                    beautifyDialog.setOnDialogDissMissListener(this);
                }
                beautifyDialog.show();
                setVisibility(View.GONE, mMeiHua, mLocal, mTimeCanCos, mRecord, mLlCosTime, mVideoCostar, mSectionProgressBar);
                break;
            case R.id.iv_video:
                if (sliceSelectVideoDialog == null) {
                    sliceSelectVideoDialog = new SliceSelectVideoDialog(this, 1);
                    sliceSelectVideoDialog.setOnDialogDissMissListener(this);
                }
                sliceSelectVideoDialog.show();
                // The clip list is refreshed 50 ms after show() returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sliceSelectVideoDialog.refreshData();
                    }
                }, 50);
                break;
            case R.id.ll_cos_time:
            case R.id.iv_time:
                //延迟控制3  10  时
                if (timeMode == 0) {
                    mIvTime.setImageDrawable(getResources().getDrawable(R.drawable.time_3s_icon));
                } else if (timeMode == 3) {
                    mIvTime.setImageDrawable(getResources().getDrawable(R.drawable.time_10s_icon));
                } else {
                    mIvTime.setImageDrawable(getResources().getDrawable(R.drawable.timely_icon));
                }
                timeMode();
                break;
            case R.id.rl_push:
                conposeVideo();
                break;
        }
    }

    /**
     * Leaves at once when no clips exist, or when a JoinCostarBean exists and does not allow
     * modification. Otherwise it asks for confirmation, and confirming calls
     * ActivityManagers.delShootActivity.
     */
    private void affirmDialog() {
        if (VideoHelper.getIntence().getVideoInfoSize() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_up_alpha, R.anim.activity_down);
        } else {
            if (VideoHelper.getIntence().getJoinCostarBean() != null && !VideoHelper.getIntence().getJoinCostarBean().isModification()) {
                finish();
                overridePendingTransition(R.anim.activity_up_alpha, R.anim.activity_down);
            } else {
                ContentDialog contentDialog = new ContentDialog(this);
                contentDialog.setContent("确定要放弃当前录制吗?").setCancelContent("取消")
                        .setAffirmContent("放弃").setAffirmContentColor(R.color.red_bag_color)
                        .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                            @Override
                            public void onAffirm() {
                                ActivityManagers.getInstance().delShootActivity();
                                overridePendingTransition(R.anim.activity_up_alpha, R.anim.activity_down);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
            }
        }

    }

    //合拍
    private void conposeVideo() {
        // Requires at least 5000 ms of recorded clips in total. Below that, a hint dialog shows
        // for 1500 ms.
        if (VideoHelper.getIntence().getVideoListTime() < 5 * 1000) {
            CostarHintDialog costarHintDialog = new CostarHintDialog(this);
            costarHintDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    costarHintDialog.dissMiss();
                }
            }, 1500);
        } else {
            // clearEmptyVideoPath must succeed before composing. When it returns false, the
            // failure hint shows and nothing is composed.
            boolean s = VideoHelper.getIntence().clearEmptyVideoPath();
            if (!s) {
                //提示发布失败，请重试
                CostarHintDialog costarHintDialog = new CostarHintDialog(this);
                costarHintDialog.setContentText("发布失败,请重试!");
                costarHintDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        costarHintDialog.dissMiss();
                    }
                }, 1500);
            } else {
                PLVideoEncodeSetting setting = new PLVideoEncodeSetting(this);
                setting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3);
                setting.setEncodingBitrate(1536000);
                List<String> videoPathList = VideoHelper.getIntence().getVideoPathList();
                // Every clip path is joined into one file under VIDEO_COMPOSED, named with the
                // current milliseconds. Results go to mVideoSaveListener rather than to the
                // activity's own save callbacks.
                String filePath = VideoHelper.VIDEO_COMPOSED + System.currentTimeMillis() + "compose.mp4";
                // The progress dialog is shown only when composeVideos accepts the job by
                // returning true.
                if (!mShortVideoComposer.composeVideos(videoPathList, filePath, setting, mVideoSaveListener)) {
                } else {
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(this);
                    }
                    progressDialog.show();
                }
            }
        }
    }

    /**
     * 短视频编辑回调
     */
    private PLVideoSaveListener mVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(final String s) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.disMissDialog();
                    VideoHelper.getIntence().setmShortVideoRecorder(mShortVideoRecorder);
                    VideoHelper.getIntence().addMainVideoInfo(s);
                    Intent intent1 = new Intent(CostarActivity.this, VideoPublishActivity.class);
                    startActivityForResult(intent1, 300);//最后发布之后退出拍摄
                }
            });
        }

        @Override
        public void onSaveVideoFailed(int i) {
            progressDialog.disMissDialog();

        }

        @Override
        public void onSaveVideoCanceled() {
            progressDialog.disMissDialog();

        }

        @Override
        public void onProgressUpdate(final float v) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("onProgressUpdate" + v);
                    // Progress values above 100% are skipped, so the dialog never shows more than
                    // 100.
                    if ((int) (v * 100) > 100) {
                        return;
                    }
                    progressDialog.setmProgressbar((int) (v * 100));
                }
            });
        }
    };

    /**
     * Stops when a section is running. Otherwise it starts immediately, or runs a one-second
     * countdown first. With timeMode 3, the display goes 3, 2, 1, 0 at 0, 1, 2 and 3 seconds. At
     * the 4-second tick count is 0, recording starts, and message 100 cancels the countdown timer.
     */
    private void judgeTimeMode() {
        if (mSectionBegan) {//正在录制，手动 中段视频
            starCosfun();
        } else {//点击录制开始
            if (timeMode == 0) { //录制不延时
                starCosfun();
            } else {//录制延时后开始录制
                changeUI(1);
                mTimeMode.setText(timeMode + "");
                mTimeMode.setVisibility(View.VISIBLE);
                // The button stays disabled during the countdown. starCosfun enables it again once
                // a section starts.
                mRecordBtn.setEnabled(false);
                count = timeMode;
                countDownTimer = new Timer();
                countDownTask = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (count == 0) {
                                    mTimeMode.setVisibility(View.GONE);
                                    starCosfun();
                                    // Cancelling is done by posting message 100 to the handler
                                    // rather than inline, so the timer is stopped outside the
                                    // task's own run.
                                    Message message = handler.obtainMessage();
                                    message.what = 100;
                                    handler.sendMessage(message);
                                } else {
                                    count--;
                                    mTimeMode.setText(count + "");
                                }
                            }
                        });
                    }
                };
                countDownTimer.schedule(countDownTask, 1000, 1000);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (countDownTask != null) {
                        countDownTask.cancel();
                    }
                    countDownTimer = null;
                    countDownTask = null;
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Cycles the countdown through 0 → 3 → 10 → 0 seconds and shows a toast naming the new value.
     */
    private void timeMode() {
        if (timeMode == 0) {
            timeMode = 3;
            AppUtils.showHintDialogToast(this, "延时3秒");
        } else if (timeMode == 3) {
            timeMode = 10;
            AppUtils.showHintDialogToast(this, "延时10秒");
        } else {
            timeMode = 0;
            AppUtils.showHintDialogToast(this, "不延时");
        }
    }

    /**
     * Adds 10 ms to timer on every tick instead of reading a clock, so the shown time is the
     * number of executed ticks times 10 ms. For example, 150 ticks give 1500 ms. timer is not
     * reset here, so it continues from its previous value.
     */
    public void startTimer() {
        taskTimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timer += 10;
                        mTvGaP.setText(DateUtils.div(timer, 1000.0, 1) + "s");
                        mSectionProgressBar.setProgress((int) timer);
                    }
                });
            }
        };
        taskTimer.schedule(timerTask, 0, 10);
    }

    /**
     * Cancels and nulls both the task and the timer. It can be called repeatedly, and after the
     * first call it does nothing.
     */
    private void destoryTimer() {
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
     * Requests the camera, storage and audio permissions together, with request code 0, if any one
     * is missing. The request is asynchronous, so initVideo continues preparing the recorder
     * without waiting for the answer.
     */
    public static void checkPermission(Context context) {
        LogUtils.i("checkPermission");
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.e("CostarActivity", "no permission");
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 0);
        }
    }

    /**
     * Back uses the same exit path as the close button, including the discard confirmation.
     */
    @Override
    public void onBackPressed() {
        affirmDialog();
    }

    /**
     * Called when the clip-selection dialog closes. The selected clip may have changed, so the
     * limit and controls are recomputed.
     */
    @Override
    public void onDissMiss() {
        //切换数据
        initShootMode();
    }

    /**
     * Reloads the clip dialog's data, if the dialog exists, without showing it.
     */
    public void showSliceSelectDialog() {
        if (sliceSelectVideoDialog != null) {
            sliceSelectVideoDialog.refreshData();
        }
    }

    public void dissSliceSelectDialog() {
        if (sliceSelectVideoDialog != null) {
            sliceSelectVideoDialog.dissMiss();
        }
    }

    /**
     * Called when the beauty dialog closes. It restores exactly the views the ll_mh and pr_mei_hua
     * click hid.
     */
    @Override
    public void dissMissClick() {
        setVisibility(View.VISIBLE, mMeiHua, mLocal, mTimeCanCos, mRecord, mLlCosTime, mVideoCostar, mSectionProgressBar);
    }
}
