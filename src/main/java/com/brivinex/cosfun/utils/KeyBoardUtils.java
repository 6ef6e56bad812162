package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers. losePoint makes a field unfocusable so that a tap reaches its click
 * listener, where searchPoint gives it the focus and the keyboard back.
 */
public class KeyBoardUtils {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    /**
     * Focuses the field, puts the cursor at the end and opens the keyboard for it.
     */
    public static void searchPoint(EditText editText) {
        // Focusability comes back first because losePoint turns it off, and requestFocus fails on
        // an unfocusable view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a request, and the input method may decline it, e.g. with a
            // hardware keyboard attached.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard and takes the focus away from the field.
     */
    public static void losePoint(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        editText.clearFocus();
        // With the field unfocusable, a tap no longer opens the keyboard and reaches the click
        // listener instead.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Closes the keyboard opened for the field; the focus stays where it is.
     */
    public static void closeKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Reports each change of the height the keyboard covers at the bottom of the activity's
     * window. The keyboard counts as visible while the window's visible frame is under 80% of
     * the window's height.
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // -1 never equals a real height, so the first layout always reports.
            private int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getHeight();
                // Before the first layout the height is 0, and skipping avoids dividing by it.
                if (height == 0) {
                    return;
                }
                int displayHeight = rect.bottom - rect.top;
                // This can be non-zero with the keyboard closed, so visible comes from the ratio
                // below, not from this height.
                int keyboardHeight = height - rect.bottom;
                if (previousKeyboardHeight != keyboardHeight) {
                    // E.g. height 1920, rect.top 63 and rect.bottom 1080 give a display height of
                    // 1017. 1017 / 1920 ≈ 0.53, so the keyboard is visible and 840 is reported.
                    boolean visible = (double) displayHeight / height < 0.8;
                    listener.onSoftKeyBoardChange(keyboardHeight, visible);
                }
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }
}
