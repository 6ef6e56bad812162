/*
 * Binds BeforeFilmActivity's fields to the views of its layout and routes clicks on five views to
 * target.onViewClicked; unbind reverses both. Each view with a listener is kept in a field of its
 * own so that unbind can remove that listener. The binding may be unbound only once.
 */
package com.brivinex.cosfun.ui.costar;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;

public class BeforeFilmActivity_ViewBinding implements Unbinder {
  private BeforeFilmActivity target;

  private View previewView;

  private View ivVideoCoverView;

  private View btFanPaiView;

  private View btReseverView;

  private View ivToShootView;

  @UiThread
  public BeforeFilmActivity_ViewBinding(BeforeFilmActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeFilmActivity_ViewBinding(final BeforeFilmActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id or the view has another type, binding fails
    // with an error naming the quoted field.
    target.close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'close'", ImageView.class);
    // preview is both a field and a click target, so the view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.preview, "field 'preview' and method 'onViewClicked'");
    target.preview = Utils.castView(view, R.id.preview, "field 'preview'", GLSurfaceView.class);
    previewView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'textTime'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_cover, "field 'ivVideoCover' and method 'onViewClicked'");
    target.ivVideoCover = Utils.castView(view, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    ivVideoCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", ProgressBar.class);
    // These three views have only a click handler and no field in the activity, so only this
    // binding keeps them.
    view = Utils.findRequiredView(source, R.id.bt_fan_pai, "method 'onViewClicked'");
    btFanPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_resever, "method 'onViewClicked'");
    btReseverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_shoot, "method 'onViewClicked'");
    ivToShootView = view;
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
    BeforeFilmActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.close = null;
    target.preview = null;
    target.textTime = null;
    target.mIvPlay = null;
    target.ivVideoCover = null;
    target.recordProgressbar = null;

    // Clearing each listener drops that listener's reference to the activity; the view fields are
    // then nulled as well.
    previewView.setOnClickListener(null);
    previewView = null;
    ivVideoCoverView.setOnClickListener(null);
    ivVideoCoverView = null;
    btFanPaiView.setOnClickListener(null);
    btFanPaiView = null;
    btReseverView.setOnClickListener(null);
    btReseverView = null;
    ivToShootView.setOnClickListener(null);
    ivToShootView = null;
  }
}
