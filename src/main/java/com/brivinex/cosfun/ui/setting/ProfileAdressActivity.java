/*
 * Shows the user's shipping address and lets them create or edit it. initData asks the presenter
 * for the saved address, and showReceiveAddress then switches between the read-only layout
 * (mYiAdressRl) and the edit layout (mChangeRl) and caches the returned fields. Tapping the change
 * button copies those cached fields into the edit form. Saving validates the form, then creates or
 * updates the address depending on whether a saved one was loaded, and on success
 * showProfileAdress fetches it again so the screen returns to the read-only layout.
 */
package com.brivinex.cosfun.ui.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivinex.cosfun.R;
import com.brivinex.cosfun.base.BasePresenterActivity;
import com.brivinex.cosfun.bean.ProfileAdressBean;
import com.brivinex.cosfun.ui.setting.contract.ProfileAdress;
import com.brivinex.cosfun.ui.setting.presenter.ProfileAdressPresenter;
import com.brivinex.cosfun.utils.NotchUtil;
import com.brivinex.cosfun.widget.picker.AddressPickTask;
import com.brivinex.cosfun.widget.picker.City;
import com.brivinex.cosfun.widget.picker.County;
import com.brivinex.cosfun.widget.picker.Province;

public class ProfileAdressActivity extends BasePresenterActivity<ProfileAdressPresenter, ProfileAdress.IProfileView>
        implements ProfileAdress.IProfileView, View.OnClickListener {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    //用户名
    @BindView(R.id.prefile_tv)
    TextView mPrefileTv;
    //电话
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    //城市地址
    @BindView(R.id.city_adress_tv)
    TextView mCityAdressTv;
    //修改收货地址
    @BindView(R.id.change_ad_tv)
    TextView mChangeAdTv;
    //区域选择
    @BindView(R.id.adress_area_ll)
    LinearLayout mAdressAreaLl;
    //用户名
    @BindView(R.id.prefile_et)
    EditText mPrefileEt;
    //电话
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    //选择地址
    @BindView(R.id.adress_tv)
    TextView mAdressTv;
    //详细地址
    @BindView(R.id.adress_et)
    EditText mAdressEt;
    //保存地址
    @BindView(R.id.adress_save_tv)
    TextView mAdressSaveTv;
    //分割线
    @BindView(R.id.adress_area_view)
    View mAdressAreaView;
    //编辑收货地址的布局
    @BindView(R.id.change_rl)
    RelativeLayout mChangeRl;
    //已有收货地址的布局
    @BindView(R.id.yi_adress_rl)
    LinearLayout mYiAdressRl;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_adress;
    }

    @Override
    protected void getIntentData(Intent intent) {
        isFound = true;

        NotchUtil.setWindowTrans(this, false, false);
    }

    @Override
    protected void initData() {
        mBackIv.setOnClickListener(this);
        mPrefileEt.addTextChangedListener(textWatcher);
        // The name field's cursor stays hidden until the field itself is tapped (the prefile_et
        // case in onClick).
        mPrefileEt.setCursorVisible(false);
        mAdressEt.addTextChangedListener(textWatcherAdress);
        // The reply arrives in showReceiveAddress, which chooses the layout, so no layout is set
        // up here.
        mPresenter.getReceiveAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    //收货地址
    private String mAdress;
    /**
     * Set only when a saved address is loaded; the save button treats an empty value as "no
     * address yet" and creates one instead of updating.
     */
    private String mUserName;
    /**
     * Id of the loaded address, passed to updateReceiceAddress; it stays 0 until an address is
     * loaded.
     */
    private long mId;
    private String phone;
    //城市地址
    private String region;

    @Override
    protected ProfileAdressPresenter createPresenter() {
        return new ProfileAdressPresenter();
    }

    @Override
    @OnClick({R.id.back_iv, R.id.change_ad_tv, R.id.adress_area_ll, R.id.prefile_et, R.id.adress_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.prefile_et:
                mPrefileEt.setCursorVisible(true);
                break;
            // Hides the cursor again, switches to the edit layout, then fills the form with the
            // cached address values.
            case R.id.change_ad_tv:
                mPrefileEt.setCursorVisible(false);
                setChangeProfileAdress();
                setChangeText();
                break;
            case R.id.adress_area_ll:
                onAddressPicker();
                break;
            //保存收货地址
            case R.id.adress_save_tv:
                // All four values are trimmed, so input made only of spaces counts as empty.
                String mPrefile = mPrefileEt.getText().toString().trim();
                String mPhone = mPhoneEt.getText().toString().trim();
                String mAdressDetail = mAdressEt.getText().toString().trim();
                String mCityAdress = mAdressTv.getText().toString().trim();
                if (TextUtils.isEmpty(mPrefile)) {
                    showToast(getResources().getString(R.string.name_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    showToast(getResources().getString(R.string.phone_not_empty));
                    return;
                }
                // The phone must be exactly 11 characters after trimming; for example, a 10-digit
                // entry shows phone_not_right and nothing is sent.
                if (mPhone.length() != 11) {
                    showToast(getResources().getString(R.string.phone_not_right));
                    return;
                }
                if (TextUtils.isEmpty(mAdressDetail)) {
                    showToast(getResources().getString(R.string.adress_not_empty));
                    return;
                }
                // The text matching the city_county string counts as not chosen, so the user must
                // pick a region through the picker before saving.
                if (TextUtils.isEmpty(mCityAdress) || mCityAdress.equals(getResources().getString(R.string.city_county))) {
                    showToast(getResources().getString(R.string.city_choice));
                    return;
                }
                // mUserName stands in for "address exists": after a failed or empty load it is
                // still null, so a new address is saved; otherwise the loaded record mId is
                // updated.
                if (TextUtils.isEmpty(mUserName)) {
                    //为空没有收货地址 保存一条收货地址
                    mPresenter.saveReceiceAddress(mPrefile, mPhone, mCityAdress, mAdressDetail);
                } else {
                    //有收货地址  修改收货地址
                    mPresenter.updateReceiceAddress(mId, mPrefile, mPhone, mCityAdress, mAdressDetail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the last region text built by the picker; it is separate from mAdress, which holds the
     * saved detail address.
     */
    private String mAddress;


    /**
     * 选择地址
     */
    public void onAddressPicker() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // With no county only the city name is used. When the province and city names
                // match, the province is dropped: province "X", city "X", county "Y" gives "XY",
                // while province "X", city "Z", county "Y" gives "XZY".
                if (county == null) {
                    mAddress = city.getAreaName();
                } else {
                    if (province.getAreaName().equals(city.getAreaName())) {
                        mAddress = city.getAreaName() + county.getAreaName();
                    } else {
                        mAddress = province.getAreaName() + city.getAreaName() + county.getAreaName();
                    }
                }
                mAdressTv.setText(mAddress);
            }
        });
        // Starts the picker task with three fixed place names; the chosen result is delivered to
        // onAddressPicked above.
        task.execute("北京", "北京", "东城区");
    }

    /**
     * 文本监听1
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This only warns: the toast fires whenever the text ends up exactly 10 characters
            // long, and the text is not cut.
            if (mPrefileEt.length() == 10) {
                showToast(getResources().getString(R.string.profile_most));
            }
        }
    };

    /**
     * 文本监听2
     */
    private TextWatcher textWatcherAdress = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same warning rule for the detail address, fired whenever the text ends up exactly
            // 100 characters long.
            if (mAdressEt.length() == 100) {
                showToast(getResources().getString(R.string.adress_most));
            }
        }
    };


    @Override
    public void showProfileAdress() {
        showToast(getResources().getString(R.string.save_adress_success));
        // Fetching again after a successful save makes showReceiveAddress show the read-only
        // layout with the stored values.
        mPresenter.getReceiveAddress();
    }


    /**
     * 显示收货地址
     */
    @Override
    public void showReceiveAddress(ProfileAdressBean profileAdressBean) {
        // With no address, the edit layout is shown and the cached fields stay unset, so the next
        // save creates a new record.
        if (profileAdressBean.getReceiveAddress() == null) {
            /**
             * 为空没有收货地址
             */
            setChangeProfileAdress();
        } else {
            /**
             * 有收货地址
             */
            setProfileAdress();
            ProfileAdressBean.ReceiveAddress mReceiveAddress = profileAdressBean.getReceiveAddress();
            mUserName = mReceiveAddress.getUserName();
            mId = mReceiveAddress.getId();
            mPrefileTv.setText(mUserName);
            phone = mReceiveAddress.getMobilePhone();
            mPhoneTv.setText(phone);
            region = mReceiveAddress.getRegion();
            mAdress = mReceiveAddress.getAddress();
            // The read-only line joins region and detail address with no separator.
            String address = region + mAdress;
            mCityAdressTv.setText(address);
        }
    }


    /**
     * Setting the fields here also runs the text watchers, so a cached name of exactly 10
     * characters triggers the length toast.
     */
    void setChangeText() {
        mPrefileEt.setText(mUserName);
        mPhoneEt.setText(phone);
        mAdressTv.setText(region);
        mAdressEt.setText(mAdress);
    }


    /**
     * 有收货地址的布局
     */
    void setProfileAdress() {
        // Read-only mode: the edit form is hidden and the change button is shown.
        mChangeRl.setVisibility(View.GONE);
        mYiAdressRl.setVisibility(View.VISIBLE);
        mChangeAdTv.setVisibility(View.VISIBLE);
    }

    /**
     * 没有收货地址的布局
     */
    void setChangeProfileAdress() {
        // Edit mode: the read-only block and the change button are hidden, leaving only the form.
        mChangeRl.setVisibility(View.VISIBLE);
        mYiAdressRl.setVisibility(View.GONE);
        mChangeAdTv.setVisibility(View.GONE);
    }
}
