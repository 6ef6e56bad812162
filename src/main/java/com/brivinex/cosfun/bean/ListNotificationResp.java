package com.brivinex.cosfun.bean;

/**
 * One system or official-helper notice. It is also a NotificationBean.ListBean, because the
 * official-helper screen shows the same list with the message-list row type. content is plain
 * text, or for title "晒奖通知" a SystemActivityResp as JSON; createTime is an epoch time in
 * milliseconds.
 */
public class ListNotificationResp extends NotificationBean.ListBean {

    /**
     * The only field added to ListBean; all the others are inherited.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
