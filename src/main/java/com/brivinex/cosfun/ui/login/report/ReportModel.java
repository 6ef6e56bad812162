/*
 * Implements the report requests on the service returned by doRxRequest: the two Rx calls are
 * composed with RxSchedulers.io_main() and subscribed to the caller's observer, while the third is
 * a Retrofit call queued with the caller's Callback.
 */
package com.brivinex.cosfun.ui.login.report;

import com.brivinex.cosfun.app.App;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;
import com.brivinex.cosfun.utils.TimeUtils;

import retrofit2.Callback;

public class ReportModel extends BaseModel implements IReportModel {
    @Override
    public void getReportModel(RxObserver<ReportBean> callbackModel) {
        // Sends the device token, the literal "1" and the current time; concatenating with ""
        // turns the long into its decimal string.
        doRxRequest().getLoginAndReport(App.getDeviceToken(), "1", TimeUtils.getCurTimeLong() + "")
                .compose(RxSchedulers.<ReportBean>io_main())
                .subscribe(callbackModel);
    }

    @Override
    public void gotNotReadCount(RxObserver<ReportBean> rxObserver) {
        doRxRequest().readNotCount().compose(RxSchedulers.<ReportBean>io_main()).subscribe(rxObserver);
    }

    @Override
    public void getReadAllMsg(Callback<BaseDataBean<ReportBean>> callback) {
        // enqueue runs the call asynchronously and reports success or failure only to the given
        // callback.
        doRxRequest().readDoneAll().enqueue(callback);
    }
}
