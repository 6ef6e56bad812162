package com.brivinex.cosfun.ui.login.report;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportPresenter extends BasePresenter<ReportContract.IReportView> implements ReportContract.IReportPresenter {

    private ReportModel model;

    private ReportContract.IReportView view;

    public ReportPresenter(ReportContract.IReportView view) {
        this.view = view;
        model = new ReportModel();
    }

    public ReportPresenter() {
        model = new ReportModel();
    }

    @Override
    public void loginReport() {
        view = getView();
        RxObserver<ReportBean> rxObserver = new RxObserver<ReportBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
            }

            @Override
            protected void onSuccess(ReportBean reportBean) {
                view.showReportData(reportBean);
            }
        };
        model.getReportModel(rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getNotReadCount() {
        view = getView();
        RxObserver<ReportBean> rxObserver = new RxObserver<ReportBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(ReportBean status) {
                view.showReadCount(status);
            }
        };
        model.gotNotReadCount(rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getReadAll() {
        Callback<BaseDataBean<ReportBean>> callback = new Callback<BaseDataBean<ReportBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<ReportBean>> call, Response<BaseDataBean<ReportBean>> response) {
                view.showReadAll();
            }

            @Override
            public void onFailure(Call<BaseDataBean<ReportBean>> call, Throwable t) {
            }
        };
        model.getReadAllMsg(callback);
    }
}
