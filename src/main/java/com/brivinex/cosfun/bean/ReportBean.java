package com.brivinex.cosfun.bean;

/**
 * Reply of the push-token report and of the activity read counters: count is the number of
 * unread activities, which MainActivity shows on the "found" tab. The login report is only
 * logged.
 */
public class ReportBean {

    private int count;

    public int getCount() {
        return count;
    }

    /**
     * The logged form of the reply, for example ReportBean{count=3}.
     */
    @Override
    public String toString() {
        return "ReportBean{" +
                "count=" + count +
                '}';
    }
}
