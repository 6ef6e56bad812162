/*
 * Shows a centered hint dialog sized to 60% of screen width whose message is set through
 * setContentText. The views are built in the constructor, so text can be set before or after show.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * 合作的说明提示
 */
public class CostarHintDialog {

    private Activity activity;
    private Dialog dialog;
    private TextView mTvHintDialog;


    public CostarHintDialog(Activity activity){
        this.activity = activity;
        initView();
    }

    private void initView(){
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_hint_costar);

        dialog.findViewById(R.id.iv_hint_dialog);
        mTvHintDialog = dialog.findViewById(R.id.tv_hint_dialog);

    }

    public void show(){
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = activity.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For example, a 720 px wide screen gives a 432 px dialog.
        lp.width = (int) (d.widthPixels * 0.6);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public void dissMiss(){
        // The check lets dissMiss be called when the dialog is already closed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setContentText(String str){
        // The text view updates directly, so text set while showing appears at once.
        if (mTvHintDialog != null){
            mTvHintDialog.setText(str);
        }
    }

}
