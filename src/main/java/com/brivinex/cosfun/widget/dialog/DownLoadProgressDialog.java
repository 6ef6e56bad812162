/*
 * Builds its whole view in code in the constructor and starts a new download every time show() is
 * called, so one dialog object shown twice fetches the url twice into two files. The FileDownUtils
 * callbacks drive the same setProgress that fills the ring and the percentage text. Both the
 * failure and the success callback dismiss the box, and since it cannot be cancelled by the user,
 * those callbacks are the way it closes.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.FileDownUtils;
import com.brivinex.cosfun.utils.VideoUtils;
import com.brivinex.cosfun.widget.CompletedView;

import java.io.File;

/**
 * Saves a video to the phone: showing the box downloads the url into the app's download folder
 * (VideoUtils.videoSavePath) with the progress on a ring, then adds the file to the gallery and
 * closes. Build it with Builder: setUrl, then createDialog.
 */
public class DownLoadProgressDialog extends Dialog {

    /**
     * Fixed at construction; Builder passes whatever setUrl last received.
     */
    private final String url;
    private CompletedView mProgressView;
    private TextView mTvProgress;

    private DownLoadProgressDialog(Context context, String url) {
        super(context, R.style.dialog);
        this.url = url;
        // Back presses and outside taps cannot close the box, so it stays up until the download's
        // onFail or onComplete dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    private void initView(Context context) {
        // Density turns the dp sizes below into pixels: on a density of 2, the 16 dp padding
        // becomes 32 px and the 64 dp ring 128 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xB3 is 179 of 255, a mostly opaque black panel behind white text.
        background.setColor(Color.argb(0xB3, 0, 0, 0));
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);

        int ringSize = (int) (64 * density);
        FrameLayout ring = new FrameLayout(context);
        mProgressView = new CompletedView(context);
        mProgressView.setMaxProgress(100);
        // The ring and the text view both fill the same ringSize square of one FrameLayout, so the
        // centred percentage sits on top of the ring.
        ring.addView(mProgressView, new FrameLayout.LayoutParams(ringSize, ringSize));
        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvProgress.setGravity(Gravity.CENTER);
        ring.addView(mTvProgress, new FrameLayout.LayoutParams(ringSize, ringSize));
        content.addView(ring, new LinearLayout.LayoutParams(ringSize, ringSize));

        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setText("正在保存到相册");
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) (8 * density);
        content.addView(label, labelParams);

        setContentView(content);
        // Shows 0% before the first download callback arrives.
        setProgress(0);
    }

    private void setProgress(int progress) {
        // Keeps the value inside the ring's maximum of 100 set above: 130 shows as 100% and -5 as
        // 0%.
        int clamped = Math.max(0, Math.min(100, progress));
        mProgressView.setProgress(clamped);
        mTvProgress.setText(clamped + "%");
    }

    @Override
    public void show() {
        super.show();
        // The box is put on screen first; each call of show() begins another download.
        startDownload();
    }

    private void startDownload() {
        File dir = new File(VideoUtils.videoSavePath);
        dir.mkdirs();
        // A millisecond timestamp in the name keeps later saves from writing over earlier ones in
        // the same folder.
        final File target = new File(dir, "cosfun_" + System.currentTimeMillis() + ".mp4");
        FileDownUtils.getIntance().starSingleDown(getContext(), url, target.getAbsolutePath(), new FileDownUtils.OnCompleteListener() {
            @Override
            public void onStart() {
                setProgress(0);
            }

            @Override
            public void onPregress(int pregress) {
                // Progress values go through setProgress, so out-of-range values are clamped
                // before they reach the ring.
                setProgress(pregress);
            }

            @Override
            public void onFail() {
                // FileDownUtils has told the user.
                dismiss();
            }

            @Override
            public void onComplete() {
                // Only a file that arrived is added to the gallery.
                dismiss();
                // An empty or absent file is neither indexed nor announced with the success toast.
                if (target.exists() && target.length() > 0) {
                    // The media-scanner broadcast asks Android to index this file so it shows in
                    // the gallery.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
                    Toast.makeText(getContext(), "已保存到相册", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String url;

        public Builder(Context context, Context activity) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownLoadProgressDialog createDialog() {
            return new DownLoadProgressDialog(context, url);
        }
    }
}
