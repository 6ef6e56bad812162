/*
 * Plain stand-in for PLAudioEncodeSetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Audio encoder options. They are only kept: the stand-in encodes nothing.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private int mChannels = 1;
    private boolean mHWCodecEnabled;

    public void setChannels(int channels) {
        mChannels = channels;
    }

    public void setHWCodecEnabled(boolean enabled) {
        mHWCodecEnabled = enabled;
    }
}
