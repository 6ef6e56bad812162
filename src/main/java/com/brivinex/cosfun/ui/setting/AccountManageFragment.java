/*
 * Shows which login methods (mobile, WeChat, Weibo, QQ) are bound to the current account and lets
 * the user bind or unbind each one. Data comes from AccountManagePresenter into
 * showAccountMangeMent, which fills the labels and also stores each bind state in LogonUtils.
 * bindThird and checkUnBind later read those stored flags, so they reflect the last successful
 * load. Binding a social account runs a Umeng login whose listener hands the token to the
 * presenter, and every bind or unbind result triggers a fresh load. The type field carries the
 * label of the method in play into dialog callbacks and showFail.
 */
package com.brivinex.cosfun.ui.setting;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.ThirdBindBean;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.StretchScrollView;
import com.brivinex.cosfun.widget.TopActionBar;
import com.brivinex.cosfun.widget.dialog.ContentDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AccountManageFragment extends BasePresenterFragment<AccountManagePresenter, AccountMangeContract.IAccountMangeView> implements AccountMangeContract.IAccountMangeView {


    @BindView(R.id.id_account)
    TextView idAccount;
    @BindView(R.id.prefid_id)
    TextView mId;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.sina)
    TextView sina;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.scroll_view)
    StretchScrollView scrollView;
    @BindView(R.id.setting_topbar)
    TopActionBar settingTopbar;
    @BindView(R.id.tv_bind_mobile)
    TextView tvBindMobile;
    @BindView(R.id.tv_bind_wx)
    TextView tvBindWx;
    @BindView(R.id.tv_bind_wb)
    TextView tvBindWb;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;

    /**
     * Reloads on every resume, so returning from the mobile-binding screen shows the new state.
     * Together with initData, this can send two loads when the fragment first appears.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getAccountMangeMentData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_account_manage_layout;
    }

    private ContentDialog contentDialog;

    @Override
    protected void initData(View rootView) {
        mPresenter.getAccountMangeMentData();
    }

    @Override
    protected AccountManagePresenter createPresenter() {
        return new AccountManagePresenter();
    }

    /**
     * The header, list and adapter hooks return null and the list callbacks below are empty,
     * because this screen has no list.
     */
    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MyRecycleView createRecycleView() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return null;
    }

    @Override
    protected void refresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * The bind result is not drawn here. The reload lets showAccountMangeMent redraw all four rows
     * and refresh the stored flags.
     */
    @Override
    public void showThirdBindResult(ThirdBindBean thirdBindBean) {
        mPresenter.getAccountMangeMentData();
    }


    @Override
    public void showAccountMangeMent(ThirdBindBean thirdBindBean) {
        // The ID is read from LogonUtils, not from the response; concatenating with "" turns it
        // into text.
        mId.setText("" + LogonUtils.getProFildId());
        // The four blocks follow one rule: a non-empty value is shown and its flag set true, while
        // null or empty shows 未绑定 and clears the flag. Only the mobile block also stores the
        // value, which the unbind path later passes to Navigate.startMobile.
        if (!TextUtils.isEmpty(thirdBindBean.getBind_mobile())) {
            tvBindMobile.setText(thirdBindBean.getBind_mobile());
            LogonUtils.setBindType("bind_mobile", true);
            LogonUtils.setMobile(thirdBindBean.getBind_mobile());
        } else {
            tvBindMobile.setText("未绑定");
            LogonUtils.setBindType("bind_mobile", false);
        }

        if (!TextUtils.isEmpty(thirdBindBean.getBing_qq())) {
            tvBindQq.setText(thirdBindBean.getBing_qq());
            LogonUtils.setBindType("qq", true);
        } else {
            tvBindQq.setText("未绑定");
            LogonUtils.setBindType("qq", false);
        }

        if (!TextUtils.isEmpty(thirdBindBean.getBing_wb())) {
            tvBindWb.setText(thirdBindBean.getBing_wb());
            LogonUtils.setBindType("wb", true);
        } else {
            tvBindWb.setText("未绑定");
            LogonUtils.setBindType("wb", false);
        }

        if (!TextUtils.isEmpty(thirdBindBean.getBing_wx())) {
            tvBindWx.setText(thirdBindBean.getBing_wx());
            LogonUtils.setBindType("wx", true);
        } else {
            tvBindWx.setText("未绑定");
            LogonUtils.setBindType("wx", false);
        }

    }

    @Override
    public void showThirdUnBindResult(Integer status) {
        mPresenter.getAccountMangeMentData();
    }

    /**
     * id_account is registered here but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.id_account, R.id.phone_num, R.id.weixin, R.id.sina, R.id.qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_num:
                bindThird(0);
                break;
            case R.id.weixin:
                bindThird(1);
                break;
            case R.id.sina:
                bindThird(2);
                break;
            case R.id.qq:
                bindThird(3);
                break;
        }
    }

    private String type = "";

    /**
     * @param type 0:手机；1:微信；2:微博；3:Qq
     */
    public void bindThird(int type) {
        // For a bound method, checkUnBind decides whether to return early. For an unbound one,
        // mobile opens the mobile screen with an empty number, and the others delete any old Umeng
        // authorisation before starting a new login. Unless the method returns early, type is then
        // set to the method's label, which showFail uses in its dialog.
        switch (type) {
            case 0:
                if (LogonUtils.isBindType("bind_mobile")) {
                    if (checkUnBind("手机")) {
                        return;
                    }
                } else {
                    Navigate.startMobile(getContext(), "");
                }

                this.type = "手机";
                break;
            case 1:
                if (LogonUtils.isBindType("wx")) {
                    if (checkUnBind("微信")) {
                        return;
                    }
                } else {
                    LogonUtils.umengDeleteOauth(getActivity(), SHARE_MEDIA.WEIXIN);
                    LogonUtils.shareLoginUmeng(getActivity(), SHARE_MEDIA.WEIXIN,
                            getOnLogonListener());
                }

                this.type = "微信";
                break;
            case 2:
                if (LogonUtils.isBindType("wb")) {
                    if (checkUnBind("微博")) {
                        return;
                    }
                } else {
                    LogonUtils.umengDeleteOauth(getActivity(), SHARE_MEDIA.SINA);
                    LogonUtils.shareLoginUmeng(getActivity(), SHARE_MEDIA.SINA,
                            getOnLogonListener());
                }

                this.type = "微博";
                break;
            case 3:
                if (LogonUtils.isBindType("qq")) {
                    if (checkUnBind("QQ")) {
                        return;
                    }
                } else {
                    LogonUtils.umengDeleteOauth(getActivity(), SHARE_MEDIA.QQ);
                    LogonUtils.shareLoginUmeng(getActivity(), SHARE_MEDIA.QQ,
                            getOnLogonListener());
                }

                this.type = "QQ";
                break;
            default:

                break;

        }
    }

    @NonNull
    private LogonUtils.OnLogonListener getOnLogonListener() {
        return new LogonUtils.OnLogonListener() {
            @Override
            public void onStartLogon() {
                showLoading("正在启动...");
            }

            @Override
            public void onCompleteLogon(SHARE_MEDIA share_media_type, String openid, String access_token, String iconurl, String
                    name) {
                hideLoading();
                // QQ sends login type "3" and WeChat "5". Any other platform, which from bindThird
                // can only be Sina, sends "4" and passes name in place of both the token and the
                // open ID.
                if (share_media_type == SHARE_MEDIA.QQ) {
                    mPresenter.getThirdBindData(access_token, "3", name, iconurl, openid);
                } else if (share_media_type == SHARE_MEDIA.WEIXIN) {
                    mPresenter.getThirdBindData(access_token, "5", name, iconurl, openid);
                } else {
                    mPresenter.getThirdBindData(name, "4", name, iconurl, name);
                }
            }

            @Override
            public void onCancleLogon() {

                hideLoading();
            }

            @Override
            public void onErrorLogon(Throwable t) {

                hideLoading();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the activity result to UMShareAPI so the Umeng login started in bindThird can
        // finish and reach the listener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        Log.e("umengDeleteOauth", "onActivityResult: " + requestCode + "\n" + resultCode + "\n" + data);
    }

    /**
     * Counts how many of the four stored bind flags are set. With fewer than two, unbinding is
     * refused with a one-button dialog and true is returned so bindThird stops. Otherwise a
     * confirm dialog asks about unbinding str, and the method returns the current value of
     * isUnbind. Confirming unbinds QQ, WeChat or Weibo through the presenter; for mobile it opens
     * the mobile screen with the stored number.
     */
    public boolean checkUnBind(String str) {
        type = str;
        // A one-element array, so the anonymous dialog listener can assign to it; a plain local
        // would have to be final.
        final boolean[] isUnbind = {false};
        int bindCount = 0;
        if (LogonUtils.isBindType("qq")) {
            bindCount++;

        }
        if (LogonUtils.isBindType("wx")) {
            bindCount++;

        }
        if (LogonUtils.isBindType("wb")) {
            bindCount++;

        }
        if (LogonUtils.isBindType("bind_mobile")) {
            bindCount++;

        }
        // E.g. only wx bound gives bindCount 1, so the refusal dialog is shown; wx and mobile
        // bound gives 2, so the confirm dialog appears.
        if (bindCount < 2) {

            contentDialog = new ContentDialog(getActivity());
            contentDialog.setContent("不可解绑，至少保留一个登录账号！")
                    .setAffirmContent("我知道了").setOnOneClickListener(new ContentDialog.OnOneClickListener() {
                @Override
                public void onAffirm() {


                }
            }).show();
            return true;
        } else {
            contentDialog = new ContentDialog(getActivity());
            contentDialog.setTitle("是否解除" + str + "绑定?");
            contentDialog.setContent("解除绑定将无法使用此" + str + "登录烤饭ID" + LogonUtils.getProFildId() + "，此" + str +
                    "可作为新用户注册使用烤饭APP。").setAffirmContentColor(R.color.red_bag_color).setAffirmContent("解除")
                    .setCancelContent
                            ("取消").setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {

                @Override
                public void onAffirm() {

                    if (type == "QQ") {
                        mPresenter.getThirdUnBind("qq");
                    }
                    if (type == "微信") {
                        mPresenter.getThirdUnBind("wx");
                    }

                    if (type == "微博") {
                        mPresenter.getThirdUnBind("wb");
                    }


                    if (type == "手机") {
                        Navigate.startMobile(getContext(), LogonUtils.getMobile());
                    }

                }

                @Override
                public void onCancel() {

                    isUnbind[0] = true;
                }
            }).show();
        }

        return isUnbind[0];
    }

    /**
     * Only messages containing 绑定 get a dialog, worded with the current type. Any other failure,
     * including a failed load, shows nothing.
     */
    @Override
    public void showFail(String message) {
        if (message.contains("绑定")) {
            contentDialog = new ContentDialog(getActivity());
            contentDialog.setTitle("此" + type + "已存在绑定关系！");
            contentDialog.setContent("请先解除本" + type + "的绑定关系，再来进行绑定操作。").setAffirmContent("确定").setOnOneClickListener
                    (new ContentDialog.OnOneClickListener() {

                        @Override
                        public void onAffirm() {

                        }
                    }).show();
        }
    }
}
