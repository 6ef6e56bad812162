/*
 * Plain stand-in for PLVideoTextureView of Qiniu's PLDroidPlayer SDK, written for this project.
 * A FrameLayout (usable in layout XML) that keeps a player's state: video path, playing, looping,
 * volume, aspect ratio and options. It opens and decodes nothing and shows no picture. The first
 * start after a new path (or a stop) hides the cover view and sends MEDIA_INFO_VIDEO_RENDERING_START
 * and MEDIA_INFO_AUDIO_RENDERING_START to the info listener on the main thread; setVideoPath and
 * stopPlayback show the cover again, and setVideoPath hands the player to its media controller again. The position counts the time spent playing; the duration is
 * unknown (0), as nothing is read from the video.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mVideoPath;
    private boolean mPlaying;
    private boolean mLooping;
    private boolean mRenderingStarted;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;
    private int mAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private AVOptions mAVOptions;
    private View mCoverView;
    private IMediaController mMediaController;
    private PLOnInfoListener mOnInfoListener;
    private PLOnErrorListener mOnErrorListener;
    /** Time played before the current run, in ms. */
    private long mBasePosition;
    /** uptimeMillis when the current run started. */
    private long mPlayStart;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        mVideoPath = path;
        // Opening a path attaches the media controller again, as the player does when it opens a video.
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
        }
    }

    public void start() {
        if (mPlaying || mVideoPath == null) {
            return;
        }
        mPlaying = true;
        mPlayStart = SystemClock.uptimeMillis();
        if (!mRenderingStarted) {
            mRenderingStarted = true;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!mPlaying) {
                        return;
                    }
                    if (mCoverView != null) {
                        mCoverView.setVisibility(View.GONE);
                    }
                    if (mOnInfoListener != null) {
                        mOnInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                        mOnInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_AUDIO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    public void pause() {
        if (!mPlaying) {
            return;
        }
        mBasePosition = getCurrentPosition();
        mPlaying = false;
    }

    public void stopPlayback() {
        mPlaying = false;
        mRenderingStarted = false;
        mBasePosition = 0;
        if (mCoverView != null) {
            mCoverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        return mPlaying ? mBasePosition + SystemClock.uptimeMillis() - mPlayStart : mBasePosition;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
    }

    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
    }

    public void setAVOptions(AVOptions options) {
        mAVOptions = options;
    }

    public void setCoverView(View coverView) {
        mCoverView = coverView;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }
}
