/*
 * Declares the address requests of the model; each one delivers its ProfileAdressBean result to
 * the given RxObserver instead of returning it.
 */
package com.brivinex.cosfun.ui.setting.imodel;

import com.brivinex.cosfun.bean.ProfileAdressBean;
import com.brivinex.cosfun.callback.RxObserver;

public interface IProfileAdressModel {
    void changeProfileAdress( long id, String userName, String mobilePhone, String region, String address, RxObserver<ProfileAdressBean> callBack);

    void addProfileAdress(String userName, String mobilePhone, String region, String address, RxObserver<ProfileAdressBean> callBack);

    /**
     * 获地址信息
     */
    void getProfileAdress( RxObserver<ProfileAdressBean> callBack);
}
