/*
 * Wraps a message dialog built once in the constructor, whose title, cancel button and divider
 * start hidden. Chainable setters fill text and colours, and the listener setter chosen decides
 * the layout: setOnOneClickListener hides cancel and divider, setOnTwoClickListener shows them.
 * show sizes the window to 80% of screen width, and every button tap closes the dialog before
 * calling any listener.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * Describe: 内容对话框
 */

public class ContentDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView dialog_affirm;
    private TextView dialog_cancel;
    private TextView dialog_title;
    private TextView dialog_content;
    private TextView dialog_centere_line;
    /**
     * Both listener fields can be set at once; confirm then calls both.
     */
    private OnOneClickListener mOnOneClickListener;
    private OnTwoClickListener mOnTwoClickListener;

    public ContentDialog(Context context) {
        this.context = context;
        initDialog();
    }


    /**
     * 初始化控件
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_content);

        dialog_title = (TextView) dialog.findViewById(R.id.title);
        dialog_content = (TextView) dialog.findViewById(R.id.content);
        dialog_cancel = (TextView) dialog.findViewById(R.id.cancel);
        dialog_affirm = (TextView) dialog.findViewById(R.id.confirm);
        dialog_centere_line = dialog.findViewById(R.id.tv_center_line);

        // 监听器
        dialog_cancel.setOnClickListener(this);
        dialog_affirm.setOnClickListener(this);

        // 默认隐藏取消按钮、分割线和标题
        dialog_cancel.setVisibility(View.GONE);
        dialog_centere_line.setVisibility(View.GONE);
        dialog_title.setVisibility(View.GONE);
    }


    /**
     * 展示
     */
    public void show() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为屏幕宽度的0.8

        dialogWindow.setAttributes(lp);
        // A dialog already on screen is closed and shown again, so show can be called while it is
        // visible.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 标题设置
     *
     * @param title
     */
    public void setTitle(String title) {
        // Setting a title is the only way to make it visible.
        if (dialog_title != null) {
            dialog_title.setVisibility(View.VISIBLE);
            dialog_title.setText(title);
        }
    }

    /**
     * 内容设置
     *
     * @param content
     */
    public ContentDialog setContent(String content) {
        dialog_content.setText(content);
        return this;
    }

    /**
     * 隐藏确定按钮
     */
    public void setAffirmDismiss() {
        // Hides confirm for good; no method here shows it again.
        dialog_affirm.setVisibility(View.GONE);
    }

    /**
     * 取消按钮内容设置
     *
     * @param content
     */
    public ContentDialog setCancelContent(String content) {
        dialog_cancel.setText(content);
        return this;
    }

    /**
     * 取消按钮内容颜色设置
     *
     * @param id
     */
    public ContentDialog setCancelContentColor(int id) {
        // id is a colour resource id, resolved through the context's resources.
        dialog_cancel.setTextColor(context.getResources().getColor(id));
        return this;
    }

    /**
     * 确定按钮内容设置
     *
     * @param content
     */
    public ContentDialog setAffirmContent(String content) {
        dialog_affirm.setText(content);
        return this;
    }

    /**
     * 确定按钮内容颜色设置
     *
     * @param id
     */
    public ContentDialog setAffirmContentColor(int id) {
        dialog_affirm.setTextColor(context.getResources().getColor(id));
        return this;
    }

    @Override
    public void onClick(View v) {
        // Closing first means a listener that opens another dialog runs after this one is gone;
        // taps close it even with no listener set.
        dialog.dismiss();
        switch (v.getId()) {
            //取消监听
            case R.id.cancel:
                if (mOnTwoClickListener != null) {
                    mOnTwoClickListener.onCancel();
                }
                break;
            //确定监听
            case R.id.confirm:
                // With both listeners set, confirm calls the one-button listener first, then the
                // two-button one.
                if (mOnOneClickListener != null) {
                    mOnOneClickListener.onAffirm();
                }
                if (mOnTwoClickListener != null) {
                    mOnTwoClickListener.onAffirm();
                }
                break;
        }
    }

    public ContentDialog setOnOneClickListener(OnOneClickListener mOnOneClickListener) {
        this.mOnOneClickListener = mOnOneClickListener;
        // Only visibility follows the last listener setter called; the earlier listener stays
        // stored and still receives confirm.
        dialog_cancel.setVisibility(View.GONE);
        dialog_centere_line.setVisibility(View.GONE);
        return this;
    }

    public ContentDialog setOnTwoClickListener(OnTwoClickListener mOnTwoClickListener) {
        this.mOnTwoClickListener = mOnTwoClickListener;
        dialog_cancel.setVisibility(View.VISIBLE);
        dialog_centere_line.setVisibility(View.VISIBLE);
        return this;
    }

    public void dismiss() {
        // Unlike dissMiss in the other dialogs here, this does not check whether the dialog is
        // showing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 单按钮点击事件 确定
     */
    public interface OnOneClickListener {
        /**
         * Called after the dialog has closed, on confirm only.
         */
        void onAffirm();
    }

    /**
     * 双按钮点击事件 确定+取消
     */
    public interface OnTwoClickListener {
        void onAffirm();

        /**
         * Called after closing when the cancel button, shown by setOnTwoClickListener, is tapped.
         */
        void onCancel();
    }
}
