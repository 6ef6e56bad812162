package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Trim frame laid over a strip of video thumbnails. Its left and right borders are dragged
 * separately; the strip outside them is dimmed. getLeftInterval and getRightInterval give the
 * borders in pixels from this view's left edge, so divided by getWidth() they are the fractions
 * of the video kept. The listener hears every border move and, when the finger lifts, that the
 * drag is over.
 */
public class ThumbnailView extends View {

    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBorderWidth;
    private float mLeftInterval = -1;
    private float mRightInterval = -1;
    /**
     * 1 while the left border is dragged, 2 for the right one, 0 otherwise.
     */
    private int mDragging;
    private OnScrollBorderListener mOnScrollBorderListener;

    public ThumbnailView(Context context) {
        this(context, null);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBorderWidth = 12 * density;
        mDimPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
        mBorderPaint.setColor(Color.WHITE);
    }

    public interface OnScrollBorderListener {
        void OnScrollBorder(float start, float end);

        void onScrollStateChange();
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        mOnScrollBorderListener = listener;
    }

    public float getLeftInterval() {
        ensureBorders();
        return mLeftInterval;
    }

    public float getRightInterval() {
        ensureBorders();
        return mRightInterval;
    }

    private void ensureBorders() {
        if (mLeftInterval < 0 || mRightInterval < 0 || mRightInterval > getWidth()) {
            mLeftInterval = 0;
            mRightInterval = getWidth();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mLeftInterval = 0;
        mRightInterval = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureBorders();
        int h = getHeight();
        canvas.drawRect(0, 0, mLeftInterval, h, mDimPaint);
        canvas.drawRect(mRightInterval, 0, getWidth(), h, mDimPaint);
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(mLeftInterval + half, half, mRightInterval - half, h - half, mFramePaint);
        canvas.drawRect(mLeftInterval, 0, mLeftInterval + mBorderWidth, h, mBorderPaint);
        canvas.drawRect(mRightInterval - mBorderWidth, 0, mRightInterval, h, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ensureBorders();
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer border is taken, if the touch is within a border width of it.
                float toLeft = Math.abs(x - (mLeftInterval + mBorderWidth / 2));
                float toRight = Math.abs(x - (mRightInterval - mBorderWidth / 2));
                if (toLeft <= toRight && toLeft <= mBorderWidth * 1.5f) {
                    mDragging = 1;
                } else if (toRight <= mBorderWidth * 1.5f) {
                    mDragging = 2;
                } else {
                    mDragging = 0;
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float minWidth = mBorderWidth * 2;
                if (mDragging == 1) {
                    mLeftInterval = Math.max(0, Math.min(x, mRightInterval - minWidth));
                } else if (mDragging == 2) {
                    mRightInterval = Math.min(getWidth(), Math.max(x, mLeftInterval + minWidth));
                }
                invalidate();
                if (mOnScrollBorderListener != null) {
                    mOnScrollBorderListener.OnScrollBorder(mLeftInterval, mRightInterval);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                if (mOnScrollBorderListener != null) {
                    mOnScrollBorderListener.onScrollStateChange();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
