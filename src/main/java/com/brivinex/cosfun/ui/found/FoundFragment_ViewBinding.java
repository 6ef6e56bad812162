/*
 * Butter Knife binding that fills FoundFragment's title and list fields from the inflated layout
 * and sets them back to null on unbind.
 */
package com.brivinex.cosfun.ui.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted text names
    // the field in that error.
    target.mFoundView = Utils.findRequiredViewAsType(source, R.id.found_view, "field 'mFoundView'", TitleView.class);
    target.mRvFoundRv = Utils.findRequiredViewAsType(source, R.id.rv_found_rv, "field 'mRvFoundRv'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // Because target is cleared on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFoundView = null;
    target.mRvFoundRv = null;
  }
}
