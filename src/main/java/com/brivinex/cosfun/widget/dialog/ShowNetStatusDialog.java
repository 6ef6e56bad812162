package com.brivinex.cosfun.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * Notice about the network before a video plays, with one action button. Its type decides what
 * the button asks for: 0 play anyway on mobile data (onPlay), 1 reload the list (onNetRefresh),
 * 2 retry playing (onRefreshPlay). The listener closes the notice. It uses the app's content
 * dialog layout with the title, the cancel button and its divider hidden. A Builder keeps one
 * notice and reuses it, so asking again while it is open only changes its text.
 */
public class ShowNetStatusDialog extends Dialog {

    public interface OnItemClickListener {
        void onPlay();

        void onNetRefresh();

        void onRefreshPlay();
    }

    private final TextView mTvContent;
    private final TextView mTvConfirm;
    private int type;
    private OnItemClickListener onItemClickListener;

    private ShowNetStatusDialog(Context context) {
        super(context, R.style.dialog);
        // The layout must hold title, cancel, tv_center_line, content and confirm, or the
        // constructor throws on these lookups.
        setContentView(R.layout.dialog_content);
        findViewById(R.id.title).setVisibility(View.GONE);
        findViewById(R.id.cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_center_line).setVisibility(View.GONE);
        mTvContent = (TextView) findViewById(R.id.content);
        mTvConfirm = (TextView) findViewById(R.id.confirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the button just closes the notice.
                if (onItemClickListener == null) {
                    dismiss();
                    return;
                }
                // Any type other than 0 or 1 means retry playing. The notice stays open here until
                // the listener dismisses it.
                switch (type) {
                    case 0:
                        onItemClickListener.onPlay();
                        break;
                    case 1:
                        onItemClickListener.onNetRefresh();
                        break;
                    default:
                        onItemClickListener.onRefreshPlay();
                        break;
                }
            }
        });
    }

    @Override
    public void show() {
        // The width is set on every show: 80% of the screen, so 864 pixels on a screen 1080 pixels
        // wide.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        getWindow().setAttributes(lp);
        super.show();
    }

    public static class Builder {
        private final Context context;
        private ShowNetStatusDialog dialog;
        private int type;
        private String info;
        private String nextStr;
        private OnItemClickListener onItemClickListener;

        public Builder(Context context, Context activity) {
            this.context = context;
        }

        /**
         * @param type    0 play on mobile data, 1 reload, 2 retry playing
         * @param info    the notice text
         * @param nextStr the button text
         */
        public Builder setMessage(int type, String info, String nextStr) {
            this.type = type;
            this.info = info;
            this.nextStr = nextStr;
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public ShowNetStatusDialog createDialog() {
            // One notice per Builder. A notice already showing is updated in place rather than
            // opened a second time.
            if (dialog == null) {
                dialog = new ShowNetStatusDialog(context);
            }
            // Type and listener are read only when the button is tapped, so the latest
            // createDialog decides what a tap does.
            dialog.type = type;
            dialog.onItemClickListener = onItemClickListener;
            dialog.mTvContent.setText(info);
            dialog.mTvConfirm.setText(nextStr);
            return dialog;
        }
    }
}
