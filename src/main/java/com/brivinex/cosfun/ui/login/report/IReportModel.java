/*
 * Declares three report requests: two deliver a ReportBean to an RxObserver, and the third
 * delivers a BaseDataBean<ReportBean> through a Retrofit Callback.
 */
package com.brivinex.cosfun.ui.login.report;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.callback.RxObserver;

import retrofit2.Callback;

public interface IReportModel {

    void getReportModel(RxObserver<ReportBean> callbackModel);

    void gotNotReadCount(RxObserver<ReportBean> rxObserver);

    void getReadAllMsg(Callback<BaseDataBean<ReportBean>> callback);
}
