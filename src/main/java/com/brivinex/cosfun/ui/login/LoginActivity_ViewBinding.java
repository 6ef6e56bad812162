/*
 * Binds LoginActivity to its window: the constructor stores five views in the activity's fields
 * and sends taps on seven views to the activity's single onViewClicked, which must tell them apart
 * by id. Five of the clickable views have no activity field, so the binding's private view fields
 * are their only references here, and unbind uses them to remove the listeners. unbind clears the
 * five activity fields and all seven listeners, and a second call throws.
 */
package com.brivinex.cosfun.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View llBtLoginView;

  private View tvBtVerifyCodeView;

  private View llQqView;

  private View llWbView;

  private View llWxView;

  private View tvAgreementView;

  private View tvIntimateView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root, so the lookups cover the whole window and the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view is not a TitleView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_view, "field 'mTvTitle'", TitleView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The lookup and the cast are separate steps because the same view is stored both as a field
    // and in llBtLoginView for its click listener.
    view = Utils.findRequiredView(source, R.id.ll_bt_login, "field 'llBtLogin' and method 'onViewClicked'");
    target.llBtLogin = Utils.castView(view, R.id.ll_bt_login, "field 'llBtLogin'", LinearLayout.class);
    llBtLoginView = view;
    // The listener is debounced: a tap arriving before the previous tap's reset has run on the
    // main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_verify_code, "field 'tvBtVerifyCode' and method 'onViewClicked'");
    target.tvBtVerifyCode = Utils.castView(view, R.id.tv_bt_verify_code, "field 'tvBtVerifyCode'", TextView.class);
    tvBtVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click, but a missing ll_qq still throws because the lookup
    // is required.
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wb, "method 'onViewClicked'");
    llWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intimate, "method 'onViewClicked'");
    tvIntimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // This is checked first, so a repeated unbind throws before touching fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.etMobile = null;
    target.etVerifyCode = null;
    target.llBtLogin = null;
    target.tvBtVerifyCode = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    llBtLoginView.setOnClickListener(null);
    llBtLoginView = null;
    tvBtVerifyCodeView.setOnClickListener(null);
    tvBtVerifyCodeView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    llWbView.setOnClickListener(null);
    llWbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvIntimateView.setOnClickListener(null);
    tvIntimateView = null;
  }
}
