package com.brivinex.cosfun.base;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 基类 Activity 共用的窗口设置
 */
class BaseWindow {

    static void apply(Activity activity, boolean isFound, boolean isFullScreen) {
        if (isFound) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isFullScreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
