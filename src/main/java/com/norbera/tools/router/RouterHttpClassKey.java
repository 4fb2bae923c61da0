/*
 * Holds the tag under which RouterClassUtil.getObject looks up its fallback class.
 */
package com.norbera.tools.router;

public class RouterHttpClassKey {
    /**
     * http library class
     */
    public static final String KEY_MODULE_HTTP_HTTPUTIL = "**.**.**.util.HttpLibUtil";
}
