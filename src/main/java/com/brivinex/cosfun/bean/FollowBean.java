package com.brivinex.cosfun.bean;

/**
 * Reply of follow and unfollow. relationType: -1 oneself, 0 not followed, 1 followed, 2 mutual;
 * relationShip is its label ("关注", "已关注", "互相关注"), which screens show and compare.
 */
public class FollowBean {

    private int relationType;
    /**
     * Screens compare this text, so a change of wording on the server breaks those checks.
     */
    private String relationShip;

    public int getRelationType() {
        return relationType;
    }

    public String getRelationShip() {
        return relationShip;
    }
}
