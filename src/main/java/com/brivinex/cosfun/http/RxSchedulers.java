package com.brivinex.cosfun.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程, 结果回到主线程.
 * 不限定数据类型: 调用处写法不一 (有的带 {@code <T>}, 有的不带), 都交给订阅者自己的类型
 */
public class RxSchedulers {

    /**
     * The transformer is raw, so any Observable can compose it. The type is checked unchecked at
     * each subscriber.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
