/*
 * Plain stand-in for PLVideoPlayerListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Called by PLShortVideoEditor each time its playback clock reaches the end of the clip (nothing
 * is decoded; the clock only counts time).
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoPlayerListener {
    void onCompletion();
}
