/*
 * Binds PlayFragment's list and title bar from the given root view. unbind nulls both, and because
 * it clears target first, it throws if called again.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class PlayFragment_ViewBinding implements Unbinder {
  private PlayFragment target;

  @UiThread
  public PlayFragment_ViewBinding(PlayFragment target, View source) {
    this.target = target;

    // Binding throws if rv_fan_rv is missing or is not a MyRecycleView.
    target.rvFan = Utils.findRequiredViewAsType(source, R.id.rv_fan_rv, "field 'rvFan'", MyRecycleView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFan = null;
    target.tvView = null;
  }
}
