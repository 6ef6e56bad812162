/*
 * Binds each notification row. The title is shown as is, and the body is either plain text or, for
 * the prize title, a sentence rebuilt from JSON with clickable spans. The row's creation time is
 * then formatted, hidden, or stored for the top row. The fragment creates the adapter with the
 * host activity as context, and the spans use that context to navigate.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.ListNotificationResp;
import com.brivinex.cosfun.bean.SystemActivityResp;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.SpanUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import java.util.Date;

public class SystemNotificationAdapter extends BaseQuickAdapter<ListNotificationResp, BaseViewHolder> {
    private Context mContext;

    public SystemNotificationAdapter(Context context) {
        super(R.layout.item_notification);
        this.mContext = context;
    }

    /**
     * 子类实现此方法，绑定数据UI视图
     */
    @Override
    protected void convert(BaseViewHolder helper, ListNotificationResp item) {
        helper.setText(R.id.tv_notifi_title, item.getTitle());
        TextView mTvNotification = helper.getView(R.id.tv_notifi_content);
        // For rows titled 晒奖通知 the content is parsed as JSON into SystemActivityResp, and each
        // field is padded with spaces inside a fixed sentence.
        if ("晒奖通知".equals(item.getTitle())) {
            Gson gson = new Gson();
            SystemActivityResp systemActivityResp = gson.fromJson(item.getContent(), SystemActivityResp.class);
            // Three spans are attached, each right after the padded segment with the same text:
            // the event name, the address and sunAward. All three carry activityPlanningId, so a
            // click can open the matching screen.
            SpanUtils spanUtils = new SpanUtils()
                    .append("亲，恭喜获得了")
                    .append(" " + systemActivityResp.getEventName() + " ")
                    .setSpans(new SystemNotificationSpan(mContext, systemActivityResp.getEventName(), systemActivityResp.getActivityPlanningId())).append("活动")
                    .append(" " + systemActivityResp.getRewardLevel() + " ")
                    .append("，奖品")
                    .append(" " + systemActivityResp.getRewardName() + " ")
                    .append("。为了确保顺利收货，请您填写最新的")
                    .append(" " + systemActivityResp.getAddress() + " ")
                    .setSpans(new SystemNotificationSpan(mContext, systemActivityResp.getAddress(), systemActivityResp.getActivityPlanningId())).append("。亲，收到货后，记得来")
                    .append(" " + systemActivityResp.getSunAward() + " ")
                    .setSpans(new SystemNotificationSpan(mContext, systemActivityResp.getSunAward(), systemActivityResp.getActivityPlanningId())).append("哦～");
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan
            // objects, so the links would not react.
            mTvNotification.setMovementMethod(LinkMovementMethod.getInstance());
            mTvNotification.setText(spanUtils.create());

        } else {
            mTvNotification.setText(item.getContent());
        }
        ;
        long time = item.getCreateTime();
        // Only the row at adapter position 0 passes its time to AppUtils.setNotificationTime.
        if (helper.getAdapterPosition() == 0) {
            AppUtils.setNotificationTime(time);
        }
        // A createTime below 300000 ms (5 × 60 × 1000) hides the time view; any larger value is
        // formatted with TimeUtils.formatChatTime.
        if (time < 5 * 60 * 1000) {
            helper.getView(R.id.tv_notifi_time).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_notifi_time, TimeUtils.formatChatTime(new Date(time)));
        }
        ;
    }

}
