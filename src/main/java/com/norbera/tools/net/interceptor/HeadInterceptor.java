/*
 * Adds a configurable set of request headers to every OkHttp request that passes through the
 * interceptor chain. The headers map is shared mutable state: the setters and removers change it,
 * and intercept copies its current entries onto each request just before proceeding, so a change
 * applies only to later requests.
 */
package com.norbera.tools.net.interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description : 请求头拦截
 */
public class HeadInterceptor implements Interceptor{

    /**
     * This live map is read on every request, and after setHeaders it is the caller's own map
     * object rather than a copy.
     */
    private Map<String,String> headers = new HashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(buildWithHeader(chain.request()));
    }

    private Request buildWithHeader(Request request){
        // With no headers, the original request passes through without being rebuilt.
        if(headers.isEmpty()){
            return request;
        }

        Request.Builder builder = request.newBuilder();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if(key != null){
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up with two values; a null value is sent as an empty string, and a null key
                // is skipped.
                builder.addHeader(key,canBeNull(value));
            }
        }

        return builder.build();
    }

    public void setHeaders(Map<String, String> map){
        // A null map keeps the current headers instead of clearing them.
        headers = map == null ? headers : map;
    }

    public void removeHeaders(){
        headers.clear();
    }

    public void removeHeader(String name){
        headers.remove(name);
    }

    public void setHeader(String name,String value){
        headers.put(name,value);
    }

    public Map<String,String> headers(){
        return headers;
    }

    private String canBeNull(String value) {
        return value == null ? "" : value;
    }
}
