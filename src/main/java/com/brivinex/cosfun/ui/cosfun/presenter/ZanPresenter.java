package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.ZanContract;
import com.brivinex.cosfun.ui.cosfun.imodel.ZanModel;

/**
 * Sends a like on a work, or a "lose interest" mark, through ZanModel and tells the view the
 * outcome. Each method fetches the view with getView() at call time into a shared field. It then
 * passes an RxObserver to the model and registers it with addDisposable. Both success paths ignore
 * the response body and only call showLogonResult. Both error paths send the message to showFail.
 */
public class ZanPresenter extends BasePresenter<ZanContract.IZanView> implements ZanContract.IZanPresenter {
    ZanModel zanModel = null;
    /**
     * Not set in the constructor; filled from getView() at the start of each request method.
     */
    ZanContract.IZanView iZanView = null;
    public ZanPresenter() {
        zanModel = new ZanModel();
    }

    @Override
    public void getOpusZan(String workId, String c, String deviceId, String type) {
        iZanView=getView();
        RxObserver<BaseDataBean<String>>rxObserver=new RxObserver<BaseDataBean<String>>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iZanView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                // The returned BaseDataBean is not inspected; any success just triggers
                // showLogonResult.
                iZanView.showLogonResult();
            }
        };
        zanModel.getOpusZan(workId,c,deviceId,type,rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getLoseInterest(String workId, String c, String deviceId, String userId, String type) {
        iZanView=getView();
        RxObserver<BaseDataBean<String>>rxObserver=new RxObserver<BaseDataBean<String>>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iZanView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(BaseDataBean<String> stringBaseDataBean) {
                // Same success handling as getOpusZan, so the view cannot tell from this call
                // which of the two requests completed.
                iZanView.showLogonResult();
            }
        };
        zanModel.getLoseInterest(workId,c,deviceId,userId,type,rxObserver);
        // Registered after the model call, as in getOpusZan, so the base presenter manages this
        // observer too.
        addDisposable(rxObserver);
    }
}
