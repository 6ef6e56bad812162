/*
 * Pairs the report screen's view and presenter: the presenter is asked for reasons by a numeric
 * flag and returns the response through showMessageReportResult.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import com.brivinex.cosfun.bean.MessageReportBean;
import com.brivinex.cosfun.mvp.view.IView;

public class MessageReportContract {

    interface IMessageReportView extends IView {

        void showMessageReportResult(MessageReportBean messageReportBean);
    }
    interface IMessageReportPresenter {
        void loginMessageReport(int flag);

    }
}
