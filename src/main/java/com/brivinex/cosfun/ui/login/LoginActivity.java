/*
 * Login screen for phone number plus verification code, and for third-party accounts, acting as
 * the view for LogonPresenter. The presenter pulls the typed number and code back through
 * getUserName and getVerifyCode, and pushes results into the show methods. Taps in onViewClicked
 * go through logon, which either hands phone login to the presenter or starts a Umeng social
 * authorization. The listener of that authorization forwards the returned identity to the
 * presenter's logonQQ with a login_type code. A TextWatcher on both fields recolors the login
 * button.
 */
package com.brivinex.cosfun.ui.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivinex.cosfun.MainActivity;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterActivity;
import com.brivinex.cosfun.bean.ReportBean;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.message.CommonActivity;
import com.brivinex.cosfun.utils.AppUtils;
import com.brivinex.cosfun.utils.KeyBoardUtils;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.TitleView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BasePresenterActivity<LogonPresenter, LogonContract.ILogonView>
        implements LogonContract.ILogonView, TextWatcher {
    @BindView(R.id.tv_title_view)
    TitleView mTvTitle;

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;

    @BindView(R.id.ll_bt_login)
    LinearLayout llBtLogin;
    /**
     * Copies of the last values handed to the presenter; they are refreshed only when getUserName
     * or getVerifyCode is called, not on each text change.
     */
    private String mMobile;
    private String mVerifyCode;
    @BindView(R.id.tv_bt_verify_code)
    TextView tvBtVerifyCode;

    /**
     * Both come from the launch Intent in getIntentData; when isMain is true, a successful phone
     * login opens MainActivity and passes type on to it.
     */
    private boolean isMain;
    private int type;
    /**
     * Set to true when a code is sent with status 1, and cleared every time the presenter reads
     * the code field through getVerifyCode.
     */
    private boolean isVerify = false;

    @Override
    public String getUserName() {
        // Trimmed so surrounding spaces don't count toward the presenter's 11-character length
        // check or its empty check.
        mMobile = etMobile.getText().toString().trim();
        return mMobile;
    }

    @Override
    public String getVerifyCode() {
        isVerify = false;
        mVerifyCode = etVerifyCode.getText().toString().trim();
        return mVerifyCode;
    }

    @Override
    public void showLogonResult(UserBean data) {
        // Re-enables the login button before leaving; when isMain is false the activity simply
        // closes and the user returns to whatever screen launched it.
        showHintDialog("登录成功!");
        llBtLogin.setEnabled(true);
        if (isMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type",type);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.activity_up_alpha,R.anim.activity_down);
    }

    @Override
    public void showVerifyCodeResult(UserBean data) {
        // Only status 1 runs LogonUtils.runTime on the button, dims it and shows the success
        // toast; any other status leaves the screen unchanged.
        if (data.getStatus() == 1) {
            LogonUtils.runTime(tvBtVerifyCode);

            tvBtVerifyCode.setBackgroundColor(getResources().getColor(R.color.white_alpha_55));
            showToast("验证码发送成功!");
            isVerify = true;
        }
    }

    //QQ登录返回结果
    @Override
    public void showQQLogonResult(UserBean userBean) {
        // Unlike phone login, third-party success always opens the main screen, ignoring isMain
        // and type, and finishes without the slide-down transition.
        Navigate.startMain(this);
        finish();
    }

    //登陆成功上报
    @Override
    public void showReportData(ReportBean status) {
        Log.e("登录后上报",status.toString());
    }


    /**
     * These values are what logon switches on, and its cases match them by the literals 0 to 3, so
     * changing a value here breaks the routing.
     */
    private int LOGIN_PHONE = 0;//手机号登陆
    public int LOGIN_QQ = 1;//QQ登陆
    private int LOGIN_WX = 2;//微信登陆
    private int LOGIN_WB = 3;//微博登陆
    @Override
    protected void initData() {
        isFound =true;
        mTvTitle.setIvLeft(R.drawable.close_icon);
        mTvTitle.setTitle("手机号登录");

        KeyBoardUtils.losePoint(etMobile);
        KeyBoardUtils.losePoint(etVerifyCode);
        etMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.searchPoint(etMobile);
            }
        });
        etVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.searchPoint(etVerifyCode);
            }
        });

        mTvTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onLeft() {
                finish();
                overridePendingTransition(R.anim.activity_up_alpha,R.anim.activity_down);
            }

            @Override
            public void onRight() {

            }

            @Override
            public void onRight2() {

            }
        });
        // When the keyboard reports hidden, both fields get losePoint again, the same state they
        // are given at startup; a tap on a field calls searchPoint on that field only.
        KeyBoardUtils.observeSoftKeyboard(this, new KeyBoardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                if (!visible) {
                    KeyBoardUtils.losePoint(etMobile);
                    KeyBoardUtils.losePoint(etVerifyCode);
                }
            }
        });
        // Both fields share this activity as their watcher, so afterTextChanged re-checks both
        // lengths after an edit in either one.
        etMobile.addTextChangedListener(this);
        etVerifyCode.addTextChangedListener(this);
    }

    @Override
    protected LogonPresenter createPresenter() {
        return new LogonPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }
    @Override
    protected void getIntentData(Intent intent) {
        // Missing extras fall back to isMain false and type -1.
        isMain = intent.getBooleanExtra("isMain",false);
        type = intent.getIntExtra("type",-1);
    }

    @OnClick({R.id.ll_bt_login, R.id.ll_qq, R.id.ll_wb, R.id.ll_wx,
            R.id.tv_bt_verify_code, R.id.tv_agreement,
            R.id.tv_intimate})
    public void onViewClicked(View view) {
        // Every login button shows the same loading message before logon; the verify-code button
        // and the two agreement links show none.
        switch (view.getId()) {
            case R.id.ll_bt_login:
                showLoading("正在登录...");
                logon(LOGIN_PHONE);
                break;
            case R.id.ll_qq:
                showLoading("正在登录...");
                logon(LOGIN_QQ);
                break;
            case R.id.ll_wb://微博
                showLoading("正在登录...");
                logon(LOGIN_WB);
                break;
            case R.id.ll_wx:
                showLoading("正在登录...");
                logon(LOGIN_WX);
                break;
            case R.id.tv_bt_verify_code:
                // Validation of the number happens in the presenter, which shows a toast when the
                // field is empty.
                mPresenter.verifyCode();
                break;
            case R.id.tv_agreement:
                // Both links pass KEY_AGREEMENT; only the trailing 1 or 2 tells the two pages
                // apart.
                Navigate.startCommont(this, CommonActivity.KEY_AGREEMENT, 1);
                break;
            case R.id.tv_intimate:
                Navigate.startCommont(this, CommonActivity.KEY_AGREEMENT, 2);
                break;
        }
    }

    /**
     * Only phone login records its login tag before the request; third-party logins get theirs in
     * the presenter after the server accepts them. A value outside 0 to 3 matches no case and does
     * nothing.
     */
    public void logon(int type){
        switch (type){
            case 0://手机号登陆
                AppUtils.setLoginTag("mobile");
                mPresenter.login();
                break;
            case 1://QQ
                logonQQ();
                break;
            case 2:
                logonWX();
                break;
            case 3:
                logonWB();
                break;
        }
    }

    /**
     * Clears the stored SINA authorization before starting a new one, in the same order that
     * logonQQ and logonWX use.
     */
    private void logonWB() {
        LogonUtils.umengDeleteOauth(this,SHARE_MEDIA.SINA);
        LogonUtils.shareLoginUmeng(this, SHARE_MEDIA.SINA, getOnLogonListener());
    }

    @NonNull
    private LogonUtils.OnLogonListener getOnLogonListener() {
        return new LogonUtils.OnLogonListener() {
            @Override
            public void onStartLogon() {
                showLoading("正在启动...");
            }

            @Override
            public void onCompleteLogon(SHARE_MEDIA share_media_type, String openid, String access_token, String iconurl, String name) {
                hideLoading();
                if (share_media_type == SHARE_MEDIA.QQ) {
                    mPresenter.logonQQ(openid, access_token, "3", iconurl, name);
                } else if (share_media_type == SHARE_MEDIA.WEIXIN) {
                    mPresenter.logonQQ(openid, access_token, "5", iconurl, name);
                } else {//微博登陆login_type为4
                    mPresenter.logonQQ(name, access_token, "4", iconurl, name);
                }
            }

            @Override
            public void onCancleLogon() {
                hideLoading();
            }

            @Override
            public void onErrorLogon(Throwable throwable) {
                hideLoading();
            }
        };
    }

    private void logonWX() {
        LogonUtils.umengDeleteOauth(this,SHARE_MEDIA.WEIXIN);
        LogonUtils.shareLoginUmeng(this, SHARE_MEDIA.WEIXIN, getOnLogonListener());
    }

    private void logonQQ() {
        //删除QQ授权信息
        LogonUtils.umengDeleteOauth(this,SHARE_MEDIA.QQ);
        LogonUtils.shareLoginUmeng(this, SHARE_MEDIA.QQ, getOnLogonListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI, which processes the return from the authorization screen
        // that shareLoginUmeng started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e("umengDeleteOauth", "onActivityResult: "+requestCode+"\n"+resultCode+"\n"+data );
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lengths here count untrimmed text, while the presenter trims. For example, an
        // 11-character number and a 4-character code turn the button to color_found, and any other
        // combination restores bt_bg_login. The button stays clickable either way.
        if (etVerifyCode.length() == 4 && etMobile.length() == 11) {
            llBtLogin.setBackground(getResources().getDrawable(R.color.color_found));
        } else {
            llBtLogin.setBackground(getResources().getDrawable(R.color.bt_bg_login));
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finishes with the same slide-down transition that the
        // title bar's close button uses.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_up_alpha,R.anim.activity_down);
    }
}
