package com.pellavia.mfexam.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.gutils.retrofit2.BasicParamsInterceptor;
import com.gutils.retrofit2.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit behind ApiService: the common parameters of ApiService.UnifiedParameter,
 * NetErrorInterceptor, the RxJava call adapter and the Gson converter.
 */
public class MyRetrofitHelper {
    /**
     * 指向其他服务器的系统属性（设置时代替根域名）
     */
    private static final String API_PROPERTY = "exam.api";

    // Every Retrofit shares one client's connections and threads; the common parameters are read
    // again on each init, so they follow the saved user and book.
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit init(String baseUrl, Gson gson) {
        // When the exam.api property is unset or empty, the given baseUrl is used. Retrofit
        // requires either value to end with "/".
        String host = System.getProperty(API_PROPERTY);
        if (TextUtils.isEmpty(host)) {
            host = baseUrl;
        }
        // newBuilder keeps CLIENT's connection pool and threads. The common parameters are added
        // before NetErrorInterceptor sees the request.
        OkHttpClient client = CLIENT.newBuilder()
                .addInterceptor(ApiService.UnifiedParameter.addMyParam(new BasicParamsInterceptor.Builder()).build())
                .addInterceptor(new NetErrorInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
