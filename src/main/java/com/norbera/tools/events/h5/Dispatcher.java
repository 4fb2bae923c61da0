package com.norbera.tools.events.h5;

/**
 * observer-pattern
 *
 * @param <M>
 */
public interface Dispatcher<M extends Method> {

    /**
     * dispatch
     *
     * @return success -- true
     */
    boolean dispatch(M method);

    /**
     * subscribe
     */
    void subscribe(String name, Observer<M> observer);

    /**
     * dispose
     */
    void dispose();

    /**
     * dispose
     */
    void dispose(String... name);
}
