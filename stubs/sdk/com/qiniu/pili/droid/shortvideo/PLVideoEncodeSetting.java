/*
 * Plain stand-in for PLVideoEncodeSetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Video encoder options. They are only kept: the stand-in encodes nothing (its outputs are copies
 * or concatenations of the input files).
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    private VIDEO_ENCODING_SIZE_LEVEL mSizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3;
    private int mBitrate;
    private boolean mHWCodecEnabled;

    public enum VIDEO_ENCODING_SIZE_LEVEL {
        /**
         * Only one size level exists here, while the SDK offers several.
         */
        VIDEO_ENCODING_SIZE_LEVEL_480P_3
    }

    public PLVideoEncodeSetting(Context context) {
    }

    public void setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        mSizeLevel = level;
    }

    public void setEncodingBitrate(int bitrate) {
        mBitrate = bitrate;
    }

    public void setHWCodecEnabled(boolean enabled) {
        mHWCodecEnabled = enabled;
    }
}
