package com.brivinex.cosfun.ui.message.fans;

import com.brivinex.cosfun.bean.FansNotificationBean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.mvp.view.IView;

/**
 * Pairs each presenter request with the view callback that receives its result.
 */
public class FansContract {
    public interface IFansPresenter {

        void loginFollowFans(String s);

        void loginNoFollow(String s);

        void loginFansNotification(String type,int page);

        /**
         * The fragment passes the id of the first item of page 1.
         */
        void loginReadNotice(int maxid);

    }

    public interface IFansView extends IView {

        void getFollowResult(FollowBean s);

        void getNoFollowResult(FollowBean s);

        void showReadResult(Integer integer);

        void getShowFansData(FansNotificationBean fansNotificationBean);
    }
}
