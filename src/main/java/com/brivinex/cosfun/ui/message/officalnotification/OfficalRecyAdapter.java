/*
 * Binds each notification row: the sender's nickname and avatar when the item has a source,
 * otherwise the fixed assistant title, followed by the content and a formatted time. The row bound
 * at position 0 also stores its timestamp through AppUtils.setOfficialTime.
 */
package com.brivinex.cosfun.ui.message.officalnotification;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class OfficalRecyAdapter extends BaseQuickAdapter<NotificationBean.ListBean, BaseViewHolder> {

    public OfficalRecyAdapter() {

        super(R.layout.item_official);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean.ListBean item) {

        NotificationBean.ListBean.SourceBean  mSource = item.getSource();

        // The avatar is loaded only for rows that have a source; rows without one get only the
        // built-in assistant title.
        if (mSource != null) {
            // Concatenating with an empty string makes a null nickname appear as the text "null"
            // instead of throwing.
            helper.setText(R.id.tv_offical_title, "" + item.getSource().getNickName());
            CircleImageView iv_offical_icon = helper.getView(R.id.iv_offical_icon);
            ImageUtils.LoadImage(mContext, item.getSource().getImage(), iv_offical_icon);
        } else {
            helper.setText(R.id.tv_offical_title, "官方助手");
        }
        helper.setText(R.id.tv_official_content, item.getContent());

        long timesStamp = item.getCreateTime();
        // Only the top row stores its time, so the saved value follows whichever item is first
        // each time that row is bound.
        if (helper.getAdapterPosition() == 0) {
            AppUtils.setOfficialTime(timesStamp);
        }


        // The raw timestamp is compared with 5*60*1000 = 300000 ms; e.g. a time of 0 hides the
        // label, while any present-day millisecond timestamp is far larger and is shown formatted.
        if (timesStamp < 5*60*1000) {
            helper.getView(R.id.tv_offical_time).setVisibility(View.GONE);
        } else {

            helper.setText(R.id.tv_offical_time, TimeUtils.formatChatTime(new Date(timesStamp)));
        }

    }
}
