package com.pellavia.mfexam.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import retrofit2.Retrofit;

public class ApiHelper {
    public static ApiService getService(Gson gson) {
        if (gson == null) {
            return getService();
        }
        Retrofit retrofit = MyRetrofitHelper.init(ApiService.BASE_HOST, gson);

        return retrofit.create(ApiService.class);
    }

    public static ApiService getService() {
        Gson localGson;
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(
                Modifier.FINAL
                , Modifier.TRANSIENT
                , Modifier.STATIC);
        localGson = builder.create();
        Retrofit retrofit = MyRetrofitHelper.init(ApiService.BASE_HOST, localGson);
        return retrofit.create(ApiService.class);
    }
}
