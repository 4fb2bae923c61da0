package com.norbera.tools.events.h5.observable;

import com.norbera.tools.events.h5.Method;
import com.norbera.tools.events.h5.Observer;

/**
 * <p>
 * h5调用webView原生方法
 * <p>
 * <h4>使用步骤</h4><br/>
 *
 * <p>1、生命周期组件中监听<br/>
 * <p>
 * <pre>{@code
 *      H5.create("shareDishEvent")
 *                 .subscribe(shareEvent -> {
 *                     // share dish
 *                 });
 * }</pre>
 * <p>
 * <p>2、生命周期组件生命周期结束时注销<br/>
 *
 * <pre>{@code
 * @Override
 * protected void onDestroy() {
 * super.onDestroy();
 * H5.dispose();
 * }
 * }</pre>
 *
 * @param <M>
 */
public abstract class H5<M extends Method> {

    /**
     * 创建H5的Observable
     *
     * @param event 事件名称
     * @return the ObservableH5 impl
     */
    public static H5<Method> create(String event) {
        // Each call returns a new object, but the subscription itself lives in the shared
        // dispatcher.
        return new JsObservable(event);
    }

    // dispose
    public static void dispose() {
        // Clears every subscription in the process, because all H5 instances share
        // JsBridge.DISPATCHER.
        JsBridge.DISPATCHER.dispose();
    }

    public static void dispose(String... name) {
        JsBridge.DISPATCHER.dispose(name);
    }

    // internal dispatch method
    public static void dispatch(Method method) {
        // The dispatch result is dropped, so an unmatched name is silently ignored.
        JsBridge.DISPATCHER.dispatch(method);
    }

    /**
     * Registers under the event name passed to create; a later subscribe for the same name
     * replaces this one.
     */
    public void subscribe(Observer<M> observer) {
        callSubscribe(observer);
    }

    protected abstract void callSubscribe(Observer<M> observer);
}
