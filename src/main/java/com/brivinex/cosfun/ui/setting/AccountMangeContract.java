/*
 * Pairs the presenter and view interfaces of the account-management screen. Both are
 * package-private, so only classes in this package can implement them. Each presenter request has
 * a matching view callback, and the view interface extends IView.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.bean.ThirdBindBean;
import com.brivinex.cosfun.mvp.view.IView;

public class AccountMangeContract {
    interface IAccountMangePresenter {
        /***
         * 获取三方绑定
         */
        void getThirdBindData(String thirdparty_token, String login_type, String nickname, String headpic, String open_id);

        /**
         * 账号管理页
         */
        void getAccountMangeMentData();

        /**
         * 三方解绑
         */
        void getThirdUnBind(String untie_type);
    }

    interface IAccountMangeView extends IView {

        void showThirdBindResult(ThirdBindBean thirdBindBean);

        void showAccountMangeMent(ThirdBindBean thirdBindBean);

        void showThirdUnBindResult(Integer status);
    }
}
