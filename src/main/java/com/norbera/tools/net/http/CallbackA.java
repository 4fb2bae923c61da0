/*
 * Callback contract for one HTTP request. onStart and onComplete bracket the request, and the
 * outcome arrives through onResponse, onFailure or onError.
 */
package com.norbera.tools.net.http;

import androidx.annotation.Nullable;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * callback回调方法
 */
public interface CallbackA<T> {
    void onStart();
    void onComplete();
    /**
     * call may be null when the error does not come from the transport.
     */
    void onError(@Nullable Call call, Exception e,int resCode);

    /** @Deprecated {@link CallbackA#onFailure(String, int, int)}*/
    @Deprecated
    void onFailure(String errorMsg,int resCode);
    void onFailure(String errorMsg,int resCode,int serverCode);
    void onResponse(T response,int resCode);

    /**
     * 使用fastJson反序列对象<br/>
     * 若使用gson 例如gson.fromJson(string,new TypeToken个getType());<br/>
     */
    Type getType();
}
