/*
 * Butter Knife binding for the official notification fragment: the constructor finds the title bar
 * and the list in the inflated view and assigns them to the fragment's fields, and unbind sets
 * them to null. A missing id or wrong view type makes a lookup fail. Because the stored target is
 * cleared first, a second unbind throws.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class OfficalNotificationFragment_ViewBinding implements Unbinder {
  private OfficalNotificationFragment target;

  @UiThread
  public OfficalNotificationFragment_ViewBinding(OfficalNotificationFragment target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when this view cannot be
    // found or cast.
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tvOfficial'", TitleView.class);
    target.rvOfficialRv = Utils.findRequiredViewAsType(source, R.id.rv_official_rv, "field 'rvOfficialRv'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficalNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOfficial = null;
    target.rvOfficialRv = null;
  }
}
