package com.brivinex.cosfun.ui.focus;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.widget.view.BadgeView;

public class NoticeCountUtil {
    static BadgeView badgeView = null;
    public static void setGuanzhuCount(Context mContext, View target, int unread) {
        if (badgeView == null) {
            badgeView = new BadgeView(mContext);
        }
        badgeView.setTargetView(target);
        badgeView.setBadgeGravity(Gravity.RIGHT);
        badgeView.setBadgeCount(unread);
        badgeView.setBackground(20,mContext.getResources().getColor(R.color.text_color_9));
        badgeView.setHideOnNull(false);
    }
}
