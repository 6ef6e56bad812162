/*
 * Holds a report made of an int count and a list of TipoffListBean entries, each an int id and a
 * String msg. Getters and setters store and return values as given, and both toString methods
 * print every field of their class.
 */
package com.brivinex.cosfun.bean;

import java.util.List;

public class MessageReportBean {

    private int count;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so a
     * change made through either side shows in both. count is kept apart and is not taken from
     * this list's size.
     */
    private List<TipoffListBean> tipoffList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TipoffListBean> getTipoffList() {
        return tipoffList;
    }

    public void setTipoffList(List<TipoffListBean> tipoffList) {
        this.tipoffList = tipoffList;
    }

    @Override
    public String toString() {
        return "MessageReportBean{" +
                "count=" + count +
                ", tipoffList=" + tipoffList +
                '}';
    }

    public static class TipoffListBean {

        private int id;
        private String msg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "TipoffListBean{" +
                    "id=" + id +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
