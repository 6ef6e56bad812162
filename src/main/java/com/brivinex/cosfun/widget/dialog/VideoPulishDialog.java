/*
 * Shows a full-width sheet anchored to the bottom of the screen with a title field and publish and
 * drafts buttons, forwarding each button to one registered listener that is also told whenever the
 * dialog is dismissed. Callers register it with setOnVideoPublishDialogDisMissListener and read
 * the trimmed title through getTitleText.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivinex.cosfun.R;

public class VideoPulishDialog implements View.OnClickListener {

    private LinearLayout mLlPublish;
    private LinearLayout mLlDrafts;
    private RelativeLayout mRlContent;
    private RelativeLayout mRlArrUp;
    private EditText mEtContent;

    private Dialog dialog;
    private Activity activity;
    private OnVideoPublishDialogListener onVideoPublishDialogListener;

    private void init() {
        dialog = new Dialog(activity, R.style.beautydialog);//dialog样式
        dialog.setContentView(R.layout.dialig_publish_video);
        mRlArrUp = dialog.findViewById(R.id.rl_arr_up);
        mRlContent = dialog.findViewById(R.id.rl_content);
        mEtContent = dialog.findViewById(R.id.et_content);
        mLlPublish = dialog.findViewById(R.id.ll_publish);
        mLlDrafts = dialog.findViewById(R.id.ll_drafts);
        mLlPublish.setOnClickListener(this);
        mLlDrafts.setOnClickListener(this);
        mRlArrUp.setOnClickListener(this);
        // Runs on every dismissal, whether through dissMiss or otherwise, and does nothing until a
        // listener is set.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onVideoPublishDialogListener != null) {
                    onVideoPublishDialogListener.onDissMiss();
                }
            }
        });
    }

    public VideoPulishDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    public void show() {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // The arrow row is made visible on each show and hidden again by dissMiss after the dialog
        // closes.
        mRlArrUp.setVisibility(View.VISIBLE);
        dialog.show();
    }

    public void dissMiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            mRlArrUp.setVisibility(View.GONE);
        }
    }

    /**
     * Colors the surrounding rl_content container, not the EditText itself.
     */
    public void setEtBackgroundColor(int color) {
        mRlContent.setBackgroundColor(color);
    }

    public void setEtHinTextColor(int color) {
        mEtContent.setHintTextColor(color);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered every click is ignored, including the arrow that would
        // otherwise dismiss the sheet.
        if (onVideoPublishDialogListener != null) {
            switch (v.getId()) {
                case R.id.ll_drafts:
                    onVideoPublishDialogListener.onDrafts();
                    break;
                case R.id.ll_publish:
                    onVideoPublishDialogListener.onPublish();
                    break;
                case R.id.rl_arr_up:
                    dissMiss();
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnVideoPublishDialogDisMissListener(OnVideoPublishDialogListener onVideoPublishDialogListener) {
        this.onVideoPublishDialogListener = onVideoPublishDialogListener;
    }

    public String getTitleText() {
        // Trimming means input of only spaces gives an empty string; null comes back only when the
        // layout has no et_content view.
        return mEtContent != null ? mEtContent.getText().toString().trim() : null;
    }

    public interface OnVideoPublishDialogListener {
        void onDrafts();

        void onPublish();

        void onDissMiss();
    }
}
