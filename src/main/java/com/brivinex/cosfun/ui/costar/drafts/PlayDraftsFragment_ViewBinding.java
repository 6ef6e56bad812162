/*
 * Finds the recycler view by id under the given root and stores it in the fragment's rvRv,
 * throwing if it is absent or not a MyRecycleView. unbind clears that field and the target, and
 * throws if called a second time.
 */
package com.brivinex.cosfun.ui.costar.drafts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;

public class PlayDraftsFragment_ViewBinding implements Unbinder {
  private PlayDraftsFragment target;

  @UiThread
  public PlayDraftsFragment_ViewBinding(PlayDraftsFragment target, View source) {
    this.target = target;

    target.rvRv = Utils.findRequiredViewAsType(source, R.id.rv_rv, "field 'rvRv'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDraftsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRv = null;
  }
}
