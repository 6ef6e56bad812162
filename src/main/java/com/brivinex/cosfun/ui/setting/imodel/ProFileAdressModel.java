/*
 * Sends each address request through the request object from BaseModel's doRxRequest, applies
 * RxSchedulers.io_main to the stream and subscribes the caller's observer. Each method therefore
 * returns at once, and the reply reaches callBack later.
 */
package com.brivinex.cosfun.ui.setting.imodel;

import com.brivinex.cosfun.bean.ProfileAdressBean;
import com.brivinex.cosfun.callback.RxObserver;
import com.brivinex.cosfun.http.RxSchedulers;
import com.brivinex.cosfun.mvp.module.BaseModel;

public class ProFileAdressModel extends BaseModel implements IProfileAdressModel{

    @Override
    public void changeProfileAdress( long id, String userName, String mobilePhone, String region, String address, RxObserver<ProfileAdressBean> callBack) {
        // The id goes first, followed by the same four fields that addProfileAdress sends.
        doRxRequest().changeAdress( id,userName,mobilePhone,region,address).compose(RxSchedulers.io_main()).subscribe(callBack);
    }

    @Override
    public void addProfileAdress(String userName, String mobilePhone, String region, String address, RxObserver<ProfileAdressBean> callBack) {

        doRxRequest().addAdress(userName,mobilePhone,region,address).compose(RxSchedulers.io_main()).subscribe(callBack);

    }

    @Override
    public void getProfileAdress( RxObserver<ProfileAdressBean> callBack) {

        doRxRequest().getProfile().compose(RxSchedulers.io_main()).subscribe(callBack);
    }

}
