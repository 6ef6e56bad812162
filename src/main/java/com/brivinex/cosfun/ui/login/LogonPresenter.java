/*
 * Drives the login screen. Each action reads what it needs from the view, checks it, sends the
 * request through LogonModel and routes the observer's success or failure back to the view. After
 * a phone or third-party login succeeds, saveUserInfo stores the session fields from the response
 * and then fires loginReport. Every observer is passed to addDisposable right after its request
 * starts.
 */
package com.brivinex.cosfun.ui.login;

import android.util.Log;

import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.ToastUtils;

public class LogonPresenter extends BasePresenter<LogonContract.ILogonView> implements LogonContract.ILogonPresenter {
    /**
     * Refreshed from getView at the start of each action, and the callbacks use that reference.
     */
    private LogonContract.ILogonView mLogonView;
    private LogonModel logonModel = new LogonModel();
    private String username;
    private String verifyCode;

    /**
     * Must run before any check, because it refreshes the view and both input strings. Reading the
     * code this way also clears the activity's isVerify flag.
     */
    private void verifyAccount() {
        mLogonView = getView();
        username = mLogonView.getUserName();
        verifyCode = mLogonView.getVerifyCode();
    }

    @Override
    public void login() {
        verifyAccount();
        // The length check comes first, so an empty number gets the format message rather than the
        // empty-field one. For example, "123" fails here, while 11 characters with an empty code
        // reach the final else.
        if (username.length() != 11) {
            mLogonView.showFail("手机号码格式不正确!");
        } else if (!username.isEmpty() && !verifyCode.isEmpty()) {
            RxObserver<UserBean> rxObserver = new RxObserver<UserBean>(this) {
                @Override
                protected void onFaile(int errorCode, String errorMsg) {
                    mLogonView.showFail(errorMsg);
                }

                @Override
                protected void onSuccess(UserBean userBean) {
                    // The view moves on before the login flag and session data are saved.
                    mLogonView.showLogonResult(userBean);
                    AppUtils.setIsLogin(true);
                    saveUserInfo(userBean);
                }
            };
            // The current time in milliseconds is sent as the time parameter.
            logonModel.login(username,verifyCode, String.valueOf(System.currentTimeMillis()),rxObserver);
            addDisposable(rxObserver);
        } else {
            mLogonView.showFail("手机号码或验证码不能为空!");
        }
    }

    private void saveUserInfo(UserBean userBean) {
        // Stores the token, new-user flag, mobile number and profile id from the response, then
        // calls AppContext.init and sends the post-login report.
        LogonUtils.setIsLogin(true);
        LogonUtils.setToken(userBean.getToken());
        LogonUtils.setIsNewUser(userBean.getIs_new_user());
        LogonUtils.setMobile(userBean.getMobile());
        LogonUtils.setProFildId(userBean.getProfile_id());
        AppContext.init();
        loginReport();
    }

    @Override
    public void verifyCode() {
        verifyAccount();
        // Only emptiness is checked here, not the 11-character length, and the failure uses a
        // toast instead of the view's showFail.
        if (username.isEmpty()) {
            ToastUtils.showToast("请输入手机号!");
        } else {
            RxObserver<UserBean> rxObserver = new RxObserver<UserBean>(this) {
                @Override
                protected void onFaile(int errorCode, String errorMsg) {
                    mLogonView.showFail(errorMsg);
                }

                @Override
                protected void onSuccess(UserBean userBean) {
                    mLogonView.showVerifyCodeResult(userBean);
                }
            };
            // Code type "6" is sent for every request from this screen.
            logonModel.verfyCode(username, "6", String.valueOf(System.currentTimeMillis()),rxObserver);
            addDisposable(rxObserver);
        }
    }

    /**
     * Used for all three platforms. login_type ("3", "4" or "5") goes to the server unchanged and,
     * on success, decides the stored login tag; any other value stores no tag.
     */
    @Override
    public void logonQQ(String open_id, String thirdparty_token, String login_type, String headpic, String nickname) {
        mLogonView = getView();
        RxObserver<UserBean> rxObserver = new RxObserver<UserBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mLogonView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(UserBean userBean) {
                mLogonView.showQQLogonResult(userBean);
                saveUserInfo(userBean);
                switch (login_type){
                    case "3":
                        AppUtils.setLoginTag("qq");
                    break;
                    case "4":
                        AppUtils.setLoginTag("wb");
                    break;
                    case "5":
                        AppUtils.setLoginTag("wx");
                    break;
                }

            }
        };
        logonModel.logonQQ(open_id, thirdparty_token, String.valueOf(System.currentTimeMillis()), login_type, headpic,nickname, rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void loginReport() {
        // Failures are only logged, so the user sees nothing when the report fails.
        mLogonView = getView();
        RxObserver<ReportBean> rxObserver = new RxObserver<ReportBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                Log.e("TAG666",errorMsg);
            }

            @Override
            protected void onSuccess(ReportBean status) {
                mLogonView.showReportData(status);
            }
        };
        logonModel.getLoginAndReport(rxObserver);
        addDisposable(rxObserver);
    }
}
