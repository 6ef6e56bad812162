/*
 * Loads a user's labels for a view and reports back through that view. getLabel first shows the
 * loading state, then hands a Retrofit callback to PersonLabelModel. Both the response path and
 * the failure path hide the loading state. Only a non-empty body's data is delivered to the view.
 */
package com.brivinex.cosfun.ui.cosfun.presenter;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.LabelBean;
import com.brivinex.cosfun.mvp.presenter.BasePresenter;
import com.brivinex.cosfun.ui.cosfun.contract.PersonLabelContract;
import com.brivinex.cosfun.ui.cosfun.imodel.PersonLabelModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonLabelPresenter extends BasePresenter<PersonLabelContract.IPersonLabelrView> implements PersonLabelContract.IPersonlabel {
    /**
     * Created once in the constructor; each request is made through it.
     */
    PersonLabelModel personModel=null;
    /**
     * Holds the view given to the constructor; the callbacks use it rather than the base class's
     * view lookup.
     */
    PersonLabelContract.IPersonLabelrView iPersonLabelrView=null;
    public PersonLabelPresenter(PersonLabelContract.IPersonLabelrView iPersonCenterView){
        personModel=new PersonLabelModel();
        iPersonLabelrView=iPersonCenterView;
    }

    @Override
    public void getLabel(long user_id) {
        iPersonLabelrView.showLoading("");
        Callback<BaseDataBean<LabelBean>> workCallback = new Callback<BaseDataBean<LabelBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<LabelBean>> call, Response<BaseDataBean<LabelBean>> response) {
                iPersonLabelrView.hideLoading();
                // A response without a body, such as an HTTP error status, leaves body() null and
                // is not passed on to the view.
                if (response.body() != null) {
                    iPersonLabelrView.getLabel(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<LabelBean>> call, Throwable t) {
                iPersonLabelrView.hideLoading();
            }
        };
        // The model is expected to run the request and then invoke one of the two callback
        // methods.
        personModel.getLabel(user_id,workCallback);
    }
}
