/*
 * Opens the app's screens. Each method builds an Intent for its target screen, fills extras under
 * fixed key names, and hands it to start. Many screens are fragments inside CommonActivity, picked
 * by the FRAGMENT_KEY extra that common sets; the startCommont overloads add at most one more
 * extra. startLocalVideo opens the video picker instead of a screen. gotoJoinDone opens nothing:
 * it closes screens through ActivityManagers and sends the "join" broadcast.
 */
package com.brivinex.cosfun.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.helper.ActivityManagers;
import com.brivinex.cosfun.ui.abnormal.AbNormalActivity;
import com.brivinex.cosfun.ui.costar.CostarActivity;
import com.brivinex.cosfun.ui.costar.drafts.DraftsAcitvity;
import com.brivinex.cosfun.ui.cosfun.PlayActivity;
import com.brivinex.cosfun.ui.found.FoundJoinActivity;
import com.brivinex.cosfun.ui.found.FoundWebViewActivity;
import com.brivinex.cosfun.ui.found.SunAwardActivity;
import com.brivinex.cosfun.ui.login.LoginActivity;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.ui.setting.ProfileAdressActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 页面跳转
 */
public class Navigate {

    /** 本地视频选择的请求码, 在 CostarActivity.onActivityResult 中处理 */
    public static final int REQUEST_LOCAL_VIDEO = 2;

    public static void startMain(Context context) {
        start(context, new Intent(context, MainActivity.class));
    }

    /**
     * 登录页
     *
     * @param isContinue 登录后是否回到首页
     * @param isLock     登录后首页要打开的 tab
     */
    public static void startLogon(Context context, boolean isContinue, int isLock) {
        // The target screen reads these key names, so renaming a key here needs the same change
        // where it is read.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isMain", isContinue);
        intent.putExtra("type", isLock);
        start(context, intent);
    }

    public static void startCommont(Context context, int key) {
        start(context, common(context, key));
    }

    /**
     * The three overloads differ only in the extra they add: none, "funType" as text, or
     * "agementType" as a number.
     */
    public static void startCommont(Context context, int key, String funType) {
        start(context, common(context, key).putExtra("funType", funType));
    }

    public static void startCommont(Context context, int key, int agementType) {
        start(context, common(context, key).putExtra("agementType", agementType));
    }

    public static void startPlayDetails(Context context, int playId, String playName, int followPid, int relationType) {
        // The keys mix styles ("follow_pid" beside "playId"); they are kept exactly as the reading
        // side expects them.
        start(context, common(context, CommonActivity.KEY_PLAY_DETAILS).putExtra("playId", playId)
                .putExtra("playName", playName).putExtra("follow_pid", followPid).putExtra("relationType", relationType));
    }

    public static void startMessageNotification(Context context, int userId, String title) {
        start(context, common(context, CommonActivity.KEY_CHAT).putExtra("user_id", userId).putExtra("title", title));
    }

    public static void startSystemNotification(Context context) {
        startCommont(context, CommonActivity.KEY_JUMP_SYSTEM);
    }

    public static void startOfficalNotification(Context context) {
        startCommont(context, CommonActivity.KEY_JUMP_OFFICAL);
    }

    public static void startMobile(Context context, String mobile) {
        start(context, common(context, CommonActivity.KEY_MOBILE_BIND).putExtra("mobile", mobile));
    }

    public static void startReportList(Context context, int type, int workId) {
        start(context, common(context, CommonActivity.KEY_REPORTLIST).putExtra("type", type).putExtra("workId", workId));
    }

    public static void startUploadReport(Context context, int whyReportId, String whyReportMessage, int type, int workId) {
        start(context, common(context, CommonActivity.KEY_FRAGMENTREPORT).putExtra("whyReportId", whyReportId)
                .putExtra("whyReportMessage", whyReportMessage).putExtra("type", type).putExtra("workId", workId));
    }

    public static void startDrafts(Context context) {
        start(context, new Intent(context, DraftsAcitvity.class));
    }

    /** 从相册选一个本地视频 */
    public static void startLocalVideo(Activity activity) {
        // maxSelectNum(1) allows a single video. The choice comes back to this activity's
        // onActivityResult under REQUEST_LOCAL_VIDEO, so only an Activity can start the picker.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .forResult(REQUEST_LOCAL_VIDEO);
    }

    /**
     * 拍摄页
     *
     * @param activityId 参与的活动, -1 为不参与活动 (调用方已存入 VideoHelper, 拍摄和发布从那里读取)
     */
    public static void gotoCostar(Context context, long activityId) {
        // The intent carries no extras at all.
        start(context, new Intent(context, CostarActivity.class));
    }

    /** 活动作品全屏播放 */
    public static void gotoPlay(Context context, int position, int id, String sortType, int pageNo, int pageSize) {
        Intent intent = new Intent(context, PlayActivity.class);
        // The "found" extra always holds the text "found". The other values pass through unchanged
        // under their own keys, with pageNo and pageSize stored as "page_no" and "page_size".
        intent.putExtra("found", "found");
        intent.putExtra("position", position);
        intent.putExtra("id", id);
        intent.putExtra("sortType", sortType);
        intent.putExtra("page_no", pageNo);
        intent.putExtra("page_size", pageSize);
        start(context, intent);
    }

    /**
     * 参与活动: 活动的作品列表
     *
     * @param info 作品列表的 json
     */
    public static void gotoJoin(Context context, String info, int isPk) {
        Intent intent = new Intent(context, FoundJoinActivity.class);
        // The JSON from info goes under the key "coverImgUrl", and the join screen must read it
        // from that key.
        intent.putExtra("coverImgUrl", info);
        intent.putExtra("isPk", isPk);
        start(context, intent);
    }

    /** 活动作品发布后: 关闭活动和拍摄的页面, 通知发现页, 首页切回主页面 */
    public static void gotoJoinDone(Context context) {
        // The activity and shooting screens are closed before the broadcast is sent.
        ActivityManagers.getInstance().deleteFoundActivity();
        ActivityManagers.getInstance().delShootActivity();
        // Only a receiver added through BroadcastManager.addAction("join", ...) gets this
        // broadcast; if none is registered, nothing reacts.
        BroadcastManager.getInstance(context).sendBroadcast("join");
    }

    /** 活动详情 (H5) */
    public static void gotoActivityDetail(Context context, String url, long activityId) {
        Intent intent = new Intent(context, FoundWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("activityId", activityId);
        start(context, intent);
    }

    /** 晒奖品 */
    public static void gotoSunActivity(Context context, long activityId) {
        start(context, new Intent(context, SunAwardActivity.class).putExtra("activityId", activityId));
    }

    /** 收货地址 */
    public static void gotoProfileAdress(Context context) {
        start(context, new Intent(context, ProfileAdressActivity.class));
    }

    public static void gotoAbNormal(Context context, String nickName, String messageType) {
        start(context, new Intent(context, AbNormalActivity.class).putExtra("abnormal", nickName).putExtra("messagetype", messageType));
    }

    private static Intent common(Context context, int key) {
        // Every CommonActivity screen goes through here, so FRAGMENT_KEY is always set and the
        // other extras are chained on top of it.
        return new Intent(context, CommonActivity.class).putExtra(CommonActivity.FRAGMENT_KEY, key);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context starts the
        // screen in its own task without the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
