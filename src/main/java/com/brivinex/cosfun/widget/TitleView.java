/*
 * Provides a title bar made of a title text with one left icon button and two right icon buttons,
 * inflated from a layout resource into this frame. Every icon starts hidden and appears once a
 * drawable is assigned through its setter, and its visibility can also be set directly. Taps on
 * the three icons go to one click handler, which maps the view id to the matching method of
 * OnTitleClickListener.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinex.cosfun.R;

public class TitleView extends FrameLayout implements View.OnClickListener {

    /**
     * Kept from construction so the icon setters can resolve drawable resource ids.
     */
    private Context context;
    private ImageView mIvLeft, mIvRight, mIvRight2;
    private TextView mTvTile;
    private OnTitleClickListener onTitleClickListener;

    public TitleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        // The layout is inflated with no parent, so its root size attributes are not applied. The
        // params set next make the bar fill the width and wrap its height before it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_title, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        mIvLeft = (ImageView) view.findViewById(R.id.iv_left);
        mTvTile = (TextView) view.findViewById(R.id.tv_title);
        mIvRight2 = (ImageView) view.findViewById(R.id.iv_right2);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        // Icons stay hidden until a setter supplies an image, so a bare title bar shows only its
        // text.
        mIvLeft.setVisibility(GONE);
        mIvRight.setVisibility(View.GONE);
        mIvRight2.setVisibility(View.GONE);
        addView(view);
        mIvLeft.setOnClickListener(this);
        mIvRight2.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped, not queued.
        if (onTitleClickListener != null) {
            switch (v.getId()) {
                case R.id.iv_left:
                    onTitleClickListener.onLeft();
                    break;
                case R.id.iv_right:
                    onTitleClickListener.onRight();
                    break;
                case R.id.iv_right2:
                    onTitleClickListener.onRight2();
                    break;
            }
        }
    }


    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }


    /**
     * Takes a drawable resource id, loads the drawable through the stored context and makes the
     * icon visible in the same call.
     */
    public void setIvLeft(int iv_left) {
        if (mIvLeft != null) {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvLeft.setImageDrawable(context.getResources().getDrawable(iv_left));
        }
    }

    public void setIvRight(int iv_right) {
        if (mIvRight != null) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageDrawable(context.getResources().getDrawable(iv_right));
        }
    }

    public void setIvRight2(int iv_right2) {
        if (mIvRight2 != null) {
            mIvRight2.setVisibility(View.VISIBLE);
            mIvRight2.setImageDrawable(context.getResources().getDrawable(iv_right2));
        }
    }

    /**
     * Expects a View visibility constant (VISIBLE, INVISIBLE or GONE) and leaves the drawable
     * untouched, so a caller can hide an icon and later show it again with the same image.
     */
    public void setmIvLeftView(int visibility) {
        if (mIvLeft != null) {
            mIvLeft.setVisibility(visibility);
        }
    }

    public void setmIvRightView(int visibility) {
        if (mIvRight != null) {
            mIvRight.setVisibility(visibility);
        }
    }

    public void setmIvRigh2View(int visibility) {
        if (mIvRight2 != null) {
            mIvRight2.setVisibility(visibility);
        }
    }

    public void setTitle(String title) {
        if (mTvTile != null) {
            mTvTile.setText(title);
        }
    }

    /**
     * Receives icon taps, with each method matching one icon by its view id.
     */
    public interface OnTitleClickListener {
        void onLeft();

        void onRight();

        void onRight2();
    }

}
