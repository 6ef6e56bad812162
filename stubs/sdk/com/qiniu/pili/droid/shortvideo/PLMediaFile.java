/*
 * Plain stand-in for PLMediaFile of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Facts about a video file: its duration, frame count and size come from
 * android.media.MediaMetadataRetriever (0 when it can't tell; the duration of the stand-in's own
 * files from their lines, see StandInMedia). Frames are not decoded: each one is
 * a blank bitmap, of the asked size, else of the video's size, else 90x160.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private static final int DEFAULT_WIDTH = 90;
    private static final int DEFAULT_HEIGHT = 160;

    private final String mPath;

    public PLMediaFile(String path) {
        mPath = path;
    }

    public long getDurationMs() {
        return StandInMedia.durationMs(mPath);
    }

    /**
     * The retriever gives one count; it is returned for key frames too.
     */
    public int getVideoFrameCount(boolean keyFrame) {
        return (int) StandInMedia.metadata(mPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
    }

    public PLVideoFrame getVideoFrameByIndex(int index, boolean keyFrame) {
        int width = (int) StandInMedia.metadata(mPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        int height = (int) StandInMedia.metadata(mPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (width <= 0 || height <= 0) {
            width = DEFAULT_WIDTH;
            height = DEFAULT_HEIGHT;
        }
        return new PLVideoFrame(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean keyFrame, int width, int height) {
        if (width <= 0 || height <= 0) {
            return getVideoFrameByIndex(0, keyFrame);
        }
        return new PLVideoFrame(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Each query opens and closes its own retriever, so there is nothing left to free.
     */
    public void release() {
    }
}
