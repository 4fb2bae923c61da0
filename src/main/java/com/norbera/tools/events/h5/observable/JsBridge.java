/*
 * Holds the one dispatcher that H5's static methods and JsObservable share.
 */
package com.norbera.tools.events.h5.observable;

import com.norbera.tools.events.h5.Dispatcher;
import com.norbera.tools.events.h5.Method;
import com.norbera.tools.events.h5.impl.MethodDispatcher;

class JsBridge {

    public static final Dispatcher<Method> DISPATCHER = new MethodDispatcher<>();

}
