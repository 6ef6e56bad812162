package com.brivinex.cosfun.bean;

/**
 * Reply of the followed-works list request; no field of it is read.
 */
public class Attentionbean {
}
