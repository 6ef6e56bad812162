/*
 * Plain stand-in for PLShortVideoTrimmer of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Nothing is decoded, so no range can be cut out: trim writes the destination file as a copy of
 * the whole source and reports progress and success (or failure) to the listener on the main
 * thread. The range and mode are not applied.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.util.Collections;

public class PLShortVideoTrimmer {
    private final String mSrcFilepath;
    private final String mDestFilepath;

    public enum TRIM_MODE {
        FAST,
        ACCURATE
    }

    public PLShortVideoTrimmer(Context context, String srcFilepath, String destFilepath) {
        mSrcFilepath = srcFilepath;
        mDestFilepath = destFilepath;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        StandInMedia.writeLater(Collections.singletonList(mSrcFilepath), mDestFilepath, listener);
    }

    /**
     * Holds no resources.
     */
    public void destroy() {
    }
}
