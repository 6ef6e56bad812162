package com.brivinex.cosfun.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round record button: a light ring around a red dot. While activated (recording) the dot turns
 * into a red rounded square; startAnimator makes the ring pulse and pauserAnimator stops the
 * pulse and puts the ring back. A disabled button is drawn faded.
 */
public class RecordButtonView extends View {

    private static final int RED = Color.rgb(0xFF, 0x2D, 0x55);

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mRingWidth;
    private ValueAnimator mAnimator;
    /**
     * 0..1, how far the ring has grown in the current pulse.
     */
    private float mPulse;

    public RecordButtonView(Context context) {
        this(context, null);
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingWidth = 5 * getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(Color.argb(0xB3, 0xFF, 0xFF, 0xFF));
        mCorePaint.setStyle(Paint.Style.FILL);
        mCorePaint.setColor(RED);
        // Clickable, so the button takes press and click events without a listener being set
        // first.
        setClickable(true);
    }

    public void startAnimator() {
        // A second start while the pulse runs is ignored, so only one animator is ever running.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(800);
        // REVERSE with INFINITE runs 0 to 1 and back again, so a full pulse takes 1.6 s.
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPulse = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void pauserAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so the next startAnimator builds a new animator.
            mAnimator = null;
        }
        mPulse = 0;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Any alpha set elsewhere is replaced here.
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pulse so it does not keep redrawing a detached view.
        pauserAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth(), getHeight()) / 2f;
        // The ring is thinner at rest and thickens with the pulse, staying inside the view.
        float ringWidth = mRingWidth * (1f + mPulse);
        mRingPaint.setStrokeWidth(ringWidth);
        // The radius is reduced by half the stroke, so the ring's outer edge meets the view's
        // bounds at any width.
        canvas.drawCircle(cx, cy, outer - ringWidth / 2, mRingPaint);
        // Example: a 5 dp ring and a 40 dp outer radius give a 25 dp dot. That leaves a 10 dp gap
        // at rest and 5 dp when the ring is at its widest, 10 dp.
        float inner = outer - mRingWidth * 2 - mRingWidth;
        if (isActivated()) {
            // The square's half-side is 0.55 × inner, and its corner radius a quarter of that; for
            // a 25 dp dot, about 13.8 dp and 3.4 dp.
            float half = inner * 0.55f;
            mRect.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(mRect, half * 0.25f, half * 0.25f, mCorePaint);
        } else {
            canvas.drawCircle(cx, cy, inner, mCorePaint);
        }
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Redraws so that the dot and the square swap.
        invalidate();
    }
}
