/*
 * Builds a vertical linear layout that, when constructed, holds one horizontal linear layout row
 * sized to its content. All three constructors run the same setup, so the row exists however the
 * view is created.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LineNumberView extends LinearLayout {
    /**
     * Horizontal row added as this view's only child during initView, held so it can be reached
     * after setup.
     */
    private LinearLayout lineView;

    public LineNumberView(Context context) {
        super(context);

        initView(context);
    }

    public LineNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public LineNumberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);

        lineView = new LinearLayout(context);
        lineView.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(lineView, layoutParams);
    }
}
