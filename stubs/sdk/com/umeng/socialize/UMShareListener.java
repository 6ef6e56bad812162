/*
 * Plain stand-in for UMShareListener of Umeng's share SDK (socialize), written for this project.
 * The outcome of a ShareAction. The stand-in answers onStart then onResult, on the main thread.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
