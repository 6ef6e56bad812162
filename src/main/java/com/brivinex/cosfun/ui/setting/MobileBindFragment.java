/*
 * Drives one screen that either binds a new phone number or unbinds the current one, chosen by
 * whether a number arrived in the fragment arguments. getBundle stores that number, initData sets
 * isBind and the matching title, button text and visible fields, and onViewClicked validates the
 * input before calling the presenter. The presenter reports back through showVerifyCodeResult
 * after a code request and showMobileBindResult after a bind or unbind succeeds. The mobile field
 * is shared: it starts as the bound number and, in bind mode, is replaced by the typed number once
 * a code is requested.
 */
package com.brivinex.cosfun.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterFragment;
import com.brivinex.cosfun.bean.UserBean;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.MobileUtils;
import com.brivinex.cosfun.widget.MyRecycleView;
import com.brivinex.cosfun.widget.TitleView;

//绑定手机号或者解绑手机号
public class MobileBindFragment extends BasePresenterFragment<MobileBindPresenter, MobileBindContract.IMobileBindView> implements MobileBindContract.IMobileBindView, TitleView.OnTitleClickListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_bt_verify_code)
    TextView tvBtVerifyCode;
    @BindView(R.id.ll_bt_bind)
    LinearLayout llBtBind;
    @BindView(R.id.tv_bind_mobile)
    TextView tvBindMobile;


    /**
     * True only when the fragment started without a number; both initData and onViewClicked branch
     * on it, so it must be set before any click is handled.
     */
    private boolean isBind = false;
    /**
     * Holds the number sent with unbind requests and with code requests in unbind mode; in bind
     * mode it is overwritten when a code is requested.
     */
    private String mobile;


    /**
     * A null or empty number puts the screen in bind mode, because initData tests it with
     * TextUtils.isEmpty.
     */
    public static MobileBindFragment newInstance(String mobile) {
        MobileBindFragment fragment = new MobileBindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void getBundle(Bundle bundle) {
        mobile = bundle.getString("mobile");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mobile_bind;
    }

    @Override
    protected View initHeader() {
        return null;
    }

    @Override
    protected MobileBindPresenter createPresenter() {
        return new MobileBindPresenter();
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
    public void showMobileBindResult(String status) {
        showToast("操作成功!");
        getActivity().finish();
    }

    @Override
    public void showVerifyCodeResult(UserBean data) {
        // Only status 1 starts the button handling in LogonUtils.runTime and shows the toast; any
        // other status returns silently.
        if (data.getStatus() == 1) {
            LogonUtils.runTime(tvBtVerifyCode);
            showToast("验证码发送成功!");
        }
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

    @Override
    protected void initData(View rootView) {
        title.setOnTitleClickListener(this);
        // The mode is fixed once here and is never recomputed, so the arguments decide it for the
        // fragment's lifetime.
        if (TextUtils.isEmpty(mobile)) {
            isBind = true;
            title.setTitle("绑定手机号");
            tvBindMobile.setText("确认绑定");
            tvHint.setVisibility(View.GONE);
            etMobile.setVisibility(View.VISIBLE);
        } else {
            isBind = false;
            title.setTitle("解绑手机号");
            tvBindMobile.setText("确认解绑");
            // The hint shows the bound number as returned by MobileUtils.HindPhoneNumber rather
            // than the raw value.
            tvHint.setText("请输入绑定手机" + MobileUtils.HindPhoneNumber(mobile) + "收到的验证码");
            tvHint.setVisibility(View.VISIBLE);
            etMobile.setVisibility(View.GONE);
        }
        title.setIvLeft(R.drawable.back_big_icon);
    }

    @Override
    public void onLeft() {
        getActivity().finish();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onRight2() {

    }

    @OnClick({R.id.ll_bt_bind, R.id.tv_bt_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bt_bind://确认
                // The code is checked first in both modes, so an empty code is reported before an
                // empty phone number.
                if (TextUtils.isEmpty(etVerifyCode.getText().toString().trim())) {
                    showToast("验证码不能为空!");
                    return;
                }

                // Bind sends the typed number with type "1"; unbind sends the stored number with
                // type "2".
                if (isBind) {
                    //绑定
                    if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                        showToast("手机号不能为空!");
                        return;
                    }
                    // Bind reads the phone field again here rather than the mobile field saved
                    // when the code was requested.
                    mPresenter.getMobileBind(etMobile.getText().toString().trim(), etVerifyCode.getText().toString().trim(), "1");
                } else {
                    //解绑
                    mPresenter.getMobileBind(mobile, etVerifyCode.getText().toString().trim(), "2");
                }
                break;
            case R.id.tv_bt_verify_code://获取验证码
                // Code requests use type "3" in bind mode and "4" in unbind mode.
                if (isBind) {
                    //绑定
                    if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                        showToast("手机号不能为空!");
                        return;
                    }
                    // Saving the typed number here is what replaces the empty starting value in
                    // bind mode.
                    mobile = etMobile.getText().toString().trim();
                    mPresenter.getVerifyCode(mobile, "3");
                } else {
                    //解绑
                    mPresenter.getVerifyCode(mobile, "4");
                }
                break;
        }
    }
}
