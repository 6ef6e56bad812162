/*
 * Binds AccountManageFragment's annotated fields to views found under the given root and sends
 * clicks on five of them to onViewClicked. The constructor keeps each clickable view in its own
 * field so unbind can later remove its listener. unbind also sets to null every field it filled on
 * the fragment. The constructor must run before the fragment uses those fields, and unbind may run
 * only once per instance.
 */
package com.brivinex.cosfun.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.StretchScrollView;
import com.brivinex.cosfun.widget.TopActionBar;

public class AccountManageFragment_ViewBinding implements Unbinder {
  private AccountManageFragment target;

  private View idAccountView;
  private View phoneNumView;
  private View weixinView;
  private View sinaView;
  private View qqView;

  @UiThread
  public AccountManageFragment_ViewBinding(final AccountManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView. The description string names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.id_account, "field 'idAccount' and method 'onViewClicked'");
    target.idAccount = Utils.castView(view, R.id.id_account, "field 'idAccount'", TextView.class);
    idAccountView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has handled the
    // first, so a quick double tap starts only one bind flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are looked up and cast in one step, with no listener and no
    // saved reference.
    target.mId = Utils.findRequiredViewAsType(source, R.id.prefid_id, "field 'mId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_num, "field 'phoneNum' and method 'onViewClicked'");
    target.phoneNum = Utils.castView(view, R.id.phone_num, "field 'phoneNum'", TextView.class);
    phoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", TextView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sina' and method 'onViewClicked'");
    target.sina = Utils.castView(view, R.id.sina, "field 'sina'", TextView.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", TextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", StretchScrollView.class);
    target.settingTopbar = Utils.findRequiredViewAsType(source, R.id.setting_topbar, "field 'settingTopbar'", TopActionBar.class);
    target.tvBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tvBindMobile'", TextView.class);
    target.tvBindWx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    target.tvBindWb = Utils.findRequiredViewAsType(source, R.id.tv_bind_wb, "field 'tvBindWb'", TextView.class);
    target.tvBindQq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // touching the fragment again.
    AccountManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idAccount = null;
    target.mId = null;
    target.phoneNum = null;
    target.weixin = null;
    target.sina = null;
    target.qq = null;
    target.scrollView = null;
    target.settingTopbar = null;
    target.tvBindMobile = null;
    target.tvBindWx = null;
    target.tvBindWb = null;
    target.tvBindQq = null;

    // Listeners are removed from the saved views so the views stop holding the anonymous
    // listeners, which reference the fragment.
    idAccountView.setOnClickListener(null);
    idAccountView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
