/*
 * intercept reads MMKV on every request, so a newly stored umid applies to the next request
 * without rebuilding the client. header replaces any did the caller already set rather than adding
 * a second one.
 */
package com.raldador.youzi.api.interceptor;

import com.raldador.youzi.MyApplication;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the user's identity to every request as the "did" header, so the endpoints without a body
 * know whose data to serve. As in HttpMethods.submitFeedback, the stored "umid" wins over
 * MyApplication.getDid().
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String did = MMKV.defaultMMKV().decodeString("umid", MyApplication.getDid());
        Request request = chain.request().newBuilder()
                .header("did", did)
                .build();
        return chain.proceed(request);
    }
}
