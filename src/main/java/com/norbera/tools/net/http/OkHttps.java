/*
 * Singleton that owns a single OkHttpClient and registers it with the OkHttpUtils helper. The
 * client is configured with timeouts, redirects, retry and two interceptors. The header
 * interceptor is kept as a field, so updateHeaders, setHeader and headers change or read headers
 * on the client that was already built.
 */
package com.norbera.tools.net.http;

import com.norbera.tools.net.interceptor.HeadInterceptor;
import com.norbera.tools.net.interceptor.LoggingInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttps {

    /**
     * Milliseconds, to match TimeUnit.MILLISECONDS below, so 1000 * 30 is 30 seconds.
     */
    private static final long READ_TIME_OUT = 1000 * 30;
    private static final long TIME_OUT = 1000 * 30;
    private static final long WRITE_TIME_OUT = 1000 * 30;

    /**
     * The instance is created when get() first touches Helper, and class initialization makes that
     * happen once, even across threads.
     */
    private static class Helper{
        private static   OkHttps okHttps = new OkHttps();
    }

    /**
     * Field initializers run before the constructor body, so this interceptor exists when def()
     * adds it.
     */
    private HeadInterceptor headInterceptor = new HeadInterceptor();
    private OkHttpClient okHttpClient;

    private OkHttps(){
        create();
        OkHttpUtils.initClient(okHttpClient);
        com.zhy.http.okhttp.OkHttpUtils.initClient(okHttpClient);
    }

    private OkHttpClient def(){
        return new OkHttpClient.Builder()
                .followSslRedirects(true)
                .followRedirects(true)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(headInterceptor)
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    private OkHttpClient create(){
        // The client is built only while unset; in practice only the constructor calls this.
        if(okHttpClient == null) {
            okHttpClient = def();
        }
        return okHttpClient;
    }

    public void updateHeaders(Map<String,String> headers){
        headInterceptor.setHeaders(headers);
    }

    public void setHeader(String key,String value){
        headInterceptor.setHeader(key,value);
    }

    public Map<String, String> headers(){
        return headInterceptor.headers();
    }

    /**
     * This is the same client handed to OkHttpUtils in the constructor.
     */
    public OkHttpClient client(){
        return okHttpClient;
    }

    public static OkHttps get(){
        return Helper.okHttps;
    }
}
