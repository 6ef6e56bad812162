/*
 * Stores itself in a static field when the process starts, then sets up LitePal, FileDownloader,
 * the draft-box state in AppContext and the SD path in VideoUtils. getContext and getDeviceToken
 * both read that stored instance.
 */
package com.brivinex.cosfun.app;

import android.app.Application;
import android.content.Context;

import com.brivinex.cosfun.utils.VideoUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.message.PushAgent;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before the other initialisers run, so any of them that reach
        // App.getContext get a non-null context.
        instance = this;
        LitePal.initialize(this);
        FileDownloader.setup(this);
        AppContext.init();
        VideoUtils.initSdPath();
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * 友盟推送注册得到的设备 token
     */
    public static String getDeviceToken() {
        return PushAgent.getInstance(instance).getRegistrationId();
    }
}
