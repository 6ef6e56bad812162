package com.brivinex.cosfun.mvp.module;

/**
 * 基类 Model 实现类的接口 Model只需要做请求加载数据的操作
 * @param <T> 请求服务类型
 */
public interface IModel<T>{

    /**
     * Takes no arguments and returns the service of type T used to issue requests.
     */
    T doRxRequest();

}
