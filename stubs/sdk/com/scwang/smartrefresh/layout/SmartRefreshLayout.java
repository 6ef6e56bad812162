// Stand-in for SmartRefreshLayout of the library SmartRefreshLayout 1.1.x, written for this project
// (not the library's code): a layout around one content view that refreshes when the content, at its
// top, is pulled down past the header, and loads more when, at its end, it is pulled up past the
// footer. Header and footer are plain text rows made in code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** A finger movement of 2 px moves the content by 1 px. */
    private static final float DRAG_RATE = 0.5f;
    /** A refresh with no listener ends by itself after this time, as nothing else would end it. */
    private static final long DEFAULT_REFRESH_MS = 3000;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mIndicatorHeight;
    private final int mTouchSlop;

    private int mState = STATE_NONE;
    private int mSpinner;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;
    private float mDragStartY;
    private int mDragStartSpinner;

    private final Runnable mAutoFinishRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        // The header and footer are always these fixed text rows. The library's SmartRefreshLayout
        // can also take a header or footer from setRefreshHeader, setRefreshFooter or a child view
        // that implements its header or footer interface. This stub has no such setters, and
        // getContentView treats the first child other than these two rows as the content.
        mHeaderView = createIndicator(context, "下拉刷新");
        mFooterView = createIndicator(context, "上拉加载更多");
        addView(mHeaderView);
        addView(mFooterView);
    }

    private TextView createIndicator(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(0xFF999999);
        view.setText(text);
        return view;
    }

    // ---- settings and listeners ----

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** Once called, setting a load-more listener no longer switches load-more on by itself. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(mAutoFinishRefresh);
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            mHeaderView.setText("刷新完成");
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooterView.setText("加载完成");
            animateSpinner(0);
        }
        return this;
    }

    // ---- layout ----

    /** The content is the one child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int measuredWidth = resolveSize(Math.max(width + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = resolveSize(Math.max(height + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(Math.max(0, measuredWidth - paddingH), MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(mIndicatorHeight, MeasureSpec.EXACTLY);
        mHeaderView.measure(indicatorWidth, indicatorHeight);
        mFooterView.measure(indicatorWidth, indicatorHeight);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The header sits just above the top edge and the footer just below the bottom edge, where they
     * are clipped; the spinner offset moves all three into view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            content.layout(contentLeft, contentTop,
                    contentLeft + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkStartDrag(ev.getY());
                }
                if (mDragging) {
                    moveSpinner(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    releaseSpinner();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A drag starts once the finger has moved past the touch slop, downwards while the content can
     * scroll no further up, or upwards while it can scroll no further down; never during a running
     * refresh or load-more.
     */
    private void checkStartDrag(float y) {
        float dy = y - mDownY;
        if (mState != STATE_NONE || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        View content = getContentView();
        boolean down = dy > 0;
        boolean allowed = down
                ? mEnableRefresh && (content == null || !content.canScrollVertically(-1))
                : mEnableLoadMore && (content == null || !content.canScrollVertically(1));
        if (!allowed) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDragging = true;
        mPullingDown = down;
        mDragStartY = mDownY + (down ? mTouchSlop : -mTouchSlop);
        mDragStartSpinner = mSpinner;
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void moveSpinner(float y) {
        int max = mIndicatorHeight * 3;
        float offset = mDragStartSpinner + (y - mDragStartY) * DRAG_RATE;
        if (mPullingDown) {
            offset = Math.max(0, Math.min(max, offset));
            mHeaderView.setText(offset >= mHeaderView.getMeasuredHeight() ? "释放立即刷新" : "下拉刷新");
        } else {
            offset = Math.min(0, Math.max(-max, offset));
            mFooterView.setText(-offset >= mFooterView.getMeasuredHeight() ? "释放立即加载" : "上拉加载更多");
        }
        setSpinner((int) offset);
    }

    /**
     * Released past the header's height starts a refresh, past the footer's height a load-more;
     * anything less springs back.
     */
    private void releaseSpinner() {
        if (mPullingDown && mSpinner >= mHeaderView.getMeasuredHeight()) {
            mState = STATE_REFRESHING;
            mHeaderView.setText("正在刷新...");
            animateSpinner(mHeaderView.getMeasuredHeight());
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                postDelayed(mAutoFinishRefresh, DEFAULT_REFRESH_MS);
            }
        } else if (!mPullingDown && mSpinner <= -mFooterView.getMeasuredHeight()) {
            mState = STATE_LOADING;
            mFooterView.setText("正在加载...");
            animateSpinner(-mFooterView.getMeasuredHeight());
            // With no load-more listener, this stub leaves the load-more running until
            // finishLoadMore is called. The library instead ends it by itself after about two
            // seconds, much as it ends a listener-less refresh.
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            animateSpinner(0);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private void setSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    /** A spring-back cut short by leaving the window ends at its resting place. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mState == STATE_NONE) {
            setSpinner(0);
        }
    }
}
