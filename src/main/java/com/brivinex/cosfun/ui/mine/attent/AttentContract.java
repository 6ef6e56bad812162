/*
 * Declares the follow-list view callbacks and the presenter requests that trigger them. The
 * position passed with a follow or unfollow request comes back with its result, so the view can
 * update that row.
 */
package com.brivinex.cosfun.ui.mine.attent;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.AttentRecommendbean;
import com.brivinex.cosfun.bean.FollowBean;
import com.brivinex.cosfun.mvp.view.IView;

import java.util.List;

public class AttentContract {


    public interface IAttentView extends IView {

        void getFollowResult(FollowBean data, int position);

        void getNoFollowResult(FollowBean data, int position);

        /**
         * Both the fans list and the followed list arrive through this overload, and the
         * recommendation list uses the List overload below.
         */
        void getShowListData(AttentFansbean data);

        void getShowListData(List<AttentRecommendbean> data);
    }

    public interface IAttentPresenter {
        void loginFollowFans(String toUid, int position);

        void loginNoFollow(String toUid, int position);

        void getAttentList(String user_id,int currentPage);

        void getReList();

        void getFansList(String user_id,int currentPage);

    }
}
