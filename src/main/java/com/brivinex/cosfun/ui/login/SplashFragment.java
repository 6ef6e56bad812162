/*
 * Splash screen that waits two seconds, then opens the main screen and finishes its host activity.
 * It extends a list-oriented presenter fragment, so the header, recycler view and adapter
 * factories return null, and the list and report callbacks are empty or only log. ReportPresenter
 * is created, but this class never makes a request through it.
 */
package com.brivinex.cosfun.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.login.report.ReportContract;
import com.brivinex.cosfun.ui.login.report.ReportPresenter;
import com.brivinex.cosfun.widget.MyRecycleView;

public class SplashFragment extends BasePresenterFragment<ReportPresenter, ReportContract.IReportView> implements ReportContract.IReportView {
    private Handler handler = new Handler();
    /**
     * Takes no arguments, which is why getBundle is empty.
     */
    public static SplashFragment newInstance() {
        SplashFragment fragment = new SplashFragment();
        return fragment;
    }

   @Override
    protected void initView() {
        super.initView();
        // The posted runnable is never removed. If the fragment is detached within 2 s,
        // it does nothing when it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // Navigation starts before the host is finished, so the main screen follows the
                // splash directly.
                Navigate.startMain(getContext());
                getActivity().finish();
            }
        },2000);
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected void initData(View rootView) {

    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showReportData(ReportBean data) {
        // Report results are only logged here.
        Log.e("登陆上报",data.toString());
    }

    @Override
    public void showReadCount(ReportBean data) {

    }

    @Override
    public void showReadAll() {

    }
}
