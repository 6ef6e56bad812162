/*
 * Binds MessageFragment's title bar and message list from the given root view, and unbind nulls
 * both fields. With no click bindings, the target is the only state this binding keeps.
 */
package com.brivinex.cosfun.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Both ids must exist in source with the declared types, or binding throws.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TitleView.class);
    target.rvMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_message_rv, "field 'rvMessageRv'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvView = null;
    target.rvMessageRv = null;
  }
}
