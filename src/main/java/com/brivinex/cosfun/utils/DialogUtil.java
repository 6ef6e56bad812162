/*
 * Builds two ready-made ContentDialog prompts for an Activity. One has a single confirm button
 * labelled with R.string.done. The other has cancel and confirm buttons and reports the confirmed
 * item id back through a DialogListener. Button labels come from the Activity's string resources.
 */
package com.brivinex.cosfun.utils;

import android.app.Activity;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.DialogListener;
import com.brivinex.cosfun.widget.dialog.ContentDialog;

public class DialogUtil {

    /**
     * Shows content with one confirm button; the confirm callback is empty, so pressing it
     * triggers no app action.
     */
    public static void getContentDialog(Activity activity, String content) {
        new ContentDialog(activity).setContent(content)
                .setAffirmContent(activity.getResources().getString(R.string.done))
                .setOnOneClickListener(new ContentDialog.OnOneClickListener() {
                    @Override
                    public void onAffirm() {
                    }
                }).show();
    }

    /**
     * The cancel button does nothing; only the confirm button, labelled R.string.cancel_black,
     * calls listener.clickDialog with woridId, so listener must be non-null once it is pressed.
     */
    public static void getContentCommentDialog(Activity activity, String content, final long woridId, final DialogListener listener) {
        new ContentDialog(activity).setContent(content)
                .setCancelContent(activity.getResources().getString(R.string.cancel))
                .setAffirmContent(activity.getResources().getString(R.string.cancel_black))
                .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onAffirm() {
                        listener.clickDialog(woridId);
                    }
                }).show();
    }
}
