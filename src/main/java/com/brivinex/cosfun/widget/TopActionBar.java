package com.brivinex.cosfun.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;

/**
 * Title bar of a screen: a left (back) button, a centred title and up to two buttons on the
 * right. Button images are given left to right, so the second right button sits inside the
 * first one, which is at the right edge. Without a click listener the left button finishes the
 * activity that holds the bar.
 */
public class TopActionBar extends RelativeLayout implements View.OnClickListener {

    private ImageView mLeftButton;
    private ImageView mRightButton;
    private ImageView mRightButton2;
    private TextView mTitle;
    private OnTopBarButtonClickListener mListener;

    public interface OnTopBarButtonClickListener {
        void onLeftButtonClick(View v);

        void onRightButtonClick(View v);

        void onRightButton2Click(View v);
    }

    public TopActionBar(Context context) {
        super(context);
        initView(context);
    }

    public TopActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        int buttonSize = dp(44);
        int buttonPadding = dp(10);

        mLeftButton = new ImageView(context);
        mLeftButton.setId(View.generateViewId());
        mLeftButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mLeftButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        mLeftButton.setImageResource(R.drawable.back_big_icon);
        LayoutParams leftParams = new LayoutParams(buttonSize, buttonSize);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftButton, leftParams);

        mRightButton = new ImageView(context);
        mRightButton.setId(View.generateViewId());
        mRightButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRightButton.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        mRightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(buttonSize, buttonSize);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightButton, rightParams);

        mRightButton2 = new ImageView(context);
        mRightButton2.setId(View.generateViewId());
        mRightButton2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mRightButton2.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        mRightButton2.setVisibility(GONE);
        LayoutParams right2Params = new LayoutParams(buttonSize, buttonSize);
        right2Params.addRule(LEFT_OF, mRightButton.getId());
        right2Params.addRule(CENTER_VERTICAL);
        addView(mRightButton2, right2Params);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = buttonSize * 2;
        titleParams.rightMargin = buttonSize * 2;
        addView(mTitle, titleParams);

        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        mRightButton2.setOnClickListener(this);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setButtonClickListener(OnTopBarButtonClickListener listener) {
        mListener = listener;
    }

    public void showLeftButton(boolean show) {
        mLeftButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Images left to right: the left button, the inner right button (right button 2) and the
     * right button at the edge. A 0 image hides that button.
     */
    public void showButtonImage(int leftImage, int rightImage2, int rightImage) {
        setButtonImage(mLeftButton, leftImage);
        setButtonImage(mRightButton2, rightImage2);
        setButtonImage(mRightButton, rightImage);
    }

    /**
     * Sets the left button's image (0 hides it). rightVisible 1 keeps the right buttons that have
     * an image showing; any other value hides them.
     */
    public void showButtonImage(int leftImage, int rightVisible) {
        setButtonImage(mLeftButton, leftImage);
        boolean showRight = rightVisible == 1;
        mRightButton.setVisibility(showRight && mRightButton.getDrawable() != null ? VISIBLE : GONE);
        mRightButton2.setVisibility(showRight && mRightButton2.getDrawable() != null ? VISIBLE : GONE);
    }

    private void setButtonImage(ImageView button, int image) {
        if (image == 0) {
            button.setImageDrawable(null);
            button.setVisibility(GONE);
        } else {
            button.setImageResource(image);
            button.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftButton) {
            if (mListener != null) {
                mListener.onLeftButtonClick(v);
            } else {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (v == mRightButton) {
            if (mListener != null) {
                mListener.onRightButtonClick(v);
            }
        } else if (v == mRightButton2) {
            if (mListener != null) {
                mListener.onRightButton2Click(v);
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
