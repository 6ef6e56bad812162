package com.brivinex.cosfun.bean;

/**
 * Reply of a work like or "not interested"; no field of it is read.
 */
public class CommBackBean {
}
