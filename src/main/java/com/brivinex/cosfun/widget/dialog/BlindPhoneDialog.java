/*
 * Shows a centered prompt with two tappable views; tapping either closes the dialog and then
 * reports a fixed string to the listener given at construction. The constructor builds the views
 * at once, so show and dissMiss work right after it, and show resizes the window on every call.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * 绑定手机号
 */
public class BlindPhoneDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView mPassOffTv, mGoBlindTv;
    private BindPhoneListener mBindPhoneListener;

    public interface BindPhoneListener{
        /**
         * back is "passoff" for the skip view and "blind_go" for the bind view.
         */
        void onBindPhoneListener(String back);
    }

    public BlindPhoneDialog(Activity activity,BindPhoneListener listener){
        this.activity = activity;
        this.mBindPhoneListener = listener;
        initView();
    }

    private void initView(){
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_blind_phone);

        mGoBlindTv = dialog.findViewById(R.id.go_blind_tv);
        mPassOffTv = dialog.findViewById(R.id.pass_off_tv);

        mPassOffTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissMiss();
                // The listener is called without a null check, so it must be supplied to the
                // constructor.
                mBindPhoneListener.onBindPhoneListener("passoff");//点击跳过
            }
        });
        mGoBlindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissMiss();
                mBindPhoneListener.onBindPhoneListener("blind_go");//点击去绑定
            }
        });
    }

    public void show(){
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = activity.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Width is 60% of the screen, e.g. a 1080 px wide display gives a 648 px dialog.
        lp.width = (int) (d.widthPixels * 0.6);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    public void dissMiss(){
        // The guard lets dissMiss run any number of times, even when the dialog is not showing.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
