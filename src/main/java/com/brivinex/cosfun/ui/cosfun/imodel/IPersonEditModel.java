/*
 * Contract for editing a profile, either all fields at once or one named field, plus fetching an
 * upload signature and the current profile.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;

import retrofit2.Callback;

public interface IPersonEditModel {
    void editUserInfo(String image, String nickName, String birthday, int sex, String areaid, String signature, Callback<BaseDataBean<PersonBean>> callback);

    /**
     * This is the single-field form: name picks the field and value is its new text. The reply is
     * an untyped BaseDataBean.
     */
    void editUserInfo(String name, String value, Callback<BaseDataBean> callback);

    void getSignaTure(String type, Callback<BaseDataBean<VideoSignBean>> callback);

    void getPersonInfo(long profileId, Callback<BaseDataBean<PersonBean>> callback);
}
