package com.brivinex.cosfun.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivinex.cosfun.widget.flexible.CosfunListView;
import com.brivinex.cosfun.widget.flexible.ObservableScrollViewCallbacks;
import com.brivinex.cosfun.widget.flexible.ScrollState;
import com.brivinex.cosfun.widget.flexible.Scrollable;

/**
 * Paging list that reports how far its content is scrolled in pixels, so a header outside the
 * list can move with it. Rows may differ in height: the height of every row seen so far is kept,
 * and a row not seen yet counts as high as the first visible one.
 */
public class ObservableListView extends CosfunListView implements Scrollable {

    /**
     * Last known height of each row, keyed by adapter position and filled in as rows appear on
     * screen.
     */
    private final SparseIntArray mChildrenHeights = new SparseIntArray();
    private ObservableScrollViewCallbacks mCallbacks;
    private ViewGroup mTouchInterceptionViewGroup;
    private int mScrollY;
    private int mPrevScrollY;
    private ScrollState mScrollState = ScrollState.STOP;
    private boolean mFirstScroll;
    private boolean mDragging;
    /**
     * True while the current gesture is handed to the interception view group.
     */
    private boolean mIntercepted;
    private float mPrevMoveY;

    public ObservableListView(Context context) {
        super(context);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        mCallbacks = listener;
    }

    @Override
    public void setTouchInterceptionViewGroup(ViewGroup viewGroup) {
        mTouchInterceptionViewGroup = viewGroup;
    }

    /**
     * Moves to the row at y, taking every row as high as the first visible one.
     */
    @Override
    public void scrollVerticallyTo(int y) {
        View firstVisibleChild = getChildAt(0);
        // A height of 0 before the first layout would divide by zero, so the call then does
        // nothing.
        if (firstVisibleChild != null && firstVisibleChild.getHeight() > 0) {
            int baseHeight = firstVisibleChild.getHeight();
            // Example: rows 200 px high and y = 450 select row 2 with its top 50 px above the
            // list's top.
            setSelectionFromTop(y / baseHeight, -(y % baseHeight));
        }
    }

    @Override
    protected void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Without callbacks nothing is reported, and no heights are recorded either.
        if (mCallbacks == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int j = 0; j < getChildCount(); j++) {
            mChildrenHeights.put(first + j, getChildAt(j).getHeight());
        }
        View firstVisibleChild = getChildAt(0);
        int above = 0;
        for (int i = 0; i < first; i++) {
            int index = mChildrenHeights.indexOfKey(i);
            above += index >= 0 ? mChildrenHeights.valueAt(index) : firstVisibleChild.getHeight();
        }
        // Example: rows 0 and 1 of 100 and 150 px, the first visible row's top at -30 and a top
        // padding of 10 give 100 + 150 + 30 + 10 = 290.
        mScrollY = above - firstVisibleChild.getTop() + getPaddingTop();
        mCallbacks.onScrollChanged(mScrollY, mFirstScroll, mDragging);
        mFirstScroll = false;
        // A growing scrollY means the content moves up; an unchanged value keeps the last
        // direction.
        if (mPrevScrollY < mScrollY) {
            mScrollState = ScrollState.UP;
        } else if (mScrollY < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = mScrollY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down that a child takes reaches the list only here.
            startGesture(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        mFirstScroll = true;
        mDragging = true;
        mIntercepted = false;
        mScrollState = ScrollState.STOP;
        mPrevMoveY = ev.getY();
        if (mCallbacks != null) {
            mCallbacks.onDownMotionEvent();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on empty space reaches onTouchEvent without onInterceptTouchEvent.
                if (!mDragging) {
                    startGesture(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float diffY = ev.getY() - mPrevMoveY;
                mPrevMoveY = ev.getY();
                if (mTouchInterceptionViewGroup != null && (mIntercepted || (diffY > 0 && !canScrollVertically(-1)))) {
                    // The list is at its top and pulled further down: the interception view group
                    // gets this gesture, starting with a down event at the current point.
                    if (!mIntercepted) {
                        mIntercepted = true;
                        // The group gets a synthetic down so it sees a whole gesture, and the list
                        // gets a cancel so it ends its own scroll and pressed state.
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        forwardToInterceptionViewGroup(down);
                        down.recycle();
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    forwardToInterceptionViewGroup(ev);
                    // Later moves go only to the group; the list's own handling is skipped for
                    // them.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The group receives the end of a gesture only if it received its start.
                if (mIntercepted) {
                    forwardToInterceptionViewGroup(ev);
                }
                mIntercepted = false;
                mDragging = false;
                if (mCallbacks != null) {
                    mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Hands the event to the interception view group in that group's own coordinates.
     */
    private void forwardToInterceptionViewGroup(MotionEvent ev) {
        int[] listOnScreen = new int[2];
        int[] groupOnScreen = new int[2];
        getLocationOnScreen(listOnScreen);
        mTouchInterceptionViewGroup.getLocationOnScreen(groupOnScreen);
        MotionEvent event = MotionEvent.obtain(ev);
        // Example: with the list 300 px and the group 100 px from the screen top, y is shifted by
        // 200 into the group's coordinates.
        event.offsetLocation(listOnScreen[0] - groupOnScreen[0], listOnScreen[1] - groupOnScreen[1]);
        mTouchInterceptionViewGroup.onTouchEvent(event);
        event.recycle();
    }
}
