/*
 * Binds VideoMusicFragment to the root view it is given. The list view goes into a field, and taps
 * on the close icon, the confirm text and the delete_music view all go to the fragment's single
 * onViewClicked. The delete_music view gets no fragment field, so unbind removes its listener
 * through the binding's own private reference. unbind clears the fields and all three listeners,
 * and it throws if called twice.
 */
package com.brivinex.cosfun.ui.costar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;

public class VideoMusicFragment_ViewBinding implements Unbinder {
  private VideoMusicFragment target;

  private View ivCloseView;

  private View btSureView;

  private View deleteMusicView;

  @UiThread
  public VideoMusicFragment_ViewBinding(final VideoMusicFragment target, View source) {
    this.target = target;

    View view;
    target.rvRv = Utils.findRequiredViewAsType(source, R.id.rv_rv, "field 'rvRv'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", TextView.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its click, but a missing delete_music view still throws
    // because the lookup is required.
    view = Utils.findRequiredView(source, R.id.delete_music, "method 'onViewClicked'");
    deleteMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMusicFragment target = this.target;
    // A second unbind throws here, before any listener field is read.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRv = null;
    target.ivClose = null;
    target.btSure = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    deleteMusicView.setOnClickListener(null);
    deleteMusicView = null;
  }
}
