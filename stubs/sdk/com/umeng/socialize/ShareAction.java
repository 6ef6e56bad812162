/*
 * Plain stand-in for ShareAction of Umeng's share SDK (socialize), written for this project.
 * Collects what to share (text, a media object), the platform and the callback. There is no
 * platform app and no share board: share() and open() send nothing and answer the callback with
 * onStart then onResult, on the main thread after the call returns.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mText;
    private BaseMediaObject mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    /**
     * This always answers onResult; the SDK also answers onError or onCancel, when sharing fails
     * or the user backs out.
     */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener callback = mCallback;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStart(platform);
                    callback.onResult(platform);
                }
            }
        });
    }

    /**
     * With no share board to show, shares to the platform set.
     */
    public void open() {
        share();
    }
}
