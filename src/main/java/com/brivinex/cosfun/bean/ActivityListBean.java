package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * One activity of the "found" list. pushTime is an epoch time in milliseconds; isRead is "1"
 * (read) or "2" (unread); videoList holds the first videos of the activity.
 */
public class ActivityListBean {

    private long id;
    private String activityTitle;
    private String coverImg;
    private long pushTime;
    /**
     * A string, so compare it with "1" or "2" as text.
     */
    private String isRead;
    private boolean prizeActivity;
    private int activeCount;
    /**
     * May be absent from the reply; Gson then leaves it null.
     */
    private List<OpusBean> videoList;

    public long getId() {
        return id;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getPushTime() {
        return pushTime;
    }

    public String getIsRead() {
        return isRead;
    }

    public boolean getPrizeActivity() {
        return prizeActivity;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public List<OpusBean> getVideoList() {
        return videoList;
    }
}
