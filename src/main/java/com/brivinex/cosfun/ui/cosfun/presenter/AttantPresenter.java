/*
 * Loads one page of a user's follow list through AttentModel and hands it to the view given in the
 * constructor. The model takes a Retrofit Callback, so the view hears back only once the call
 * completes.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.AttentFansbean;
import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.ui.cosfun.contract.AttentContract;
import com.brivinex.cosfun.ui.cosfun.imodel.AttentModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttantPresenter implements AttentContract.IAttentPresenter {

    AttentModel attentModel = null;
    AttentContract.IAttentView iAttentView = null;

    public AttantPresenter(AttentContract.IAttentView iAttentView) {
        attentModel = new AttentModel();
        this.iAttentView = iAttentView;
    }

    @Override
    public void getAttentList(String userId, String pageNo) {

        attentModel.getAttentList(userId, pageNo, new Callback<BaseDataBean<AttentFansbean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<AttentFansbean>> call, Response<BaseDataBean<AttentFansbean>> response) {
                // A response with no body, or with a body whose data is null, reaches neither view
                // method, so in that case the view gets no call at all.
                if (response.body() != null &&
                        response.body().getData() != null)
                    iAttentView.success(response.body().getData());
            }

            @Override
            public void onFailure(Call<BaseDataBean<AttentFansbean>> call, Throwable t) {
                // Network or parsing failures report code 0 together with the exception message.
                iAttentView.failure(0, t.getMessage());
            }
        });
    }
}
