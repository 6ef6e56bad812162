/*
 * Draws all of its content in onDraw: four concentric pentagon rings, a spoke per axis with its
 * title just beyond the end, then the value polygon, filled and outlined. pointX and pointY place
 * axis i at angle 2πi/5, measured clockwise from straight up. polygon writes into the single
 * shared mPath and resets it on each call, so each path is drawn before the next call. The radius
 * leaves a margin of 2.5 text heights for the titles, and a view too small for that draws nothing.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Radar chart of the five user labels. setData takes one fraction (0 to 1) per axis in the order
 * comment, audience, actor, screenwriter, director; the first axis points up and the others
 * follow clockwise.
 */
public class RadarView extends View {

    /**
     * The number of entries sets the number of axes, and their order decides which data index each
     * axis shows.
     */
    private static final String[] TITLES = {"评论", "观众", "演员", "编剧", "导演"};
    private static final int RINGS = 4;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float[] mData = new float[TITLES.length];

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setStrokeWidth(density);
        mWebPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        mValuePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.argb(0x80, 0xFF, 0x2D, 0x55));
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setStrokeWidth(2 * density);
        mValueLinePaint.setColor(Color.rgb(0xFF, 0x2D, 0x55));
        mTextPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Values below 0 or above 1 are drawn at the centre or on the outer ring.
     */
    public void setData(float[] data) {
        // The array is copied, so later changes to the caller's array do not alter the chart; null
        // gives all zeros, which collapses the polygon to the centre.
        mData = data == null ? new float[TITLES.length] : data.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = TITLES.length;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: with a 36 px text size the margin is 90, so a 400x400 view gets a radius of
        // 110.
        float textSpace = mTextPaint.getTextSize() * 2.5f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - textSpace;
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            polygon(cx, cy, radius * ring / RINGS, null);
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, pointX(cx, radius, i), pointY(cy, radius, i), mWebPaint);
            // Titles are centred halfway into the margin. Subtracting the mean of ascent and
            // descent centres the text vertically on that point.
            float tx = pointX(cx, radius + textSpace / 2, i);
            float ty = pointY(cy, radius + textSpace / 2, i) - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(TITLES[i], tx, ty, mTextPaint);
        }
        polygon(cx, cy, radius, mData);
        canvas.drawPath(mPath, mValuePaint);
        canvas.drawPath(mPath, mValueLinePaint);
    }

    /**
     * Fills mPath with the polygon through the axes at the given radius, each scaled by its value
     * when values are given.
     */
    private void polygon(float cx, float cy, float radius, float[] values) {
        mPath.reset();
        for (int i = 0; i < TITLES.length; i++) {
            float r = radius;
            if (values != null) {
                // A shorter array leaves the remaining axes at 0.
                float v = i < values.length ? values[i] : 0;
                r = radius * Math.max(0f, Math.min(1f, v));
            }
            float x = pointX(cx, r, i);
            float y = pointY(cy, r, i);
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    private float pointX(float cx, float r, int i) {
        // For example, axis 1 lies at 72 degrees: x is cx + 0.95r and y is cy - 0.31r, to the
        // right of and slightly above the centre.
        return (float) (cx + r * Math.sin(2 * Math.PI * i / TITLES.length));
    }

    private float pointY(float cy, float r, int i) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / TITLES.length));
    }
}
