/*
 * A touch-driven slider whose value is always stored clamped to min..max. The setters and every
 * touch step all go through setValue, which clamps, redraws and notifies the listener only when
 * the value really changes. thumbX maps the value to a pixel position, and trackTouch maps a touch
 * position back to a value; both use the same track ends inset by the thumb radius. A touch
 * sequence calls onStartTrackingTouch on down, updates the value on each move, and on up or cancel
 * applies the last position, then hides the bubble and calls onStopTrackingTouch.
 */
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
 * Horizontal seek bar over whole values from min to max (both may be negative). The value under
 * the thumb is shown in a bubble above it while the user drags.
 */
public class DiscreteSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes in pixels, taken from dp by multiplying by the display density.
     */
    private final float mThumbRadius;
    private final float mBubbleRadius;
    /**
     * setValue keeps mMin <= mValue <= mMax, and setMin and setMax keep mMin <= mMax.
     */
    private int mMin = 0;
    private int mMax = 100;
    private int mValue = 0;
    private boolean mDragging;
    /**
     * Optional; every call to it is guarded against null.
     */
    private OnProgressChangeListener mListener;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 8 * density;
        mBubbleRadius = 14 * density;
        mTrackPaint.setStrokeWidth(2 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        mProgressPaint.setStrokeWidth(2 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
        mThumbPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public int getMin() {
        return mMin;
    }

    /**
     * The current value is pulled into the new range.
     */
    public void setMin(int min) {
        mMin = min;
        if (mMax < mMin) {
            mMax = mMin;
        }
        // Re-clamps the current value to the new range; the listener hears only if the value had
        // to move.
        setValue(mValue, false);
    }

    public void setMax(int max) {
        mMax = max;
        if (mMin > mMax) {
            mMin = mMax;
        }
        setValue(mValue, false);
    }

    /**
     * Reports the change to the listener with fromUser false.
     */
    public void setProgress(int progress) {
        setValue(progress, false);
    }

    private void setValue(int value, boolean fromUser) {
        // For example, with min 0, max 100 and 150 asked for, the value becomes 100.
        int clamped = Math.max(mMin, Math.min(mMax, value));
        // Compared before the assignment; an unchanged value still redraws but does not notify.
        boolean changed = clamped != mValue;
        mValue = clamped;
        invalidate();
        if (changed && mListener != null) {
            mListener.onProgressChanged(this, mValue, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height leaves room for the bubble diameter above the thumb diameter, plus padding;
        // the width follows the parent's measure spec.
        int wanted = (int) (mBubbleRadius * 2 + mThumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * Track ends are inset by the thumb radius so the thumb stays inside the padding at min and
     * max.
     */
    private float trackLeft() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float thumbX() {
        // For example, min -50, max 50 and value 0 give 0.5, the middle of the track; equal min
        // and max give 0, which avoids dividing by zero.
        float fraction = mMax == mMin ? 0 : (mValue - mMin) / (float) (mMax - mMin);
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb centre sits one thumb radius above the bottom padding, leaving the space above
        // it for the bubble.
        float cy = getHeight() - getPaddingBottom() - mThumbRadius;
        float x = thumbX();
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, mTrackPaint);
        canvas.drawLine(trackLeft(), cy, x, cy, mProgressPaint);
        canvas.drawCircle(x, cy, mThumbRadius, mThumbPaint);
        if (mDragging) {
            // The bubble centre is directly above the thumb, so the two circles touch.
            float by = cy - mThumbRadius - mBubbleRadius;
            canvas.drawCircle(x, by, mBubbleRadius, mThumbPaint);
            // Shifting the baseline by minus half of ascent plus descent centres the digits
            // vertically in the bubble.
            canvas.drawText(String.valueOf(mValue), x, by - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the gesture once a drag starts on the
                // bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragging = true;
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                // The thumb jumps to the finger on touch down, before any move.
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied first; the redraw after clearing mDragging
                // removes the bubble even when the value did not change.
                trackTouch(event.getX());
                mDragging = false;
                invalidate();
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        float width = trackRight() - trackLeft();
        // Before layout the track width can be zero or less, and the value then goes to min.
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        // For example, with min 0, max 10 and a 200px track, a touch 130px from the left end gives
        // 0.65, and 6.5 rounds to 7.
        setValue(Math.round(mMin + fraction * (mMax - mMin)), true);
        invalidate();
    }
}
