/*
 * Sends receiving-address save, update and fetch requests to ProFileAdressModel and reports each
 * result back to the settings view. All three public methods follow the same steps: read the
 * current view, build an RxObserver whose failure callback passes the error message to showFail,
 * give that observer to the model call, then pass it to addDisposable. Saving and updating both
 * call showProfileAdress on success and ignore the returned bean. Fetching passes the bean to
 * showReceiveAddress.
 */
package com.brivinex.cosfun.ui.setting.presenter;

import com.brivinex.cosfun.bean.ProfileAdressBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.setting.contract.ProfileAdress;
import com.brivinex.cosfun.ui.setting.imodel.ProFileAdressModel;

public class ProfileAdressPresenter extends BasePresenter<ProfileAdress.IProfileView> implements ProfileAdress.IProfilePresenter {
    private ProfileAdress.IProfileView profileView;
    private ProFileAdressModel proFileAdressModel = new ProFileAdressModel();

    @Override
    public void saveReceiceAddress(String userName, String mobilePhone, String region, String adress) {
        // The view is stored in a field that all three methods share, and the callbacks read that
        // field only when they fire. A later call to any of these methods therefore replaces the
        // view that a pending request reports to.
        profileView = getView();
        RxObserver<ProfileAdressBean> rxObserver = new RxObserver<ProfileAdressBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                profileView.showFail(errorMsg);
            }
            @Override
            protected void onSuccess(ProfileAdressBean profileAdressBean) {
                profileView.showProfileAdress();
            }
        };
        proFileAdressModel.addProfileAdress(userName,mobilePhone,region,adress,rxObserver);
        addDisposable(rxObserver);
    }
    @Override
    public void updateReceiceAddress(long id,String userName, String mobilePhone, String region, String adress) {
        profileView = getView();
        RxObserver<ProfileAdressBean> rxObserver = new RxObserver<ProfileAdressBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                profileView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(ProfileAdressBean profileAdressBean) {
                profileView.showProfileAdress();
            }
        };
        // Differs from saving only in that the record id goes first to changeProfileAdress;
        // success and failure are handled the same way.
        proFileAdressModel.changeProfileAdress(id,userName,mobilePhone,region,adress,rxObserver);
        addDisposable(rxObserver);
    }

    @Override
    public void getReceiveAddress() {
        profileView = getView();
        RxObserver<ProfileAdressBean> rxObserver = new RxObserver<ProfileAdressBean>(this) {
            @Override
            protected void onFaile(int errorCode, String errorMsg) {
                profileView.showFail(errorMsg);
            }

            @Override
            protected void onSuccess(ProfileAdressBean profileAdressBean) {
                // Only the fetch path gives the parsed bean to the view; the other two paths only
                // signal completion.
                profileView.showReceiveAddress(profileAdressBean);
            }
        };
        proFileAdressModel.getProfileAdress(rxObserver);
        addDisposable(rxObserver);
    }
}
