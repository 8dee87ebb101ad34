// Stand-in for the com.gutils library: a Retrofit callback with download progress.
package com.gutils.retrofit2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onResponse is handed to onSuccess; onLoading is told the bytes read so far by FileResponseBody.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public void onLoading(long total, long progress) {
    }
}
