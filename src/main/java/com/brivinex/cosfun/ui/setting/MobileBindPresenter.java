/*
 * Forwards the fragment's bind, unbind and verification-code requests to AccountMangeModel and
 * routes each reply to the view. Each call builds an RxObserver whose failure branch goes to
 * showFail and whose success branch goes to the matching view callback, then registers it with
 * addDisposable.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class MobileBindPresenter extends BasePresenter<MobileBindContract.IMobileBindView> implements MobileBindContract.IMobileBindPresenter {

    private AccountMangeModel mModel = new AccountMangeModel();
    /**
     * Reassigned from getView on every request and read by the callbacks only when they fire, so
     * both requests share the latest value.
     */
    private MobileBindContract.IMobileBindView mView;

    @Override
    public void getMobileBind(String number, String verificationCode, String bindType) {
        mView = getView();
        RxObserver<Object> observer = new RxObserver<Object>(this) {
            @Override
            protected void onFaile(int code, String msg) {
                mView.showFail(msg);
            }

            @Override
            protected void onSuccess(Object obj) {
                mView.showMobileBindResult("");
            }
        };
        // The current time in milliseconds is sent as a decimal string alongside the number, code
        // and bind type.
        mModel.getMobileBind(number, verificationCode, String.valueOf(System.currentTimeMillis()), bindType, observer);
        addDisposable(observer);
    }

    @Override
    public void getVerifyCode(String mobile, String verifyType) {
        mView = getView();
        RxObserver<UserBean> observer = new RxObserver<UserBean>(this) {
            @Override
            protected void onFaile(int code, String msg) {
                mView.showFail(msg);
            }

            @Override
            protected void onSuccess(UserBean UserBean) {
                mView.showVerifyCodeResult(UserBean);
            }
        };
        // The same millisecond timestamp string is added to code requests.
        mModel.verfyCode(mobile, verifyType, String.valueOf(System.currentTimeMillis()), observer);
        addDisposable(observer);
    }
}
