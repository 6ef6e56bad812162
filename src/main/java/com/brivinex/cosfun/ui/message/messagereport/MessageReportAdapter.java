/*
 * Binds each report reason from the response list to one row of the item_message_report layout and
 * shows only that reason's message text.
 */
package com.brivinex.cosfun.ui.message.messagereport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.MessageReportBean;

public class MessageReportAdapter extends BaseQuickAdapter<MessageReportBean.TipoffListBean, BaseViewHolder> {

    public MessageReportAdapter() {
        super(R.layout.item_message_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageReportBean.TipoffListBean item) {
        // Only the message text is displayed; the fragment reads the id from the same item when
        // the row is clicked.
        helper.setText(R.id.tv_message_report_item_title, item.getMsg());
    }
}
