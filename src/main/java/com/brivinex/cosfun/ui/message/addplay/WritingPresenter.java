package com.brivinex.cosfun.ui.message.addplay;

import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.message.geneal.model.PlayModel;

public class WritingPresenter extends BasePresenter<WritingPlayContract.IWritingView>
        implements WritingPlayContract.IWritingPresenter {
    private PlayModel model;
    private WritingPlayContract.IWritingView mView;
    public WritingPresenter(){
        model = new PlayModel();
    }


    @Override
    public void savePlay() {

    }

    @Override
    public void pulishPlay(String content) {
        mView = getView();
        RxObserver<String> observer = new RxObserver<String>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                mView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(String result) {
                    mView.showResult(result);
            }
        };
        model.getAddPlay(content, observer);
        addDisposable(observer);
    }



}
