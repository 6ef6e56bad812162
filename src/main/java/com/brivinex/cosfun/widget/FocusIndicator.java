/*
 * Draws a square frame after a focus result and removes it after a short delay. focusSuccess and
 * focusFail both go through showResult, which sets the colour, sets mShowing and posts mHide.
 * mHide fades the view's alpha to 0 over 200 ms and only then clears mShowing, which is the only
 * flag onDraw checks. Each entry point first removes any pending mHide and stops any running fade,
 * so an older result's timer cannot hide a newer frame.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Camera focus frame. It is drawn only after a focus result: green when the focus succeeded, red
 * when it failed, and it fades out a moment later. A cancelled focus hides it at once.
 */
public class FocusIndicator extends View {

    private static final int COLOR_SUCCESS = Color.rgb(0x4C, 0xD9, 0x64);
    private static final int COLOR_FAIL = Color.rgb(0xFF, 0x3B, 0x30);
    /**
     * How long the frame stays fully opaque before the 200 ms fade begins.
     */
    private static final long SHOW_TIME_MS = 800;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowing;

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            // mShowing is cleared only when the fade ends, and the view's alpha is left at 0 until
            // showResult sets it back to 1.
            animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mShowing = false;
                    invalidate();
                }
            }).start();
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp converted to pixels, for example 6 px at density 3.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void focusSuccess() {
        showResult(COLOR_SUCCESS);
    }

    public void focusFail() {
        showResult(COLOR_FAIL);
    }

    public void focusCancel() {
        removeCallbacks(mHide);
        animate().cancel();
        mShowing = false;
        invalidate();
    }

    private void showResult(int color) {
        removeCallbacks(mHide);
        animate().cancel();
        // The previous fade may have left alpha at 0, and the new frame would then be drawn
        // invisibly.
        setAlpha(1f);
        mPaint.setColor(color);
        mShowing = true;
        invalidate();
        postDelayed(mHide, SHOW_TIME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so it does not run on a view that has left the window.
        removeCallbacks(mHide);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowing) {
            return;
        }
        // The stroke is centred on the rectangle's edge, so the rectangle is inset by half the
        // stroke to keep the stroke inside the view. For a 100x60 view with a 6 px stroke: size
        // 60, left 20, top 0, so the rectangle is 23,3 to 77,57.
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        canvas.drawRect(left + half, top + half, left + size - half, top + size - half, mPaint);
    }
}
