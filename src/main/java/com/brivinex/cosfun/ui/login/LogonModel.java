/*
 * Implements ILoginModel with no state of its own. Each method builds a request from doRxRequest,
 * applies RxSchedulers.io_main and subscribes the caller's observer, so results and failures reach
 * the caller only through that observer.
 */
package com.brivinex.cosfun.ui.login;

import com.brivinex.cosfun.app.App;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;
import com.brivinex.cosfun.utils.TimeUtils;

public class LogonModel extends BaseModel implements ILoginModel {

    @Override
    public void login(String name, String verify_code,String time, RxObserver<UserBean> callback) {
        doRxRequest().login(name,verify_code,time).compose(RxSchedulers.<UserBean>io_main()).subscribe(callback);
    }

    @Override
    public void verfyCode(String name, String _t,String time, RxObserver<UserBean> callback) {
        doRxRequest().verifyCode(name,_t,time).compose(RxSchedulers.<UserBean>io_main()).subscribe(callback);
    }

    @Override
    public void logonQQ(String open_id, String thirdparty_token, String timestamp, String login_type, String headpic,String nickname, RxObserver<UserBean> callback) {
        doRxRequest().getQQLogon(open_id,thirdparty_token,timestamp,login_type,headpic,nickname).compose(RxSchedulers.<UserBean>io_main()).subscribe(callback);
    }

    @Override
    public void getLoginAndReport(RxObserver<ReportBean> rxObserver) {
        // Takes no user input: the report sends the stored device token, a fixed "1" and the
        // current time from TimeUtils as a string.
        doRxRequest().getLoginAndReport(App.getDeviceToken(),"1",""+TimeUtils.getCurTimeLong()).compose(RxSchedulers.<ReportBean>io_main()).subscribe(rxObserver);
    }
}
