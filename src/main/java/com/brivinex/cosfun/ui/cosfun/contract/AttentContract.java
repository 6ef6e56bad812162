/*
 * Pairs a request for an attention list, keyed by two user ids, with view callbacks for the
 * resulting bean or a failure code and message.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.mvp.view.IView;

public interface AttentContract {
    interface IAttentPresenter {
        void getAttentList(String userId, String atUserId);
    }
    interface IAttentView extends IView {
        void success(AttentFansbean results);
        void failure(int result, String mesg);
    }
}
