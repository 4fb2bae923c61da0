/*
 * Process-wide registry holding two maps keyed by string tags, one of objects and one of classes.
 * Callers register entries with routerT and routerV and read them back with invokT and invokV.
 * getObject returns the registered object or, failing that, instantiates the class stored under
 * RouterHttpClassKey.KEY_MODULE_HTTP_HTTPUTIL, which RouterModule then calls by reflection.
 */
package com.norbera.tools.router;

import java.util.concurrent.ConcurrentHashMap;

/**
 * desc: Reflect utils
 */
public class RouterClassUtil implements RouterInter<Object,Class<? extends Object>>{
    private static RouterClassUtil mInstance;
    /**
     * ConcurrentHashMap rejects null keys and values, so a null tag, or registering null, throws
     * NullPointerException.
     */
    private ConcurrentHashMap<String, Class<? extends Object>> mClassMap;
    private ConcurrentHashMap<String, Object> mObjectMap;

    private RouterClassUtil(){
        mClassMap = new ConcurrentHashMap<String, Class<? extends Object>>();
        mObjectMap = new ConcurrentHashMap<String, Object>();
    }

    public static RouterClassUtil getInstance(){
        if (mInstance == null){
            synchronized (RouterClassUtil.class) {
                if (mInstance == null){
                    mInstance = new RouterClassUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * transfer any object by passing args
     *
     * @param tag
     * @param o
     */
    @Override
    public void routerT(String tag, Object o) {
        Object old = mObjectMap.get(tag);
        if (old == null)
            mObjectMap.put(tag, o);
        else {

            // Either branch stores o, so a later registration under the same tag replaces the
            // earlier one.
            if (o != old) {
                mObjectMap.put(tag, o);
            }
        }
    }

    @Override
    public Object invokT(String tag) {
        return mObjectMap.get(tag);
    }

    /**
     * transfer class
     *
     * @param tag
     * @param v
     */
    @Override
    public void routerV(String tag,Class<?> v) {
        Class<? extends Object> old = mClassMap.get(tag);

        if(old == null)
            mClassMap.put(tag,v);
        else {
            if (v != old) {
                //if class changed ,then to save new transfer class
                mClassMap.put(tag, v);
            }
        }
    }


    @Override
    public Class<? extends Object> invokV(String t) {
        return mClassMap.get(t);
    }

    public  Object getObject(String className){
        Object o = invokT(className);
        if(o == null){
            try {
                // falls back to the registered http library class
                Class<? extends Object> aClass = invokV(RouterHttpClassKey.KEY_MODULE_HTTP_HTTPUTIL);
                if(aClass != null){
                    // newInstance needs an accessible no-argument constructor. The result is not
                    // cached, so every call without a registered object creates a fresh instance,
                    // and a failure prints a trace and returns null.
                    o = aClass.newInstance();
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return o;
    }
}
