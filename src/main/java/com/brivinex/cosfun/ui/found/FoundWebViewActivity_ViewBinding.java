/*
 * Binds FoundWebViewActivity's WebView and progress bar fields to views looked up by id, and
 * clears them again on unbind.
 */
package com.brivinex.cosfun.ui.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;

public class FoundWebViewActivity_ViewBinding implements Unbinder {
    private FoundWebViewActivity target;

    @UiThread
    public FoundWebViewActivity_ViewBinding(FoundWebViewActivity target) {
        // Searches the activity's whole window decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoundWebViewActivity_ViewBinding(FoundWebViewActivity target, View source) {
        this.target = target;

        // The required lookup throws if the id is absent or the view is not of the expected class,
        // so a layout mismatch shows up at bind time.
        target.mFoundActivityWv = Utils.findRequiredViewAsType(source, R.id.found_activity_wv, "field 'mFoundActivityWv'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBars, "field 'mProgressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FoundWebViewActivity target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFoundActivityWv = null;
        target.mProgressBar = null;
    }
}
