/*
 * Pairs the presenter calls the address screen makes with the view callbacks that bring results
 * back: showProfileAdress after a save or update, and showReceiveAddress with the fetched address.
 */
package com.brivinex.cosfun.ui.setting.contract;

import com.brivinex.cosfun.bean.ProfileAdressBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface ProfileAdress {
    interface IProfilePresenter{

        void saveReceiceAddress(String name, String mobilePhone, String region, String address);

        void updateReceiceAddress(long addressId,String name, String mobilePhone, String region, String address);

        /**
         * 获取保存的收货地址
         */
        void getReceiveAddress();
    }

    interface IProfileView extends IView{

        void showProfileAdress();
        void showReceiveAddress(ProfileAdressBean receiceAddress);
    }
}
