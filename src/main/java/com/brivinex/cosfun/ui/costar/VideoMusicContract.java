/*
 * Pairs a view that receives a page of music with a presenter that requests pages by number and
 * size.
 */
package com.brivinex.cosfun.ui.costar;

import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.mvp.view.IView;

public class VideoMusicContract {

      interface IVideoMusicView extends IView {

        void showMusicData(CommBean  commBean);
    }

      interface IVideoMusicPresenter {

        void getMusicVideoData(int pageNo, int pageSize);
    }

}
