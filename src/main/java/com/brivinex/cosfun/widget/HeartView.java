/*
 * Passes every touch to a GestureDetector, whose listener maps a confirmed single tap, a double
 * tap and a long press to the listener's three methods. A double tap also adds a Heart that
 * records where it happened and when, by uptime. onDraw works out each heart's progress from the
 * elapsed time, removes hearts that have finished and requests another animation frame while any
 * remain. This makes the draw loop itself the animation, without an animator object. One Path is
 * reset and reused for every heart.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Transparent layer over a playing video that sorts the taps on it: a single tap, a double tap
 * (which also pops a red heart where the finger was) and a long press, each reported to the
 * listener.
 */
public class HeartView extends View {

    /**
     * Each heart's progress t is its elapsed time divided by this value, so t runs from 0 to 1
     * over 800 ms.
     */
    private static final long HEART_DURATION_MS = 800;

    private final Paint mHeartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeartPath = new Path();
    private final List<Heart> mHearts = new ArrayList<>();
    /**
     * Heart width in pixels (80 dp), also used for the upward drift.
     */
    private final float mHeartSize;
    private final GestureDetector mGestureDetector;
    private HeartViewLisenter mLisenter;

    private static class Heart {
        final float x;
        final float y;
        final long start;
        /**
         * Each heart leans a little to one side, so quick double taps do not stack identically.
         */
        final float angle;

        Heart(float x, float y, long start, float angle) {
            this.x = x;
            this.y = y;
            this.start = start;
            this.angle = angle;
        }
    }

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeartSize = 80 * getResources().getDisplayMetrics().density;
        mHeartPaint.setColor(Color.rgb(0xFF, 0x2D, 0x55));
        mHeartPaint.setStyle(Paint.Style.FILL);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes onTouchEvent consume it, so the view
                // receives the rest of the gesture; without this, taps and double taps would never
                // be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The detector calls this only after ruling out a second tap, so a single click
                // comes slightly late and is never reported together with onMoreClick.
                if (mLisenter != null) {
                    mLisenter.onSingleClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                addHeart(e.getX(), e.getY());
                if (mLisenter != null) {
                    mLisenter.onMoreClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLisenter != null) {
                    mLisenter.onLongClick();
                }
            }
        });
    }

    public interface HeartViewLisenter {
        void onSingleClick();

        void onMoreClick();

        void onLongClick();
    }

    public void setOnViewClickLisenter(HeartViewLisenter lisenter) {
        mLisenter = lisenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall through to the normal View handling.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void addHeart(float x, float y) {
        // The angle alternates with the number of live hearts: the first heart gets -15, a second
        // one added while the first is still alive gets 15, and once the list empties the next
        // heart starts again at -15.
        float angle = mHearts.size() % 2 == 0 ? -15f : 15f;
        mHearts.add(new Heart(x, y, SystemClock.uptimeMillis(), angle));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHearts.isEmpty()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        Iterator<Heart> iterator = mHearts.iterator();
        while (iterator.hasNext()) {
            Heart heart = iterator.next();
            // For example, 200 ms after the tap, t is 0.25. By the scale formula below, scale is
            // 0.6 at t 0, 1.0 at t 0.2 and 1.24 at t 1.
            float t = (now - heart.start) / (float) HEART_DURATION_MS;
            if (t >= 1f) {
                iterator.remove();
                continue;
            }
            // Pops in to full size during the first fifth, then grows a little and fades out
            // while drifting upward.
            float scale = t < 0.2f ? 0.6f + 2f * t : 1f + (t - 0.2f) * 0.3f;
            // Full opacity for the first half, then a linear fall to 0; at t 0.75 alpha is 127.
            int alpha = t < 0.5f ? 255 : (int) (255 * (1f - t) / 0.5f);
            mHeartPaint.setAlpha(alpha);
            canvas.save();
            // The heart rises by up to half its size, about 40 dp, by the end of its life.
            canvas.translate(heart.x, heart.y - t * mHeartSize * 0.5f);
            canvas.rotate(heart.angle);
            canvas.scale(scale, scale);
            drawHeart(canvas, mHeartSize);
            canvas.restore();
        }
        if (!mHearts.isEmpty()) {
            // Keeps redrawing every frame while any heart is alive. The first draw that finds the
            // list empty stops the loop.
            postInvalidateOnAnimation();
        }
    }

    /**
     * Draws a heart of the given width centred on the canvas origin.
     */
    private void drawHeart(Canvas canvas, float size) {
        // Coordinates are in units of half the width, with the tip at the bottom (0, 0.9h) and the
        // notch at the top (0, -0.45h).
        float h = size / 2;
        mHeartPath.reset();
        mHeartPath.moveTo(0, h * 0.9f);
        mHeartPath.cubicTo(-h * 1.3f, 0, -h * 0.9f, -h * 1.1f, 0, -h * 0.45f);
        mHeartPath.cubicTo(h * 0.9f, -h * 1.1f, h * 1.3f, 0, 0, h * 0.9f);
        mHeartPath.close();
        canvas.drawPath(mHeartPath, mHeartPaint);
    }
}
