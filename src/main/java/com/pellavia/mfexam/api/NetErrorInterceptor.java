/*
 * OkHttp interceptor that turns transport failures and HTTP 500 or 404 replies into one
 * IOException with a fixed message. It logs the underlying message first. Exceptions that are not
 * IOExceptions pass through unchanged.
 */
package com.pellavia.mfexam.api;

import com.gutils.GUtils;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            // The body is closed before throwing so the connection is released. This throw is
            // caught just below and is logged and replaced like any other IOException.
            if (response.code() == 500 || response.code() == 404) {
                response.close();
                throw new IOException("网络连接错误");
            }
            return response;
        } catch (IOException e) {
            GUtils.Log("NetErrorInterceptor", e.getMessage());
            IOException ee = new IOException("网络连接错误");
            if (e instanceof UnknownHostException) {
                ee = new IOException("网络连接错误");
            }
            throw ee;
        }
    }
}
