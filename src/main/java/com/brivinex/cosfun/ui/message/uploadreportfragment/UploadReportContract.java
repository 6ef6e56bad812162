/*
 * Declares what the report presenter offers (sending a report with up to four image URLs, and
 * loginUploadSeven) and the two view callbacks that receive an UploadReportBean or a
 * VideoSignBean.
 */
package com.brivinex.cosfun.ui.message.uploadreportfragment;

import com.brivinex.cosfun.bean.UploadReportBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.view.IView;

public class UploadReportContract {//此类只是对 UI 交互的一个抽象，我们可以更方便的发现它们之间的关系
    public interface IUploadReportPresenter {
        void loginUploadReport(String content, long postuid, int resource,String whyconent,String img1,String img2,String img3,String img4);
        void loginUploadSeven();
    }
    public interface IUploadReportView extends IView {
        void showUploadReportResult(UploadReportBean uploadReportBean);
        void showUploadSeven(VideoSignBean videoSignBean);

    }
}
