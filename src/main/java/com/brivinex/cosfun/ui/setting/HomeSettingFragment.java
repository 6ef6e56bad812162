/*
 * Settings home screen: it shows the cache size and routes each row's click. About, feedback,
 * account management and the two agreement pages open in TerminalActivity, and the address row
 * uses Navigate. Logout asks for confirmation, then clears the login and finishes the activity.
 * Cache clearing refreshes the size label.
 */
package com.brivinex.cosfun.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BaseFragment;
import com.brivinex.cosfun.common.Navigate;
import com.brivinex.cosfun.ui.login.LogonAgreementFragment;
import com.brivinex.cosfun.ui.mine.HomeMineFragment;
import com.brivinex.cosfun.ui.mine.TerminalActivity;
import com.brivinex.cosfun.utils.DataClearManager;
import com.brivinex.cosfun.utils.LogonUtils;
import com.brivinex.cosfun.utils.ToastUtils;
import com.brivinex.cosfun.widget.dialog.ContentDialog;

public class HomeSettingFragment extends BaseFragment implements View.OnClickListener {

    private TextView cache;

    @Override
    protected void initView() {
        cache = (TextView) rootView.findViewById(R.id.cache);
        // The size is read here and again only after a successful clear. onResume does not refresh
        // it.
        cache.setText(DataClearManager.getTotalCacheSize(getActivity()));
        rootView.findViewById(R.id.setting_about).setOnClickListener(this);
        rootView.findViewById(R.id.setting_feedback).setOnClickListener(this);
        rootView.findViewById(R.id.profile_adress).setOnClickListener(this);
        rootView.findViewById(R.id.account_manage).setOnClickListener(this);
        rootView.findViewById(R.id.setting_cache_clear).setOnClickListener(this);
        rootView.findViewById(R.id.setting_agement).setOnClickListener(this);
        rootView.findViewById(R.id.setting_intimate).setOnClickListener(this);
        rootView.findViewById(R.id.logout).setOnClickListener(this);
    }


    @Override
    protected void getBundle(Bundle bundle) {


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_home_layout;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_about:
                TerminalActivity.showFragment(getActivity(), AboutFragment.class, null);
                break;
            case R.id.logout:
                // The if has no braces, but it covers the whole dialog chain up to show(). When
                // not logged in, the click does nothing.
                if (LogonUtils.getIsLogin())
                    new ContentDialog(getContext())
                            .setContent("\u9000\u51fa\u767b\u5f55?")
                            .setCancelContent("\u53d6\u6d88")
                            .setAffirmContent("\u9000\u51fa")
                            .setAffirmContentColor(R.color.red_bag_color)
                            .setOnTwoClickListener(new ContentDialog.OnTwoClickListener() {
                            @Override
                            public void onAffirm() {
                                // Clears the login, sets a static flag on HomeMineFragment, then
                                // finishes the activity hosting this fragment.
                                LogonUtils.outLogon();
                                HomeMineFragment.isOutLogon=true;
                                getActivity().finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
                break;
            case R.id.setting_cache_clear:
                // If clearing fails, no toast is shown and the label keeps the old size.
                if (DataClearManager.clearAllCache(getActivity())) {
                    ToastUtils.showToast("\u6e05\u9664\u7f13\u5b58\u6210\u529f");
                    cache.setText(DataClearManager.getTotalCacheSize(getActivity()));
                }
                break;
            case R.id.setting_feedback:
                TerminalActivity.showFragment(getActivity(), FeedbackFragment.class, null);
                break;
            case R.id.profile_adress:
                Navigate.gotoProfileAdress(getActivity());
                break;
            case R.id.account_manage:
                TerminalActivity.showFragment(getActivity(), AccountManageFragment.class, null);
                break;
            case R.id.setting_agement:
                // Both agreement rows open LogonAgreementFragment. Only agementType differs: 1 for
                // this row and 2 for the setting_intimate row.
                Bundle bundle = new Bundle();
                bundle.putInt("agementType",1);
                TerminalActivity.showFragment(getActivity(),LogonAgreementFragment.class, bundle);
                break;
            case R.id.setting_intimate:
                Bundle privacy=new Bundle();
                privacy.putInt("agementType",2);
                TerminalActivity.showFragment(getActivity(),LogonAgreementFragment.class,privacy);
                break;
            default:
                break;
        }
    }
}
