/*
 * Pairs a paged zan request and a lose-interest request carrying a flag and four ids with a view
 * callback that takes no data.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.mvp.view.IView;

public interface ZanContract {
    interface IZanPresenter {
        void getOpusZan(String opusId, String userId, String curPage, String dateTime);
        void getLoseInterest(String flag, String opusId, String userId, String loginUserId, String atUserId);
    }

    interface IZanView extends IView {
        void showLogonResult();
    }
}
