/*
 * Plain stand-in for PLShortVideoRecorder of Qiniu's PLDroidShortVideo SDK, written for this project.
 * There is no camera, microphone or encoder. The recorder is ready (onReady, and the filter
 * listener's surface callbacks) once it is both prepared and resumed. A section lasts from
 * beginSection to endSection by the clock (SystemClock.uptimeMillis, divided by the record speed)
 * and is written as a small real file in PLRecordSetting's cache folder (one stand-in line that
 * names the file and its length, see StandInMedia); when the sections reach the setting's maximum
 * duration the open section ends by itself and onRecordCompleted follows.
 * concatSections writes PLRecordSetting's video file as the sections' files one after the other.
 * Camera switch, flash, filter and music are only kept. All callbacks come on the main thread.
 */
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private final List<File> mSectionFiles = new ArrayList<>();
    private final List<Long> mSectionDurations = new ArrayList<>();

    private GLSurfaceView mPreview;
    private PLRecordSetting mRecordSetting;
    private PLRecordStateListener mRecordStateListener;
    private PLFocusListener mFocusListener;
    private PLVideoFilterListener mVideoFilterListener;
    private PLCameraSetting.CAMERA_FACING_ID mCameraId = PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    private boolean mFlashEnabled;
    private String mBuiltinFilter;
    private String mMusicFile;
    private double mRecordSpeed = 1.0;

    private boolean mPrepared;
    private boolean mResumed;
    private boolean mSurfaceCreated;
    /** uptimeMillis when the open section began, or -1 when no section is open. */
    private long mSectionStart = -1;

    private final Runnable mMaxDurationReached = new Runnable() {
        @Override
        public void run() {
            if (mSectionStart < 0) {
                return;
            }
            finishSection();
            StandInMedia.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (mRecordStateListener != null) {
                        mRecordStateListener.onRecordCompleted();
                    }
                }
            });
        }
    };

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        mPreview = preview;
        mRecordSetting = recordSetting;
        if (cameraSetting != null) {
            mCameraId = cameraSetting.getCameraId();
        }
        mPrepared = true;
        if (mResumed) {
            becomeReady();
        }
    }

    public void resume() {
        mResumed = true;
        if (mPrepared) {
            becomeReady();
        }
    }

    /**
     * An open section ends and is kept, as when the camera closes.
     */
    public void pause() {
        if (mSectionStart >= 0) {
            endSection();
        }
        mResumed = false;
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                destroySurface();
            }
        });
    }

    /**
     * Stops the recorder; the section files stay on disk.
     */
    public void destroy() {
        pause();
        mPrepared = false;
    }

    private void becomeReady() {
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!mPrepared || !mResumed) {
                    return;
                }
                if (!mSurfaceCreated && mVideoFilterListener != null) {
                    mSurfaceCreated = true;
                    mVideoFilterListener.onSurfaceCreated();
                    mVideoFilterListener.onSurfaceChanged(mPreview.getWidth(), mPreview.getHeight());
                }
                if (mRecordStateListener != null) {
                    mRecordStateListener.onReady();
                }
            }
        });
    }

    private void destroySurface() {
        if (mSurfaceCreated && !mResumed) {
            mSurfaceCreated = false;
            if (mVideoFilterListener != null) {
                mVideoFilterListener.onSurfaceDestroy();
            }
        }
    }

    /**
     * Starts a section. False when the recorder is not ready, a section is already open or the
     * sections already fill the maximum duration.
     */
    public boolean beginSection() {
        long remaining = mRecordSetting == null ? 0 : mRecordSetting.getMaxRecordDuration() - totalDuration();
        if (!mPrepared || !mResumed || mSectionStart >= 0 || remaining <= 0) {
            return false;
        }
        mSectionStart = SystemClock.uptimeMillis();
        StandInMedia.MAIN.postDelayed(mMaxDurationReached, (long) Math.ceil(remaining * mRecordSpeed));
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onRecordStarted();
                }
            }
        });
        return true;
    }

    /**
     * Ends the open section and writes its file. False when no section is open.
     */
    public boolean endSection() {
        if (mSectionStart < 0) {
            return false;
        }
        StandInMedia.MAIN.removeCallbacks(mMaxDurationReached);
        finishSection();
        return true;
    }

    private void finishSection() {
        long elapsed = SystemClock.uptimeMillis() - mSectionStart;
        mSectionStart = -1;
        long duration = Math.min((long) (elapsed / mRecordSpeed), mRecordSetting.getMaxRecordDuration() - totalDuration());
        int index = mSectionFiles.size();
        File file = new File(mRecordSetting.getVideoCacheDir(), "pl-section-" + System.currentTimeMillis() + "-" + index + ".mp4");
        try {
            writeSectionFile(file, index, duration);
        } catch (IOException e) {
            StandInMedia.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (mRecordStateListener != null) {
                        mRecordStateListener.onRecordStopped();
                        mRecordStateListener.onError(StandInMedia.ERROR_IO);
                    }
                }
            });
            return;
        }
        mSectionFiles.add(file);
        mSectionDurations.add(duration);
        final long incDuration = duration;
        final long total = totalDuration();
        final int count = mSectionFiles.size();
        StandInMedia.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onRecordStopped();
                    mRecordStateListener.onSectionIncreased(incDuration, total, count);
                }
            }
        });
    }

    private void writeSectionFile(File file, int index, long duration) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String content = "PLShortVideoRecorder stand-in section " + index + " " + file.getName() + ", " + duration + " ms, camera "
                + mCameraId + ", filter " + mBuiltinFilter + ", music " + mMusicFile + "\n";
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private long totalDuration() {
        long total = 0;
        for (long duration : mSectionDurations) {
            total += duration;
        }
        return total;
    }

    /**
     * Deletes every section file, last first, reporting each one as a decrease.
     */
    public void deleteAllSections() {
        while (!mSectionFiles.isEmpty()) {
            int last = mSectionFiles.size() - 1;
            mSectionFiles.remove(last).delete();
            final long decDuration = mSectionDurations.remove(last);
            final long total = totalDuration();
            final int count = mSectionFiles.size();
            StandInMedia.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (mRecordStateListener != null) {
                        mRecordStateListener.onSectionDecreased(decDuration, total, count);
                    }
                }
            });
        }
    }

    /**
     * Writes the recorded sections into PLRecordSetting's video file and reports it to the
     * listener; with no section it reports a failure.
     */
    public void concatSections(final PLVideoSaveListener listener) {
        if (mSectionFiles.isEmpty()) {
            StandInMedia.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSaveVideoFailed(StandInMedia.ERROR_IO);
                }
            });
            return;
        }
        List<String> paths = new ArrayList<>();
        for (File file : mSectionFiles) {
            paths.add(file.getPath());
        }
        StandInMedia.writeLater(paths, mRecordSetting.getVideoFilepath(), listener);
    }

    public void switchCamera() {
        mCameraId = mCameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
    }

    public void switchCamera(PLCameraSetting.CAMERA_FACING_ID cameraId) {
        mCameraId = cameraId;
    }

    public void setFlashEnabled(boolean enabled) {
        mFlashEnabled = enabled;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.all();
    }

    public void setBuiltinFilter(String name) {
        mBuiltinFilter = name;
    }

    public void setMusicFile(String path) {
        mMusicFile = path;
    }

    public void setRecordSpeed(double speed) {
        mRecordSpeed = speed;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        mRecordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        mFocusListener = listener;
    }

    public void setVideoFilterListener(PLVideoFilterListener listener) {
        mVideoFilterListener = listener;
    }
}
