/*
 * Sends user feedback and fetches VideoSignBean data, forwarding both results to the view passed
 * to the constructor. Feedback shows a loading indicator first and hides it from whichever
 * callback runs, success or failure. The signature request has no indicator and does nothing on
 * failure. The presenter extends BasePresenter, yet both requests use the view stored in its own
 * field.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.PersonBean;
import com.brivinex.cosfun.bean.VideoSignBean;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.FeedBackContract;
import com.brivinex.cosfun.ui.cosfun.imodel.FeedBackModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackPresenter extends BasePresenter<FeedBackContract.IfeedBackView> implements FeedBackContract.IfeedBack{


    FeedBackModel feedBackModel=null;
    FeedBackContract.IfeedBackView ifeedBackView=null;

    public FeedbackPresenter(FeedBackContract.IfeedBackView ifeedBackView) {

        feedBackModel=new FeedBackModel();
        this.ifeedBackView=ifeedBackView;
    }

    @Override
    public void feedback(String content, String img, String phone, String sign) {
        // The indicator is shown before the request is enqueued, so both callbacks must hide it.
        ifeedBackView.showLoading("");
        Callback<BaseDataBean<PersonBean>> callback = new Callback<BaseDataBean<PersonBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PersonBean>> call, Response<BaseDataBean<PersonBean>> response) {
                ifeedBackView.hideLoading();
                // The body goes to the view unchecked, and Retrofit leaves it null for a non-2xx
                // response, so onSuccess can receive null.
                ifeedBackView.onSuccess(response.body());

            }

            @Override
            public void onFailure(Call<BaseDataBean<PersonBean>> call, Throwable t) {
                ifeedBackView.hideLoading();
            }
        };
        feedBackModel.feedbak(content, img, phone,sign, callback);
    }
    @Override
    public void getSignTureData(String typ) {

        Callback<BaseDataBean<VideoSignBean>> callback = new Callback<BaseDataBean<VideoSignBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<VideoSignBean>> call, Response<BaseDataBean<VideoSignBean>> response) {
                // The body is null on an error response, so nothing is passed on then.
                if (response.body() == null) {
                    return;
                }
                ifeedBackView.UploadVideo(response.body().data);
            }

            @Override
            public void onFailure(Call<BaseDataBean<VideoSignBean>> call, Throwable t) {

            }
        };
        // typ is forwarded unchanged, and the resulting data reaches the view through UploadVideo.
        feedBackModel.getSignaTure(typ,callback);
    }




}
