/*
 * Fetches one page of AwkwardBean data through AwkwardModel's Rx request and reports success or
 * failure to the view attached through BasePresenter.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.AwkwardContract;
import com.brivinex.cosfun.ui.cosfun.imodel.AwkwardModel;

public class AwkwardPresenter  extends BasePresenter<AwkwardContract.IAwkwardView> implements AwkwardContract.IAwkwardPresenter{

    AwkwardModel awkwardModel =null;
    AwkwardContract.IAwkwardView iAwkwardView =null;

    public AwkwardPresenter( ) {
        awkwardModel = new AwkwardModel();

    }

    @Override
    public void getAwkwardList(String page_no, String page_size, String id) {
        // The view is read from BasePresenter on every request rather than in the constructor, and
        // the observer below uses that copy.
        iAwkwardView = getView();
        RxObserver<AwkwardBean> rxObserver = new RxObserver<AwkwardBean>(this) {
            @Override
            protected void onFaile(int errorCode, String err) {
                iAwkwardView.showFail(err);
            }
            @Override
            protected void onSuccess(AwkwardBean bean) {
                iAwkwardView.succeed(bean);
            }
        };
        awkwardModel.getAwkwardList(page_no,page_size,id,rxObserver);
        // The observer is registered with BasePresenter only after the model has subscribed it.
        addDisposable(rxObserver);
    }
}
