/*
 * Plain stand-in for PLVideoFilterListener of Qiniu's PLDroidShortVideo SDK, written for this project.
 * Hooks into the recorder's preview surface. The stand-in recorder reports the surface as created
 * when it becomes ready and as destroyed when it pauses. It has no camera frames, so it never
 * calls onDrawFrame.
 */
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoFilterListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);
}
