/*
 * Builds one tab view per page of the ViewPager's adapter inside TabStrip, a horizontal
 * LinearLayout that also draws the indicator line. The layout registers InternalViewPagerListener
 * on the pager. On each scroll event it gives the page and its fraction to the strip, which slides
 * the line between the current and the next tab, and it scrolls the row to keep the current tab in
 * view. It also marks the selected tab and then forwards every event to the listener given to
 * setOnPageChangeListener. setCustomTabView must come before setViewPager, because tabs are
 * inflated from those ids while the strip is filled. updateTabView changes only the titles while
 * the page count is unchanged, and otherwise rebuilds the tabs.
 */
package com.brivinex.cosfun.widget.flexible;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * Row of tabs for a ViewPager, one per page, each inflated from the layout given to
 * setCustomTabView and titled by the adapter's page title, with a line
 * under the current tab that follows the swipe. A tap on a tab shows its page. The row scrolls
 * sideways when the tabs do not fit, unless they are spread evenly over its width.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The strip is the scroll view's single child; all tab views live inside it.
     */
    private final TabStrip mTabStrip;
    /**
     * Zero until setCustomTabView is called, and populateTabStrip inflates with this id, so it has
     * to be set first.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;
    /**
     * A single instance is kept so that it can be removed from the old pager when another pager is
     * set.
     */
    private final InternalViewPagerListener mInternalListener = new InternalViewPagerListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport makes the strip at least as wide as the row, which the equal weights of
        // distributeEvenly need to share out.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Each tab is inflated from layoutResId and its title goes into the TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * The listener hears the ViewPager's page events through this layout.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Without this removal the previous pager would go on moving these tabs.
            mViewPager.removeOnPageChangeListener(mInternalListener);
        }
        mViewPager = viewPager;
        mTabStrip.removeAllViews();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mInternalListener);
            populateTabStrip();
        }
    }

    /**
     * Re-reads the page titles, for example after the counts in them changed. Tabs are rebuilt
     * when the number of pages changed.
     */
    public void updateTabView() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        // A changed count means tabs would be missing or left over, so the strip is rebuilt;
        // otherwise the existing views keep their state and only their text changes.
        if (adapter.getCount() != mTabStrip.getChildCount()) {
            mTabStrip.removeAllViews();
            populateTabStrip();
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = findTitle(mTabStrip.getChildAt(i));
            if (title != null) {
                title.setText(tabTitle(adapter.getPageTitle(i)));
            }
        }
    }

    /**
     * Titles in the form "count, name" are shown on two lines, the count above the name.
     */
    private static CharSequence tabTitle(CharSequence pageTitle) {
        // For example "12, Videos" becomes "12" above "Videos". Each ", " is replaced, so "a, b,
        // c" gives three lines, and a null title gives an empty one.
        return pageTitle == null ? "" : pageTitle.toString().replace(", ", "\n");
    }

    private TextView findTitle(View tabView) {
        View title = tabView.findViewById(mTabViewTextViewId);
        // Null when the tab layout has no view with that id or it is not a TextView, and callers
        // then skip the title.
        return title instanceof TextView ? (TextView) title : null;
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing the strip as parent with attachToRoot false lets the layout's own width and
            // height become LinearLayout params without adding the view yet.
            View tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
            TextView title = findTitle(tabView);
            if (title != null) {
                title.setText(tabTitle(adapter.getPageTitle(i)));
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) generateTabLayoutParams(tabView);
            if (mDistributeEvenly) {
                // A zero width with a weight of 1 splits the strip's width equally among all tabs.
                lp.width = 0;
                lp.weight = 1;
            }
            // A final copy of i is captured, so each tab's click opens its own page.
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            mTabStrip.addView(tabView, lp);
            tabView.setSelected(i == mViewPager.getCurrentItem());
        }
        // Puts the line under the current tab right away, without waiting for a pager scroll
        // event.
        mTabStrip.onViewPagerPageChanged(mViewPager.getCurrentItem(), 0f);
    }

    private LinearLayout.LayoutParams generateTabLayoutParams(View tabView) {
        if (tabView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) tabView.getLayoutParams();
        }
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewPager != null) {
            // Brings the current tab into view once the row is attached, for example when the
            // pager starts on a later page.
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // For example, a tab with left 300, an offset of 50 and a row 400 wide scrolls to 350
            // - 100 = 250. Only the first tab at rest scrolls to its own left edge.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                // Keeps a bit of the previous tab in view.
                targetScrollX -= getWidth() / 4;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Holds the latest pager state, so onPageSelected can tell a page change without a swipe
         * from one during a swipe.
         */
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            // Ignores positions that have no tab, for example while the tabs are being rebuilt.
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // The scroll follows the swipe: half way (0.5) across a 200 px tab adds 100 px.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // A tab tap moves the pager without a swipe, so the line is put in place here too.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Sets the selected state on every tab, so each tab's selector drawables or colors
            // show which one is current.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(position == i);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * The row of tab views, which draws the line under the current tab.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint();
        /**
         * The line is 2dp tall and drawn on the strip's bottom edge.
         */
        private final int mIndicatorHeight;
        private int mSelectedPosition;
        /**
         * Fraction from 0 to 1 of the way from mSelectedPosition toward the next tab.
         */
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            mIndicatorPaint.setColor(getResources().getColor(R.color.home_tab_select));
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int childCount = getChildCount();
            // Draws nothing when there are no tabs or when the stored position is past the last
            // tab.
            if (childCount == 0 || mSelectedPosition >= childCount) {
                return;
            }
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // A linear blend of the two tabs' edges: with a current left of 0, a next left of
                // 200 and an offset of 0.25, the line starts at 50.
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
            }
            int height = getHeight();
            canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
        }
    }
}
