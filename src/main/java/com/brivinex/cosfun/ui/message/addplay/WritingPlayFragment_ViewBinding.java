package com.brivinex.cosfun.ui.message.addplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class WritingPlayFragment_ViewBinding implements Unbinder {
  private WritingPlayFragment target;

  private View llDraftsView;

  private View llPublishView;

  @UiThread
  public WritingPlayFragment_ViewBinding(final WritingPlayFragment target, View source) {
    this.target = target;

    View view;
    target.tvWritingTitle = Utils.findRequiredViewAsType(source, R.id.tv_writing_title, "field 'tvWritingTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.ll_drafts, "field 'llDrafts' and method 'onViewClicked'");
    target.llDrafts = Utils.castView(view, R.id.ll_drafts, "field 'llDrafts'", LinearLayout.class);
    llDraftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment_play, "field 'mEtComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWritingTitle = null;
    target.llDrafts = null;
    target.llPublish = null;
    target.mEtComment = null;

    llDraftsView.setOnClickListener(null);
    llDraftsView = null;
    llPublishView.setOnClickListener(null);
    llPublishView = null;
  }
}
