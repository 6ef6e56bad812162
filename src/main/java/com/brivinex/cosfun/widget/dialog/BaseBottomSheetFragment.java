package com.brivinex.cosfun.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.widget.FrameLayout;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.utils.AppUtils;

/**
 * Base of the app's bottom sheets. Each sheet opens fully expanded and getHeight() tall: the
 * screen height less topOffset, the gap left above the sheet. The gap is a quarter of the screen
 * unless a subclass sets topOffset (before calling its super.onStart, or applying the height
 * again after it, as ShareFragment does).
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Space in pixels between the top of the screen and the top of the sheet.
     */
    protected int topOffset;
    /**
     * Behaviour of the sheet's container, set once the sheet is started.
     */
    protected BottomSheetBehavior<FrameLayout> behavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topOffset = AppUtils.getScreenWidthAndHeight(getActivity())[1] / 4;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Height of the sheet in pixels: the screen height less topOffset.
     */
    protected int getHeight() {
        return AppUtils.getScreenWidthAndHeight(getActivity())[1] - topOffset;
    }
}
