// Stand-in for the com.gutils library: adds common parameters to every request.
package com.gutils.retrofit2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Query params go into every URL. Params go after the fields of a form body; a request without a
 * form body gets those of them its query does not hold yet.
 */
public class BasicParamsInterceptor implements Interceptor {
    private final Map<String, String> paramsMap = new LinkedHashMap<>();
    private final Map<String, String> queryParamsMap = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl.Builder url = request.url().newBuilder();
        for (Map.Entry<String, String> param : queryParamsMap.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                formBuilder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                formBuilder.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            builder.method(request.method(), formBuilder.build());
        } else {
            Set<String> names = url.build().queryParameterNames();
            for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                if (!names.contains(param.getKey())) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
            }
        }
        return chain.proceed(builder.url(url.build()).build());
    }

    public static class Builder {
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addParamsMap(Map<String, String> params) {
            interceptor.paramsMap.putAll(params);
            return this;
        }

        public Builder addQueryParamsMap(Map<String, String> params) {
            interceptor.queryParamsMap.putAll(params);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
