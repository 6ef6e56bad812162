/*
 * Plain stand-in for UMImage of Umeng's share SDK (socialize), written for this project.
 * An image to share, given by address, bitmap or drawable resource. Only kept.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    private Bitmap mBitmap;
    private int mResId;

    public UMImage(Context context, String url) {
        super(url);
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        mBitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        super(null);
        mResId = resId;
    }
}
