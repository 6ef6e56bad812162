/*
 * Plain stand-in for PLShortVideoTrimmer of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Nothing is decoded: trim writes the destination file as one stand-in media line that lasts the
 * range asked for (clamped to the source's duration; the mode is not applied) and reports
 * progress and success (or failure) to the listener on the main thread.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;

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
        long duration = StandInMedia.durationMs(mSrcFilepath);
        long end = duration > 0 ? Math.min(endMs, duration) : endMs;
        long begin = Math.max(0, Math.min(beginMs, end));
        StandInMedia.writeLineLater("PLShortVideoTrimmer stand-in trim of " + new File(mSrcFilepath).getName()
                + " from " + begin + ", " + (end - begin) + " ms", mDestFilepath, listener);
    }

    /**
     * Holds no resources.
     */
    public void destroy() {
    }
}
