/*
 * Runs the three account-management requests through AccountMangeModel and passes each outcome to
 * the attached view. Every method refreshes mView from getView(), builds an RxObserver, hands that
 * observer to the model and registers it with addDisposable. onSuccess calls the view callback
 * that matches the request, while every onFaile passes only the message to showFail.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.bean.ThirdBindBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.utils.LogonUtils;

public class AccountManagePresenter extends BasePresenter<AccountMangeContract.IAccountMangeView>
        implements AccountMangeContract.IAccountMangePresenter {

    private AccountMangeModel iAccountMangeModel = new AccountMangeModel();
    private AccountMangeContract.IAccountMangeView mView;

    /***
     * 获取三方绑定
     */
    @Override
    public void getThirdBindData(String thirdparty_token, String login_type, String nickname, String headpic,
                                 String open_id) {
        // The callbacks read the mView field when they run, so they use whichever view was fetched
        // by the most recent request.
        this.mView = getView();
        RxObserver<ThirdBindBean> rxObserver = new RxObserver<ThirdBindBean>(this) {

            @Override
            protected void onSuccess(ThirdBindBean thirdBindBean) {
                mView.showThirdBindResult(thirdBindBean);
            }

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                  mView.showFail(errorMsg);
            }

        };

        iAccountMangeModel.getThirdBind(thirdparty_token, login_type, nickname, headpic, open_id,
                rxObserver);
        addDisposable(rxObserver);

    }

    /**
     * 账号管理页
     */
    @Override
    public void getAccountMangeMentData() {

        this.mView = getView();
        RxObserver<ThirdBindBean> rxObserver = new RxObserver<ThirdBindBean>(this) {

            @Override
            protected void onSuccess(ThirdBindBean thirdBindBean) {
                mView.showAccountMangeMent(thirdBindBean);
            }

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mView.showFail(errorMsg);
            }
        };
        // The profile ID from LogonUtils is sent as a string, e.g. 1024 becomes "1024".
        iAccountMangeModel.getAccountMangeMentData(String.valueOf(LogonUtils.getProFildId()), rxObserver);
        addDisposable(rxObserver);

    }


    @Override
    public void getThirdUnBind(String untie_type) {
        this.mView = getView();
        RxObserver<Integer> rxObserver = new RxObserver<Integer>(this) {

            @Override
            protected void onSuccess(Integer status) {
                mView.showThirdUnBindResult(status);
            }

            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mView.showFail(errorMsg);
            }
        };
        // The fragment's confirm dialog passes "qq", "wx" or "wb" here.
        iAccountMangeModel.getThirdUnBind(untie_type, rxObserver);
        addDisposable(rxObserver);

    }
}
