package com.brivinex.cosfun.bean;

/**
 * The server's reply envelope {status, msg, data}. Status 200 means success; data holds the
 * payload of type T (null on most failures).
 */
public class BaseDataBean<T> {

    private int status;
    private String msg;
    /**
     * This field is public and also returned by getData(); both read the same field.
     */
    public T data;

    /**
     * Check for 200 before trusting data.
     */
    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
