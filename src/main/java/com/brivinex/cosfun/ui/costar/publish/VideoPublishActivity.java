/*
 * Previews a recorded video in a GL editor, lets the user add background music and set the mix
 * volume, and then publishes the video or saves it as a draft. The shared JoinCostarBean comes
 * from the VideoHelper singleton and carries paths, the cover, section clips and the description
 * through every step. Publishing is a chain: an optional editor save when music was changed, then
 * uploads driven by upType (4 for the merged video, 5 for each section at currentPosition, 0 for
 * the cover). Each upload stage first requests a signature through the presenter, and UploadVideo
 * starts the upload with the returned sign, domain and path. Each success callback advances the
 * stage, and after the cover the bean is sent as JSON and local files are cleaned up.
 */
package com.brivinex.cosfun.ui.costar.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLDisplayMode;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.base.BasePresenterActivity;
import com.brivinex.cosfun.bean.JoinCostarBean;
import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.VideoSectionBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.AppListener;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.helper.VideoHelper;
import com.brivinex.cosfun.ui.costar.VideoMusicFragment;
import com.brivinex.cosfun.utils.BitmapUtils;
import com.brivinex.cosfun.utils.DBUtils;
import com.brivinex.cosfun.utils.FileUtils;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.utils.LogUtils;
import com.brivinex.cosfun.widget.dialog.AudioMixSettingDialog;
import com.brivinex.cosfun.widget.dialog.ProgressDialog;
import com.brivinex.cosfun.widget.dialog.SliceSelectVideoDialog;
import com.brivinex.cosfun.widget.dialog.VideoPulishDialog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布作品
 */

public class VideoPublishActivity extends BasePresenterActivity<VideoPublishPresenter, VideoContract.IVideoView>
        implements VideoContract.IVideoView, View.OnClickListener, VideoPulishDialog.OnVideoPublishDialogListener,
        PLVideoSaveListener, PLUploadResultListener, PLUploadProgressListener, PLCaptureFrameListener
        , VideoMusicFragment.OnDownVideoMusicListener, SliceSelectVideoDialog.OnDialogDissMissListener {
    /**
     * Tag passed to LogUtils for this activity's log lines.
     */
    private static final String TAG = "VideoPublishActivity";
    private VideoPulishDialog videoPulishDialog;
    private RelativeLayout mRlArrUp;
    private ImageView mIvArrUp, mPlay;
    private LinearLayout mLlToolsRight;
    /**
     * One progress dialog is shared by the music download, the editor save and the upload chain,
     * so each of them shows it and dismisses it in turn.
     */
    private ProgressDialog progressDialog;
    /**
     * Posts the delayed reveal of the up arrow; onDestroy clears its callbacks.
     */
    private Handler handler = new Handler();
    private LinearLayout mLlVolume;
    /**
     * Copied from the bean's video URL in getIntentData and used as the editor's source file and
     * the PLMediaFile path.
     */
    private String videoPath;
    private VideoMusicFragment videoMusicFragment;
    private PLMediaFile mMediaFile;
    /**
     * When true, onPublish saves through the editor before uploading. DownFileFinish and
     * deleteMusic set it, and onSaveVideoSuccess clears it so a later publish does not save again.
     */
    private boolean isAddMusic = false;
    /**
     * Taken from the latest VideoSignBean: upPath prefixes the upload key, upSign authorizes it,
     * and upDomain prefixes the URL stored back into the bean.
     */
    private String upDomain, upPath, upSign;
    /**
     * upType is the upload stage (4 merged video, 5 section clip, 0 cover); currentPosition
     * indexes getVideoSectionInfos while in stage 5.
     */
    private int upType = 0, currentPosition = 0;
    private String videoMusic = null;
    private JoinCostarBean joinCostarBean;
    /**
     * True means a tap on the preview pauses. It starts true because onResume starts playback.
     */
    private boolean isStart = true;
    private GLSurfaceView mPreview;
    private PLShortVideoComposer mShortVideoComposer;
    private PLShortVideoEditor mShortVideoEditor;
    private PLShortVideoUploader mVideoUploadManager;
    /**
     * 需要上传的文件总数
     */
    private int publishVideoSize = 0;
    /**
     * Counts finished uploads. Together with publishVideoSize it sets the bar: with 3 sections
     * publishVideoSize is 5, so after 2 successes the bar shows 2*100/5 = 40.
     */
    private int havePublishVideo = 0;
    /**
     * 需要删除的视频集合包括:拍摄生成的,截取生成的,编辑生成的
     */
    private ArrayList<String> deteleVideoUrl = new ArrayList<>();

    /**
     * Sets full screen and reads the bean from the VideoHelper singleton; initData depends on
     * joinCostarBean and videoPath being set here.
     */
    @Override
    public void getIntentData(Intent intent) {
        isFullScreen = true;// 设置全屏
        joinCostarBean = VideoHelper.getIntence().getJoinCostarBean();
        videoPath = joinCostarBean.getVideoUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_video;
    }


    @Override
    public void initData() {
        // Registers this activity with ActivityManagers, whose deleteFoundActivity is called in
        // showPublishVideo.
        ActivityManagers.getInstance().addFoundActivity(this);
        mIvArrUp = (ImageView) findViewById(R.id.iv_arrows_up);
        mRlArrUp = (RelativeLayout) findViewById(R.id.rl_arr_up);
        mPlay = (ImageView) findViewById(R.id.iv_play);
        mLlToolsRight = (LinearLayout) findViewById(R.id.ll_tools_right);
        mIvArrUp.setOnClickListener(this);
        mPreview = (GLSurfaceView) findViewById(R.id.preview);
        mLlVolume = (LinearLayout) findViewById(R.id.ll_volume);
        findViewById(R.id.ll_music).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        mPreview.setOnClickListener(this);
        mLlVolume.setOnClickListener(this);

        // Used in initBeanVideo to read the first frame as the cover, and released in onDestroy.
        mMediaFile = new PLMediaFile(videoPath);
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(videoPath);
        // A save writes to VideoHelper.EDITED_FILE_PATH, and onSaveVideoSuccess receives that
        // path.
        setting.setDestFilepath(VideoHelper.EDITED_FILE_PATH);//设置输出路径

        // The editor renders its playback onto mPreview.
        mShortVideoEditor = new PLShortVideoEditor(mPreview, setting);
        mAudioMixSettingDialog = new AudioMixSettingDialog();
        mShortVideoEditor.setVideoSaveListener(this); // 保存视频的回调
        mShortVideoEditor.setDisplayMode(PLDisplayMode.FULL);


        // Uploads use default settings; this activity receives both the progress callbacks and the
        // result callbacks.
        PLUploadSetting uploadSetting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(AppContext.getContext(), uploadSetting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);

        // The publish dialog opens at once; its callbacks are onPublish, onDrafts and onDissMiss.
        videoPulishDialog = new VideoPulishDialog(this);
        videoPulishDialog.setOnVideoPublishDialogDisMissListener(this);
        videoPulishDialog.show();
        progressDialog = new ProgressDialog(this);
        initMusic();
        // Swaps the dialog's input background and hint colors depending on whether the soft
        // keyboard is visible.
        KeyBoardUtils.observeSoftKeyboard(this, new KeyBoardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (visible) {
                    videoPulishDialog.setEtBackgroundColor(getResources().getColor(R.color.text_color_4));
                    videoPulishDialog.setEtHinTextColor(getResources().getColor(R.color.text_color_5));
                } else {
                    videoPulishDialog.setEtBackgroundColor(getResources().getColor(R.color.black_alpha_80));
                    videoPulishDialog.setEtHinTextColor(getResources().getColor(R.color.text_color_28));
                }
            }
        });

        videoMusicFragment = new VideoMusicFragment();
        // Download events from the music picker arrive in starDownMusic, DownFileProgress,
        // DownFileFail and DownFileFinish.
        videoMusicFragment.setOnDownVideoMusicListener(this);
        initBeanVideo();
    }

    /**
     * Reads frame 0 of the media file, saves it as a bitmap file and stores that path with the
     * frame size on the bean as the default cover. If no frame is returned, the bean is left as it
     * was.
     */
    private void initBeanVideo() {
        mShortVideoComposer = new PLShortVideoComposer(this);
        // 取第一帧作为封面
        PLVideoFrame frames = mMediaFile.getVideoFrameByIndex(0, true);
        if (frames != null) {
            Bitmap bmp = frames.toBitmap();
            String picPath = BitmapUtils.saveBitmap(bmp);
            int height = bmp.getHeight();
            int width = frames.getWidth();
            joinCostarBean.setVideoCverUrl(picPath);
            joinCostarBean.setWidth(width);
            joinCostarBean.setHeight(height);
            Gson gson = new Gson();
            // Logs the bean as JSON to stdout after the cover fields are set.
            System.out.println("joinCostarBean" + gson.toJson(joinCostarBean));
        }
    }

    @Override
    protected VideoPublishPresenter createPresenter() {
        return new VideoPublishPresenter();
    }

    /**
     * From Idle it starts playback, from Paused it resumes, and while Playing it calls nothing on
     * the editor. The play icon is hidden in every case.
     */
    private void startPlayback() {
        mPlay.setVisibility(View.GONE);
        if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Idle) {
            mShortVideoEditor.startPlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        } else if (mShortVideoEditorStatus == PLShortVideoEditorStatus.Paused) {
            mShortVideoEditor.resumePlayback();
            mShortVideoEditorStatus = PLShortVideoEditorStatus.Playing;
        }
    }

    /**
     * isClick decides whether the play icon shows; a user tap passes true, while onPause passes
     * false so the icon stays hidden.
     */
    private void pausePlayback(boolean isClick) {
        if (isClick) {
            mPlay.setVisibility(View.VISIBLE);
        }
        mShortVideoEditor.pausePlayback();
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Paused;
    }

    /**
     * Resets the status to Idle, so the next startPlayback starts again instead of resuming.
     */
    private void stopPlayback(boolean isClick) {
        mShortVideoEditor.stopPlayback();
        if (isClick) {
            mPlay.setVisibility(View.VISIBLE);
        }
        mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;
    }

    private AudioMixSettingDialog mAudioMixSettingDialog;

    /**
     * Turns the dialog's integer volumes into editor fractions by dividing by 100, so 80 and 30
     * become 0.8 and 0.3.
     */
    private AudioMixSettingDialog.OnAudioVolumeChangedListener mOnAudioVolumeChangedListener =
            new AudioMixSettingDialog.OnAudioVolumeChangedListener() {
                @Override
                public void onAudioVolumeChanged(int fgVolume, int bgVolume) {
                    LogUtils.d("fg volume: " + fgVolume + " bg volume: " + bgVolume);
                    mShortVideoEditor.setAudioMixVolume(((float) fgVolume) / 100, ((float) bgVolume) / 100);
                }
            };

    /**
     * Shows and then dismisses the volume dialog once before wiring its listeners. The same
     * instance is shown again from the ll_volume click.
     */
    private void initMusic() {
        mAudioMixSettingDialog = new AudioMixSettingDialog();
        mAudioMixSettingDialog.show(getSupportFragmentManager(), "");
        mAudioMixSettingDialog.dismiss();
        mAudioMixSettingDialog.setOnAudioVolumeChangedListener(mOnAudioVolumeChangedListener);
        mAudioMixSettingDialog.setOnAudioMixSettingDialogDissMiss(new AudioMixSettingDialog.OnAudioMixSettingDialogDissMiss() {
            @Override
            public void onDismiss() {
                // Brings back the right toolbar that the ll_volume click hid.
                mLlToolsRight.setVisibility(View.VISIBLE);
                mAudioMixSettingDialog.dismiss();
            }
        });
        // Not cancelable, so back and outside taps do not close it; it closes through its own
        // dismiss callback.
        mAudioMixSettingDialog.setCancelable(false);
    }


    /**
     * 停止播放进度的跟踪
     */
    private void stopTrackPlayProgress() {
        // Clears every pending message and runnable on mHandler, not on handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrows_up:
                // Hides the arrow bar and shows the publish dialog again; onDissMiss shows the
                // arrow once the dialog closes.
                mRlArrUp.setVisibility(View.GONE);
                videoPulishDialog.show();
                break;
            case R.id.ll_music:
                if (videoMusicFragment == null) {
                    videoMusicFragment = new VideoMusicFragment();
                }
                videoMusicFragment.show(getSupportFragmentManager(), "music");
                break;
            case R.id.preview:
                // Picks the action from the current isStart value and then flips the flag, so taps
                // alternate between pause and play.
                if (isStart) { // 如果播放,则暂停
                    pausePlayback(true);
                } else {
                    startPlayback();
                }
                isStart = isStart ? false : true; // 取反
                break;
            case R.id.iv_close: // 编辑关闭
                finish();
                break;
            case R.id.ll_volume:
                // Shows the volume dialog and hides the right toolbar until the dialog's dismiss
                // callback shows it again.
                mAudioMixSettingDialog.show(getSupportFragmentManager(), "");
                mLlToolsRight.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts playback on the first resume and resumes it after a pause.
        startPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTrackPlayProgress();
        // Passes false so an automatic pause does not show the play icon.
        pausePlayback(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback, releases the media file and drops the pending arrow reveal so it cannot
        // run after destruction.
        stopPlayback(false);
        // 释放播放器
        if (mMediaFile != null) {
            mMediaFile.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // 暂停画面
        if (mShortVideoEditor != null) {
            mShortVideoEditor.pausePlayback();
        }
    }

    @Override
    public void onDissMiss() {
        // Shows the arrow bar 500 ms after the publish dialog closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlArrUp.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    @Override
    public void onPublish() {
        // Closes the publish dialog before a save or upload starts.
        if (videoPulishDialog != null) {
            videoPulishDialog.dissMiss();
        }

        // 判断有没有添加背景音乐
        if (isAddMusic) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.show();
            mShortVideoEditor.save();
        } else {
            starUploadVideo();
        }
    }

    /**
     * 添加素材,并且开始上传视频
     */
    private void starUploadVideo() {
        //存在即清空
        if (deteleVideoUrl == null) {
            deteleVideoUrl = new ArrayList<>();
        }
        // The list is rebuilt on each publish: the camera clips from VideoHelper plus the bean's
        // current video path. showPublishVideo deletes these files only in its branch for
        // activityId -1.
        deteleVideoUrl.clear();
        // 将摄像机生成的加入已然保存的集合中
        deteleVideoUrl.addAll(VideoHelper.getIntence().getVideoPathList());
        // 将视频本地路径也放入其中
        deteleVideoUrl.add(joinCostarBean.getVideoUrl());

        LogUtils.e(TAG, "將所有的视屏添加到了一个集合中,上传完成后删除,数量大小为" + deteleVideoUrl.size());

        List<VideoSectionBean> videoSectionInfos = joinCostarBean.getVideoSectionInfos();
        // Sections plus the merged video and the cover: 3 sections give 5 uploads. With no
        // sections nothing is uploaded after the delete list is filled.
        publishVideoSize = videoSectionInfos.size();
        if (publishVideoSize > 0) {
            // 加上合成视频和封面的数量
            publishVideoSize += 2;
            // The dialog's title text becomes the bean's description.
            String titleText = videoPulishDialog.getTitleText();
            joinCostarBean.setVideoDesp(titleText);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.show();

            // 第一步上传视频
            upType = 4;
            // Stage 4 starts the chain with the merged video, which needs its own signature first.
            mPresenter.getSignTureData(upType);
        }
    }

    @Override
    public void onDrafts() {
        // Saves the bean as a draft under the current video type. On success it clears the video
        // list, closes the shoot screen and returns to the main activity.
        boolean b = DBUtils.UpDataJoinBean(VideoHelper.getIntence().getVideoType(), VideoHelper.getIntence().getJoinCostarBean());
        if (b) {
            showHintDialog("保存草稿成功!");
            VideoHelper.getIntence().destroyVideoList();
            ActivityManagers.getInstance().delShootActivity();
            ActivityManagers.getInstance().finishToMainActivity();
        } else {
            showHintDialog("保存草稿失败!");
        }
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        // The mixed output replaces the source video, so stage 4 uploads the file with music.
        joinCostarBean.setVideoUrl(path);
        isAddMusic = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                starUploadVideo(); // 保存成功后直接上传视频
            }
        });
    }

    /**
     * Dismisses the progress dialog; isAddMusic stays true, so the next publish saves again.
     */
    @Override
    public void onSaveVideoFailed(int errorCode) {
        showToast("保存失败!");
        progressDialog.disMissDialog();
    }

    @Override
    public void onSaveVideoCanceled() {
        showToast("保存取消!");
        progressDialog.disMissDialog();
    }

    // 进度
    @Override
    public void onProgressUpdate(final float percentage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "percentage");
                progressDialog.setmProgressbar((int) (percentage * 100));
            }
        });
    }

    /**
     * Keeps the signature fields for the whole stage, then uploads the stage's file under the key
     * upPath/MD5-of-file plus .jpg for the cover or .mp4 for videos.
     */
    @Override
    public void UploadVideo(VideoSignBean data) {
        upSign = data.getSign();
        upDomain = data.getDomain();
        upPath = data.getPath();
        // Stage 0 uploads the cover image saved by initBeanVideo.
        if (upType == 0) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(joinCostarBean.getVideoCverUrl());
                String fileName = FileUtils.getFileMD5(inputStream);
                mVideoUploadManager.startUpload(joinCostarBean.getVideoCverUrl(), upPath + "/" + fileName + ".jpg", upSign);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Stage 4 uploads the merged video.
        if (upType == 4) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(joinCostarBean.getVideoUrl());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String fileName = FileUtils.getFileMD5(inputStream);
            mVideoUploadManager.startUpload(joinCostarBean.getVideoUrl(), upPath + "/" + fileName + ".mp4", upSign);
        }
        // Stage 5 uploads the section at currentPosition; later sections reuse this stage's
        // signature in onUploadVideoSuccess.
        if (upType == 5) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(joinCostarBean.getVideoSectionInfos().get(currentPosition).getSectionVideoUrl());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String fileName = FileUtils.getFileMD5(inputStream);
            mVideoUploadManager.startUpload(joinCostarBean.getVideoSectionInfos().get(currentPosition).getSectionVideoUrl(), upPath + "/" + fileName + ".mp4", upSign);
        }
    }

    /**
     * Runs after the presenter's publish. With activityId -1 it removes the draft, deletes local
     * files, closes the other screens and after 500 ms sends the opus back and finishes. Otherwise
     * it sends the opus back and opens the join-done screen.
     */
    @Override
    public void showPublishVideo(final OpusBean opusBean) {
        if (-1 == VideoHelper.getIntence().getActivityId()) {
            ActivityManagers.getInstance().deleteFoundActivity();
            VideoHelper.getIntence().destroyVideoList();
            // 删除草稿
            DBUtils.deleteJoinBean(VideoHelper.getIntence().getVideoType());
            // 删除本地视频文件
            for (int i = 0; i < deteleVideoUrl.size(); i++) {
                boolean deteleFile = FileUtils.deteleFile(deteleVideoUrl.get(i));
                if (deteleFile) {
                    LogUtils.e(TAG, "删除成功!" + deteleVideoUrl.get(i));
                } else {
                    LogUtils.e(TAG, "删除失败!" + deteleVideoUrl.get(i));
                }
            }

            // 销毁VideoShootActivity
            ActivityManagers.getInstance().delShootActivity();
            // 结束其所有页面(保留首页)
            ActivityManagers.getInstance().finishToMainActivity();
            // The 500 ms delay runs the callback and finish after finishToMainActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoBack(opusBean);
                    finish();
                }
            }, 500);
        } else {
            videoBack(opusBean);
            Navigate.gotoJoinDone(VideoPublishActivity.this);
        }
    }

    /**
     * Passes the published opus to the listener held by AppListener.
     */
    void videoBack(OpusBean opusBean) {
        AppListener.getInstance().getOnPublishVideoBackListener().OnVideoBack(opusBean);
    }

    /**
     * Ignores the per-file percent: the bar counts finished files, so with 5 uploads it moves in
     * steps of 20.
     */
    @Override
    public void onUploadProgress(String fileName, final double percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(TAG, "percentage" + percent);
                progressDialog.setmProgressbar(havePublishVideo * 100 / publishVideoSize);
            }
        });
    }

    /**
     * Counts the finished file, builds its public URL as upDomain/key and moves the stage forward
     * on the UI thread.
     */
    @Override
    public void onUploadVideoSuccess(JSONObject response) {
        try {
            havePublishVideo++;
            final String filePath = upDomain + "/" + response.getString("key");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Cover done: all files are uploaded, so the bean is submitted.
                    if (upType == 0) {
                        joinCostarBean.setVideoCverUrl(filePath);
                        upVideo();
                    } else if (upType == 4) {
                        joinCostarBean.setVideoUrl(filePath);

                        upType = 5;
                        mPresenter.getSignTureData(upType);
                    } else if (upType == 5) {
                        joinCostarBean.getVideoSectionInfos().get(currentPosition).setSectionVideoUrl(filePath);
                        // After the last index (count minus 1) the cover stage starts. Otherwise
                        // the next section goes up right away, keeping the current upPath and
                        // upSign.
                        if (currentPosition == joinCostarBean.getVideoSectionCount() - 1) {
                            upCoverVideo();
                        } else {
                            currentPosition++;
                            FileInputStream inputStream = null;
                            try {
                                inputStream = new FileInputStream(joinCostarBean.getVideoSectionInfos().get(currentPosition).getSectionVideoUrl());
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            String fileName = FileUtils.getFileMD5(inputStream);
                            mVideoUploadManager.startUpload(joinCostarBean.getVideoSectionInfos().get(currentPosition).getSectionVideoUrl(), upPath + "/" + fileName + ".mp4", upSign);

                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传封面图
     */
    private void upCoverVideo() {
        // Stage 0 asks for a signature for the cover; UploadVideo then uploads it.
        upType = 0;
        mPresenter.getSignTureData(upType);
    }

    /**
     * 提交作品信息
     */
    private void upVideo() {
        // Fills the activity fields and sends the bean as JSON. activityId -1 means no activity:
        // id 0, empty title and isActivity "2". The counters are reset and the progress dialog
        // closed before the request.
        Gson gson = new Gson();
        long activityId = VideoHelper.getIntence().getActivityId();
        if (-1 != activityId) {
            // 取出opusBean(已经包括isActivity这个字段)
            OpusBean opusBean = VideoHelper.getIntence().getmOpusBean();
            joinCostarBean.setActivityId(activityId);
            joinCostarBean.setActivityTitle(opusBean.getActivityTitle());
            joinCostarBean.setIsActivity(opusBean.getIsActivity());
        } else {
            joinCostarBean.setActivityId(0);
            joinCostarBean.setActivityTitle("");
            joinCostarBean.setIsActivity("2");
        }
        String json = gson.toJson(joinCostarBean);
        System.out.println("文件上传成功" + json);
        publishVideoSize = 0;
        havePublishVideo = 0;
        progressDialog.disMissDialog();
        // A playId of -1 is sent as an empty string, any other value as its decimal text.
        mPresenter.getPublishVideo((VideoHelper.getIntence().getPlayId() == -1) ?
                "" : String.valueOf(VideoHelper.getIntence().getPlayId()), json);
    }

    @Override
    public void onUploadVideoFailed(int statusCode, String error) {
        // Shows a network error toast and closes the progress dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("网络错误,请返回重新上传!");
                progressDialog.disMissDialog();
            }
        });
    }

    @Override
    public void onFrameCaptured(PLVideoFrame videoFrame) {
    }

    /**
     * Shows the shared progress dialog while a music file downloads.
     */
    @Override
    public void starDownMusic() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public void DownFileProgress(int progress) {
        progressDialog.setmProgressbar(progress);
    }

    @Override
    public void DownFileFail() {
        progressDialog.disMissDialog();
    }

    @Override
    public void DownFileFinish(String path) {
        // Marks music as added, so the next publish saves through the editor.
        isAddMusic = true;
        videoMusic = path;

        progressDialog.disMissDialog();
        // Clears the current mix file, then applies the new one 100 ms later.
        mShortVideoEditor.setAudioMixFile(null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mShortVideoEditor.setAudioMixFile(videoMusic);
            }
        }, 100);
    }

    @Override
    public void dissFragmentDialog() {
        videoMusicFragment.dismiss();
    }

    @Override
    public void deleteMusic() {
        // Removing music still sets isAddMusic, so publishing saves through the editor with no mix
        // file set.
        videoMusicFragment.dismiss();
        isAddMusic = true;
        mShortVideoEditor.setAudioMixFile(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 300 acts: this screen passes RESULT_OK on and
        // finishes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300:
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    }

    /**
     * Local playback state, used so startPlayback chooses between start and resume.
     */
    private enum PLShortVideoEditorStatus {
        Idle,
        Playing,
        Paused
    }

    // 当前编辑的状态
    private PLShortVideoEditorStatus mShortVideoEditorStatus = PLShortVideoEditorStatus.Idle;

    /**
     * Separate from handler; stopTrackPlayProgress clears only this one.
     */
    private Handler mHandler = new Handler();
}
