/*
 * Handles profile editing. It loads a profile, saves changes through PersonEditModel, and fetches
 * an upload signature whose data starts a video upload in the view. All requests use plain
 * Retrofit Callbacks and report to the view given to the constructor. Two editUserInfo overloads
 * save either the full set of fields or a single name/value pair. Failed saves call showFail with
 * a fixed message, while a failed profile load only hides the indicator.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.PersonEditContract;
import com.brivinex.cosfun.ui.cosfun.imodel.PersonEditModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonEditPresenter extends BasePresenter<PersonEditContract.IPersonEditView> implements PersonEditContract.IPersonInfo {

    /**
     * Created in the constructor and shared by all four requests.
     */
    PersonEditModel personEditModel = null;
    /**
     * Assigned only by the constructor; the callbacks read this field when they fire.
     */
    PersonEditContract.IPersonEditView iPersonEditView = null;

    public PersonEditPresenter(PersonEditContract.IPersonEditView iPersonCenterView) {
        personEditModel = new PersonEditModel();
        iPersonEditView = iPersonCenterView;
    }

    /**
     * 编辑用户信息
     *
     * @param image
     * @param nickName
     * @param birthday
     * @param sex
     * @param areaid
     * @param signature
     */
    @Override
    public void editUserInfo(String image, String nickName, String birthday, int sex, String areaid, String signature) {
        // There is no loading indicator; a failed edit reaches the view through showFail.
        Callback<BaseDataBean<PersonBean>> callback = new Callback<BaseDataBean<PersonBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PersonBean>> call, Response<BaseDataBean<PersonBean>> response) {
                // The body is forwarded as is; an error status gives null here, so showEditResult
                // receives null instead of a showFail call.
                iPersonEditView.showEditResult(response.body());
            }

            @Override
            public void onFailure(Call<BaseDataBean<PersonBean>> call, Throwable t) {
                iPersonEditView.showFail("保存失败");
            }
        };
        personEditModel.editUserInfo(image, nickName, birthday, sex, areaid, signature, callback);
    }

    /**
     * 编辑用户信息
     *
     * @param name
     * @param value
     */
    @Override
    public void editUserInfo(String name, String value) {
        iPersonEditView.showLoading("");
        // Declared with the raw BaseDataBean type because this handler reads no typed payload; the
        // body goes to showEditResult just as in the full edit.
        Callback<BaseDataBean> callback = new Callback<BaseDataBean>() {
            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                iPersonEditView.hideLoading();
                iPersonEditView.showEditResult(response.body());
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                // The indicator is hidden before the fixed failure message is shown.
                iPersonEditView.hideLoading();
                iPersonEditView.showFail("保存失败");
            }
        };
        personEditModel.editUserInfo(name, value, callback);
    }


    @Override
    public void getPersonInfo(long profileId) {
        // Unlike the full-field edit, the load shows an indicator that both handlers clear.
        iPersonEditView.showLoading("");
        Callback<BaseDataBean<PersonBean>> callback = new Callback<BaseDataBean<PersonBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PersonBean>> call, Response<BaseDataBean<PersonBean>> response) {
                iPersonEditView.hideLoading();
                // A null body from an error status is still passed to showLogonResult.
                iPersonEditView.showLogonResult(response.body());
            }

            @Override
            public void onFailure(Call<BaseDataBean<PersonBean>> call, Throwable t) {
                iPersonEditView.hideLoading();
            }
        };
        personEditModel.getPersonInfo(profileId, callback);
    }

    /**
     * 获取视频上传签名
     *
     * @param typ
     */
    @Override
    public void getSignTureData(String typ) {
        Callback<BaseDataBean<VideoSignBean>> callback = new Callback<BaseDataBean<VideoSignBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<VideoSignBean>> call, Response<BaseDataBean<VideoSignBean>> response) {
                // A null body is skipped here, and onFailure is empty, so the upload is never started
                // when the signature cannot be fetched.
                BaseDataBean<VideoSignBean> body = response.body();
                if (body != null) {
                    // body.data is passed to UploadVideo without its own null check.
                    iPersonEditView.UploadVideo(body.data);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<VideoSignBean>> call, Throwable t) {

            }
        };
        // typ is passed to the model unchanged.
        personEditModel.getSignaTure(typ, callback);
    }

}
