package com.brivinex.cosfun.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small count bubble pinned to a corner of another view. setTargetView puts the target and the
 * badge together in a FrameLayout that takes the target's place in its parent. A count of 0
 * hides the badge when hide-on-null is set, otherwise it shows "0".
 */
public class BadgeView extends TextView {

    /**
     * Field initialisers run after TextView's constructor, so the true default applies only from
     * here on.
     */
    private boolean mHideOnNull = true;

    public BadgeView(Context context) {
        super(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        setLayoutParams(lp);
        setTextColor(Color.WHITE);
        setTypeface(getTypeface(), android.graphics.Typeface.BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
        setMinWidth(dip2Px(16));
        setBackground(9, Color.parseColor("#d3321b"));
        // Re-applies the rule to the current text. setBadgeCount(0) then leaves a new badge
        // hidden.
        setHideOnNull(true);
        setBadgeCount(0);
    }

    /**
     * Rounded background: dipRadius in dp, badgeColor as a color value.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        int radius = dip2Px(dipRadius);
        float[] radiusArray = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(radiusArray, null, null));
        background.getPaint().setColor(badgeColor);
        setBackground(background);
    }

    public void setHideOnNull(boolean hideOnNull) {
        mHideOnNull = hideOnNull;
        // setText with the current text re-runs the visibility rule without changing the text.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor calls this before mHideOnNull is initialised (it reads false then).
        if (mHideOnNull && (text == null || text.toString().equalsIgnoreCase("0"))) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    /**
     * Corner of the target the badge sits in, e.g. Gravity.RIGHT (with the top edge kept).
     */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Without vertical bits TOP is added: Gravity.LEFT becomes LEFT|TOP, while BOTTOM|RIGHT
        // stays as given.
        params.gravity = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0 ? gravity | Gravity.TOP : gravity;
        setLayoutParams(params);
    }

    /**
     * Pins the badge to target. Calling it again moves the badge to the new target; the wrapping
     * FrameLayout of the old one stays in place.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, and addView throws otherwise, so the badge is detached
        // first.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only detaches the badge.
        if (target == null) {
            return;
        }
        ViewParent targetParent = target.getParent();
        // A target already in a FrameLayout shares it with the badge, with no wrapper.
        if (targetParent instanceof FrameLayout) {
            ((FrameLayout) targetParent).addView(this);
        } else if (targetParent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) targetParent;
            // The wrapper takes the target's index and layout params, so the parent places it
            // where the target was. The target then fills the wrapper.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        }
    }

    private int dip2Px(float dip) {
        // +0.5 rounds to nearest: 9dp at density 2.625 is 23.625, giving 24.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
