/*
 * Follows a ViewPager by registering itself as that pager's page change listener. Each callback
 * stores the current page and scroll offset and redraws. onDraw turns the adapter's page count and
 * these two fields into the line's rectangle. Every callback is passed on to the optional
 * mListener after the indicator updates itself, so the owner still receives the pager's events.
 * When the scroll settles, the page is read back from the pager and the offset is zeroed, in both
 * modes.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline for a row of equal tabs bound to a ViewPager: the view's width is split into one slot
 * per page and a line fills the current page's slot, less mLinePadding on each side. With mFlag
 * set, the line slides along while the pages are swiped; otherwise it jumps when a page is
 * selected.
 */
public class LinePageIndicator extends View implements PageIndicator {

    private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * How far the pager is scrolled from mCurrentPage towards the next page, from 0 to 1, as
     * reported by onPageScrolled; onDraw uses it only when mFlag is set.
     */
    private float mPageOffset;
    private int mLinePadding;
    private boolean mFlag;

    public LinePageIndicator(Context context) {
        this(context, null);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintSelected.setColor(Color.WHITE);
    }

    public void setSelectedColor(int selectedColor) {
        mPaintSelected.setColor(selectedColor);
        invalidate();
    }

    public void setmLinePadding(int linePadding) {
        mLinePadding = linePadding;
        invalidate();
    }

    public void setmFlag(boolean flag) {
        mFlag = flag;
        invalidate();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        // Setting the same pager again would register this listener on it twice.
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            // Detaches from the previous pager so its events no longer move the line.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mViewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        // Stored here as well, so the next draw shows the requested page without waiting for pager
        // callbacks.
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // Example: width 300, no padding and 3 pages give a slot of 100. In sliding mode, on page
        // 0 with offset 0.5, position is 0.5; with mLinePadding 10 the line runs from 60 to 140.
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float position = mFlag ? mCurrentPage + mPageOffset : mCurrentPage;
        float left = getPaddingLeft() + slot * position + mLinePadding;
        float right = getPaddingLeft() + slot * (position + 1) - mLinePadding;
        // If the padding is at least half a slot, the width is zero or negative and nothing is
        // drawn.
        if (right <= left) {
            return;
        }
        canvas.drawRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom(), mPaintSelected);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mFlag) {
            // position is the page to the left of the scroll point and the offset grows towards
            // the right, so position plus offset follows the finger in both directions.
            mCurrentPage = position;
            mPageOffset = positionOffset;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (!mFlag) {
            mCurrentPage = position;
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && mViewPager != null) {
            // The settled item from the pager corrects any drift from the per-frame values and
            // clears a leftover offset.
            mCurrentPage = mViewPager.getCurrentItem();
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
