package com.brivinex.cosfun.bean;

/**
 * Element type of DBUtils' unused video list; nothing reads or stores it.
 */
public class DBVideo {
}
