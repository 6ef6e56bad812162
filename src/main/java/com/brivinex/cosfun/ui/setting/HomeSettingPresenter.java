/*
 * Settings-screen presenter that binds HomeSettingContract's view type to BasePresenter and
 * implements the contract's presenter interface.
 */
package com.brivinex.cosfun.ui.setting;

import com.brivinex.cosfun.mvp.presenter.BasePresenter;

public class HomeSettingPresenter extends BasePresenter<HomeSettingContract.IHomeSettingView> implements HomeSettingContract.IHomeSettingPresenter {

    private HomeSettingContract.IHomeSettingView nView;

    @Override
    public void getOutLogonData(String uid, String token, String version) {

    }
}
