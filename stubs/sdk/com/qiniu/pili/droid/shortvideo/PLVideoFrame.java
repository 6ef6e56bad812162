/*
 * Plain stand-in for PLVideoFrame of Qiniu's PLDroidShortVideo SDK, written for this project.
 * A frame handed out by PLMediaFile. Nothing is decoded, so its picture is a blank bitmap of the
 * frame's size, with no rotation.
 */
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final Bitmap mBitmap;

    PLVideoFrame(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap toBitmap() {
        return mBitmap;
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    public int getRotation() {
        return 0;
    }
}
