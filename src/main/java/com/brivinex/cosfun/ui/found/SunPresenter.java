/*
 * Forwards submissions and VideoSignBean requests to a SunModel and reports the results to the
 * attached view. Each call captures the current view, builds an RxObserver bound to this
 * presenter, starts the model request, and registers the observer with addDisposable.
 */
package com.brivinex.cosfun.ui.found;

import android.util.Log;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class SunPresenter extends BasePresenter<SunContact.ISunView> implements SunContact.ISunPresenter {
    SunModel sunModel = new SunModel();
    SunContact.ISunView iSunView;

    @Override
    public void pull(long activityId, String basicContent, String imageSet) {
        iSunView = getView();
        RxObserver<MessageReportBean> baseBeanRxObserver = new RxObserver<MessageReportBean>(this) {

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
              // Failure text from the request goes straight to the view's showFail.
              iSunView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(MessageReportBean messageReportBean) {
                iSunView.showSun();
            }
        };
        sunModel.writeSun(activityId,basicContent,imageSet,baseBeanRxObserver);
        addDisposable(baseBeanRxObserver);
    }


    @Override
    public void loginUploadSeven() {
        iSunView = getView();
        RxObserver<VideoSignBean> rxObserver = new RxObserver<VideoSignBean>(this) {


            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                // Unlike pull, a failure here is only logged; the view is not told and
                // showUploadSeven is not called.
                Log.e("娘们",errorMsg);
            }

            @Override
            protected void onSuccess(VideoSignBean videoSignBean) {
                iSunView.showUploadSeven(videoSignBean);

            }
        };


        sunModel.getUploadSeven(rxObserver);
        addDisposable(rxObserver);
    }
}
