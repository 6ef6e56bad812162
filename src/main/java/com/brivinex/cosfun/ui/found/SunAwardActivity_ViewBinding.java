/*
 * Connects SunAwardActivity's fields to views in its layout and routes clicks on three of them to
 * the activity's onclick method. The constructor looks up each view by id and stores it on the
 * target. For the clickable views it also keeps a private reference, so unbind can detach their
 * listeners. unbind nulls every field and listener and marks the binding as used up.
 */
package com.brivinex.cosfun.ui.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.TitleView;

public class SunAwardActivity_ViewBinding implements Unbinder {
    private SunAwardActivity target;

    /**
     * Kept only so unbind can remove the click listener it set; nulling the activity field alone
     * would leave the listener attached.
     */
    private View etSunDescribeView;
    private View llSunCameraView;
    private View btnCommitSunView;

    @UiThread
    public SunAwardActivity_ViewBinding(SunAwardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SunAwardActivity_ViewBinding(final SunAwardActivity target, View source) {
        this.target = target;

        target.mTvReportSun = Utils.findRequiredViewAsType(source, R.id.tv_report_sun, "field 'mTvReportSun'", TitleView.class);
        // The description field is both a bound field and a click source, so it is fetched once as
        // a plain View and then cast to EditText.
        View view = Utils.findRequiredView(source, R.id.et_sun_describe, "field 'mEtSunDescribe' and method 'onclick'");
        target.mEtSunDescribe = Utils.castView(view, R.id.et_sun_describe, "field 'mEtSunDescribe'", EditText.class);
        etSunDescribeView = view;
        // Clicks pass through butterknife's DebouncingOnClickListener, which drops taps that
        // follow too closely. The clicked view is handed to onclick unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mRvRvSun = Utils.findRequiredViewAsType(source, R.id.rv_rv_sun, "field 'mRvRvSun'", RecyclerView.class);
        // The same local variable is reused for each clickable view once its reference has been
        // saved.
        view = Utils.findRequiredView(source, R.id.ll_sun_camera, "field 'mllSunCamera' and method 'onclick'");
        target.mllSunCamera = Utils.castView(view, R.id.ll_sun_camera, "field 'mllSunCamera'", LinearLayout.class);
        llSunCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mtvSunNumber = Utils.findRequiredViewAsType(source, R.id.tv_sun_number, "field 'mtvSunNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_sun, "field 'mBtnCommitSun' and method 'onclick'");
        target.mBtnCommitSun = Utils.castView(view, R.id.btn_commit_sun, "field 'mBtnCommitSun'", TextView.class);
        btnCommitSunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SunAwardActivity target = this.target;
        // Clearing target first means a repeated unbind fails at this check rather than touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvReportSun = null;
        target.mEtSunDescribe = null;
        target.mRvRvSun = null;
        target.mllSunCamera = null;
        target.mtvSunNumber = null;
        target.mBtnCommitSun = null;

        // Listeners are removed from the saved views because nulling the activity fields does not
        // detach them.
        etSunDescribeView.setOnClickListener(null);
        etSunDescribeView = null;
        llSunCameraView.setOnClickListener(null);
        llSunCameraView = null;
        btnCommitSunView.setOnClickListener(null);
        btnCommitSunView = null;
    }
}
