/*
 * The presenter fetches the activity list and sends a read by id; the view shows each result.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.FoundBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface FoundContact {

    interface IFoundView extends IView{
        void showActivityList(FoundBean foundBean);
        void showReadActivity();
    }

    interface IFoundPresenter{
        void getActivityList();
        void readActivity(long id);
    }
}
