package com.norbera.tools.net.http;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.norbera.android.jdk.Strings;
import com.norbera.tools.json.Jsons;
import com.norbera.tools.vo.ContentVo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base callback for requests whose reply is a ContentVo<T>. Subclasses name T, receive the
 * unwrapped object in onSuccess, and receive every failure in onError as a BusinessException.
 * parseNetworkResponse parses the body using T taken from the subclass declaration. onResponse
 * sends a set status to onSuccess and turns anything else into an exception. The generic onError
 * then makes sure that exception is a BusinessException.
 */
public abstract class SuperRetCallBack<T> extends Callback<ContentVo<T>> {

    @Override
    public void onResponse(ContentVo<T> response, int id) {
        if(response != null && response.isStatus()) onSuccess(response.getObj(),id);
        else {
            // A null vo becomes a RuntimeException with message "503", which onError below wraps
            // with ERROR_UNKNOW. A false status keeps the server code from getMsg and the tips as
            // the message.
            this.onError(null,
                    response == null? new RuntimeException(String.valueOf(503)):new BusinessException(response.getMsg(), Strings.stringNotNull(response.getTips())),
                    id);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The cast selects the abstract BusinessException overload, not this method, so the call
        // does not recurse.
        if(e instanceof BusinessException) this.onError(call, (BusinessException) e, id);
        else this.onError(call, new BusinessException(BusinessException.ERROR_UNKNOW,e), id);
    }

    @Override
    public ContentVo<T> parseNetworkResponse(Response response, int id) throws IOException {
        String result = null;
        if(response == null || !response.isSuccessful()) return null;
        ResponseBody body = response.body();
        if(body != null){
            result = body.string();
        }else return null;
        if(TextUtils.isEmpty(result)) return null;
        // T is erased here, so it is read from the subclass's declaration, and the nested object
        // is parsed as the caller's concrete T (as a JSON map when the subclass names none).
        Type superType = getClass().getGenericSuperclass();
        // For example, for new SuperRetCallBack<User>(){...} the generic superclass is
        // SuperRetCallBack<User>, so type is User.
        Type type = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
        // This constructor puts type in place of the type variable, giving ContentVo<User> in that
        // example.
        TypeReference<ContentVo<T>> reference = new TypeReference<ContentVo<T>>(type) {};
        ContentVo<T> contentVo = null;
        try {
            contentVo = Jsons.fromJson(result, reference.getType());
        } catch (Exception e){
            // A parse failure is printed and yields null, which onResponse reports as the 503
            // error.
            e.printStackTrace();
        }
        return contentVo;
    }

    /**
     * In both abstract methods, resCode receives the request id.
     */
    public abstract void onError(Call call, BusinessException e,int resCode);
    public abstract void onSuccess(T t, int resCode);
}
