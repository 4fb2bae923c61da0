/*
 * Delegates each call to an OkHttp HttpLoggingInterceptor whose level the constructor sets to
 * NONE, so requests pass straight through and no request or response content is logged.
 */
package com.norbera.tools.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Description : 网络请求日志打印
 */
public class LoggingInterceptor implements Interceptor {

    private final HttpLoggingInterceptor interceptor;

    public LoggingInterceptor() {
        interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    private static class Logger implements HttpLoggingInterceptor.Logger{

        @Override
        public void log(String message) {
        }
    }
}
