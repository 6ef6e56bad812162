package com.brivinex.cosfun.bean;

/**
 * A recommended user to follow. isAttention: -1 oneself, 0 not followed, 1 followed, 2 mutual.
 */
public class AttentRecommendbean {

    public int profileId;
    public String profileName;
    public String profileAvatar;
    /**
     * Uses the same codes as AttentFansbean.Data.followType.
     */
    public int isAttention;
}
