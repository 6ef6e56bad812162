/*
 * Finds the header and title views by id in the activity's view tree and stores them in its
 * fields. findRequiredViewAsType throws if a view is missing or of another type. unbind nulls
 * those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.brivinex.cosfun.ui.costar.drafts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.DraftsHeaderView;
import com.brivinex.cosfun.widget.TitleView;

public class DraftsAcitvity_ViewBinding implements Unbinder {
  private DraftsAcitvity target;

  @UiThread
  public DraftsAcitvity_ViewBinding(DraftsAcitvity target) {
    // Searches from the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftsAcitvity_ViewBinding(DraftsAcitvity target, View source) {
    this.target = target;

    target.dhDrafts = Utils.findRequiredViewAsType(source, R.id.dh_drafts, "field 'dhDrafts'", DraftsHeaderView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_view, "field 'mTvTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsAcitvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dhDrafts = null;
    target.mTvTitle = null;
  }
}
