/*
 * Shows a modal box that the back key and outside taps cannot close, built in code: a dark rounded
 * frame holds a progress ring with the percentage text stacked over it. Every change of value goes
 * through applyProgress, which clamps it and updates the ring and the text together.
 * setmProgressbar runs that update at once on the main thread and posts it to the main looper from
 * any other thread. show resets the value to 0 before the box appears.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.CompletedView;

/**
 * Modal progress box for long video jobs (compose, trim, upload, download): a progress ring with
 * the percentage in its middle. The back key does not close it; the job's owner does, with
 * disMissDialog. Progress may be set from any thread.
 */
public class ProgressDialog {

    private final Dialog dialog;
    private final CompletedView mProgressView;
    private final TextView mTvProgress;
    /**
     * Bound to the main looper, so updates posted from worker threads run on the thread that may
     * touch the views, in the order they were posted.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ProgressDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout content = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xB3 (179 of 255) makes the black about 70% opaque.
        background.setColor(Color.argb(0xB3, 0, 0, 0));
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);

        // The ring and the text share one centered square of 64dp (128 px at density 2), so the
        // percentage sits inside the ring.
        int ringSize = (int) (64 * density);
        mProgressView = new CompletedView(context);
        mProgressView.setMaxProgress(100);
        content.addView(mProgressView, new FrameLayout.LayoutParams(ringSize, ringSize, Gravity.CENTER));

        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvProgress.setGravity(Gravity.CENTER);
        content.addView(mTvProgress, new FrameLayout.LayoutParams(ringSize, ringSize, Gravity.CENTER));

        dialog.setContentView(content);
        // Starts the text at "0%" so the box never appears with an empty label.
        applyProgress(0);
    }

    /**
     * Shows the box starting from 0%.
     */
    public void show() {
        // Clears any value left from an earlier job, so a reused box does not open at its last
        // percentage.
        applyProgress(0);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void disMissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * @param progress percent done, 0 to 100
     */
    public void setmProgressbar(final int progress) {
        // A call already on the main thread updates at once; any other thread hands the same work
        // to the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyProgress(progress);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyProgress(progress);
                }
            });
        }
    }

    private void applyProgress(int progress) {
        // For example, 130 shows as 100%, -5 as 0% and 42 as 42%.
        int clamped = Math.max(0, Math.min(100, progress));
        mProgressView.setProgress(clamped);
        mTvProgress.setText(clamped + "%");
    }
}
