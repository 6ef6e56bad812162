/*
 * Holds a paging header and a list of static nested Data records in public fields with no methods;
 * nothing keeps total, totalPages or pageNo in step with the size of data.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

public class VidePersonBean {
    public int pageNo;
    public int pageSize;
    public int total;
    public int totalPages;
    public List<Data> data;
    public static class Data{
        public int commentCount;
        public int costarCount;
        public long createTime;
        public int currentPage;
        public int id;
        /**
         * isDrafts is a boolean and reads false until set.
         */
        public boolean isDrafts;
        public int lastPageCount;
        public int likeCount;
        public int parentVideoId;
        public int profileId;
        public int status;
        public int transpondCount;
        public String updateTime;
        public String videoCverUrl;
        public String videoDesp;
        public String videoGifUrl;
        public int videoSectionCount;
        public int videoSpan;
        public int videoStatus;
        public String videoUrl;
    }
}
