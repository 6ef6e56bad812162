/*
 * Binds PlayDetailFragment's title bar, detail list, comment input and comment row. Taps on the
 * comment input and on the iv_at view go to the fragment's onViewClicked. The iv_at view has no
 * fragment field, so its listener can be removed only through this binding. unbind nulls the four
 * fields, removes both listeners, and throws on a second call.
 */
package com.brivinex.cosfun.ui.message.geneal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

public class PlayDetailFragment_ViewBinding implements Unbinder {
  private PlayDetailFragment target;

  private View etCommentView;

  private View ivAtView;

  @UiThread
  public PlayDetailFragment_ViewBinding(final PlayDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title_view, "field 'mTitleView'", TitleView.class);
    target.rvDetailsPlay = Utils.findRequiredViewAsType(source, R.id.rv_details_play, "field 'rvDetailsPlay'", MyRecycleView.class);
    // The comment input is looked up once, cast to EditText for the field, and also kept in
    // etCommentView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onViewClicked'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", EditText.class);
    etCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // A missing iv_at throws even though only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_at, "method 'onViewClicked'");
    ivAtView = view;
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
    PlayDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.rvDetailsPlay = null;
    target.etComment = null;
    target.llComment = null;

    etCommentView.setOnClickListener(null);
    etCommentView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
  }
}
