/*
 * Watches each gesture from its down event and, once the finger has moved past the touch slop more
 * sideways than vertically, stops intercepting for the rest of that gesture. Other moves still go
 * to SwipeRefreshLayout's own interception.
 */
package com.brivinex.cosfun.widget.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh layout that leaves sideways swipes to its content: a gesture that moves more
 * sideways than down is never taken for a refresh pull.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Distance in pixels a finger must move before the motion counts as a drag.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Latched per gesture: set on the first sideways move, cleared on down, up and cancel.
     */
    private boolean mHorizontalDrag;

    public MySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once sideways, later moves are not even checked, so a gesture that turns
                // downward still stays with the child.
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // E.g. with a slop of 8, dx 20 and dy 5 is sideways; dx 20 and dy 30 falls through
                // to the refresh logic.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
            default:
                break;
        }
        // Down, up and undecided moves must still reach super so the refresh pull keeps its own
        // tracking.
        return super.onInterceptTouchEvent(ev);
    }
}
