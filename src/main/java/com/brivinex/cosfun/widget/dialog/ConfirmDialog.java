package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * Message box with one confirm button. It uses the app's content dialog layout with the title,
 * the cancel button and its divider hidden. The confirm button reports to the listener, which
 * decides whether to close the box.
 */
public class ConfirmDialog extends Dialog {

    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();
    }

    public ConfirmDialog(Context context, String content) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_content);
        findViewById(R.id.title).setVisibility(View.GONE);
        findViewById(R.id.cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_center_line).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.content)).setText(content);
        TextView confirm = (TextView) findViewById(R.id.confirm);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doConfirm();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public void show() {
        // 80% of the screen width, like the other content dialogs.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        getWindow().setAttributes(lp);
        super.show();
    }
}
