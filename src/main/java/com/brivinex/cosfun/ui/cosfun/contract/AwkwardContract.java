/*
 * Pairs an awkward-list request by user, type and extra with view callbacks for the list, a bare
 * status success, or a failure code and message.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.AwkwardBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface AwkwardContract {
    interface IAwkwardPresenter {
        void getAwkwardList(String userId, String type, String extra);
    }
    interface IAwkwardView extends IView {
        void succeed(AwkwardBean result);
        void successStatus();
        void failure(int result, String mesg);
    }
}
