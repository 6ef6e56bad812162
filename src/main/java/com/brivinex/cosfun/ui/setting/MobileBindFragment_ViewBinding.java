/*
 * Connects MobileBindFragment's view fields to views found in source and sends clicks on the
 * verify-code button and the bind row to target.onViewClicked. unbind undoes all of this: it nulls
 * the fields and removes both listeners. The constructor runs once per view tree, and unbind may
 * run only once after it, because a second call throws.
 */
package com.brivinex.cosfun.ui.setting;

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

public class MobileBindFragment_ViewBinding implements Unbinder {
  private MobileBindFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvBtVerifyCodeView;

  private View llBtBindView;

  @UiThread
  public MobileBindFragment_ViewBinding(final MobileBindFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this fail, and the quoted text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The view is looked up once as a plain View, so the same reference serves the field cast, the
    // listener and the stored copy for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bt_verify_code, "field 'tvBtVerifyCode' and method 'onViewClicked'");
    target.tvBtVerifyCode = Utils.castView(view, R.id.tv_bt_verify_code, "field 'tvBtVerifyCode'", TextView.class);
    tvBtVerifyCodeView = view;
    // The debouncing listener drops a second click that arrives before it re-enables itself, so a
    // quick double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bt_bind, "field 'llBtBind' and method 'onViewClicked'");
    target.llBtBind = Utils.castView(view, R.id.ll_bt_bind, "field 'llBtBind'", LinearLayout.class);
    llBtBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tvBindMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileBindFragment target = this.target;
    // target is cleared before any field, so a repeated unbind fails at once instead of writing
    // into a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvHint = null;
    target.etMobile = null;
    target.etVerifyCode = null;
    target.tvBtVerifyCode = null;
    target.llBtBind = null;
    target.tvBindMobile = null;

    // Removing the listeners drops the views' references back to the fragment, which the anonymous
    // listeners hold through target.
    tvBtVerifyCodeView.setOnClickListener(null);
    tvBtVerifyCodeView = null;
    llBtBindView.setOnClickListener(null);
    llBtBindView = null;
  }
}
