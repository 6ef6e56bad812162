/*
 * Contract implemented by AccountMangeModel. Each method starts one account request and reports
 * its result through the given RxObserver, typed as ThirdBindBean, Integer, Object or UserBean by
 * the response.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.bean.ThirdBindBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IAccountMangeModel {

    void getThirdBind(String thirdparty_token, String login_type, String nickname, String headpic, String open_id, RxObserver<ThirdBindBean> rxObserver);

    void getAccountMangeMentData(String uid, RxObserver<ThirdBindBean> rxObserver);

    void getThirdUnBind(String untie_type, RxObserver<Integer> rxObserver);

    void getMobileBind(String mobile, String verify_code, String timestamp, String bound_type, RxObserver<Object> rxObserver);

    void verfyCode(String mobile, String verifyType, String timestamp, RxObserver<UserBean> rxObserver);
}
