package com.brivinex.cosfun.bean;

import java.util.List;

/**
 * A page of an activity's videos: list.data holds the videos, list.total the count of all.
 */
public class FoundAtBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Count of all the activity's videos, not the size of this page's data.
         */
        private int total;
        private List<OpusBean> data;

        public int getTotal() {
            return total;
        }

        public List<OpusBean> getData() {
            return data;
        }
    }
}
