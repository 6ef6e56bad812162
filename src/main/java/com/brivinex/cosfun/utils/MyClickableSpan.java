package com.brivinex.cosfun.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span for @-mentions: drawn in the mention colour without an underline. Subclasses
 * give onClick.
 */
public abstract class MyClickableSpan extends ClickableSpan {
    private static final int MENTION_COLOR = Color.parseColor("#d588ed");

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so neither the TextView's link colour nor the underline is applied.
        ds.setColor(MENTION_COLOR);
        ds.setUnderlineText(false);
    }
}
