/*
 * Turns the view's two requests into model calls and routes the results back. Each method stores
 * the current view, builds an RxObserver that sends failure to showFail and success to a specific
 * view callback, starts the model request, and registers the observer with addDisposable. The view
 * field is overwritten on every call, and both observers read that field when they fire.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import android.util.Log;

import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class UploadReportPresenter extends BasePresenter<UploadReportContract.IUploadReportView> implements UploadReportContract.IUploadReportPresenter {
    /**
     * Set at the start of each request and read later inside the observers' callbacks.
     */
    private UploadReportContract.IUploadReportView view;
    /**
     * One model instance, created with the presenter and reused for every request.
     */
    private final UploadReportModel uploadReportModel = new UploadReportModel();
    /**
     * @param report_id  举报的id
     * @param workId     举报的产品的id
     * @param type
     * @param message
     * @param pic1
     * @param pic2
     * @param pic3
     * @param pic4
     */
    @Override
    public void loginUploadReport(String report_id, long workId, int type, String message, String pic1, String pic2, String pic3, String pic4) {
        // The view is taken before the request starts, so the callbacks do not need to call
        // getView again.
        view = getView();
        RxObserver<UploadReportBean> rxObserver = new RxObserver<UploadReportBean>(this) {
            @Override
            protected void onFaile(int code, String msg) {
                view.showFail(msg);
            }

            @Override
            protected void onSuccess(UploadReportBean data) {
                view.showUploadReportResult(data);
            }
        };
        uploadReportModel.getUploadReport(report_id, workId, type, message, pic1, pic2, pic3, pic4, rxObserver);
        // Registering the observer lets the base presenter dispose it along with any other pending
        // request.
        this.addDisposable(rxObserver);
    }

    /**
     * 请求参数6
     */
    @Override
    public void loginUploadSeven() {
        view = getView();
        RxObserver<VideoSignBean> rxObserver = new RxObserver<VideoSignBean>(this) {
            @Override
            protected void onFaile(int code, String msg) {
                // Logs the failure message before the view is told.
                Log.e("娘们", msg);
                view.showFail(msg);
            }

            @Override
            protected void onSuccess(VideoSignBean data) {
                // The fragment starts the first photo upload from this signature.
                view.showUploadSeven(data);
            }
        };
        uploadReportModel.getUploadSeven(rxObserver);
        this.addDisposable(rxObserver);
    }


}
