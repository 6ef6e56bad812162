/*
 * Shows the dialog_content_warning layout at 80 percent of the display width, for example 864
 * pixels on a 1080-pixel-wide display.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinex.cosfun.R;

public class WarningDialog {

    private Dialog dialog;
    private Context context;

    public WarningDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_content_warning);
        ImageView ivWarning = dialog.findViewById(R.id.iv_warning);
        TextView tvWarning = dialog.findViewById(R.id.tv_warning);

    }

    public void show() {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The cast truncates the fraction, so 1081 * 0.8 = 864.8 becomes 864.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // Calling show while already visible closes and reopens the dialog rather than doing
        // nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    public void dissMiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
