package com.brivinex.cosfun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that stretches: pulled past its top or bottom, the content follows the finger at
 * half speed and springs back when the finger lifts.
 */
public class StretchScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final int BACK_DURATION_MS = 250;

    private float mLastY;
    private boolean mTracking;

    public StretchScrollView(Context context) {
        super(context);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mTracking = true;
                content.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    mLastY = ev.getY();
                    mTracking = true;
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                float translation = content.getTranslationY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // Stretching starts only at an edge, and while stretched the movement goes to the
                // stretch until the content is back in place.
                if ((atTop && (dy > 0 || translation > 0)) || (atBottom && (dy < 0 || translation < 0))) {
                    float next = translation + dy * DAMPING;
                    if ((translation > 0 && next < 0) || (translation < 0 && next > 0)) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    if (next != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(BACK_DURATION_MS).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
