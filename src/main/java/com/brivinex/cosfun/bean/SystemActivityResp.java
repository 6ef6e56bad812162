package com.brivinex.cosfun.bean;

/**
 * The prize notice carried as JSON in a notice's content: the activity, the prize, and the link
 * texts for the address and prize-photo pages.
 */
public class SystemActivityResp {

    /**
     * A long, like the activityId that Navigate passes to the address and prize-photo pages.
     */
    private long activityPlanningId;
    private String eventName;
    private String rewardLevel;
    private String rewardName;
    /**
     * address and sunAward are the texts of the links, not a street address or a URL.
     */
    private String address;
    private String sunAward;

    public long getActivityPlanningId() {
        return activityPlanningId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getRewardLevel() {
        return rewardLevel;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getAddress() {
        return address;
    }

    public String getSunAward() {
        return sunAward;
    }
}
