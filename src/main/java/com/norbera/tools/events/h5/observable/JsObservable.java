/*
 * Binds an event name to the shared dispatcher. Subscribing registers the observer under that
 * name, replacing any earlier one.
 */
package com.norbera.tools.events.h5.observable;

import com.norbera.tools.events.h5.Method;
import com.norbera.tools.events.h5.Observer;

/**
 * JavaScript Observable Impl
 */
public class JsObservable extends H5<Method> {

    private String event;

    public JsObservable(String event) {
        this.event = event;
    }

    @Override
    protected void callSubscribe(Observer<Method> observer) {
        JsBridge.DISPATCHER.subscribe(event, observer);
    }
}
