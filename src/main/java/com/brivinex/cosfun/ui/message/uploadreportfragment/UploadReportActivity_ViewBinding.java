/*
 * Binds the activity's fifteen @BindView fields to views looked up by id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Every lookup is required and type-checked. unbind may run only
 * once: it nulls every field and the stored target.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class UploadReportActivity_ViewBinding implements Unbinder {
  private UploadReportActivity target;

  @UiThread
  public UploadReportActivity_ViewBinding(UploadReportActivity target) {
    // The decor view is the window's root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadReportActivity_ViewBinding(UploadReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
    // naming the field in its message, so the layout must contain all fifteen ids.
    target.etWhyReport = Utils.findRequiredViewAsType(source, R.id.et_why_report, "field 'etWhyReport'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TitleView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etReportDescribe = Utils.findRequiredViewAsType(source, R.id.et_report_describe, "field 'etReportDescribe'", EditText.class);
    target.llReportCamera = Utils.findRequiredViewAsType(source, R.id.ll_report_camera, "field 'llReportCamera'", LinearLayout.class);
    target.tvWhyReport = Utils.findRequiredViewAsType(source, R.id.tv_why_report, "field 'tvWhyReport'", TextView.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    target.tvReportDescribe = Utils.findRequiredViewAsType(source, R.id.tv_report_describe, "field 'tvReportDescribe'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_rv, "field 'mRv'", RecyclerView.class);
    target.mTvReportNumber = Utils.findRequiredViewAsType(source, R.id.tv_report_number, "field 'mTvReportNumber'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.llReportLink = Utils.findRequiredViewAsType(source, R.id.ll_report_link, "field 'llReportLink'", LinearLayout.class);
    target.tvYinSi = Utils.findRequiredViewAsType(source, R.id.tv_report_yin_si, "field 'tvYinSi'", TextView.class);
    target.llAllReport = Utils.findRequiredViewAsType(source, R.id.ll_all_report, "field 'llAllReport'", RelativeLayout.class);
    target.llAllReportNew = Utils.findRequiredViewAsType(source, R.id.ll_report_link_new, "field 'llAllReportNew'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadReportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWhyReport = null;
    target.tvReport = null;
    target.btnCommit = null;
    target.etReportDescribe = null;
    target.llReportCamera = null;
    target.tvWhyReport = null;
    target.llReport = null;
    target.tvReportDescribe = null;
    target.mRv = null;
    target.mTvReportNumber = null;
    target.tvRemind = null;
    target.llReportLink = null;
    target.tvYinSi = null;
    target.llAllReport = null;
    target.llAllReportNew = null;
  }
}
