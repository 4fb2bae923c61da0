/*
 * Adapts a reactive stream of ContentVo responses to callbacks. A successful item's payload goes
 * to the abstract onResponse. Failed items and stream errors become a tip string for onFailure,
 * which passes it to an optional IObserver; start and completion events go to the same observer.
 * Subclasses supply onResponse, and errors are decoded by reading the throwable's message as a
 * JSON ContentVo.
 */
package com.norbera.tools2.netio;

import a.b.frameworks.DisposableObserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norbera.tools.component4.IObserver;
import com.norbera.tools.component4.activity.A4xxHelper;
import com.norbera.tools.vo.ContentVo;

import java.lang.reflect.Type;

public abstract class NetDataObserverImpl<T> extends DisposableObserver<ContentVo<T>> {

    /**
     * Optional listener, null when built with the no-argument constructor; every forwarding method
     * then does nothing.
     */
    private IObserver mObserver;

    private Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public NetDataObserverImpl() {
    }

    public NetDataObserverImpl(IObserver observer) {
        this();
        this.mObserver = observer;
    }

    @Override
    public void onStart() {
        if (mObserver != null) {
            mObserver.onStartRequest();
        }
    }

    @Override
    public void onComplete() {
        if (mObserver != null) {
            mObserver.onCompleteResponse();
        }
    }

    @Override
    public void onNext(ContentVo<T> vo) {
        // A null item is dropped without any callback.
        if (vo != null) {
            if (vo.isStatus()) {
                // Successful items always pass a code of -1 along with the payload.
                onResponse(vo.getObj(), -1);
            } else {
                onResponseCode(vo);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A null throwable produces no callback at all.
            if (e != null) {
                // The error message may carry a JSON-encoded ContentVo
                Type type = new TypeToken<ContentVo<Object>>() {
                }.getType();
                // If the message is not such JSON, parsing throws and an empty failure is reported.
                ContentVo<Object> vo = gson.fromJson(e.getMessage(), type);
                onResponseCode(vo);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            onFailure("");
        }
    }


    public abstract void onResponse(T data, int code);


    protected void onResponseCode(ContentVo vo) {
        String tip = null;
        if (vo != null) {
            tip = vo.getTips();
            // Only codes 401 and 402 replace the tip with the code itself. For example, 402 gives
            // "402" and also stores the server tips through A4xxHelper, while 400 or 403 keep the
            // tips text. A null vo leaves the tip null.
            if (vo.getMsg() > 400 && vo.getMsg() <= 402) {
                tip = String.valueOf(vo.getMsg());
                if (vo.getMsg() == 402) {
                    A4xxHelper.set402Content(vo.getTips());
                }
            }
        }
        onFailure(tip);
    }

    protected void onFailure(String msg) {
        if (mObserver != null) {
            mObserver.onFailure(msg);
        }
    }


}
