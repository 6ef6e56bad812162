/*
 * Builds a bar of equal-width tabs: a white horizontal row inside this vertical layout holds the
 * MyButtonTab children added through addItem. Each tab's click handler compares that tab's
 * position with the stored current position. It then either reports a repeat tap or reports a
 * change through OnTabSelectedListener, moving the selected state from the old tab to the new one.
 * Positions are child indexes, so tabs are numbered in the order they are added.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyButton extends LinearLayout {
    /**当前显示的Page*/
    private int mCurrentPosition;
    private LayoutParams mParams;
    private LinearLayout mLayBar;

    public OnTabSelectedListener mOnTabSelectedListener;

    public MyButton(Context context) {
        this(context, null);
    }

    public MyButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);


        mLayBar = new LinearLayout(context);
        mLayBar.setBackgroundColor(Color.WHITE);
        mLayBar.setOrientation(HORIZONTAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mLayBar, layoutParams);

        // This one params object is shared by every tab: zero width with weight 1 splits the row
        // evenly, however many tabs are added.
        mParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        mParams.weight = 1;
    }

    /**
     * 添加Item
     *
     * @param mTabBar
     */
    public MyButton addItem(final MyButtonTab mTabBar) {
        mTabBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, clicks are ignored entirely, and the selection does not
                // move either.
                if(null != mOnTabSelectedListener){
                    if (mCurrentPosition == mTabBar.getCurrentPosition()) {
                        mOnTabSelectedListener.onTabResSelect(mCurrentPosition);
                    } else {
                        // The new tab is selected and the old tab, found by its child index, is
                        // deselected before mCurrentPosition is overwritten. For example, tapping
                        // tab 2 while tab 0 is current calls onTabSelect(2, 0), then
                        // onTabUnSelect(0).
                        mOnTabSelectedListener.onTabSelect(mTabBar.getCurrentPosition(), mCurrentPosition);
                        mTabBar.setSelected(true);
                        mOnTabSelectedListener.onTabUnSelect(mCurrentPosition);
                        mLayBar.getChildAt(mCurrentPosition).setSelected(false);

                        mCurrentPosition = mTabBar.getCurrentPosition();
                    }

                }

            }
        });
        // The position is the child count before the tab is added, so the first tab gets 0. It
        // selects itself, which matches mCurrentPosition starting at 0.
        mTabBar.setPositionTab(mLayBar.getChildCount());
        mTabBar.setLayoutParams(mParams);
        mLayBar.addView(mTabBar);
        return this;
    }


    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener;
    }

    public interface OnTabSelectedListener {
        /**
         *  点击/滑动的 选中&未选中
         * @param mCurrenrPosition
         * @param mSelectPosition
         */
        void onTabSelect(int mCurrenrPosition, int mSelectPosition);

        /**
         * 重复点击的选中
         * @param mCurrenrPosition
         */
        void onTabResSelect(int mCurrenrPosition);

        /**
         * 未选中
         * @param mSelectPosition
         */
        void onTabUnSelect(int mSelectPosition);


    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
}
