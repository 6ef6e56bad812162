package com.brivinex.cosfun.bean;

/**
 * Reply of the phone-binding check and of joining a co-star video; no field of it is read.
 */
public class BlindResp {
}
