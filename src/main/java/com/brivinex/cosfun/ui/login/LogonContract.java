/*
 * Pairs the login screen's view and presenter interfaces. The presenter reads input through
 * getUserName and getVerifyCode and reports back through the show methods; LogonPresenter also
 * calls loginReport itself after a successful login.
 */
package com.brivinex.cosfun.ui.login;

import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface LogonContract {
    interface ILogonView extends IView {
        String getUserName();
        String getVerifyCode();

        void showLogonResult(UserBean data);
        void showVerifyCodeResult(UserBean data);
        void showQQLogonResult(UserBean userBean);
        void showReportData(ReportBean status);
    }
    interface ILogonPresenter{
        void login();
        void verifyCode();
        void logonQQ(String open_id,String thirdparty_token,String login_type,String headpic,String nickname);
        void loginReport();
    }
}
