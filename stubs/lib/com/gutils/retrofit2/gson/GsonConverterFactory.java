// Stand-in for the com.gutils library: the Gson converter, handed to Retrofit's converter-gson.
package com.gutils.retrofit2.gson;

import com.google.gson.Gson;

import retrofit2.Converter;

public class GsonConverterFactory {

    public static Converter.Factory create() {
        return create(new Gson());
    }

    public static Converter.Factory create(Gson gson) {
        return retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }
}
