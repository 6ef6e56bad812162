package com.brivinex.cosfun.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image button that dims while it is pressed, so an icon gives touch feedback without a pressed
 * drawable of its own.
 */
public class PressImageView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.6f;

    public PressImageView(Context context) {
        super(context);
    }

    public PressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // This runs on every drawable state change, so any alpha set elsewhere is replaced by 1 or
        // PRESSED_ALPHA.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
