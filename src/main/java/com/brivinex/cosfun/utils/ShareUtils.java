/*
 * Builds share content (plain text, web links, videos, short-play pages and person cards) and
 * hands it to the share SDK's ShareAction, with one UMShareListener receiving every outcome. Each
 * share method stores the caller's ShareListener and, for plays and videos, the id being shared,
 * in instance fields of the one shared instance. When a share succeeds, the callback attaches a
 * new SharePresenter to this object and requests a stats call for each stored id. The presenter
 * reports back through showXiPuTranspone or showVideoTranspone, which clear the id, release the
 * presenter and notify the listener of success.
 */
package com.brivinex.cosfun.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.app.AppContext;
import com.brivinex.cosfun.ui.cosfun.contract.ShareContract;
import com.brivinex.cosfun.ui.cosfun.presenter.SharePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils implements ShareContract.IShareView {
    /**
     * Share texts and page URLs are public mutable statics; the id-based methods append the
     * content id directly to the URL prefixes below.
     */
    public static String shareTitle = "发布了一个超有趣的合演作品，快来看看吧~";
    public static String sharePlayTitle = "发布了一个超有趣的段子，快来看看吧~";
    public static String sharePersonCardStart = "我在烤饭发现一个非常有趣的人。";
    public static String sharePersonCardEnd = "的烤饭名片！";
    public static String sharePersonCardDes = "这里的小哥哥小姐姐那么好看，声音又好听，不喜欢？不存在的！";
    public static String shareDes = "这里的合演很精彩";
    public static String sharePlayDes = "这里的合演很精彩";
    public static String shareVideoUrl = "http://web.sharehost.example/share/video?videoId="; // 分享视频
    public static String sharePlayUrl = "http://web.sharehost.example/share/paragraph?id=";
    public static String shareUserUrl = "http://web.sharehost.example/share/user?profileId=";

    /**
     * Public field with an empty default.
     */
    public static String imageUrl = "";

    /**
     * Created anew on every successful share result and released again in the stats callbacks.
     */
    private SharePresenter sharePresenter;
    /**
     * Set by sharePlay and cleared only by showXiPuTranspone, so it stays set until that stats
     * call reports back.
     */
    private String playId = null; // 段子id
    /**
     * Set by shareVideo and foundShareVideo and cleared only by showVideoTranspone.
     */
    private String videoId = null; // 合演id
    private String prifitId; // 用户id
    /**
     * Listener from the most recent share call; every callback of umShareListener reads this
     * single field.
     */
    private ShareListener shareListener;

    /**
     * Every share call goes through this one instance, so its fields hold the state of whichever
     * share ran last.
     */
    private static ShareUtils intance = null;


    private ShareUtils() {

    }

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static ShareUtils getIntance() {
        if (intance == null) {
            synchronized (ShareUtils.class) {
                intance = new ShareUtils();
            }
        }
        return intance;
    }

    /**
     * 分享文本
     */
    public void shareTxt(Activity activity, SHARE_MEDIA platform, String text, ShareListener shareListener) {
        // Stored before sharing so umShareListener can reach the caller when the SDK calls back.
        this.shareListener = shareListener;
        // Calls open() where every other method here calls share().
        new ShareAction(activity)
                .withText(text)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享链接 图片地址为链接或null
     */
    public void shareLink(Activity activity, SHARE_MEDIA platform, String url, String imgUrl, String title, String text) {
        // 添加默认icon
        UMImage thumb;
        // Decoded on every call, but the bitmap is used only when imgUrl is empty.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        if (TextUtils.isEmpty(imgUrl)) {
            thumb = new UMImage(activity, bitmap);
        } else {
            thumb = new UMImage(activity, imgUrl);
        }
        UMWeb video = new UMWeb(url);
        video.setTitle(title);//标题
        video.setThumb(thumb);  //缩略图
        video.setDescription(text);//描述

        new ShareAction(activity).withMedia(video)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    // 合演列表分享
    public void shareVideo(Activity activity, SHARE_MEDIA platform, String videoId, String videoUrl, String imgUrl, String title, String text, ShareListener shareListener) {
        // Storing videoId makes a successful share trigger the video stats request in onResult.
        this.shareListener = shareListener;
        this.videoId = videoId;
        UMImage thumb = new UMImage(activity, imgUrl);
        // Built from shareVideoUrl plus videoId; for example id 7 gives the prefix followed by 7.
        // The videoUrl parameter is not read.
        UMVideo video = new UMVideo(shareVideoUrl + videoId);
        video.setTitle(title);//视频的标题
        video.setThumb(thumb);  //视频的缩略图
        video.setDescription(text);//视频的描述
        new ShareAction(activity).withMedia(video)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 发现合演列表分享
     */
    public void foundShareVideo(Activity activity, SHARE_MEDIA platform, String videoId, String videoUrl, String imgUrl, String title, String text, ShareListener shareListener) {
        // Unlike shareVideo, the shared video points at the caller's videoUrl as given, while
        // videoId is still stored for the stats request.
        this.shareListener = shareListener;
        this.videoId = videoId;
        UMImage thumb = new UMImage(activity, imgUrl);
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);//视频的标题
        video.setThumb(thumb);  //视频的缩略图
        video.setDescription(text);//视频的描述
        new ShareAction(activity).withMedia(video)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * 分享默认
     */
    public void shareDefault(Activity activity, SHARE_MEDIA platform, ShareListener shareListener) {
        this.shareListener = shareListener;
        // Uses the bare play URL prefix with no id appended, and no thumbnail is set.
        UMWeb web = new UMWeb(sharePlayUrl);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareDes);//描述
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * 分享段子
     */
    public void sharePlay(Activity activity, SHARE_MEDIA platform, String playId, String title, String des, String imgUrl, ShareListener shareListener) {
        this.shareListener = shareListener;
        this.playId = playId;
        // For example, playId "42" gives sharePlayUrl followed by 42, and the title becomes the
        // caller's title with sharePlayTitle appended.
        UMWeb web = new UMWeb(sharePlayUrl + playId);
        web.setTitle(title + sharePlayTitle);
        // An empty or null imgUrl falls back to the bundled logo drawable as the thumbnail.
        if (TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, R.drawable.logo));
        } else {
            web.setThumb(new UMImage(activity, imgUrl));
        }
        web.setDescription(des);
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * 分享人物名片
     */
    public void sharePerson(Activity activity, SHARE_MEDIA platform, String prifitId, String title, String des, String imgUrl, ShareListener shareListener) {
        this.shareListener = shareListener;
        // Stored but not read anywhere here, so person-card shares trigger no stats request.
        this.prifitId = prifitId;
        UMWeb web = new UMWeb(shareUserUrl + prifitId);
        web.setTitle(title);
        if (TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, R.drawable.logo));
        } else {
            web.setThumb(new UMImage(activity, imgUrl));
        }
        web.setDescription(des);
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * Shared by every share method; onStart, onResult and onError call this class's own
     * showLoading and hideLoading, which have empty bodies.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading("正在分享...");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // onShareFinish fires on result, error and cancel, while onShareSuccess fires only
            // after a stats request reports back.
            if (shareListener != null) {
                shareListener.onShareFinish();
            }
            // 分享统计接口
            sharePresenter = new SharePresenter();
            // Attaching this object makes the presenter deliver its results to showXiPuTranspone
            // and showVideoTranspone below.
            sharePresenter.attachView(ShareUtils.this);
            // Both checks run independently, so if both ids are still set, one success sends both
            // stats requests.
            if (!TextUtils.isEmpty(playId)) {
                // 分享段子统计接口
                sharePresenter.getXiPuTranspone(playId);
            }
            if (!TextUtils.isEmpty(videoId)) {
                // 分享合演统计接口
                sharePresenter.getVideoTranspone(videoId);
            }

            hideLoading();
            Toast.makeText(AppContext.getContext(), "分享完成", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareListener != null) {
                shareListener.onShareFinish();
            }
            hideLoading();
            Toast.makeText(AppContext.getContext(), "分享错误", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onShareFinish();
            }
            Toast.makeText(AppContext.getContext(), "分享取消", Toast.LENGTH_LONG).show();
        }
    };


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFail(String error) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void collect(boolean isCollect, String collectId) {

    }

    @Override
    public void showXiPuTranspone(Integer data) {
        // 分享段子统计接口
        playId = null;
        // The null check covers a callback arriving when no presenter has been created.
        if (sharePresenter != null) {
            sharePresenter.detachView();
            // Detaching and clearing the presenter's disposables ends its work for this share.
            sharePresenter.removeAllDisposable();
        }
        if (shareListener != null) {
            shareListener.onShareSuccess();
        }
    }


    @Override
    public void showVideoTranspone(Integer data) {
        // 分享合演统计接口
        videoId = null;
        // Same release sequence as the play stats callback.
        if (sharePresenter != null) {
            sharePresenter.detachView();
            sharePresenter.removeAllDisposable();
        }
        if (shareListener != null) {
            shareListener.onShareSuccess();
        }
    }

    /**
     * Callers implement this to react to the end of a share and to a confirmed stats report.
     */
    public interface ShareListener {
        void onShareSuccess();

        void onShareFinish();
    }



}
