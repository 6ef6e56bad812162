/*
 * Clickable text used inside prize notification sentences. A click is routed by the span's own
 * text and carries the activity id, and the link is drawn in a fixed blue.
 */
package com.brivinex.cosfun.ui.message.systemnotification;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivinex.cosfun.common.Navigate;

public class SystemNotificationSpan extends ClickableSpan {
    private Context context;
    private String mStr;
    private long id;

    public SystemNotificationSpan(Context context, String str, long id) {
        this.context = context;
        this.id = id;
        this.mStr = str;
    }

    @Override
    public void onClick(View widget) {
        if (TextUtils.isEmpty(mStr)) {
            return;
        }
        // Text containing 活动 opens the activity detail for id, exactly 收货地址 opens the address
        // profile, and exactly 晒奖 calls Navigate.gotoSunActivity with id. Any other text does
        // nothing.
        if (mStr.contains("活动")) {
            Navigate.gotoActivityDetail(context, "http://webtest.example/activedetail?id=", id);
        } else if (mStr.equals("收货地址")) {
            Navigate.gotoProfileAdress(context);
        } else if (mStr.equals("晒奖")) {
            Navigate.gotoSunActivity(context, id);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set; super is not called, so the underline that ClickableSpan would
        // add is skipped.
        ds.setColor(Color.parseColor("#0099EE"));
    }
}
