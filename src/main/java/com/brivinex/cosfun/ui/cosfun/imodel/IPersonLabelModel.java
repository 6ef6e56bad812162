/*
 * Contract for fetching the label data of one user by numeric id through a Retrofit callback.
 */
package com.brivinex.cosfun.ui.cosfun.imodel;

import com.brivinex.cosfun.bean.BaseDataBean;
import com.brivinex.cosfun.bean.LabelBean;

import retrofit2.Callback;

public interface IPersonLabelModel {
    void getLabel(long user_id, Callback<BaseDataBean<LabelBean>> callback);
}
