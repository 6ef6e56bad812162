/*
 * Groups the presenter and view interfaces of one screen. The presenter starts a submission or a
 * VideoSignBean request, and the view receives the outcome.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.view.IView;

public class SunContact {
    public interface ISunPresenter{
        void pull(long activityId, String basicContent, String imageSet);

        void loginUploadSeven();
    }

    public interface ISunView extends IView{
        void showSun();

        void showUploadSeven(VideoSignBean videoSignBean);
    }
}
