// Stand-in for the com.gutils library: a response body that reports read progress.
package com.gutils.retrofit2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps a body; each read of its source calls the callback's onLoading(contentLength, bytes read).
 */
public class FileResponseBody<T> extends ResponseBody {
    private final ResponseBody responseBody;
    private final RetrofitCallback<T> callback;
    private BufferedSource bufferedSource;

    public FileResponseBody(ResponseBody responseBody, RetrofitCallback<T> callback) {
        this.responseBody = responseBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long bytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    if (read != -1) {
                        bytesRead += read;
                        callback.onLoading(contentLength(), bytesRead);
                    }
                    return read;
                }
            });
        }
        return bufferedSource;
    }
}
