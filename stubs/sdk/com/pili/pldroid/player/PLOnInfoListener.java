/*
 * Plain stand-in for PLOnInfoListener of Qiniu's PLDroidPlayer SDK, written for this project.
 * Player events. The stand-in PLVideoTextureView sends the two "rendering start" events below,
 * on the main thread, the first time it starts after a new video path (or a stop).
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_AUDIO_RENDERING_START = 10002;

    void onInfo(int what, int extra);
}
