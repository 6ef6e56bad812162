/*
 * Groups the report screen's view and presenter interfaces: the presenter exposes three requests,
 * and the view has three display callbacks, two taking a ReportBean and one taking nothing.
 */
package com.brivinex.cosfun.ui.login.report;

import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.mvp.view.IView;

public class ReportContract {

    public interface IReportView extends IView {
        void showReportData(ReportBean status);

        void showReadCount(ReportBean people);

        void showReadAll();
    }

    public interface IReportPresenter {
        void loginReport();

        void getNotReadCount();

        void getReadAll();
    }

}
