package com.brivinex.cosfun.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.bean.NotificationBean;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.ImageUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<NotificationBean.ListBean, BaseViewHolder> {
    private TextView tv_message_item_count;

    public MessageAdapter() {
        super(R.layout.item_message_adapter); // 列表项布局
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NotificationBean.ListBean item) {
        final int userId = SPUtils.init().getInt("profile_id");
        tv_message_item_count = helper.getView(R.id.tv_message_item_count);
        if (item.getTarget().getId() == userId) {
            NotificationBean.ListBean.SourceBean sourceBean = item.getSource();
            if (sourceBean == null) {
                return;
            }
            helper.setText(R.id.tv_message_title, "" + sourceBean.getNickName());
            CircleImageView icon = helper.getView(R.id.iv_message_header);
            ImageUtils.LoadImage(mContext, sourceBean.getImage(), icon);
            helper.setText(R.id.tv_message_content, item.getContent());
            long time = item.getCreateTime();
            if (time < 5 * 60 * 1000) {
                helper.getView(R.id.tv_message_time).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_message_time, TimeUtils.formatChatTime(new Date(time)));
            }
        } else if (item.getSource().getId() == userId) {
            NotificationBean.ListBean.TargetBean targetBean = item.getTarget();
            if (targetBean == null) {
                return;
            }

            helper.setText(R.id.tv_message_title, "" + targetBean.getNickName());
            CircleImageView icon = helper.getView(R.id.iv_message_header);
            ImageUtils.LoadImage(mContext, targetBean.getImage(), icon);
            helper.setText(R.id.tv_message_content, item.getContent());
            long time = item.getCreateTime();
            if (time < 5 * 60 * 1000) {
                helper.getView(R.id.tv_message_time).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_message_time, TimeUtils.formatChatTime(new Date(time)));
            }
        } else if (item.getSource().getId() == 0) {
            helper.setText(R.id.tv_message_title, "系统通知");
            CircleImageView icon = helper.getView(R.id.iv_message_header);
            ImageUtils.LoadImage(mContext, R.drawable.news_notice_icon, icon);
            helper.setText(R.id.tv_message_content, "系统通知内容");
            long time = AppUtils.getNotificationTime();
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_message_time, TimeUtils.formatChatTime(new Date(time)));
        } else if (item.getSource().getId() == 1) {
            helper.setText(R.id.tv_message_title, "官方助手");
            CircleImageView icon = helper.getView(R.id.iv_message_header);
            ImageUtils.LoadImage(mContext, R.drawable.news_logo_icon, icon);
            helper.setText(R.id.tv_message_content, "官方助手内容");
            long time = AppUtils.getOfficialTime();
            helper.getView(R.id.tv_message_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_message_time, TimeUtils.formatChatTime(new Date(time)));
        }
        int count = item.getUnreadCount();
        if (count == 0) {
            tv_message_item_count.setVisibility(View.INVISIBLE);
        } else if (count > 99) {
            tv_message_item_count.setVisibility(View.VISIBLE);
            tv_message_item_count.setText("99+");
        } else {
            tv_message_item_count.setVisibility(View.VISIBLE);
            tv_message_item_count.setText("" + count);
        }

        ImageView iv_message_header = helper.getView(R.id.iv_message_header);
        iv_message_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = helper.getAdapterPosition();
                if (postion != 1 && postion != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 1);

                    int id = item.getTarget().getId();
                    if (id == SPUtils.init().getInt("profile_id")) {
                        id = item.getSource().getId();
                    }
                    bundle.putInt("user_id", id);
                    TerminalActivity.showFragment(mContext,
                            HomeMineFragment.class, bundle);
                }
            }
        });
    }
}
