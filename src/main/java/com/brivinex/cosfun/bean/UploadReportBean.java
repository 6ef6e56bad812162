package com.brivinex.cosfun.bean;

/**
 * Result of a report: status 1 means done.
 */
public class UploadReportBean {

    private int status;

    public int getStatus() {
        return status;
    }

    /**
     * The logged form of the result, for example UploadReportBean{status=1} once a report is done.
     */
    @Override
    public String toString() {
        return "UploadReportBean{" +
                "status=" + status +
                '}';
    }
}
