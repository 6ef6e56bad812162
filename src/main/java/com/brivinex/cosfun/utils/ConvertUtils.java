package com.brivinex.cosfun.utils;

import android.content.Context;

public class ConvertUtils {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int toPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 3dp at density 2.75 is 8.25; adding 0.5 and truncating gives 8px.
        return (int) (dp * scale + 0.5f);
    }
}
