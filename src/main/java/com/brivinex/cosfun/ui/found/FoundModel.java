/*
 * Issues the list and read requests through doRxRequest, switching each with RxSchedulers.io_main
 * and subscribing the caller's observer, so results arrive only through that callback.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FoundBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class FoundModel extends BaseModel implements IFoundModel {
    @Override
    public void getFoundActivity(RxObserver<FoundBean> callBack) {
        doRxRequest().getActivityList().
                compose(RxSchedulers.<FoundBean>io_main()).
                subscribe(callBack);
    }

    @Override
    public void readFoundActivity(long id, RxObserver<DataBean> callBack) {
        // The id goes straight into the read request, and the response is delivered as a DataBean.
        doRxRequest().showFoundActivityRead(id).
                compose(RxSchedulers.<DataBean>io_main()).
                subscribe(callBack);
    }
}
