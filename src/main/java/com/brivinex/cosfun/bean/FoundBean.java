package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * The "found" tab's activity list.
 */
public class FoundBean {

    /**
     * Null when the reply has no activityList field, since Gson leaves an absent field unset.
     */
    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }
}
