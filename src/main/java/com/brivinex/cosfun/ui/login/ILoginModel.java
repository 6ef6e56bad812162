/*
 * Declares the four network calls behind the login screen: phone login, verification-code request,
 * third-party login and the post-login report. Each call delivers its parsed result to an
 * RxObserver callback.
 */
package com.brivinex.cosfun.ui.login;

import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface ILoginModel {
    void login(String name,String verify_code,String time, RxObserver<UserBean> callback);
    void verfyCode(String name,String type,String time,RxObserver<UserBean> callback);
    void logonQQ(String open_id,String thirdparty_token,String timestamp,String login_type,String headpic,String nickname, RxObserver<UserBean> callback);
    void getLoginAndReport(RxObserver<ReportBean> rxObserver);
}
