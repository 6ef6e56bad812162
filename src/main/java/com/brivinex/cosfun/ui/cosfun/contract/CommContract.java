/*
 * Pairs comment requests for an opus (two list loads, a like, a delete and a cancel-pull-black
 * call by numeric user id) with a view that gets the comment bean, a generic status bean, a
 * failure, or an int pull-black result.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.BaseBackBean;
import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface CommContract {
    interface ICommPresenter {
        /**
         * Both list requests take the same six string arguments, including a page, a date-time and
         * filter ids.
         */
        void getOpusComm(String opusId, String userId, String curPage, String extra, String dateTime, String filterIds);
        void getOpusCommList(String opusId, String userId, String curPage, String extra, String dateTime, String filterIds);
        void getCommlike(String replyId, String opusId, String userId, String atUserId);
        void commDel(String id);
        void getCancelPullBlack(long userId);
    }
    interface ICommView extends IView {
        void succeed(CommBean status);
        void successStatus(BaseBackBean status);
        void failure(int result, String mesg);
        void showCancelPullBlack(int result);
    }
}
