/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.brivinex.cosfun.bean;

public class WorkBean {
}
