/*
 * Connects the fragment's two view fields to views found by id in the given layout, and clears
 * them again on unbind. The constructor throws if either view is missing or has the wrong type.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class SystemNotificationFragment_ViewBinding implements Unbinder {
  private SystemNotificationFragment target;

  @UiThread
  public SystemNotificationFragment_ViewBinding(SystemNotificationFragment target, View source) {
    this.target = target;

    target.tvNotifi = Utils.findRequiredViewAsType(source, R.id.tv_notifi, "field 'tvNotifi'", TitleView.class);
    target.rvNotifiRv = Utils.findRequiredViewAsType(source, R.id.rv_notifi_rv, "field 'rvNotifiRv'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotificationFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifi = null;
    target.rvNotifiRv = null;
  }
}
