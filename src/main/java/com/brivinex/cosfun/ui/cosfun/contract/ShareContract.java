/*
 * Pairs the video and XiPu transpone requests by opus id with view callbacks that each receive an
 * Integer.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.mvp.view.IView;

public interface ShareContract {
    interface ISharePresenter{
        void getVideoTranspone(String opusId);
        void getXiPuTranspone(String opusId);
    }
    interface IShareView extends IView{
        void showVideoTranspone(Integer videoInfoData);
        void showXiPuTranspone(Integer xiPuInfo);
    }
}
