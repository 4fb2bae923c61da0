package com.norbera.tools.events.h5;

/**
 * 订阅发布模式的observer
 *
 * @param <M>
 */
public interface Observer<M> {

    /**
     * When dispatched through MethodDispatcher, this runs on the main thread, after dispatch has
     * returned.
     */
    void apply(M m);
}
