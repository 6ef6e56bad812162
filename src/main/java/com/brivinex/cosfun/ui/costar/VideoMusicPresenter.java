/*
 * Requests one page of music through VideoModel and forwards the reply to the view. Success goes
 * to showMusicData and failure goes to showFail with the error message.
 */
package com.brivinex.cosfun.ui.costar;

import com.brivinex.cosfun.bean.CommBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.costar.publish.VideoModel;

public class VideoMusicPresenter extends BasePresenter<VideoMusicContract.IVideoMusicView> implements VideoMusicContract.IVideoMusicPresenter {

    private VideoMusicContract.IVideoMusicView mView;
    private VideoModel model = new VideoModel();


    @Override
    public void getMusicVideoData(int pageNa, int pageSize) {
        // The view is read again on every request, so callbacks go to the view that was attached
        // when the request was made.
        mView = getView();
        RxObserver<CommBean> rxObserver = new RxObserver<CommBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(CommBean commBean) {
                mView.showMusicData(commBean);
            }
        };
        // Page number and page size are sent as strings.
        model.getVideoMusic(String.valueOf(pageNa), String.valueOf(pageSize), rxObserver);
        // Registers the observer through BasePresenter's addDisposable.
        addDisposable(rxObserver);
    }
}
