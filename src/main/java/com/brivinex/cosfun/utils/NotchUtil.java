package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar and display-cutout (notch) handling.
 */
public class NotchUtil {

    /**
     * Makes the status bar transparent with the content laid out behind it.
     *
     * @param activity     the activity whose window is changed; call before or right after
     *                     setContentView
     * @param inNotch      true lets the content also extend into the display cutout (full-screen
     *                     video pages); false keeps it out of the cutout
     * @param darkIcons    true draws the status bar icons dark, for light backgrounds
     */
    public static void setWindowTrans(Activity activity, boolean inNotch, boolean darkIcons) {
        // The translucent-status flag would override the transparent color set below, so it is
        // cleared before the color is applied.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lays content out under the status bar; LAYOUT_STABLE keeps the reported insets the same
        // whether or not the bars are shown.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark status bar icons exist only from API 23; on older versions the icons stay light.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces every earlier system UI flag on the decor view rather than adding to it.
        window.getDecorView().setSystemUiVisibility(flags);
        // The cutout mode attribute exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = inNotch
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            window.setAttributes(lp);
        }
    }
}
