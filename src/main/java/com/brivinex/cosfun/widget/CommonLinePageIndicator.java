/*
 * Wraps a LinePageIndicator and a row of tab TextViews found among this layout's children,
 * coloring the tab of the selected page and turning tab taps into page changes. setViewIds must
 * run first: it looks up the indicator from the first id and the labels from the rest, then
 * selects tab 0. setViewPager then links a ViewPager, and page changes come back through
 * onPageSelected, which recolors the labels and reports the index to OnCommonLineChangeListener.
 */
package com.brivinex.cosfun.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;

import java.util.ArrayList;
import java.util.List;

public class CommonLinePageIndicator extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private final String TAG = "DiscoverTabPageIndicator";

    private Activity mParentActivity;
    private LinePageIndicator mLineIndicator;
    private List<TextView> mTextItems;
    /**
     * Defaults read at construction; the longer setViewIds forms overwrite both, and the
     * one-argument form reuses whatever they currently hold.
     */
    private int mDefaultColor = getResources().getColor(R.color.home_tab_un_select);
    private int mSelectColor = getResources().getColor(R.color.home_tab_select);
    private int[] mViewIds;

    public CommonLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * onCommonLineChange fires for every selected page, including the initial page 0 inside
     * setViewIds when a listener is already set. onCurrentClick fires only when the tapped tab is
     * already the current page.
     */
    public interface OnCommonLineChangeListener {
        void onCommonLineChange(int index);

        void onCurrentClick(int index);
    }

    private OnCommonLineChangeListener myLineChangeListener;

    public void setOnMyLineChangeListener(OnCommonLineChangeListener listener) {
        myLineChangeListener = listener;
    }


    public void updataText(int index, String text) {
        if (index >= 0 && index < mTextItems.size()) {
            mTextItems.get(index).setText(text);
        }
    }


    /**
     * Ignored unless at least two ids are given, one for the indicator and at least one for a tab.
     * For {line, tabA, tabB}, the labels get indices 0 and 1, and initViews sets the indicator
     * padding to 40.
     */
    public void setViewIds(int[] viewIds, int selctcolor, int unselectcolor) {
        if (viewIds != null && viewIds.length > 1) {
            mViewIds = viewIds;
            this.mDefaultColor = unselectcolor;
            this.mSelectColor = selctcolor;
            initViews(selctcolor);
        }
    }


    /**
     * Same as the three-argument form, then replaces the padding of 40 that initViews applies.
     */
    public void setViewIds(int[] viewIds, int selctcolor, int unselectcolor, int padding) {
        if (viewIds != null && viewIds.length > 1) {
            mViewIds = viewIds;
            this.mDefaultColor = unselectcolor;
            this.mSelectColor = selctcolor;
            initViews(selctcolor);
            mLineIndicator.setmLinePadding(padding);
        }
    }

    public void setViewIds(int[] viewIds) {
        setViewIds(viewIds, mSelectColor, mDefaultColor);
    }


    /**
     * Uses mLineIndicator, which only setViewIds assigns, so call this after setViewIds.
     */
    public void setViewPager(ViewPager viewPager) {
        mLineIndicator.setViewPager(viewPager);
        mLineIndicator.setOnPageChangeListener(this);
    }

    public void setParentActivty(Activity aty) {
        mParentActivity = aty;
    }

    private void initViews(int selectcolor) {
        // the first id is the line indicator, the rest are the tab texts
        if (mViewIds != null && mViewIds.length > 1) {
            mTextItems = new ArrayList<TextView>(mViewIds.length - 1);
            mLineIndicator = (LinePageIndicator) findViewById(mViewIds[0]);
            mLineIndicator.setmLinePadding(40);
            mLineIndicator.setmFlag(true);
            mLineIndicator.setSelectedColor(selectcolor);
            for (int i = 1; i < mViewIds.length; i++) {
                mTextItems.add((TextView) (findViewById(mViewIds[i])));
            }
            // Colors tab 0 as selected straight away and notifies the listener, if one is set,
            // before any pager is attached.
            onPageSelected(0);
        }
        bindListener();
    }

    private void bindListener() {
        if (mTextItems != null && mTextItems.size() > 0) {
            for (int i = 0; i < mTextItems.size(); i++) {
                final int currTab = i;
                mTextItems.get(currTab).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View dv) {
                        // Checked before setCurrentItem, so a tap on the current tab is reported
                        // as a repeat click, and the indicator is still asked to move to the same
                        // page.
                        if (mLineIndicator.getCurrentPage() == currTab) {
                            if (myLineChangeListener != null) {
                                myLineChangeListener.onCurrentClick(currTab);
                            }
                        }
                        mLineIndicator.setCurrentItem(currTab);
                    }
                });
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int index) {
        onSelected(index);

        if (myLineChangeListener != null) {
            myLineChangeListener.onCommonLineChange(index);
        }
    }

    /**
     * The index matches list position, so index 1 colors mTextItems.get(1), which came from
     * mViewIds[2]. An out-of-range index leaves every label in the default color.
     */
    public void onSelected(int index) {
        for (int i = 0; i < mTextItems.size(); i++) {
            if (index == i) {
                mTextItems.get(i).setTextColor(mSelectColor);
            } else {
                mTextItems.get(i).setTextColor(mDefaultColor);
            }
        }
    }
}
