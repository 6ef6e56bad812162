/*
 * Sends account-management requests through the request object returned by doRxRequest():
 * third-party bind and unbind, account data, mobile binding and verify-code. Each method composes
 * its stream with RxSchedulers.io_main() and subscribes the caller's RxObserver, so the observer
 * handles both results and errors.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.bean.ThirdBindBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class AccountMangeModel extends BaseModel implements IAccountMangeModel {
    @Override
    public void getThirdBind(String thirdparty_token, String login_type, String nickname, String headpic, String open_id, RxObserver<ThirdBindBean> rxObserver) {
        // Subscribing starts the request right away, so each call to any of these methods sends
        // one request.
        doRxRequest().getThirdBind(thirdparty_token,login_type,nickname,headpic,open_id)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    @Override
    public void getAccountMangeMentData(String uid, RxObserver<ThirdBindBean> rxObserver) {
        doRxRequest().getAccountMangeMent()
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    @Override
    public void getThirdUnBind(String untie_type, RxObserver<Integer> rxObserver) {
        doRxRequest().getThirdUnBind(untie_type)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    @Override
    public void getMobileBind(String mobile, String verify_code, String timestamp, String bound_type, RxObserver<Object> rxObserver) {
        doRxRequest().getMobileBind(mobile, verify_code, timestamp, bound_type)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }

    @Override
    public void verfyCode(String mobile, String verifyType, String timestamp, RxObserver<UserBean> rxObserver) {
        doRxRequest().verifyCode(mobile, verifyType, timestamp)
                .compose(RxSchedulers.io_main())
                .subscribe(rxObserver);
    }
}
