package com.brivinex.cosfun.utils;

import android.widget.Toast;

import com.brivinex.cosfun.app.AppContext;

/**
 * Short toasts on the application context. One Toast is reused, so a new message replaces the
 * one on screen instead of queueing behind it.
 */
public class ToastUtils {
    /**
     * Created on first use with the application context so it outlives activities.
     */
    private static Toast toast;

    /**
     * Call on the main thread, since makeText needs a Looper thread.
     */
    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Replaces the text of the toast on screen; show restarts its display time.
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * Shows the number itself, e.g. an SDK error code.
     */
    public static void showToast(int code) {
        showToast(String.valueOf(code));
    }
}
