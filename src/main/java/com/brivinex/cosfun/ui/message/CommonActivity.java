/*
 * Hosts one fragment at a time in the fragmentContent container, choosing it from the FRAGMENT_KEY
 * extra of the starting intent. getIntentData copies the other extras into fields that
 * swichFragment passes to the chosen fragment's factory, so those fields must be filled before
 * swichFragment runs. A hosted fragment can take over the back key by registering a BackListener
 * and turning interception on. Activity results are also forwarded to the Umeng share API.
 */
package com.brivinex.cosfun.ui.message;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseActivity;
import com.brivinex.cosfun.bean.DBPlayBean;
import com.brivinex.cosfun.ui.login.LogonAgreementFragment;
import com.brivinex.cosfun.ui.login.SplashFragment;
import com.brivinex.cosfun.ui.message.addplay.WritingPlayFragment;
import com.brivinex.cosfun.ui.message.chat.ChatFragment;
import com.brivinex.cosfun.ui.message.comment.OtherFragment;
import com.brivinex.cosfun.ui.message.fans.FansFragment;
import com.brivinex.cosfun.ui.message.geneal.BackListener;
import com.brivinex.cosfun.ui.message.geneal.PlayDetailFragment;
import com.brivinex.cosfun.ui.message.geneal.PlayFragment;
import com.brivinex.cosfun.ui.message.messagereport.MessageReportFragment;
import com.brivinex.cosfun.ui.message.officalnotification.OfficalNotificationFragment;
import com.brivinex.cosfun.ui.message.systemnotification.SystemNotificationFragment;
import com.brivinex.cosfun.ui.message.uploadreportfragment.UploadReportFragment;
import com.brivinex.cosfun.ui.setting.MobileBindFragment;
import com.umeng.socialize.UMShareAPI;

public class CommonActivity extends BaseActivity {

    /**
     * Intent extra that names the fragment to show; its values are the KEY_ constants below.
     */
    public static final String FRAGMENT_KEY = "fragmnt_key";

    /**
     * KEY_LOGON, KEY_USERCOMMENT and KEY_VIDEOCOMMENT have no case in swichFragment, so an intent
     * carrying one of them replaces nothing.
     */
    public static final int KEY_FANS = 0;
    public static final int KEY_GREAT = 1;
    public static final int KEY_COMMENT = 2;
    public static final int KEY_AT_ME = 3;
    public static final int KEY_PLAY = 4;
    public static final int KEY_LOGON = 5;
    public static final int KEY_PLAY_DETAILS = 6;
    public static final int KEY_ADD_PLAY = 7;
    public static final int KEY_JUMP_SYSTEM = 8;
    public static final int KEY_JUMP_OFFICAL = 9;
    public static final int KEY_CHAT = 10;
    public static final int KEY_CHATREPORT = 11;
    public static final int KEY_FRAGMENTREPORT = 12;
    public static final int KEY_USERCOMMENT = 13;
    public static final int KEY_VIDEOCOMMENT = 15;
    public static final int KEY_MOBILE_BIND = 16;
    public static final int KEY_REPORTLIST = 17;
    public static final int KEY_AGREEMENT = 18;

    /**
     * Passed unchanged to OtherFragment for the like, comment and @-me keys; those three keys
     * build the same fragment, so funType is the only argument that differs between them.
     */
    private String funType;

    /**
     * Used as the default key when the intent has no FRAGMENT_KEY extra, which shows the splash
     * fragment.
     */
    public static final int KEY_SPLASH = -1;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;
    private String mobile;
    private int playId;
    private String playName;
    private DBPlayBean dbBean;
    private int whyReportId;
    private String whyReportMessage;
    private int type;
    private int workId;
    /**
     * Defaults to 1 when the intent has no agementType extra.
     */
    private int agementType;


    @Override
    protected void initView() {
        // Runs the selection with the launch intent; the fields it reads come from getIntentData.
        swichFragment(getIntent());
    }

    /**
     * 根据key, 切换不同的Fragment
     */
    public void swichFragment(Intent intent) {
        // A missing key falls back to KEY_SPLASH, -1.
        int key = intent.getIntExtra(FRAGMENT_KEY, KEY_SPLASH);
        // These locals hide the fields type and workId, so the report fragments get the intent
        // values with 0 as the default here, whereas getIntentData uses -1.
        int type = intent.getIntExtra("type", 0);
        int workId = intent.getIntExtra("workId", 0);
        Fragment fragment = null;
        // Each case builds one fragment and replaces the container's content; a key with no case
        // leaves the container as it is.
        switch (key) {
            case KEY_SPLASH:
                fragment = SplashFragment.newInstance();
                replaceFragment(fragment);
                break;
            case KEY_FANS:
                replaceFragment(FansFragment.newInstance());//粉丝和关注界面
                break;
            case KEY_GREAT:
                replaceFragment(OtherFragment.newInstance(funType));//谁赞了我和我赞了谁fragment
                break;
            case KEY_COMMENT:
                replaceFragment(OtherFragment.newInstance(funType));//作品评论和用户评论
                break;
            case KEY_AT_ME:
                replaceFragment(OtherFragment.newInstance(funType));//谁@了我fragment
                break;
            case KEY_PLAY:
                replaceFragment(PlayFragment.newInstance());//剧本列表
                break;
            case KEY_PLAY_DETAILS:
                // playId is -1 and playName is null when the intent lacked them.
                replaceFragment(PlayDetailFragment.newInstance(playId, playName));//剧本详情
                break;
            case KEY_ADD_PLAY:
                replaceFragment(WritingPlayFragment.newInstance(dbBean));//编写剧本
                break;
            case KEY_JUMP_SYSTEM:
                replaceFragment(SystemNotificationFragment.newInstance());//系统通知页面
                break;
            case KEY_JUMP_OFFICAL:
                replaceFragment(OfficalNotificationFragment.newInstance());//官方助手页面
                break;
            case KEY_CHAT:
                replaceFragment(ChatFragment.newInstance());//聊天页面
                break;
            case KEY_CHATREPORT:
                // KEY_CHATREPORT and KEY_REPORTLIST build the same fragment with the same
                // arguments.
                replaceFragment(MessageReportFragment.newInstance(type, workId));//聊天页面举报详情
                break;
            case KEY_FRAGMENTREPORT:
                replaceFragment(UploadReportFragment.newInstance(whyReportId, whyReportMessage, type, workId));//举报理由上传页面
                break;
            case KEY_MOBILE_BIND:
                replaceFragment(MobileBindFragment.newInstance(mobile));//换绑定手机号
                break;
            case KEY_REPORTLIST:
                replaceFragment(MessageReportFragment.newInstance(type, workId));//举报列表（昵称）
                break;
            case KEY_AGREEMENT:
                replaceFragment(LogonAgreementFragment.newInstance(agementType));//登录协议
                break;
        }
    }


    /**
     * 替换Fragment
     */
    public void replaceFragment(Fragment fragmnet) {
        // Always targets R.id.fragmentContent, the container inside activity_common.
        replaceFragment(R.id.fragmentContent, fragmnet);
    }

    /**
     * 替换Fragment
     *
     * @param container 容器
     */
    public void replaceFragment(@IdRes int container, Fragment fragment) {
        // The transaction is not added to the back stack, so back does not restore the previous
        // fragment; commit() throws IllegalStateException if called after the activity has saved
        // its state.
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // Defaults: -1 for playId, whyReportId, type and workId, 1 for agementType; the strings
        // and dbBean stay null when absent.
        playId = intent.getIntExtra("playId", -1);
        playName = intent.getStringExtra("playName");
        mobile = intent.getStringExtra("mobile");
        dbBean = (DBPlayBean) intent.getSerializableExtra("dbBean");
        whyReportId = intent.getIntExtra("whyReportId", -1);
        whyReportMessage = intent.getStringExtra("whyReportMessage");
        type = intent.getIntExtra("type", -1);
        workId = intent.getIntExtra("workId", -1);
        funType = intent.getStringExtra("funType");
        agementType = intent.getIntExtra("agementType", 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results also go to the Umeng share API, so flows it started from this activity receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set by a hosted fragment and consulted only while interception is true.
     */
    private BackListener mBackListener;
    private boolean interception = false;

    public void setBackListener(BackListener backListener) {
        this.mBackListener = backListener;
    }

    public void setInterception(boolean minterception) {
        this.interception = minterception;
    }

    public boolean isInterception() {
        return interception;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is checked; the case has no break, and every path that does not return
        // early reaches super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Both conditions are needed: with interception on but no listener, back takes the
                // default handling. Returning without calling super keeps the default back
                // handling from running, and false reports the key as not consumed.
                if (isInterception() && mBackListener != null) {
                    mBackListener.backListener();
                    return false;
                }
        }

        return super.onKeyDown(keyCode, event);
    }
}
