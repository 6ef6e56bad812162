package com.brivinex.cosfun.utils;

import android.text.TextUtils;

public class MobileUtils {

    /**
     * Hides the middle four digits of an 11-digit mobile number, e.g. 13812345678 becomes
     * 138****5678. Shorter strings are returned as they are.
     */
    public static String HindPhoneNumber(String mobile) {
        // Empty, null and short values come back unchanged, null included.
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first 3 characters and everything from index 7, so a 12-character string keeps
        // a 5-character tail.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
