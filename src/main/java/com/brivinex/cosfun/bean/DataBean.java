package com.brivinex.cosfun.bean;

/**
 * Reply of calls whose payload is not read (activity read mark, play time report).
 */
public class DataBean {
}
