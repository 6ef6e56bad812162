/*
 * Static helpers that read device and package facts and keep small pieces of app state in SPUtils
 * preferences. Most methods are setter and getter pairs over one fixed key, and the getter's
 * default decides what a fresh install sees: false for login, true for the camera switch, -1 for
 * the beauty levels. getCityName looks up names in city.json, which it reads through
 * jsonFormAssets. The message methods keep one counter per category, and the no-argument
 * getMessageNumber folds them into a single yes/no flag.
 */
package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.helper.DialogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public class AppUtils {
    private static boolean isOutLogon=false;
    public static boolean isHuaZhongHua=false;

    /**
     * If the package manager cannot find this app's own package, the exception is printed and the
     * starting value of 1 is returned.
     */
    public static int getAppVersion() {
        int version = 1;
        try {
            PackageInfo mPackInfo = AppContext.getContext().getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0);
            version = mPackInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns null rather than a default when the package lookup fails, so callers must handle
     * null.
     */
    public static String getVersionName() {
        PackageManager manager = AppContext.getContext().getPackageManager();
        String name = null;
        try {
            PackageInfo info = manager.getPackageInfo(AppContext.getContext().getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static String getAppPhoneName() {
        String phoneName = Build.MODEL;
        return phoneName;
    }

    public static String getAppPhoneSDK() {
        String phoneSDK = Build.VERSION.RELEASE;
        return phoneSDK;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机语言
     */
    public static String getSystemLanguage() {
        // Gives only the language code of the default locale, such as "zh", with no region part.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 设置登录时标记占位
     */
    public static void setLoginTag(String type) {
        SPUtils.init().putString("LOGIN_TYPE", type);
    }

    /**
     * 获取登录标记初始值为空
     *
     * @return wechat or phone_number
     */
    public static String getLoginTag() {
        // No default is passed, so a key that was never set returns whatever SPUtils.getString
        // gives for a missing entry.
        return SPUtils.init().getString("LOGIN_TYPE");
    }

    /**
     * 设置wx登陆或者分享标记
     *
     * @param type
     */
    public static void setWXLoginOrShareTag(String type) {
        SPUtils.init().putString("WX_SHARE_LOGIN", type);

    }

    /**
     * @return share_video or login
     */
    public static String getWXLoginOrShareTag() {
        return SPUtils.init().getString("WX_SHARE_LOGIN");
    }

    /**
     * 设置是否登录
     *
     * @param b
     */
    public static void setIsLogin(boolean b) {
        SPUtils.init().putBoolean("isLogin", b);

    }

    public static boolean getIsLogin() {
        // Defaults to false, so a fresh install reads as logged out until setIsLogin(true) runs.
        return SPUtils.init().getBoolean("isLogin", false);

    }

    /**
     * 获取屏幕宽高
     *
     * @param activity
     * @return
     */
    public static int[] getScreenWidthAndHeight(Activity activity) {
        // Index 0 holds the width and index 1 the height, both in physical pixels from the default
        // display's metrics, not in dp.
        int[] resolution = new int[2];
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        float density = dm.density;
        //屏幕宽（dp，如：320dp）
        int screenWidthDip = (int) (screenWidth / density);
        //屏幕高（dp，如：533dp）
        int screenHightDip = (int) (screenHeight / density);
        resolution[0] = screenWidth;
        resolution[1] = screenHeight;
        return resolution;
    }

    /**
     * 保存摄像头切换状态
     *
     * @param b
     */
    public static void setSwitchCameraStatus(boolean b) {
        SPUtils.init().putBoolean("switchCamera", b);
    }

    /**
     * 获取摄像头前后置状态
     *
     * @return
     */
    public static boolean getSwitchCameraStatus() {
        // Defaults to true when nothing has been saved yet.
        return SPUtils.init().getBoolean("switchCamera", true);
    }

    /**
     * 获取mobileid
     *
     * @return
     */
    public static String getMobileId() {
        // Creates the id on first use and stores it, so later calls return the same string for as
        // long as the stored value stays. The value joins the current epoch milliseconds, the
        // literal "android" and a random UUID, with no separator before "android".
        if (TextUtils.isEmpty(SPUtils.init().getString("mobileId"))) {
            SPUtils.init().putString("mobileId", String.valueOf(System.currentTimeMillis()) + "android" +
                    UUID.randomUUID().toString());
        }
        return SPUtils.init().getString("mobileId");
    }

    /**
     * 设置gid
     *
     * @param
     */
    public static void setGid() {
        // Writes only when no gid is stored yet, so the first value is kept even if getIMEI later
        // returns something else.
        if (TextUtils.isEmpty(SPUtils.init().getString("gid"))) {
            SPUtils.init().putString("gid", getIMEI(AppContext.getContext()));
        }
    }


    /**
     * 获取gid
     *
     * @return
     */
    public static String getGid() {
        return SPUtils.init().getString("gid");
    }

    /**
     * 获取消息栏 是否有消息
     *
     * @return
     */
    public static boolean getMessageNumber() {
        int fansCount = getMessageNumber("FANS");
        int pointCount = getMessageNumber("POINT");
        int commentCount = getMessageNumber("REVIEW");
        int greatCount = getMessageNumber("FAVOR");
        // True when the four counters sum to anything but zero. For example, counts 0, 2, 0, 0 sum
        // to 2 and give true.
        return !((fansCount + pointCount + commentCount + greatCount) == 0);
    }

    /**
     * 获取消息栏 消息数
     *
     * @return
     */
    public static int getMessageNumber(String field) {
        return SPUtils.init().getInt(field);
    }

    /**
     * 设置消息栏 消息数，0 为清零，否则累加
     */
    public static void setMessageNumber(String field, int number) {
        if (number == 0) {
            SPUtils.init().putInt(field, 0);
        } else {
            // Example: a stored 2 plus a number of 3 becomes 5, and a negative number lowers the
            // stored count.
            SPUtils.init().putInt(field, getMessageNumber(field) + number);
        }
    }


    //获取城市名称
    public static String getCityName(Context mContext, String cityId) {
        // Reads and parses the whole asset file on every lookup. The file is an array of groups,
        // and each group's cities field is a string that is parsed again as an array of objects
        // with areaId and areaName.
        String jsonData = AppUtils.jsonFormAssets(mContext, "city.json");//获取所有城市数据
        JSONArray parseArray = JSON.parseArray(jsonData);
        for (int i = 0; i < parseArray.size(); i++) {
            JSONObject object = parseArray.getJSONObject(i);
            JSONArray cities = JSON.parseArray(object.getString("cities"));
            for (int j = 0; j < cities.size(); j++) {
                JSONObject city = cities.getJSONObject(j);
                // equals is called on the stored areaId, so every city entry must have an areaId
                // for the scan to get past it.
                if (city.getString("areaId").equals(cityId)) {
                    return city.getString("areaName");
                }
            }
        }
        // An id that matches no entry returns this fixed city name rather than null.
        return "北京市";
    }

    /**
     * 从assets目录下读取json
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String jsonFormAssets(Context context, String fileName) {
        StringBuilder s = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            // readLine drops line breaks and the lines are appended without them, so the file's
            // text comes back joined into one line.
            while ((line = bf.readLine()) != null) {
                s.append(line);
            }
        } catch (IOException e) {
            LogUtils.e("Exception", e.getMessage());
            // On a read error the partial text is cleared, so callers get an empty string rather
            // than cut-off JSON.
            s.delete(0, s.length());
        } finally {
            // The reader is closed in finally, whether or not reading succeeded; a failure while
            // closing is only logged.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    LogUtils.e("Exception", e.getMessage());
                }
            }
        }
        return s.toString().trim();
    }

    /**
     * 获取设备序列号
     *
     * @return
     */
    public static String getIMEI(Context context) {
        // Returns Build.SERIAL, and setGid stores this value.
        String SerialNumber = Build.SERIAL;
        return SerialNumber;

    }

    /**
     * 记录通知栏每次打开的时间
     *
     * @param creatTime
     */
    public static void setNotificationTime(long creatTime) {
        SPUtils.init().putLong("NotificationTime", creatTime);
    }

    /**
     * 获取通知栏每次打开的时间
     *
     * @return
     */
    public static long getNotificationTime() {
        // If nothing has been saved, the default is the time of this call, so the value reads as
        // if the panel had just been opened.
        return SPUtils.init().getLong("NotificationTime", System.currentTimeMillis());
    }

    /**
     * 记录官方推文每次打开的时间
     *
     * @param creatTime
     */
    public static void setOfficialTime(long creatTime) {
        SPUtils.init().putLong("OfficialTime", creatTime);
    }

    /**
     * 获取官方推文每次打开的时间
     *
     * @return
     */
    public static long getOfficialTime() {
        // Same default as getNotificationTime: the current time when no value has been stored.
        return SPUtils.init().getLong("OfficialTime", System.currentTimeMillis());
    }

    /**
     * 设置美化参数  level不能为负数 男士 level=0
     *
     * @param level
     */
    public static void setBeautyParameterLevel(int level) {
        SPUtils.init().putInt("meihua", level);
    }

    /**
     * 获取美化等级
     *
     * @return
     */
    public static int getBeautyParameterLevel() {
        // The -1 default marks "never saved", since the setter's comment requires stored levels to
        // be non-negative.
        return SPUtils.init().getInt("meihua", -1);
    }

    /**
     * 设置美化滤镜 level不能为负数
     *
     * @param level
     */
    public static void setBeautyFilterLevel(int level) {
        SPUtils.init().putInt("filter", level);
    }

    /**
     * 获取美化滤镜
     *
     * @return
     */
    public static int getBeautyFilterLevel() {
        // -1 means no filter level has been saved yet.
        return SPUtils.init().getInt("filter", -1);
    }

    /**
     * 仅仅保存自定义拍摄长按BottomButton 的滤镜效果
     *
     * @param arrayList
     */
    public static void setSelfBeautyLevel(ArrayList<Float> arrayList) {
        SPUtils.init().putData("selfBeauty", arrayList);
    }

    /**
     * 获取自定义拍摄列表
     *
     * @return
     */
    public static ArrayList<Float> getSelfBeautyLevel() {
        return SPUtils.init().getDataList("selfBeauty");
    }

    /**
     * 设置在美颜中选中的美化级数
     *
     * @param positiom
     */
    public static void setSelfBeautyLevelClick(int positiom) {
        SPUtils.init().putInt("SelfBeautyLevelClick", positiom);
    }

    /**
     * 获取上次在美颜中选中的美化级数
     *
     * @return
     */
    public static int getSelfBeautyLevelClick() {
        // -1 means no position has been saved yet.
        return SPUtils.init().getInt("SelfBeautyLevelClick", -1);
    }

    /**
     * 获取当前渠道号
     *
     * @param context
     * @param key
     * @return
     */
    public static Integer getAppMetaData(Context context, String key) {
        // A null context or an empty key returns 0 before any package lookup.
        if (context == null || TextUtils.isEmpty(key)) {
            return 0;
        }
        Integer resultData = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Looks up this app's own package with GET_META_DATA so that the metaData bundle
                // is filled in.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null && applicationInfo.metaData.getString(key) != null) {
                        String key1 = applicationInfo.metaData.getString(key);
                        // A missing or non-string meta-data value leaves channel 0.
                        switch (key1) {
                            case "LENOVO":
                                resultData = 12;
                                break;
                            case "FLYME":
                                resultData = 7;
                                break;
                            case "XIAOMI":
                                resultData = 6;
                                break;
                            case "ANZHI":
                                resultData = 4;
                                break;
                            case "APP_BAIDU":
                                resultData = 5;
                                break;
                            case "WANDOUJIA":
                                resultData = 3;
                                break;
                            case "APPCHINA":
                                resultData = 10;
                                break;
                            case "APPS_UC":
                                resultData = 11;
                                break;
                            case "OPEN_QQ":
                                resultData = 9;
                                break;
                            case "MUMAYI":
                                resultData = 8;
                                break;
                            case "DEV_360":
                                resultData = 2;
                                break;
                            case "OPPOMOBILE":
                                resultData = 13;
                                break;
                            case "SOGOU":
                                resultData = 14;
                                break;
                            case "YUNOS":
                                resultData = 15;
                                break;
                            case "HUAWEI":
                                resultData = 1;
                                break;
                            case "APPSTORE":
                                resultData = 18;
                                break;
                            case "VIVO":
                                resultData = 17;
                                break;
                            case "GUANGFANG_1":
                                resultData = 901;
                                break;
                            case "GUANGFANG_2":
                                resultData = 902;
                                break;
                            case "GUANGFANG_3":
                                resultData = 903;
                                break;
                            case "GUANGFANG_4":
                                resultData = 904;
                                break;
                            case "GUANGFANG_5":
                                resultData = 905;
                                break;

                            default:
                                resultData = 19;
                                break;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the exception is printed and the method still returns 0.
            e.printStackTrace();
        }
        return resultData;
    }

    public static void showHintDialogToast(Context context, String hintString) {
        DialogHelper.showHintToast(context, hintString);

    }

    public static boolean isToLogonActivity() {
        // Defaults to true until setToLogonActivity stores a value.
        return SPUtils.init().getBoolean("isToLogonActivity", true);
    }

    public static void setToLogonActivity(boolean b) {
        SPUtils.init().putBoolean("isToLogonActivity",b);
    }

    public static void setChatTime() {
        SPUtils.init().putLong("chatTime",System.currentTimeMillis());
    }
    public static long getChatTime(){
        // Returns 0 until setChatTime has stored the current time at least once.
        return SPUtils.init().getLong("chatTime",0);
    }

}
