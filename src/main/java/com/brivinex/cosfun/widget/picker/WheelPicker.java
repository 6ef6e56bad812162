package com.brivinex.cosfun.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brivinex.cosfun.R;

import java.util.List;

/**
 * Base of the pickers: a dialog at the bottom of the screen with cancel and confirm at the top
 * and a row of wheels under them. Confirm closes it and hands the choice to onSubmit.
 */
public abstract class WheelPicker {

    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight;
    private int topPadding;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /**
     * With weight the wheels share the width equally; without it they keep their own width and
     * sit together in the middle.
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * Space in pixels between the top bar and the wheels.
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", Color.rgb(0x66, 0x66, 0x66));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirm = barButton("确定", Color.rgb(0xFF, 0x2D, 0x55));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subclasses report from fields their wheel listeners kept up to date, so
                // dismissing first does not lose the choice.
                dialog.dismiss();
                onSubmit();
            }
        });
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // A weighted empty view pushes confirm to the right edge.
        topBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(activity);
        divider.setBackgroundColor(Color.rgb(0xE5, 0xE5, 0xE5));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, topPadding, 0, dp(8));
        // makeWheels runs on every show, so each dialog gets fresh wheels built from the current
        // fields.
        for (NumberPicker wheel : makeWheels()) {
            if (wheel.getVisibility() == View.GONE) {
                continue;
            }
            LinearLayout.LayoutParams lp = useWeight
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wheels.addView(wheel, lp);
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * The wheels, left to right, already filled; wheels that are GONE are left out.
     */
    protected abstract List<NumberPicker> makeWheels();

    /**
     * Called after confirm with the wheels as they stand.
     */
    protected abstract void onSubmit();

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocks the wheel's inner text field from taking focus and raising the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // No wrapping, so turning past the last item never jumps back to index 0.
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    /**
     * Replaces the wheel's items and selects the given index (clamped into the list).
     */
    protected static void setWheelItems(NumberPicker wheel, List<String> items, int selected) {
        // Displayed values must never be shorter than the range, so they are cleared before the
        // range changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // NumberPicker needs at least as many displayed values as the range. An empty list becomes
        // range 0..0 with one blank item.
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        wheel.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        // Clamped into the list: 5 with 3 items selects 2, and a negative index selects 0.
        wheel.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    protected int dp(float value) {
        // Truncates: 44dp at density 2.625 is 115.5, giving 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
