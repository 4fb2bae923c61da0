/*
 * OkHttp interceptor on Glide's client that forwards each request as built and logs the headers of
 * any 304 response before returning the response unchanged.
 */
package com.lanlalin.glide4;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * glide 网络请求的缓存
 */

class Glide4OkHttpIntercept implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Rebuilding with no changes yields an equal copy of the request.
        Request build = request.newBuilder()
                .build();
        Response response = chain.proceed(build);
        if (response.code() == 304) {
            Log.d("GLIDE-4", String.format("304 --> %s", response.headers().toString()));
        }
        return response;
    }
}
