/*
 * Plain stand-in for UMShareAPI of Umeng's share SDK (socialize), written for this project.
 * There is no QQ, WeChat or Weibo app to ask. getPlatformInfo answers onStart then onComplete
 * with a fixed identity made from the platform (uid, openid and unionid "standin-<platform>", an
 * access token, a name such as "QQ user", gender and an empty icon address), so the app's own
 * login call runs on; deleteOauth answers onStart then onComplete. Answers come on the main
 * thread after the call returns. onActivityResult has nothing to finish.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Empty here, while the SDK needs this call from the Activity to deliver a sign-in or share
     * result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, identity(platform));
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    private static Map<String, String> identity(SHARE_MEDIA platform) {
        String id = "standin-" + platform.name().toLowerCase(Locale.US);
        Map<String, String> map = new HashMap<>();
        map.put("uid", id);
        map.put("openid", id);
        map.put("unionid", id);
        map.put("access_token", "access-" + id);
        map.put("expires_in", "7776000");
        map.put("name", displayName(platform) + " user");
        map.put("gender", "男");
        map.put("iconurl", "");
        return map;
    }

    private static String displayName(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "WeChat";
            case SINA:
                return "Weibo";
            default:
                return "QQ";
        }
    }
}
