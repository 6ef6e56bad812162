package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of followed users or fans, with public fields like PersonBean.
 */
public class AttentFansbean {

    /**
     * Gson fills these public fields directly; there are no getters.
     */
    public List<Data> data;

    /**
     * One user of the list. followType: -1 oneself, 0 not followed, 1 followed, 2 mutual;
     * beBlacked is 1 when this user has blocked the current one.
     */
    public static class Data {

        public int profileId;
        public String nickName;
        public String image;
        public String signature;
        public int followType;
        public int beBlacked;
    }
}
