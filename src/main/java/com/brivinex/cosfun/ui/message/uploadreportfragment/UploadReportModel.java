/*
 * Wraps the two network calls used by the report screen: submitting a report with up to four
 * picture URLs, and fetching an upload signature. Both build a request through doRxRequest, apply
 * RxSchedulers.io_main and subscribe the caller's observer. They return at once, and results
 * arrive only through that observer.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class UploadReportModel extends BaseModel implements IUploadReportModel {
    /**
     * 上传举报
     *
     * @param report_id
     * @param workId
     * @param type
     * @param message
     * @param pic1
     * @param pic2
     * @param pic3
     * @param pic4
     * @param rxObserver
     */
    @Override
    public void getUploadReport(String report_id, long workId, int type, String message, String pic1, String pic2, String pic3, String pic4, RxObserver<UploadReportBean> rxObserver) {
        // The work id is widened to long on the way in, so int ids from the presenter pass through
        // unchanged.
        doRxRequest().uploadReport(String.valueOf(report_id), workId, type, message, pic1, pic2, pic3, pic4).compose(RxSchedulers.io_main()).subscribe(rxObserver);
    }

    /**
     * 获取七牛上传签名
     *
     * @param rxObserver
     */
    @Override
    public void getUploadSeven(RxObserver<VideoSignBean> rxObserver) {
        // The signature request always sends the fixed argument "6".
        doRxRequest().getSignaTure("6").compose(RxSchedulers.io_main()).subscribe(rxObserver);
    }
}
