/*
 * Plain stand-in for PLMicrophoneSetting of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Microphone options. They are only kept: the stand-in records no sound.
 */
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    private int mChannelConfig;

    public void setChannelConfig(int channelConfig) {
        mChannelConfig = channelConfig;
    }
}
