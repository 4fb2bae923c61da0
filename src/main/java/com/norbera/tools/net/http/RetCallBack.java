/*
 * Bridges the library's Callback flow to a CallbackA. parseNetworkResponse turns the body text
 * into a ContentVo, using the type from CallbackA.getType. onResponse then unwraps it. A set
 * status passes obj to CallbackA.onResponse. Otherwise tips and the server code go to onFailure.
 * onBefore and onAfter map to onStart and onComplete. Subclasses can see the raw text by
 * overriding onResult.
 */
package com.norbera.tools.net.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norbera.android.jdk.Strings;
import com.norbera.android.utils.LogUtil;
import com.norbera.tools.component4.activity.A4xxHelper;
import com.norbera.tools.vo.ContentVo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 结果回调
 */
public class RetCallBack<T> extends Callback<ContentVo<T>> {

    private CallbackA<T> callbackA;

    private RetCallBack(){}

    protected RetCallBack(CallbackA<T> callbackA){
        this.callbackA = callbackA;
    }

    @Override
    public void onBefore(Request request, int id) {
        if(callbackA != null) callbackA.onStart();
    }

    @Override
    public void onAfter(int id) {
        if(callbackA != null) callbackA.onComplete();
    }

    @Override
    public ContentVo<T> parseNetworkResponse(Response response, int id) throws IOException {
        // Each early null return reaches onResponse below as a null vo, which is reported as
        // onFailure with empty tips and code -1.
        if(response == null || !response.isSuccessful()) return null;
        String result = null;
        ResponseBody body = response.body();
        if(body != null){
            // OkHttp's string() consumes and closes the body, so the body cannot be read a second
            // time.
            result = body.string();
        }else return null;
        if(TextUtils.isEmpty(result)) return null;

        // Without a callback there is no type to parse into, so nothing is parsed.
        if(callbackA == null) return null;
        LogUtil.i("RetCallBack " + callbackA.getType() + " result = " + result);
        ContentVo<T> vo = null;
        try {
            vo = JSON.parseObject(result,callbackA.getType());
            // onResult runs only after parsing succeeds. If onResult throws, vo keeps the parsed
            // value and is still returned.
            onResult(result);
        } catch (Exception e){
            LogUtil.e("Response Error",e);
        }
        return vo;
    }

    public void onResult(String result){
        //请查看子类实现
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if(callbackA != null) callbackA.onError(call, e, id);
    }

    @Override
    public void onResponse(ContentVo<T> response, int id) {
        if(callbackA == null) return;
        String tips = null;
        // This stays -1 when response is null.
        int code = -1;
        try {

            if(response != null && response.isStatus()) {
                callbackA.onResponse(response.getObj(),id);
            } else {
                if(response != null){
                    tips = Strings.stringNotNull(response.getTips());
                    code = response.getMsg();
                    // For 402, the tips are stored through A4xxHelper and the failure message
                    // becomes "402". For 401, the message becomes "401" and nothing is stored.
                    if(response.getMsg() == 402) {
                        A4xxHelper.set402Content(tips);
                        tips = String.valueOf(code);
                    }
                    if(response.getMsg() == 401) {
                        tips = String.valueOf(code);
                    }
                }
                // The request id goes in as resCode and the server code goes last.
                callbackA.onFailure(Strings.stringNotNull(tips),id,code);
            }
        } catch (Exception e) {
            // An exception thrown by the CallbackA's own handlers is reported through its onError
            // with a null call.
            Log.e("RetCallBack","业务逻辑异常",e);
            callbackA.onError(null, e, id);
        }
    }
}
