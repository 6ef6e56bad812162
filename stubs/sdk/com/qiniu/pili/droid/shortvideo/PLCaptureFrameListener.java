/*
 * Plain stand-in for PLCaptureFrameListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Receives a captured frame. Nothing in the stand-in captures frames, so nothing calls it.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame videoFrame);
}
