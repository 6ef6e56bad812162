/*
 * Butter Knife binding for the report fragment: the constructor finds the title bar and the list
 * in the inflated view and assigns them to the fragment's fields, and unbind sets them back to
 * null. Each lookup fails if the id is missing or the view has a different type. unbind works
 * once, because the stored target is cleared before the fields, so a second call throws.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class MessageReportFragment_ViewBinding implements Unbinder {
  private MessageReportFragment target;

  @UiThread
  public MessageReportFragment_ViewBinding(MessageReportFragment target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when this view cannot be found or cast.
    target.tvMessageReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_report_title, "field 'tvMessageReportTitle'", TitleView.class);
    target.rvMessageReportRecy = Utils.findRequiredViewAsType(source, R.id.rv_message_report_recy, "field 'rvMessageReportRecy'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageReportTitle = null;
    target.rvMessageReportRecy = null;
  }
}
