/*
 * Turns view requests into VideoModel calls and sends the outcome back to the view. Each method
 * reads the current view, builds an RxObserver bound to this presenter, starts the request, then
 * hands the observer to addDisposable. Failures show the server's error message through showFail,
 * while successes go to UploadVideo or showPublishVideo.
 */
package com.brivinex.cosfun.ui.costar.publish;

import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class VideoPublishPresenter extends BasePresenter<VideoContract.IVideoView> implements VideoContract.IVideoPresenter {

    private VideoModel videoModel;
    /**
     * Reset from getView() at the start of each request; the callbacks read this field when they
     * fire, so they use the latest stored view, not one captured for their own request.
     */
    private VideoContract.IVideoView mView;

    public VideoPublishPresenter() {
        videoModel = new VideoModel();
    }

    @Override
    public void getSignTureData(int type) {
        mView = getView();
        RxObserver<VideoSignBean> mVideoPublish = new RxObserver<VideoSignBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(VideoSignBean videoSignBean) {
                mView.UploadVideo(videoSignBean);
            }
        };
        videoModel.getSignaTure(String.valueOf(type), mVideoPublish);
        addDisposable(mVideoPublish);
    }

    @Override
    public void getPublishVideo(String paragraph_id, String paragraph_video_string) {
        mView = getView();
        RxObserver<CommBean> rxObserver = new RxObserver<CommBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(CommBean userBean) {
                // Only the video part of the CommBean response reaches the view.
                mView.showPublishVideo(userBean.getVideo());
            }
        };
        videoModel.getPublishVideo(paragraph_id, paragraph_video_string, rxObserver);
        addDisposable(rxObserver);
    }
}
