package com.brivinex.cosfun.widget.flexible;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with paging. With pull-load enabled, a footer row shows the paging state, and
 * reaching the end of the list (a scroll that stops at the bottom, or a push upward there) asks
 * the listener for the next page once; stopLoadMore ends that wait. With pull-refresh enabled, a
 * pull downward at the top moves the list with the finger and, if pulled far enough, asks the
 * listener to refresh when the finger lifts.
 */
public class CosfunListView extends ListView {

    private static final String TEXT_NORMAL = "上拉加载更多";
    private static final String TEXT_LOADING = "正在加载...";
    private static final float PULL_DAMPING = 0.5f;

    private final LinearLayout mFooterContent;
    private final ProgressBar mFooterProgress;
    private final TextView mFooterText;
    private final int mTouchSlop;
    private final float mRefreshDistance;
    private GListViewListener mListener;
    private boolean mPullLoadEnable;
    private boolean mPullRefreshEnable;
    private boolean mLoading;
    private float mDownY;
    private float mLastY;

    public interface GListViewListener {
        void onRefresh();

        void onLoadMore();

        void onDeleteItem(int index);
    }

    public CosfunListView(Context context) {
        this(context, null);
    }

    public CosfunListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = dp(60);

        LinearLayout footer = new LinearLayout(context);
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        mFooterContent = new LinearLayout(context);
        mFooterContent.setOrientation(LinearLayout.HORIZONTAL);
        mFooterContent.setGravity(Gravity.CENTER);
        int padding = (int) dp(12);
        mFooterContent.setPadding(padding, padding, padding, padding);
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int progressSize = (int) dp(16);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(progressSize, progressSize);
        progressParams.rightMargin = (int) dp(8);
        mFooterContent.addView(mFooterProgress, progressParams);
        mFooterText = new TextView(context);
        mFooterText.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        mFooterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mFooterContent.addView(mFooterText);
        footer.addView(mFooterContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Added once and not selectable. getCount includes this footer row, so the end counts as
        // reached only when the footer row comes into view.
        addFooterView(footer, null, false);
        showFooter(TEXT_NORMAL, false);
        // Hidden until setPullLoadEnable(true). Only the inner content hides, and the row itself
        // stays in the list.
        mFooterContent.setVisibility(GONE);

        // Paging depends on this single scroll listener. Setting another scroll listener on the
        // view replaces it. Subclasses follow the scroll through onListScrolled instead.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when a scroll comes to rest at the end, not while a fling passes it.
                if (scrollState == SCROLL_STATE_IDLE && isAtEnd()) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onListScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Called on every scroll of the list; subclasses that follow the scroll position hook in
     * here.
     */
    protected void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void setCListViewListener(GListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (enable) {
            // Enabling paging also ends any wait for a page still pending.
            mLoading = false;
            showFooter(TEXT_NORMAL, false);
            mFooterContent.setVisibility(VISIBLE);
        } else {
            mFooterContent.setVisibility(GONE);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /**
     * Ends the wait for a page; the next time the end is reached another page is asked for.
     */
    public void stopLoadMore() {
        mLoading = false;
        // With paging off the footer content is hidden, so its text is left as it is.
        if (mPullLoadEnable) {
            showFooter(TEXT_NORMAL, false);
        }
    }

    /**
     * Replaces the footer's text, for example to say there is nothing more; an empty text leaves
     * the footer blank.
     */
    public void setFooterText(String text) {
        showFooter(text, false);
    }

    private void showFooter(String text, boolean loading) {
        mFooterText.setText(text);
        mFooterProgress.setVisibility(loading ? VISIBLE : GONE);
    }

    private boolean isAtEnd() {
        int count = getCount();
        // An empty list is never at the end. With no headers, 10 items and the footer make a count
        // of 11, and the end is reached once position 10 shows.
        return count > 0 && getLastVisiblePosition() >= count - 1;
    }

    private void startLoadMore() {
        // Only one request per wait: nothing more is asked until stopLoadMore or
        // setPullLoadEnable(true).
        if (!mPullLoadEnable || mLoading) {
            return;
        }
        mLoading = true;
        showFooter(TEXT_LOADING, true);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = ev.getY();
                // A new touch stops the spring back, so a pull resumes from the list's current
                // offset.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous move event, not from the down point, so the offset
                // follows the finger step by step.
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // Applies only while the list is at its top. A push back up while the list is
                // pulled down shrinks the offset before the list scrolls again.
                if (mPullRefreshEnable && !canScrollVertically(-1) && (dy > 0 || getTranslationY() > 0)) {
                    // Moves the list by half the finger's travel: a 100-pixel pull moves it 50
                    // pixels. The offset never goes below 0.
                    setTranslationY(Math.max(0, getTranslationY() + dy * PULL_DAMPING));
                    if (getTranslationY() > 0) {
                        // While pulled down, the event is used here and not passed on, so the list
                        // does not scroll at the same time.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationY() > 0) {
                    // A cancel springs back without refreshing. A refresh needs 60dp of offset,
                    // which with the damping is 120dp of finger travel.
                    boolean refresh = ev.getActionMasked() == MotionEvent.ACTION_UP && getTranslationY() >= mRefreshDistance;
                    animate().translationY(0).setDuration(200).start();
                    if (refresh && mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && mDownY - ev.getY() > mTouchSlop && !canScrollVertically(1) && isAtEnd()) {
                    // A push upward on a list that cannot scroll further, for example one shorter
                    // than the screen, also asks for the next page.
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
