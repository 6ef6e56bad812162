/*
 * Bridge whose public methods a WebView page can call from JavaScript through the
 * @JavascriptInterface annotation. Each call either hands page values to Navigate or ShareUtils,
 * reports the login cookie, or finishes the host activity. The single shared state is the activity
 * given to the constructor. Two methods drop repeat taps that StringUtils reports within 500 ms.
 */
package com.brivinex.cosfun.callback;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.SPUtils;
import com.brivinex.cosfun.utils.ShareUtils;
import com.brivinex.cosfun.utils.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ActivityJavascriptInterface {
    /**
     * The host activity. It is used by every method except getDetail as the context for
     * navigation, sharing and login checks, and as the target of finish.
     */
    private Activity mContext;


    public ActivityJavascriptInterface(Activity context) {
        mContext = context;
    }

    /**
     * 活动详情
     * @param id 活动id
     */
    @JavascriptInterface
    public void getDetail(long id){
    }


    /**
     * 活动大厅
     * */
    @JavascriptInterface
    public void getActivityList(int position, int id, String sortType, int page_no, int page_size) {
        Log.i("--ffffddd--", sortType);
        // All five values from the page pass through unchanged; page_no and page_size are not
        // range-checked here.
        Navigate.gotoPlay(mContext, position, id, sortType, page_no, page_size);
    }

    /** 点击立即参与, 跳转活动列表页
     * @param info h5传递进来的参数
     * */
    @JavascriptInterface
    public void getVideoList(int isPk, String info) {
        /** 快速点击 */
        if (StringUtils.isFastDoubleClick(500)) {
            // Returns early when StringUtils reports a repeat click within the 500 ms window, so a
            // double tap in the page does not open the join screen twice.
            return;
        }

        // A null or empty info ends the call without navigating; isPk is forwarded exactly as
        // given, whatever its value.
        if (TextUtils.isEmpty(info)) {
            return;
        }

        Navigate.gotoJoin(mContext, info, isPk);

    }

    /**
     * 获取地址页面
     */
    @JavascriptInterface
    public void receiveAddress() {
        Navigate.gotoProfileAdress(mContext);

    }

    /**
     * @param info    分享平台, 0: 微信,  1微信朋友圈,2qq,3qq空间,4微博
     * @param url     页面分享地址
     * @param title   标题
     * @param content 内容
     * @param imagUrl 封面地址
     */
    @JavascriptInterface
    public void shareWithInfo(String url, String title, String content, String imagUrl, String info) {
        // imagUrl is not checked, so a share can go ahead with a null or empty cover, while a
        // missing url, title, content or info ends the call silently.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title) || TextUtils.isEmpty(content) || TextUtils.isEmpty(info)) {
            return;
        }

        // A switch on a String matches with equals, so only the exact codes "0" to "4" share
        // anything; a value such as "5" or " 0" matches no case and nothing happens.
        switch (info) {

            case "0"://0: 微信
                ShareUtils.getIntance().shareLink(mContext, SHARE_MEDIA.WEIXIN, url, imagUrl, title, content);
                break;
            case "1"://1微信朋友圈
                ShareUtils.getIntance().shareLink(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, url, imagUrl, title, content);
                break;
            case "2"://2qq
                ShareUtils.getIntance().shareLink(mContext, SHARE_MEDIA.QQ, url, imagUrl, title, content);
                break;
            case "3"://3qq空间
                ShareUtils.getIntance().shareLink(mContext, SHARE_MEDIA.QZONE, url, imagUrl, title, content);
                break;
            case "4"://4微博
                ShareUtils.getIntance().shareLink(mContext, SHARE_MEDIA.SINA, url, imagUrl, title, content);
                break;
        }
    }

    /**
     * 退出当前页面
     */
    @JavascriptInterface
    public void back() {
        mContext.finish();

    }

    /**
     * 判断是否登录
     *
     * @return 已登录时返回cookie, 否则返回null
     */
    @JavascriptInterface
    public String isLogin() {
        // The result starts as null so that the not-logged-in branch returns null. An empty stored
        // cookie is also turned into null, so the page receives either null or a non-empty string.
        String cookie = null;
        if (LogonUtils.chckLogon(mContext,false,3)){
            cookie = SPUtils.init().getString("cookie");
            if (TextUtils.isEmpty(cookie)) cookie=null;
            return cookie;
        }else {
            return cookie;
        }

    }

    /**
     * 去领取奖励
     * @param activityId
     */
    @JavascriptInterface
    public void sunAward(long activityId){
        // Uses the same 500 ms repeat-click guard as getVideoList; activityId is forwarded without
        // validation.
        if (StringUtils.isFastDoubleClick(500)) {
          return;
        }
        Navigate.gotoSunActivity(mContext,activityId);

    }

}
