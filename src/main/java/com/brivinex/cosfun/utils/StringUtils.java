package com.brivinex.cosfun.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

public class StringUtils {
    /**
     * Shared by all callers, so a click on any view counts toward the interval.
     */
    private static long lastClickTime;

    /**
     * v1 / v2 rounded half up to scale decimal places, e.g. div(12345, 1000, 1) is 12.3.
     */
    public static double div(long v1, long v2, int scale) {
        // A v2 of 0 throws ArithmeticException.
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Counts under 10000 as they are; larger ones in units of 10000 with one decimal, e.g.
     * 12345 becomes "1.2w".
     */
    public static String formatZanCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // ROUND_DOWN truncates, so 19999 gives "1.9w". Trailing zeros are stripped and plain form
        // is kept, so 10000 gives "1w" and 100000 gives "10w".
        return new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "w";
    }

    /**
     * True when the previous call was less than intervalMs ago; each call that returns false
     * starts a new interval.
     */
    public static synchronized boolean isFastDoubleClick(int intervalMs) {
        long time = System.currentTimeMillis();
        // On the first call lastClickTime is 0, so the result is false for any ordinary interval.
        if (time - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Settings for the app's H5 pages: JavaScript and DOM storage on, pages fit the view, no
     * zoom, cache by the page's own headers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Wide viewport together with overview mode fits the page width to the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        // Lets page media start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Lets an https page load some http content, such as images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
