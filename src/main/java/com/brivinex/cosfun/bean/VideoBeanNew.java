/*
 * Declares an empty public class with no fields or methods.
 */
package com.brivinex.cosfun.bean;

public class VideoBeanNew {

}
