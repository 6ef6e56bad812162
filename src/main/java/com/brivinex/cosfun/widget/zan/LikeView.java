/*
 * Draws a heart centred in the padded area, filled when the checked flag is set and outlined
 * otherwise. setChecked repaints only on a real change, and performClick runs the click listener
 * before toggling, then plays a scale bounce. The heart scales with the smaller of the inner width
 * and height.
 */
package com.brivinex.cosfun.widget.zan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Like button drawn as a heart: a white outline when not liked, filled red when liked. A click
 * first goes to the click listener, which still sees the old state, and then flips the state
 * with a short bounce.
 */
public class LikeView extends View implements Checkable {

    private final Paint mOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mChecked;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mOutlinePaint.setColor(Color.WHITE);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.rgb(0xFF, 0x2D, 0x55));
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeated calls with the same state do not repaint.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // super.performClick() calls the click listener first, so it sees the state before the
        // toggle.
        boolean handled = super.performClick();
        toggle();
        setScaleX(0.8f);
        setScaleY(0.8f);
        // The view jumps to 80% size and grows back to full size over 200 ms.
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mOutlinePaint.getStrokeWidth();
        // The stroke width is taken off each side so the outline is not cut at the edges; e.g. a
        // 48 px view with no padding at density 2 has stroke 4, w and h 40, and half 20.
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - stroke * 2;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - stroke * 2;
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + stroke + w / 2;
        float cy = getPaddingTop() + stroke + h / 2;
        float half = size / 2;
        mPath.reset();
        // The bottom tip sits at cy + 0.9 × half, 18 px below centre in that example.
        mPath.moveTo(cx, cy + half * 0.9f);
        // Two mirrored cubic curves form the lobes, running from the tip out to 1.3 × half and
        // meeting at the dip 0.45 × half above centre.
        mPath.cubicTo(cx - half * 1.3f, cy, cx - half * 0.9f, cy - half * 1.1f, cx, cy - half * 0.45f);
        mPath.cubicTo(cx + half * 0.9f, cy - half * 1.1f, cx + half * 1.3f, cy, cx, cy + half * 0.9f);
        mPath.close();
        if (mChecked) {
            canvas.drawPath(mPath, mFillPaint);
        } else {
            canvas.drawPath(mPath, mOutlinePaint);
        }
    }
}
