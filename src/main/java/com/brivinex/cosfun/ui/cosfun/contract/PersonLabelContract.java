/*
 * Pairs a request for a user's labels by long id with a view callback that receives the label
 * bean.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.LabelBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface PersonLabelContract {
    interface IPersonlabel
    {
        void getLabel(long userId);
    }

    interface IPersonLabelrView extends IView {
        void getLabel(LabelBean labelBean);
    }
}
