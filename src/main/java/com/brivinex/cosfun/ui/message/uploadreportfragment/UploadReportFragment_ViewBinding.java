/*
 * Connects the fragment's bound view fields to views in its inflated layout, and clears them
 * again. The constructor looks up each id in source and casts it to the field's declared type; a
 * missing view or a view of another type raises an error that names the field. unbind sets every
 * field to null and drops the target, and a second call throws IllegalStateException. Between
 * unbind and the next binding, the fragment's view fields are null, which is why the keyboard
 * callback checks for null.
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

public class UploadReportFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind, and used to detect a second unbind.
     */
    private UploadReportFragment target;

    @UiThread
    public UploadReportFragment_ViewBinding(UploadReportFragment target, View source) {
        this.target = target;

        // Each id must exist in the layout that source was inflated from; the field's class
        // decides the cast.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadReportFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind fails fast.
        this.target = null;

        // Every field set in the constructor is cleared here.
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
    }
}
