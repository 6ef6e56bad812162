/*
 * Shared holder for two callback slots, one for the publish-video-back listener and one for the
 * to-main listener. The single instance is created lazily by getInstance(). Each setter replaces
 * whatever listener was stored before, and each getter returns the current listener, or null if
 * none was set.
 */
package com.brivinex.cosfun.callback;

import com.brivinex.cosfun.bean.OpusBean;

public class AppListener {

    public interface OnPublishVideoBackListener {
        void OnVideoBack(OpusBean opusBean);
    }

    public interface OnToMainActivityListener {
        void OnVideoToMain();
    }

    /**
     * Public and static, so code can read or replace the instance directly without calling
     * getInstance().
     */
    public static AppListener appListener = null;

    private AppListener() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check inside the
     * class lock stops a thread that was waiting on the lock from creating another instance.
     */
    public static AppListener getInstance() {
        if (appListener == null) {
            synchronized (AppListener.class) {
                if (appListener == null) {
                    appListener = new AppListener();
                }
            }
        }
        return appListener;
    }

    /**
     * Only one listener is held per slot: setting a new one drops the old one, and passing null
     * clears the slot.
     */
    private OnPublishVideoBackListener onPublishVideoBackListener;

    public void setOnPublishVideoBackListener(OnPublishVideoBackListener onPublishVideoBackListener) {
        this.onPublishVideoBackListener = onPublishVideoBackListener;
    }

    public OnPublishVideoBackListener getOnPublishVideoBackListener() {
        return onPublishVideoBackListener;
    }

    private OnToMainActivityListener onToMainActivityListener;

    public void setOnToMainActivityListener(OnToMainActivityListener onToMainActivityListener) {
        this.onToMainActivityListener = onToMainActivityListener;
    }

    public OnToMainActivityListener getOnToMainActivityListener() {
        return onToMainActivityListener;
    }
}
