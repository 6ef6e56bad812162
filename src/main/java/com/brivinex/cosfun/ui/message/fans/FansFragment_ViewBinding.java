package com.brivinex.cosfun.ui.message.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

/**
 * Finds the fragment's bound views by id. findRequiredViewAsType throws if a view is missing or
 * has another type.
 */
public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.rvFanRv = Utils.findRequiredViewAsType(source, R.id.rv_fan_rv, "field 'rvFanRv'", MyRecycleView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansFragment target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFanRv = null;
    target.titleView = null;
  }
}
