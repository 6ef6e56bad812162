/*
 * Extends BaseRxObserver by unwrapping each response according to its status code. Status 200
 * hands the data to onSuccess. Status 50075 closes all activities, logs out and opens the login
 * screen. Status 10008 shows a hint, logs out, starts the main screen, closes activities, and may
 * open the login screen. Any other status goes to onFaile and then to showError. Subclasses supply
 * only onSuccess and onFaile.
 */
package com.brivinex.cosfun.callback;

import android.content.Intent;

import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.mvp.view.IView;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.LogonUtils;

public abstract class RxObserver<T> extends BaseRxObserver<T> {

    private IView mView;

    public RxObserver(BasePresenter basePresenter) {
        super(basePresenter);
        // Keeps its own reference to the view because the field in BaseRxObserver is private; both
        // are read from the same presenter at construction.
        this.mView = basePresenter.getView();
    }

    @Override
    public void onNext(BaseDataBean<T> t) {

        // Only status 200 reaches onSuccess, whatever the data holds; a 200 with null data passes
        // null on to the subclass.
        if (t.getStatus() == 200) {
            onSuccess(t.getData());
        } else if (t.getStatus() == 50075) {
            ActivityManagers.getInstance().finishAllActivity();
            LogonUtils.outLogon();
            Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        } else if (t.getStatus() == 10008) {
            // 登录失效: 注销并回到首页
            AppUtils.showHintDialogToast(AppContext.getContext(), "登录失效,请重新登录!");
            LogonUtils.outLogon();
            Navigate.startMain(AppContext.getContext());
            ActivityManagers.getInstance().finishAllActivity();

            LogonUtils.outLogon();

            // The login screen opens only when AppUtils.isToLogonActivity() returns true;
            // otherwise only the main screen started above is launched.
            if (AppUtils.isToLogonActivity()) {
                Intent intent = new Intent(AppContext.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContext.getContext().startActivity(intent);
            }
        } else {
            // Any other status, for example 500, goes to onFaile with the server's code and
            // message, followed by showError. Statuses 50075 and 10008 reach neither onSuccess nor
            // onFaile.
            onFaile(t.getStatus(), t.getMsg());
            mView.showError();
        }
    }

    /**
     * Subclasses receive only the unwrapped data, not the status or message.
     */
    protected abstract void onSuccess(T response);

    protected abstract void onFaile(int code, String errorMsg);
}
