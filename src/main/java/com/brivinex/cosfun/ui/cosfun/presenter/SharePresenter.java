package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.ShareContract;
import com.brivinex.cosfun.ui.cosfun.imodel.ShareModle;

/**
 * Requests two kinds of share or repost counts and hands each integer result to the view. Each
 * method reads the view through getView() when called and stores it in a shared field. It then
 * starts the model request with an RxObserver and registers that observer through addDisposable.
 */
public class SharePresenter extends BasePresenter<ShareContract.IShareView> implements ShareContract.ISharePresenter {

    private ShareModle shareModle=new ShareModle();
    /**
     * Overwritten on every call from getView(), so the callbacks use whichever view was current
     * when the last request started.
     */
    private  ShareContract.IShareView mView;

    @Override
    public void getXiPuTranspone(String id) {
        mView= getView();
        RxObserver<Integer> rxObserver=new RxObserver<Integer>(this) {

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
            }

            @Override
            protected void onSuccess(Integer integer) {
                mView.showXiPuTranspone(integer);
            }
        };
        shareModle.getXiPuTranspone(id,rxObserver);
        // Registered after the request is started, so the base presenter can manage the observer
        // alongside its others.
        addDisposable(rxObserver);
    }

    @Override
    public void getVideoTranspone(String id) {
        mView= getView();
        RxObserver<Integer>rxObserver=new RxObserver<Integer>(this) {

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                // This variant, unlike getXiPuTranspone, reports the error message to the view.
                mView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(Integer integer) {
                mView.showVideoTranspone(integer);
            }
        };
        shareModle.getVideoTranspone(id,rxObserver);
        addDisposable(rxObserver);
    }
}
