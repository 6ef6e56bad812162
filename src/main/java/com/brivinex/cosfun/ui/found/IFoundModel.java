/*
 * Declares two asynchronous data calls, one fetching a FoundBean and one reading a single entry by
 * id, each delivering its result to the given RxObserver.
 */
package com.brivinex.cosfun.ui.found;

import com.brivinex.cosfun.bean.DataBean;
import com.brivinex.cosfun.bean.FoundBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IFoundModel {
    void  getFoundActivity(RxObserver<FoundBean> callBack);

    void readFoundActivity(long id, RxObserver<DataBean> callBack);
}
