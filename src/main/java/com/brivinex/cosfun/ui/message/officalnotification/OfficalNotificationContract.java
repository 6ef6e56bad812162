/*
 * Pairs the official notification view and presenter: the presenter loads a page for a helper type
 * and page number, and the view receives it through showOfficalData, or null on failure.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import com.brivinex.cosfun.bean.SystemNotificationBean;
import com.brivinex.cosfun.mvp.view.IView;

public class OfficalNotificationContract {

    interface IOfficalView extends IView {
        void showOfficalData(SystemNotificationBean bean);
    }
    interface IOfficalPresenter {
        void loginOfficalData(String helper,int page);

    }

}
