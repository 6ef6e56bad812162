/*
 * Connects ComposeVideoActivity to its window: the constructor finds seven views by id, stores
 * them in the activity's fields, and sends taps on the preview surface and the close icon to the
 * activity's single onViewClicked. unbind undoes this by clearing the fields and both click
 * listeners, and it can run only once per binding. The binding keeps its own references to the two
 * clickable views, so it can still remove their listeners after the activity's fields are nulled.
 */
package com.brivinex.cosfun.ui.costar;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;

public class ComposeVideoActivity_ViewBinding implements Unbinder {
  private ComposeVideoActivity target;

  private View previewView;

  private View ivCloseView;

  @UiThread
  public ComposeVideoActivity_ViewBinding(ComposeVideoActivity target) {
    // The search starts at the decor view, so it covers the whole window. The content view must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComposeVideoActivity_ViewBinding(final ComposeVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so a layout mismatch fails at bind time.
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'onViewClicked'");
    target.mPreview = Utils.castView(view, R.id.preview, "field 'mPreview'", GLSurfaceView.class);
    previewView = view;
    // The listener is debounced: a tap that arrives before the previous tap's reset has run on the
    // main thread is dropped. Both views pass the tapped view along, so onViewClicked can tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mHorizontal = Utils.findRequiredViewAsType(source, R.id.hs_pian_duan, "field 'mHorizontal'", HorizontalScrollView.class);
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'mLineView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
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
    ComposeVideoActivity target = this.target;
    // This is checked and cleared before anything else, so a second call throws instead of
    // reaching listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordProgressbar = null;
    target.tvTime = null;
    target.mPreview = null;
    target.mIvPlay = null;
    target.mHorizontal = null;
    target.mLineView = null;
    target.ivClose = null;

    previewView.setOnClickListener(null);
    previewView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
