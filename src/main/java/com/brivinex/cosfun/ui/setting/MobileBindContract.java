/*
 * Groups the mobile-binding MVP interfaces. The presenter sends bind and verify-code requests, and
 * the view receives the bind result as a String and the code result as a UserBean.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.mvp.view.IView;

public class MobileBindContract {

    interface IMobileBindPresenter{

        void getMobileBind(String mobile, String verify_code, String timestamp);

        void getVerifyCode(String mobile, String timestamp);

    }

    interface IMobileBindView extends IView {

        void showMobileBindResult(String data);

        void showVerifyCodeResult(UserBean data);
    }
}
