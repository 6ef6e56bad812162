/*
 * Plain stand-in for PLShortVideoEditor of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Nothing is decoded or drawn. Playback is a clock over the source file's duration (from
 * MediaMetadataRetriever; 0 when unknown): it starts, pauses, resumes, seeks and stops, loops at
 * the end and calls PLVideoPlayerListener.onCompletion each time it gets there. save() writes the
 * destination file as a copy of the source, with one stand-in line (of 0 ms) that names the mixed
 * audio file and volumes when one is set, and reports progress and success to the save listener.
 * Filter and display mode are only kept. Callbacks come on the main thread.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.File;
import java.util.Collections;

public class PLShortVideoEditor {
    private final PLVideoEditSetting mSetting;
    private final long mDurationMs;
    private PLVideoPlayerListener mVideoPlayerListener;
    private PLVideoSaveListener mVideoSaveListener;
    private PLDisplayMode mDisplayMode = PLDisplayMode.FIT;
    private String mBuiltinFilter;
    private String mAudioMixFile;
    private float mFgVolume = 1f;
    private float mBgVolume = 1f;

    private boolean mPlaying;
    /** Position when playback last started or resumed, in ms. */
    private long mBasePosition;
    /** uptimeMillis when playback last started or resumed. */
    private long mPlayStart;

    private final Runnable mReachedEnd = new Runnable() {
        @Override
        public void run() {
            mBasePosition = 0;
            mPlayStart = SystemClock.uptimeMillis();
            StandInMedia.MAIN.postDelayed(this, mDurationMs);
            if (mVideoPlayerListener != null) {
                mVideoPlayerListener.onCompletion();
            }
        }
    };

    /**
     * The preview view is not used here; the SDK renders the clip into it.
     */
    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        mSetting = setting;
        mDurationMs = new PLMediaFile(setting.getSourceFilepath()).getDurationMs();
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    /**
     * Plays from the current position (0 for a new or stopped editor, or where seekTo put it).
     */
    public void startPlayback() {
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        mPlayStart = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public void resumePlayback() {
        startPlayback();
    }

    public void pausePlayback() {
        if (!mPlaying) {
            return;
        }
        mBasePosition = getCurrentPosition();
        mPlaying = false;
        StandInMedia.MAIN.removeCallbacks(mReachedEnd);
    }

    public void stopPlayback() {
        mPlaying = false;
        mBasePosition = 0;
        StandInMedia.MAIN.removeCallbacks(mReachedEnd);
    }

    public void seekTo(int timeMs) {
        mBasePosition = mDurationMs > 0 ? Math.max(0, Math.min(timeMs, mDurationMs)) : 0;
        mPlayStart = SystemClock.uptimeMillis();
        if (mPlaying) {
            scheduleEnd();
        }
    }

    public int getCurrentPosition() {
        if (!mPlaying) {
            return (int) mBasePosition;
        }
        long position = mBasePosition + SystemClock.uptimeMillis() - mPlayStart;
        return (int) (mDurationMs > 0 ? Math.min(position, mDurationMs) : 0);
    }

    private void scheduleEnd() {
        StandInMedia.MAIN.removeCallbacks(mReachedEnd);
        if (mDurationMs > 0) {
            StandInMedia.MAIN.postDelayed(mReachedEnd, mDurationMs - mBasePosition);
        }
    }

    /**
     * Writes the setting's destination file as a copy of the source.
     */
    public void save() {
        if (mAudioMixFile == null) {
            StandInMedia.writeLater(Collections.singletonList(mSetting.getSourceFilepath()), mSetting.getDestFilepath(), mVideoSaveListener);
            return;
        }
        String mix = "PLShortVideoEditor stand-in audio mix " + new File(mAudioMixFile).getName() + " ("
                + new File(mAudioMixFile).length() + " bytes), volume " + mFgVolume + "/" + mBgVolume + ", 0 ms";
        StandInMedia.writeLater(Collections.singletonList(mSetting.getSourceFilepath()), mSetting.getDestFilepath(), mix, mVideoSaveListener);
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.all();
    }

    public void setBuiltinFilter(String name) {
        mBuiltinFilter = name;
    }

    public void setAudioMixFile(String path) {
        mAudioMixFile = path;
    }

    public void setAudioMixVolume(float fgVolume, float bgVolume) {
        mFgVolume = fgVolume;
        mBgVolume = bgVolume;
    }

    public void setDisplayMode(PLDisplayMode displayMode) {
        mDisplayMode = displayMode;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
        mVideoPlayerListener = listener;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        mVideoSaveListener = listener;
    }
}
