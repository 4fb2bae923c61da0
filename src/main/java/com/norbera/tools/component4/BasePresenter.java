/*
 * Base presenter that forwards request start, completion and failure to its attached view. Each
 * callback is dropped while no view is attached, that is, before attachView or after detachView,
 * which clears both references.
 */
package com.norbera.tools.component4;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends IBaseView> implements IObserver {
    protected WeakReference<T> mViewRef;
    protected T mView;

    public void attachView(T t) {
        mViewRef = new WeakReference<T>(t);
        mView = t;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
        }
        mView = null;
    }

    @Override
    public void onStartRequest() {
        if (mView != null) {
            mView.onStartRequest();
        }
    }

    @Override
    public void onCompleteResponse() {
        if (mView != null) {
            mView.onCompleteResponse();
        }
    }

    @Override
    public void onFailure(String error) {
        if (mView != null) {
            mView.onFailure(error);
        }
    }
}
