/*
 * Draws one tab of MyButton: a 20 dp icon stacked above a black title, both centred horizontally
 * with 2.5 dp margins. The selected state controls the colours: setSelected tints the icon and
 * text with the primary colour or restores them. setPositionTab records the tab's index and
 * selects the tab when that index is 0, so the bar opens with its first tab marked.
 */
package com.brivinex.cosfun.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.ConversionUtils;

public class MyButtonTab extends LinearLayout {
    private ImageView mIconView;
    private TextView mTextView;
    /**
     * 当前位置
     */
    private int mPosition;
    /**
     * 图标资源id
     */
    private int mIcon;

    /**
     * Kept so setSelected can look up the primary colour from resources.
     */
    private Context mContext;

    public MyButtonTab(Context context,@DrawableRes int icon, String title) {
        this(context, null,icon,title);
    }

    public MyButtonTab(Context context,@Nullable AttributeSet attrs,@DrawableRes int icon, String title) {
        this(context, attrs, 0,icon,title);
    }

    public MyButtonTab(Context context,@Nullable AttributeSet attrs, int defStyleAttr,@DrawableRes int icon, String title) {
        super(context, attrs, defStyleAttr);
        initView(context,icon,title);
    }

    private void initView(Context context,int icon,String title) {
        mContext = context;
        mIcon = icon;
        setOrientation(VERTICAL);

        mIconView = new ImageView(context);
        // Converts 20 dp into pixels for the square icon; on a screen with display density 2, this
        // gives 40 px.
        int pixelSize=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,getResources().getDisplayMetrics());
        LayoutParams imageViewlayoutParams=new LayoutParams(pixelSize, pixelSize);
        imageViewlayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        imageViewlayoutParams.topMargin = ConversionUtils.dip2px(context, 2.5f);
        mIconView.setImageResource(mIcon);
        mIconView.setLayoutParams(imageViewlayoutParams);

        mTextView = new TextView(context);
        LayoutParams textlayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textlayoutParams.gravity = Gravity.CENTER_HORIZONTAL;//内容居中
        textlayoutParams.topMargin = ConversionUtils.dip2px(context, 2.5f);
        textlayoutParams.bottomMargin = ConversionUtils.dip2px(context, 2.5f);
        mTextView.setText(title);
        mTextView.setTextColor(Color.BLACK);
        mTextView.setTextSize(ConversionUtils.dip2px(context, 3.2f));
        mTextView.setLayoutParams(textlayoutParams);

        addView(mIconView);
        addView(mTextView);
    }
    @Override
    public void setSelected(boolean selected) {
        // The base call keeps the view's own selected state in step with the colours below.
        // MyButton relies on that state when it deselects the old tab through getChildAt.
        super.setSelected(selected);
        // Selection tints the icon and text; deselecting clears the tint and restores black.
        if(selected){
            mIconView.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            mIconView.clearColorFilter();
            mTextView.setTextColor(Color.BLACK);
        }
    }

    public void setPositionTab(int position) {
        this.mPosition = position;
        // Only index 0 is selected here; a tab at any other position keeps its state until it is
        // clicked.
        if(position == 0){
            setSelected(true);
        }
    }


    /**
     * 获取当前位置
     */
    public int getCurrentPosition() {
        // MyButton's click handler reads this to compare against its current position, and then
        // stores it as the index of the child to deselect on the next change.
        return mPosition;
    }

}
