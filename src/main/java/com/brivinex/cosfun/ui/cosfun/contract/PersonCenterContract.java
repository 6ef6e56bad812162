/*
 * Pairs profile-screen requests (person info, follow and unfollow, two paged lists, and
 * pull-black, cancel and state queries) with view callbacks for the person bean, both follow
 * results and an int result for each pull-black call.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface PersonCenterContract {
    interface IPersonInfo {
        void getPersonInfo(long userId);
        void loginFollowFans(String atUserId);
        void loginNoFollow(String atUserId);

        void getWorkList(long userId, String type, String repeat, String sortType, String curPage, String dateTime);

        void getParagraphList(long userId, String type, String repeat, String sortType, String curPage, String dateTime);

        /**
         * The three pull-black requests take an int user id, while getPersonInfo and the list
         * requests take a long.
         */
        void getCancelPullBlack(int userId);

        void getPullBlack(int userId);

        void getReadPullBlackState(int userId);
    }

    interface IPersonCenterView extends IView {
        void showLogonResult(BaseDataBean<PersonBean> result);
        void getFollowResult(FollowBean status);
        void getNoFollowResult(FollowBean status);
        void showPullBlackResult(int result);
        void showCancelPullBlack(int result);
        void showReadPullBlackStateResult(int result);
    }
}
