package com.brivinex.cosfun.ui.message.comment;

import com.brivinex.cosfun.bean.CenterThreeNotification;
import com.brivinex.cosfun.bean.PlayDetailsBean;
import com.brivinex.cosfun.mvp.view.IView;

/**
 * Groups the interfaces of the comment-notification screen: the presenter's three requests, the
 * view callbacks that receive each result, and the row click listener that OtherAdapter calls when
 * a work's text is tapped.
 */
public class OtherContract {
    interface IOtherPresenter {
        void loginOfficalNotification(String funType, int page);
        void loginReadCount(String funType, int id);
        void getPlayDetailData(String workId);
    }

    public interface ITherView extends IView {
        void getOtherData(CenterThreeNotification notificationBean);

        void getReadCountResult(Integer integer);

        void showOtherDetailsData(PlayDetailsBean playDetailsBean);
    }

    public interface OtherClickListener {
        void otherClick(CenterThreeNotification.ListBean item);
    }
}
