/*
 * Edits the user's profile, reads it back and fetches an upload signature. Each is an enqueued
 * request whose reply goes to the caller's callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.module.BaseModel;

import retrofit2.Callback;

public class PersonEditModel extends BaseModel implements IPersonEditModel {

    @Override
    public void editUserInfo(String image, String nickName, String birthday, int sex, String areaid, String signature, Callback<BaseDataBean<PersonBean>> callback) {
        // Sends every profile field in one request. sex is an int and the other fields are text.
        doRxRequest().editUserInfo(image, nickName, birthday, sex, areaid, signature)
                .enqueue(callback);
    }

    @Override
    public void editUserInfo(String name, String value, Callback<BaseDataBean> callback) {
        // This overload updates the one field named by name to value. The raw BaseDataBean reply
        // has no typed payload.
        doRxRequest().editUserInfo(name, value)
                .enqueue(callback);
    }

    @Override
    public void getSignaTure(String type, Callback<BaseDataBean<VideoSignBean>> callback) {
        doRxRequest().getSign(type)
                .enqueue(callback);
    }

    @Override
    public void getPersonInfo(long profileId, Callback<BaseDataBean<PersonBean>> callback) {
        // The same profile lookup PersonCenterModel uses, passing the long id unchanged.
        doRxRequest().getPersonInfo(profileId)
                .enqueue(callback);
    }
}
