package com.brivinex.cosfun.bean;

/**
 * Reply to adding a text comment to a video. The caller only checks that a body arrived, so no
 * field of it is read.
 */
public class AddVideoCommentResultBean {
}
