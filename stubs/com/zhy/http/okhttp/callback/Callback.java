/*
 * Stand-in for zhy okhttputils' com.zhy.http.okhttp.callback.Callback: the steps of one request
 * as OkHttpUtils runs them (onBefore, parseNetworkResponse off the main thread, then onResponse
 * or onError, then onAfter, all but parsing on the main thread).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
