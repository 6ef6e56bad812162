package com.brivinex.cosfun.widget.flexible;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Helpers for views that move with a scroll position.
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Limits value to the range [minValue, maxValue].
     */
    public static float getFloat(final float value, final float minValue, final float maxValue) {
        // When minValue exceeds maxValue, maxValue wins: getFloat(5, 10, 0) gives 0.
        return Math.min(maxValue, Math.max(minValue, value));
    }

    /**
     * Runs runnable once, after the next layout of view, when its size is known.
     */
    public static void addOnGlobalLayoutListener(final View view, final Runnable runnable) {
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before running, so the runnable runs only once even if it causes another
                // layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
