/*
 * Groups login-related helpers. Login state, token, mobile, ids, cookie, nickname, avatar and bind
 * flags are read and written under fixed SPUtils keys. A password field can toggle visibility. A
 * TextView can run a disabled countdown before it can be tapped again. Third-party login and
 * unbinding go through UMShareAPI and are reported by OnLogonListener. outLogon clears the session
 * keys, and the checkLogon methods send users who are not logged in to the login screen.
 */
package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.common.Navigate;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LogonUtils {


    /**
     * Switching the transformation method resets the caret, so the selection is moved back to the
     * end of the text after each toggle.
     */
    public static void changePassWord(EditText edPassWord, boolean isLegibility) {
        if (isLegibility) {
            edPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        Selection.setSelection(edPassWord.getEditableText(), edPassWord.getEditableText().length());
    }

    /**
     * countDownInterval is in seconds and is turned into milliseconds. Each one-second tick shows
     * the remaining time truncated to whole seconds (59400 ms shows 59s) and keeps the view
     * disabled. At the end the view is re-enabled with its earlier text colour and a white
     * background.
     */
    public static void runTime(@ColorRes int color, final TextView tvRunTime, int countDownInterval) {
        // Captured before the countdown colour is applied so onFinish can restore it.
        final int textColor = tvRunTime.getCurrentTextColor();
        tvRunTime.setTextColor(ContextCompat.getColor(AppContext.getContext(), color));
        countDownInterval = countDownInterval * 1000;
        new CountDownTimer(countDownInterval, 1000) {
            @Override
            public void onTick(long l) {
                tvRunTime.setText(l / 1000 + "s");
                tvRunTime.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvRunTime.setText("重新获取");
                tvRunTime.setEnabled(true);
                tvRunTime.setTextColor(textColor);
                tvRunTime.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.white));

            }
        }.start();
    }

    public static void runTime(TextView tvRunTime) {
        // Default 60-second countdown in R.color.text_color_5.
        runTime(R.color.text_color_5, tvRunTime, 60);
    }

    public static void setIsLogin(boolean isLogon) {
        SPUtils.init().putBoolean("isLogin", isLogon);
    }

    /**
     * Defaults to false when the key was never written, so a fresh install counts as logged out.
     */
    public static boolean getIsLogin() {
        return SPUtils.init().getBoolean("isLogin",false);
    }

    public static void setToken(String appToken) {
        SPUtils.init().putString("token", appToken);
    }

    public static String getToken() {
        return SPUtils.init().getString("token");
    }

    public static void setMobile(String mobile) {
        SPUtils.init().putString("mobile", mobile);
    }

    public static String getMobile() {
        return SPUtils.init().getString("mobile");
    }

    public static void setIsNewUser(int isNewUser) {
        SPUtils.init().putInt("is_new_user", isNewUser);
    }

    public static int getIsNewUser() {
        return SPUtils.init().getInt("is_new_user");
    }

    public static void setProFildId(int profile_id) {
        SPUtils.init().putInt("profile_id", profile_id);
    }

    public static int getProFildId() {
        return SPUtils.init().getInt("profile_id");
    }

    public static void setCookie(String cookie) {
        SPUtils.init().putString("cookie", cookie);
    }

    public static String getCookie() {
        return SPUtils.init().getString("cookie");
    }

    public static String getNickName() {
        return SPUtils.init().getString("NickName");
    }

    public static void setNickName(String nickName) {
        SPUtils.init().putString("NickName", nickName);
    }

    public static void setNickIcon(String nickIcon) {
        SPUtils.init().putString("NickIcon", nickIcon);
    }

    public static String getNickIcon() {
        return SPUtils.init().getString("NickIcon");
    }

    /**
     * The type string itself is the preference key, so each platform name holds its own flag,
     * defaulting to false.
     */
    public static boolean isBindType(String type) {
        return SPUtils.init().getBoolean(type, false);
    }

    public static void setBindType(String type, boolean isSetBind) {
        SPUtils.init().putBoolean(type, isSetBind);
    }

    /**
     * 友盟授权登录
     */
    public static void shareLoginUmeng(Activity activity, final SHARE_MEDIA share_media_type, final OnLogonListener onLogonListener) {

        // getPlatformInfo authorizes with the platform and returns the user profile in a map, and
        // the result is passed to onLogonListener if it is non-null.
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("umengDeleteOauth", "onStart授权开始: ");
                if (onLogonListener != null) {
                    onLogonListener.onStartLogon();

                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // Missing keys come back as null from the map. Only openid, access_token, iconurl
                // and name reach the listener; uid, unionid, expires_in and gender are only
                // logged.
                String uid = map.get("uid");
                final String openid = map.get("openid");
                final String unionid = map.get("unionid");
                final String access_token = map.get("access_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                final String iconurl = map.get("iconurl");
                Log.e("umengDeleteOauth", "onStart授权完成: " + openid);
                Log.e("umengDeleteOauth", "onStart授权完成: " + unionid);
                Log.e("umengDeleteOauth", "onStart授权完成: " + expires_in);
                Log.e("umengDeleteOauth", "onStart授权完成: " + uid);
                Log.e("umengDeleteOauth", "onStart授权完成: " + name);
                Log.e("umengDeleteOauth", "onStart授权完成: " + gender);
                Log.e("umengDeleteOauth", "onStart授权完成: " + iconurl);
                if (onLogonListener != null) {
                    onLogonListener.onCompleteLogon(share_media_type, openid, access_token, iconurl, name);

                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                if (onLogonListener != null) {
                    onLogonListener.onErrorLogon(throwable);

                }

                Log.e("umengDeleteOauth", "onErrori: " + action + "授权失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (onLogonListener != null) {
                    onLogonListener.onCancleLogon();

                }
                Log.e("umengDeleteOauth", "onError: 授权取消");
            }
        });
    }

    /**
     * 取消账号授权的第三方
     */
    public static void umengDeleteOauth(Activity activity, SHARE_MEDIA share_media_type) {
        // Revokes the stored authorization for the platform; every callback only logs, so callers
        // get no result.
        UMShareAPI.get(activity).deleteOauth(activity, share_media_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("umengDeleteOauth", "onStart: ");

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                Log.e("umengDeleteOauth", "onComplete: ");

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                Log.e("umengDeleteOauth", "onError: ");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                Log.e("umengDeleteOauth", "onCancel: ");

            }
        });
    }

    /**
     * Clears the token and mobile to null, resets the new-user and profile ids to 0 and marks the
     * user logged out before calling AppContext.init(). Cookie, nickname, avatar and bind flags
     * stay stored.
     */
    public static void outLogon() {
        setToken(null);
        setIsNewUser(0);
        setMobile(null);
        setProFildId(0);
        setIsLogin(false);
        AppContext.init();
    }

    /**
     * Returns true when logged in; otherwise it opens the login screen with isContiune and isLock
     * passed through and returns false.
     */
    public static boolean chckLogon(Activity activity, boolean isContiune, int isLock) {
        if (!getIsLogin()) {
            Navigate.startLogon(activity, isContiune, isLock);
            return false;
        } else {
            return true;
        }

    }

    /**
     * Receives the third-party login steps from shareLoginUmeng; onCompleteLogon gets the platform
     * type plus the openid, token, avatar URL and display name.
     */
    public interface OnLogonListener {
        void onCompleteLogon(SHARE_MEDIA share_media, String openid, String access_token, String iconurl, String name);

        void onStartLogon();

        void onCancleLogon();

        void onErrorLogon(Throwable throwable);
    }


    /**
     * Same check as chckLogon: not logged in opens the login screen and returns false.
     */
    public static boolean checkLogon(Activity context, boolean isContinue, int isLock) {
        if (!getIsLogin()) {
            Navigate.startLogon(context, isContinue, isLock);
            return false;
        }

        return true;

    }


}
