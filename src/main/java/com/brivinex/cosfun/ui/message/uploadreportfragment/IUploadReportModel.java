/*
 * Declares model calls for sending a report on a user within a session, with a reason,
 * description, three photos and a video, and for fetching a VideoSignBean.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IUploadReportModel {
    void getUploadReport(String sessionId, long todoUserId, int reason, String descri, String photo,String photo1,String photo2, String video,RxObserver<UploadReportBean> callback);

    void getUploadSeven(RxObserver<VideoSignBean> callback);
}
