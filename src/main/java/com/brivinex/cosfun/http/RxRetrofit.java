package com.brivinex.cosfun.http;

import android.os.Handler;
import android.os.Looper;

import com.brivinex.cosfun.utils.LogonUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例: 每个请求带上登录后的 token
 */
public class RxRetrofit {

    /**
     * 服务地址, 默认正式服务; 系统属性 cosfun.base.url 可指向其它服务 (如本机)
     */
    public static final String BASE_URL_KEY = "cosfun.base.url";

    private static ApiService apiService;

    public static synchronized ApiService getApiSever() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String token = LogonUtils.getToken();
                        if (token != null && !token.isEmpty()) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_KEY, Url.BASE_URL + "/"))
                    .client(client)
                    // Callback 回到主线程, 与 Android 上 Retrofit 的默认一致
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
