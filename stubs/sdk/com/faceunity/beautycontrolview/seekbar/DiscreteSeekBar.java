/*
 * Plain stand-in for DiscreteSeekBar of FaceUnity's beautycontrolview module, written for this
 * project. A horizontal bar over whole values from min to max: it draws a track, the filled part
 * and a round thumb, follows the finger, and tells its listener of each change (fromUser is true
 * only for touches). No value bubble or animation.
 */
package com.faceunity.beautycontrolview.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches map the finger's x across the track inside the padding and thumb radius, rounded to a
 * whole value. For example, with min 0 and max 10, a touch 34% along gives 3. setProgress clamps
 * to the range and calls the listener only when the value changes, with fromUser false. setMin and
 * setMax keep min no larger than max and clamp the current value again. The thumb is drawn at the
 * start when min equals max.
 */
public class DiscreteSeekBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private int mMin = 0;
    private int mMax = 100;
    private int mProgress = 0;
    private OnProgressChangeListener mListener;

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 7 * density;
        mTrackPaint.setStrokeWidth(2 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF));
        mFillPaint.setStrokeWidth(2 * density);
        mFillPaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setColor(Color.WHITE);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
        if (mMax < min) {
            mMax = min;
        }
        setProgress(mProgress, false);
    }

    public void setMax(int max) {
        mMax = max;
        if (mMin > max) {
            mMin = max;
        }
        setProgress(mProgress, false);
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        int value = Math.max(mMin, Math.min(mMax, progress));
        if (value == mProgress) {
            return;
        }
        mProgress = value;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, value, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = trackStart();
        float end = trackEnd();
        float fraction = mMax == mMin ? 0f : (mProgress - mMin) / (float) (mMax - mMin);
        float thumbX = start + (end - start) * fraction;
        canvas.drawLine(start, y, end, y, mTrackPaint);
        canvas.drawLine(start, y, thumbX, y, mFillPaint);
        canvas.drawCircle(thumbX, y, mThumbRadius, mFillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackTouch(event.getX());
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        float start = trackStart();
        float width = trackEnd() - start;
        float fraction = width <= 0 ? 0f : Math.max(0f, Math.min(1f, (x - start) / width));
        setProgress(mMin + Math.round(fraction * (mMax - mMin)), true);
    }
}
