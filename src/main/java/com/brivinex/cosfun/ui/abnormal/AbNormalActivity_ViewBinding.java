/*
 * ButterKnife binding that fills the activity's TitleView and TextView fields from its view tree
 * and clears them again on unbind.
 */
package com.brivinex.cosfun.ui.abnormal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class AbNormalActivity_ViewBinding implements Unbinder {
  private AbNormalActivity target;

  @UiThread
  public AbNormalActivity_ViewBinding(AbNormalActivity target) {
    // Uses the window's decor view as the root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbNormalActivity_ViewBinding(AbNormalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.mTvAbTitleView = Utils.findRequiredViewAsType(source, R.id.tv_ab_title_view, "field 'mTvAbTitleView'", TitleView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbNormalActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAbTitleView = null;
    target.mMessageTv = null;
  }
}
