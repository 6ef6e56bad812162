/*
 * Pairs the presenter actions for getting an upload signature and publishing a video with the view
 * callbacks that receive their results; failures use showFail inherited from IView.
 */
package com.brivinex.cosfun.ui.costar.publish;

import com.brivinex.cosfun.bean.OpusBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface VideoContract {

    interface IVideoPresenter {
        void getSignTureData(int type);

        void getPublishVideo(String paragraph_id, String paragraph_video_string);
    }

    interface IVideoView extends IView {

        void UploadVideo(VideoSignBean videoSignBean);

        void showPublishVideo(OpusBean videoSignBean);
    }
}
