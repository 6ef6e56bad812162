/*
 * Pairs loading and editing a user's profile and fetching upload signature data by file name with
 * callbacks for the loaded person, the edit result and the signature bean.
 */
package com.brivinex.cosfun.ui.cosfun.contract;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.view.IView;

public interface PersonEditContract {
    interface IPersonInfo {
        void getPersonInfo(long userId);
        void editUserInfo(String userId, String key, String value,int age,  String signature,String name);
        /**
         * Overload that sends a single field string instead of separate values.
         */
        void editUserInfo(String userId, String filed);
        void getSignTureData(String filename);
    }

    interface IPersonEditView extends IView {
        void showLogonResult(BaseDataBean<PersonBean> result);
        void showEditResult(BaseDataBean result);
        void UploadVideo(VideoSignBean data);
    }
}
