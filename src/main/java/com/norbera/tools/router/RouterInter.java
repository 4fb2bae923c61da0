package com.norbera.tools.router;

/**
 * Tag-keyed registry: routerT and invokT store and read objects, and routerV and invokV store and
 * read classes.
 */
interface RouterInter<T,V>{

    /**
     * transfer any object by passing args
     * @param t
     * @param o
     */
    void routerT(String t,Object o);
    Object invokT(String t);

    /**
     * transfer class
     * @param v
     */
    void routerV(String className,Class<?> v);
    Class<? extends Object> invokV(String t);

}
