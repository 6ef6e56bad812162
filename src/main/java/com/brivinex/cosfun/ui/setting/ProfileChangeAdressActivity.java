/*
 * Lets the user fill in a name, phone, region and detailed address, prefilled from intent extras,
 * and sends them through ProfileAdressPresenter. initData fills the fields, attaches length
 * watchers and asks the presenter for the saved address. showReceiveAddress then stores that
 * address's user name and id. On save, onClick checks the inputs in a fixed order and calls update
 * when a user name was stored, otherwise save; showProfileAdress reports success and closes the
 * screen. The region text changes only through the picker in onAddressPicker.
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

/**
 * Screen for adding or editing one receive address; saving updates the address loaded from the
 * server when there is one (mUserName and mId), and adds one otherwise.
 */
public class ProfileChangeAdressActivity extends BasePresenterActivity<ProfileAdressPresenter, ProfileAdress.IProfileView> implements ProfileAdress.IProfileView, View.OnClickListener {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.adress_area_ll)
    LinearLayout mAdressAreaLl;
    @BindView(R.id.prefile_et)
    EditText mPrefileEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.adress_tv)
    TextView mAdressTv;
    @BindView(R.id.adress_et)
    EditText mAdressEt;
    @BindView(R.id.adress_save_tv)
    TextView mAdressSaveTv;
    @BindView(R.id.adress_area_view)
    View mAdressAreaView;
    /**
     * Read from the intent extras in getIntentData and shown in the fields by initData; an extra
     * that is absent gives null.
     */
    private String name;
    private String phone;
    private String region;
    /**
     * mAdress holds the detailed-address extra, while mAddress below holds the region text built
     * by the picker callback; the two are kept separately.
     */
    private String mAdress;
    private String mAddress;
    /**
     * Set only by showReceiveAddress. A non-empty mUserName switches saving from add to update
     * with mId, and mId stays 0 until a reply with an address arrives.
     */
    private String mUserName;
    private long mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_change_adress;
    }

    @Override
    protected void getIntentData(Intent bundle) {
        isFound = true;
        NotchUtil.setWindowTrans(this, false, false);
        name = bundle.getStringExtra("name");
        phone = bundle.getStringExtra("phone");
        region = bundle.getStringExtra("region");
        mAdress = bundle.getStringExtra("adress");
    }

    @Override
    protected void initData() {
        mPrefileEt.setText(name);
        mPhoneEt.setText(phone);
        mAdressTv.setText(region);
        mAdressEt.setText(mAdress);
        mBackIv.setOnClickListener(this);
        mPrefileEt.addTextChangedListener(textWatcher);
        mAdressEt.addTextChangedListener(textWatcherAdress);
        // The reply arrives in showReceiveAddress, which keeps the saved address's name and id.
        mPresenter.getReceiveAddress();
    }
    private TextWatcher textWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The check is for equality, so the notice shows only when the length lands exactly on
            // 10, for example on typing the 10th character; a paste that goes from 8 to 12
            // characters skips it.
            if (mPrefileEt.length() == 10){
                showToast(getResources().getString(R.string.profile_most));
            }
        }
    };

    private TextWatcher textWatcherAdress = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Same equality rule as the name watcher, at 100 characters for the detailed address.
            if (mAdressEt.length() == 100){
                showToast(getResources().getString(R.string.adress_most));
            }
        }
    };


    @Override
    protected ProfileAdressPresenter createPresenter() {
        return new ProfileAdressPresenter();

    }

    @OnClick({R.id.adress_area_ll, R.id.adress_save_tv, R.id.back_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adress_area_ll:
                //地址选择器
                onAddressPicker();
                break;
            case R.id.adress_save_tv:
                // All four values are trimmed, so a field holding only spaces counts as empty in
                // the checks below.
                String mPrefile = mPrefileEt.getText().toString().trim();
                String mPhone = mPhoneEt.getText().toString().trim();
                String mAdressDetail  = mAdressEt.getText().toString().trim();
                String mCityAdress = mAdressTv.getText().toString().trim();
                if (TextUtils.isEmpty(mPrefile)){
                    showToast(getResources().getString(R.string.name_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(mPhone)){

                    showToast(getResources().getString(R.string.phone_not_empty));
                    return;
                }



                // Only the length is checked: any 11 characters pass, while 10 or 12 are rejected.
                if (mPhone.length() != 11){

                    showToast(getResources().getString(R.string.phone_not_right));
                    return;
                }

                if (TextUtils.isEmpty(mAdressDetail)){
                    showToast(getResources().getString(R.string.adress_not_empty));
                    return;
                }
                // The region counts as unset when it is empty or still equals the city_county
                // resource text, so that text must first be replaced through the picker.
                if (TextUtils.isEmpty(mCityAdress) || mCityAdress.equals(getResources().getString(R.string.city_county))){
                    showToast(getResources().getString(R.string.city_choice));
                    return;
                }

                //判断传来的收货地址是否有值，如果有则为修改，没有则是新增
                if (TextUtils.isEmpty(mUserName)){
                    // mUserName is set only once the getReceiveAddress reply arrives, so a save
                    // tapped before that reply takes the add path.
                    mPresenter.saveReceiceAddress(mPrefile, mPhone, mCityAdress, mAdressDetail);
                }else {
                    mPresenter.updateReceiceAddress(mId,mPrefile, mPhone, mCityAdress, mAdressDetail);
                }

                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * Shows the picker with province and county levels both visible and writes the chosen region
     * into mAdressTv from the callback.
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
                // Without a county only the city name is used. When province and city names match,
                // the province is left out so the name is not doubled: 北京/北京/东城区 gives 北京东城区,
                // while different names are joined as province, city, county.
                if (county == null) {

                    mAddress = city.getAreaName();
                } else {

                    if(province.getAreaName().equals(city.getAreaName())){
                        mAddress = city.getAreaName() + county.getAreaName();
                    }else {
                        mAddress = province.getAreaName() + city.getAreaName() + county.getAreaName();
                    }

                }

                mAdressTv.setText(mAddress);
            }
        });
        task.execute("北京", "北京", "东城区");
    }

    @Override
    public void showProfileAdress() {

        // Reached after an add or an update succeeds; finish() leaves this screen.
        showToast(getResources().getString(R.string.save_adress_success));
        finish();

    }

    @Override
    public void showReceiveAddress(ProfileAdressBean receiceAddress) {

        // A reply without an address leaves mUserName empty, so later saves add rather than
        // update.
        if (receiceAddress.getReceiveAddress()==null){
            return;
        }
        mUserName = receiceAddress.getReceiveAddress().getUserName();
        mId = receiceAddress.getReceiveAddress().getId();
    }
}
