/*
 * Shows a two-tab header, works and play, each with a count label and an underline, and reports
 * taps to OnDraftsHeaderClickListener. A tap calls the listener first and then moves the
 * underline, so without a listener taps change nothing. changUI is the single switch between the
 * two underline states, and outside code can also call it to bring the header in line with the
 * host.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;

public class DraftsHeaderView extends FrameLayout implements View.OnClickListener {
    private LinearLayout mLlWorks;
    private LinearLayout mLlPlay;

    private TextView mTvWorkNum;
    private TextView mTvWorkLine;
    private TextView mTvPlayNum;
    private TextView mTvPlayLine;

    private Context context;
    private OnDraftsHeaderClickListener onDraftsHeaderClickListener;


    public DraftsHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DraftsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public DraftsHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.context = context;
        // Inflated with no parent and given MATCH_PARENT width and WRAP_CONTENT height before
        // addView, so the header's height follows its content.
        View view = LayoutInflater.from(context).inflate(R.layout.view_drafts_header, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        mLlWorks = (LinearLayout) view.findViewById(R.id.ll_works);
        mLlPlay = (LinearLayout) view.findViewById(R.id.ll_play);

        mTvWorkNum = (TextView) view.findViewById(R.id.tv_work_num);
        mTvWorkLine = (TextView) view.findViewById(R.id.tv_work_line);
        mTvPlayNum = (TextView) view.findViewById(R.id.tv_play_num);
        mTvPlayLine = (TextView) view.findViewById(R.id.tv_play_line);

        // The works tab starts underlined; changUI(true) at the end sets the same state again.
        mTvWorkLine.setVisibility(VISIBLE);
        mTvPlayLine.setVisibility(GONE);

        mLlWorks.setOnClickListener(this);
        mLlPlay.setOnClickListener(this);
        addView(view);
        changUI(true);
    }


    @Override
    public void onClick(View v) {

        // The listener is required for any reaction, the underline switch included.
        if (onDraftsHeaderClickListener != null) {
            switch (v.getId()) {
                case R.id.ll_works:
                    onDraftsHeaderClickListener.onWorkClick();
                    changUI(true);


                    break;

                case R.id.ll_play:
                    onDraftsHeaderClickListener.onPlayClick();
                    changUI(false);

                    break;

            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden underline gives up its layout space. true
     * underlines works, and false underlines play.
     */
    public void changUI(boolean isWork) {

        if (isWork) {
            mTvWorkLine.setVisibility(VISIBLE);
            mTvPlayLine.setVisibility(GONE);
        } else {
            mTvWorkLine.setVisibility(GONE);
            mTvPlayLine.setVisibility(VISIBLE);
        }

    }

    public interface OnDraftsHeaderClickListener {
        void onWorkClick();

        void onPlayClick();

    }

    public void setOnDraftsHeaderClickListener(OnDraftsHeaderClickListener onDraftsHeaderClickListener) {
        this.onDraftsHeaderClickListener = onDraftsHeaderClickListener;
    }

    /**
     * Null or empty text is ignored, so the label keeps its previous value instead of being
     * cleared; setPlayText follows the same rule.
     */
    public void setIvWorkText(String ivWorkText) {
        if (!TextUtils.isEmpty(ivWorkText)) {
            mTvWorkNum.setText(ivWorkText);
        }

    }

    public void setPlayText(String playText) {
        if (!TextUtils.isEmpty(playText)) {
            mTvPlayNum.setText(playText);
        }
    }
}
