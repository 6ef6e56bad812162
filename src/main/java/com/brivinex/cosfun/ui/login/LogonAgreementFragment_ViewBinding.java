/*
 * Binds LogonAgreementFragment's web view and title bar from the view passed in. Neither view is
 * clickable, so unbind only nulls the two fields, and it throws if it has already run.
 */
package com.brivinex.cosfun.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class LogonAgreementFragment_ViewBinding implements Unbinder {
  private LogonAgreementFragment target;

  @UiThread
  public LogonAgreementFragment_ViewBinding(LogonAgreementFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogonAgreementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleView = null;
  }
}
