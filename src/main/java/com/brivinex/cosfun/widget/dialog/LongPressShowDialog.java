package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.OpusBean;

/**
 * Menu shown at the bottom of the screen after a long press on a work. For the viewer's own work
 * (type 1) it offers delete; for anybody else's (type 0) "not interested" and report. A choice
 * closes the menu and goes to the listener with the work and its list position.
 */
public class LongPressShowDialog extends Dialog {

    public interface OnItemClickListener {
        void onUnlike(int position, OpusBean opusBean);

        void onReport(int position, OpusBean opusBean);

        void onDel(int position, OpusBean opusBean);
    }

    private LongPressShowDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static class Builder {
        private final Context context;
        private int position;
        private OpusBean opusBean;
        private int type;
        private OnItemClickListener onItemClickListener;

        public Builder(Context context, Context activity) {
            this.context = context;
        }

        /**
         * @param type 1 for the viewer's own work, 0 for another user's
         */
        public Builder setMessage(int position, OpusBean opusBean, int type) {
            this.position = position;
            this.opusBean = opusBean;
            this.type = type;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public LongPressShowDialog createDialog() {
            final LongPressShowDialog dialog = new LongPressShowDialog(context);
            // Copies taken now, so calling setMessage or setItemClickListener again after
            // createDialog does not change what this menu reports.
            final int position = this.position;
            final OpusBean opusBean = this.opusBean;
            final OnItemClickListener listener = this.onItemClickListener;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            // Any type other than 1 counts as another user's work and gets the "not interested"
            // and report items.
            if (type == 1) {
                addItem(content, "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The menu closes before the listener runs. With no listener, a tap only
                        // closes the menu.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onDel(position, opusBean);
                        }
                    }
                });
            } else {
                addItem(content, "不感兴趣", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onUnlike(position, opusBean);
                        }
                    }
                });
                addItem(content, "举报", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onReport(position, opusBean);
                        }
                    }
                });
            }
            // The 6dp grey band sets cancel apart from the actions. Because the band is a child
            // view, addItem still puts a 1px line between the band and cancel.
            View gap = new View(context);
            gap.setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
            content.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(6)));
            addItem(content, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The window is sized after setContentView. It spans the full screen width, sits at
            // the bottom and is only as high as its items.
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private void addItem(LinearLayout content, String text, View.OnClickListener clickListener) {
            // The first item gets no divider. Every later item, cancel included, gets a 1px line
            // above it.
            if (content.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
                content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(clickListener);
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }

        /**
         * Truncates toward zero. dp(6) is 18 pixels at density 3, and dp(50) at density 1.5 is 75.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }
}
