/*
 * Each call builds an RxObserver that routes success to the view and failure to showFail. It then
 * starts the request through FoundModel and registers the observer with addDisposable.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FoundBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class FoundPresenter extends BasePresenter<FoundContact.IFoundView> implements FoundContact.IFoundPresenter {
    FoundContact.IFoundView iFoundView;
    FoundModel mFoundModel = new FoundModel();

    @Override
    public void getActivityList() {
        // The view is fetched at call time and kept in a field that both methods overwrite; the
        // callbacks read that field when the response arrives.
        iFoundView = getView();
        RxObserver<FoundBean> bData = new RxObserver<FoundBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iFoundView.showFail(errorMsg);

            }

            @Override
            protected void onSuccess(FoundBean data) {
                iFoundView.showActivityList(data);

            }

        };
        mFoundModel.getFoundActivity(bData);
        addDisposable(bData);
    }

    @Override
    public void readActivity(long id) {
        iFoundView = getView();
        RxObserver<DataBean> rObserver = new RxObserver<DataBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                iFoundView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(DataBean data) {
                // The response body is ignored; success alone triggers the view, which reloads the
                // list and opens the detail page.
                iFoundView.showReadActivity();
            }


        };
        mFoundModel.readFoundActivity(id, rObserver);
        addDisposable(rObserver);

    }
}
