/*
 * Creates ApiService instances bound to ApiService.BASE_HOST through MyRetrofitHelper, using
 * either the caller's Gson or a default one that skips final, transient and static fields.
 */
package com.pellavia.mfexam.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class ApiHelper {
    public static ApiService getService(Gson gson) {
        if (gson == null) {
            // A null Gson is not an error; it falls back to the default configuration below.
            return getService();
        }
        return MyRetrofitHelper.init(ApiService.BASE_HOST, gson).create(ApiService.class);
    }

    public static ApiService getService() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(
                Modifier.FINAL
                , Modifier.TRANSIENT
                , Modifier.STATIC);
        return MyRetrofitHelper.init(ApiService.BASE_HOST, builder.create()).create(ApiService.class);
    }
}
