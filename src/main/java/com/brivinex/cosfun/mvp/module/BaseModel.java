/*
 * Model base whose doRxRequest returns the ApiService that RxRetrofit.getApiSever() gives, the
 * entry point for RxJava API requests.
 */
package com.brivinex.cosfun.mvp.module;

import com.brivinex.cosfun.http.ApiService;
import com.brivinex.cosfun.http.RxRetrofit;

/**
 * 基类 Model ，实现IModel
 */
public class BaseModel  implements IModel<ApiService>{

    @Override
    public ApiService doRxRequest() {

        return RxRetrofit.getApiSever();//rxjava 请求服务端api
    }
}
