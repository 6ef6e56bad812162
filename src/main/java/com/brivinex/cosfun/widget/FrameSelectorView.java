package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range selector laid over the strip of video thumbnails. The selected part (the body) has a
 * handle on each side: dragging a handle moves that edge, dragging inside the body moves the
 * whole range. Outside the body the strip is dimmed. The text set by setTvTime is drawn in the
 * middle of the body. When the finger lifts, the listener is told so the owner can read the new
 * edges.
 */
public class FrameSelectorView extends View {

    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleWidth;
    /**
     * Edges of the body in this view's own coordinates; -1 until the first layout.
     */
    private float mBodyLeft = -1;
    private float mBodyRight = -1;
    private String mTvTime = "";
    private int mDragMode = DRAG_NONE;
    private float mLastX;
    private OnEventActionListener mOnEventActionListener;

    private static final int DRAG_NONE = 0;
    private static final int DRAG_LEFT = 1;
    private static final int DRAG_RIGHT = 2;
    private static final int DRAG_BODY = 3;

    public FrameSelectorView(Context context) {
        this(context, null);
    }

    public FrameSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHandleWidth = 12 * density;
        mDimPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
        mHandlePaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public interface OnEventActionListener {
        void actionUpClick();
    }

    public void setOnEventActionListener(OnEventActionListener listener) {
        mOnEventActionListener = listener;
    }

    public void setTvTime(String time) {
        mTvTime = time == null ? "" : time;
        invalidate();
    }

    /**
     * Left edge of the selected range, in the parent's coordinates (the same ones as getX()).
     */
    public float getBodyLeft() {
        ensureBody();
        return getX() + mBodyLeft;
    }

    /**
     * Right edge of the selected range, in the parent's coordinates.
     */
    public float getBodyRight() {
        ensureBody();
        return getX() + mBodyRight;
    }

    private void ensureBody() {
        // Resets to the full width before the first layout, or when the view has become narrower
        // than the right edge.
        if (mBodyLeft < 0 || mBodyRight < 0 || mBodyRight > getWidth()) {
            mBodyLeft = 0;
            mBodyRight = getWidth();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any size change selects the whole strip again and drops the user's range.
        mBodyLeft = 0;
        mBodyRight = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureBody();
        int h = getHeight();
        // Only the parts outside the body are dimmed.
        canvas.drawRect(0, 0, mBodyLeft, h, mDimPaint);
        canvas.drawRect(mBodyRight, 0, getWidth(), h, mDimPaint);
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(mBodyLeft + half, half, mBodyRight - half, h - half, mFramePaint);
        canvas.drawRect(mBodyLeft, 0, mBodyLeft + mHandleWidth, h, mHandlePaint);
        canvas.drawRect(mBodyRight - mHandleWidth, 0, mBodyRight, h, mHandlePaint);
        if (mTvTime.length() > 0) {
            // Ascent is negative, so this moves the baseline down by half the text height and
            // centres the text on the middle line.
            float y = h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mTvTime, (mBodyLeft + mBodyRight) / 2, y, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureBody();
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch a little outside a handle still grabs it, so thin handles are easy to hit.
                if (Math.abs(x - (mBodyLeft + mHandleWidth / 2)) <= mHandleWidth * 1.5f) {
                    mDragMode = DRAG_LEFT;
                } else if (Math.abs(x - (mBodyRight - mHandleWidth / 2)) <= mHandleWidth * 1.5f) {
                    mDragMode = DRAG_RIGHT;
                } else if (x > mBodyLeft && x < mBodyRight) {
                    mDragMode = DRAG_BODY;
                } else {
                    mDragMode = DRAG_NONE;
                    // A down that is refused ends this gesture here, so the move and up events go
                    // elsewhere.
                    return false;
                }
                mLastX = x;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is measured from the previous event, so each move adds only the new distance.
                float dx = x - mLastX;
                mLastX = x;
                // Two handle widths (24 dp at 12 dp handles) keep the handles from overlapping.
                float minWidth = mHandleWidth * 2;
                if (mDragMode == DRAG_LEFT) {
                    // Keeps the left edge within 0 and mBodyRight − minWidth.
                    mBodyLeft = Math.max(0, Math.min(mBodyLeft + dx, mBodyRight - minWidth));
                } else if (mDragMode == DRAG_RIGHT) {
                    mBodyRight = Math.min(getWidth(), Math.max(mBodyRight + dx, mBodyLeft + minWidth));
                } else if (mDragMode == DRAG_BODY) {
                    // The shift is clamped so the body stops at either end of the view with its
                    // width unchanged.
                    dx = Math.max(-mBodyLeft, Math.min(dx, getWidth() - mBodyRight));
                    mBodyLeft += dx;
                    mBodyRight += dx;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener is called on cancel as well as on up, even if no edge moved.
                mDragMode = DRAG_NONE;
                if (mOnEventActionListener != null) {
                    mOnEventActionListener.actionUpClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
