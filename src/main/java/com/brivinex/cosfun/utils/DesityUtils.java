package com.brivinex.cosfun.utils;

import android.content.Context;
import android.content.res.Resources;

public class DesityUtils {

    /**
     * dp to px with the system display metrics, for callers that hold no Context.
     */
    public static int dp2px(int dp) {
        // System metrics may differ from an activity's own resources. Prefer Dp2px when a Context
        // is at hand.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px with the given context's display metrics.
     */
    public static int Dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
