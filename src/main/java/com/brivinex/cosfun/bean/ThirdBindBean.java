/*
 * Holds five private String fields, third_name, bind_mobile, bing_qq, bing_wx and bing_wb, each
 * with a getter and setter that keep the underscore in their names and store values unchanged.
 * Unset fields read as null, and no method checks or links them.
 */
package com.brivinex.cosfun.bean;

public class ThirdBindBean {


    private String third_name;

    private String bind_mobile;
    private String bing_qq;
    private String bing_wx;
    private String bing_wb;

    public String getThird_name() {
        return third_name;
    }

    public void setThird_name(String third_name) {
        this.third_name = third_name;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getBing_qq() {
        return bing_qq;
    }

    public void setBing_qq(String bing_qq) {
        this.bing_qq = bing_qq;
    }

    public String getBing_wx() {
        return bing_wx;
    }

    public void setBing_wx(String bing_wx) {
        this.bing_wx = bing_wx;
    }

    public String getBing_wb() {
        return bing_wb;
    }

    public void setBing_wb(String bing_wb) {
        this.bing_wb = bing_wb;
    }
}
