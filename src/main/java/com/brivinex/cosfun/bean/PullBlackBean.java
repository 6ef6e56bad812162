package com.brivinex.cosfun.bean;

/**
 * Envelope of the block, unblock, block-state, like and comment-delete replies, read without
 * BaseDataBean. data is the result code: for the block state -1 means not blocked, for the
 * others 1 means done.
 */
public class PullBlackBean {

    /**
     * Integer, not int, so a missing data stays null, and unboxing a null throws.
     */
    private Integer data;

    public Integer getData() {
        return data;
    }
}
