/*
 * Routes methods to observers by name: subscribe stores one observer per name, and dispatch looks
 * up a method's name and posts that observer's call to the main thread.
 */
package com.norbera.tools.events.h5.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norbera.tools.events.h5.Dispatcher;
import com.norbera.tools.events.h5.Method;
import com.norbera.tools.events.h5.Observer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MethodDispatcher<M extends Method> implements Dispatcher<M> {

    // Synchronized: the page's bridge thread looks names up while the main thread subscribes.
    protected Map<String, Observer<M>> mObserver = Collections.synchronizedMap(new HashMap<>());

    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean dispatch(M method) {

        String name = method.getName();
        if (!TextUtils.isEmpty(name)) {
            final Observer<M> observer = mObserver.get(name);
            if (observer != null) {
                // Because of the post, dispatch returns true as soon as an observer is found,
                // before it has run, and the observer runs on the main looper.
                mHandler.post(() -> {
                    observer.apply(method);
                });
                return true;
            }
        }
        return false;
    }

    @Override
    public void subscribe(String name, Observer<M> observer) {
        // A second subscription under the same name replaces the first.
        mObserver.put(name, observer);
    }

    @Override
    public void dispose() {
        mObserver.clear();
        // Drops calls already queued, so no observer runs after a full dispose. dispose(names)
        // leaves queued calls in place.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void dispose(String... name) {
        if (name == null || name.length == 0) {
            return;
        }

        for (String item : name) {
            mObserver.remove(item);
        }
    }
}
