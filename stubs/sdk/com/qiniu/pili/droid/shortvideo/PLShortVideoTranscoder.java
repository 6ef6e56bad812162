/*
 * Plain stand-in for PLShortVideoTranscoder of Qiniu's PLDroidShortVideo SDK, written for this project.
 * The source's width, height and bitrate come from MediaMetadataRetriever (0 when unknown).
 * Nothing is encoded: transcode writes the destination file as a copy of the source (size,
 * bitrate, rotation and reversal are not applied) and reports progress and success (or failure)
 * to the listener on the main thread.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.util.Collections;

public class PLShortVideoTranscoder {
    private final String mSrcFilepath;
    private final String mDestFilepath;

    public PLShortVideoTranscoder(Context context, String srcFilepath, String destFilepath) {
        mSrcFilepath = srcFilepath;
        mDestFilepath = destFilepath;
    }

    public int getSrcWidth() {
        return (int) StandInMedia.metadata(mSrcFilepath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getSrcHeight() {
        return (int) StandInMedia.metadata(mSrcFilepath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getSrcBitrate() {
        return (int) StandInMedia.metadata(mSrcFilepath, MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    /**
     * Always accepts the job.
     */
    public boolean transcode(int width, int height, int bitrate, int rotateBy, boolean reverse, PLVideoSaveListener listener) {
        StandInMedia.writeLater(Collections.singletonList(mSrcFilepath), mDestFilepath, listener);
        return true;
    }
}
