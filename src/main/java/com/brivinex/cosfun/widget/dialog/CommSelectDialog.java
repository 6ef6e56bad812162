/*
 * Builds a cancelable popup with reply and report actions for one comment. Callers create a
 * Builder, optionally set the listener and the comment's values, then call createDialog, which
 * wires both taps and returns the dialog. Each tap passes the four stored values to the listener
 * and closes the dialog; the click handlers read the Builder's fields at tap time, so a later
 * setMessage changes what is reported.
 */
package com.brivinex.cosfun.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brivinex.cosfun.R;

/**
 *  评论列表长按回复、或者举报
 */

public class CommSelectDialog  extends Dialog{

    public CommSelectDialog(Context context) {
        super(context);
    }

    public CommSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private CommSelectDialog dialog;
        private View layout;
        private OnItemClickListener onItemClickListener;
        //携带数据
        private String commId;
        private String userId;
        private String opusId;
        private int position;

        public Builder(Context context, Activity activity) {
            dialog = new CommSelectDialog(context, R.style.commselectDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //加载内容布局
            layout = inflater.inflate(R.layout.comm_select_dialog, null);
            //直接将布局添加到dialog中
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
            return this;
        }

        /**
         * Values are only stored here and read when a button is tapped; if never called, position
         * is 0 and the ids are null.
         */
        public Builder setMessage(int position, String opusId, String commId, String userId) {
            this.commId = commId;
            this.userId = userId;
            this.opusId = opusId;
            this.position = position;
            return this;
        }

        public CommSelectDialog createDialog() {
            layout.findViewById(R.id.comm_select_dialog_answer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap neither reports nor closes the dialog.
                    if (onItemClickListener != null) {
                        onItemClickListener.onAnswer(position, opusId, commId, userId);
                        dialog.dismiss();
                    }
                }
            });
            layout.findViewById(R.id.comm_select_dialog_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onReport(position,opusId, commId, userId);
                        dialog.dismiss();
                    }
                }
            });

            create();
            return dialog;
        }

        private void create() {
            // Sets the same inflated layout as content, so the views wired in createDialog are the
            // ones displayed.
            dialog.setContentView(layout);
            dialog.setCancelable(true);
            // Back press and outside taps close the dialog without any callback.
            dialog.setCanceledOnTouchOutside(true);
        }

    }

    public interface OnItemClickListener {
        //回复
        void onAnswer(int position,String opusId, String commId,String userId);
        //举报
        void onReport(int position,String opusId, String commId,String userId);
    }

}
