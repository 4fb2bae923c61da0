/*
 * Carries one call from the web page, made of an event name, an optional parameter string and an
 * optional callback id. The fields are set by the constructors or filled from the JSON keys
 * method, parameter and callback_id.
 */
package com.norbera.tools.events.h5.impl;

import com.google.gson.annotations.SerializedName;
import com.norbera.tools.events.h5.Method;

public class H5Method implements Method {
    @SerializedName("method")
    public String name;

    @SerializedName("parameter")
    public String parameter;

    // add callback id for define the observer of callback code.
    @SerializedName("callback_id")
    public String callbackId;

    /**
     * Leaves every field null; the shorter constructors leave the unnamed fields null as well.
     */
    public H5Method() {
    }

    public H5Method(String name) {
        this.name = name;
    }

    public H5Method(String name, String parameter) {
        this.name = name;
        this.parameter = parameter;
    }

    public H5Method(String name, String parameter, String callback) {
        this.name = name;
        this.parameter = parameter;
        this.callbackId = callback;
    }

    /**
     * This value is the dispatcher's lookup key, so a null or empty name is never delivered.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getParameter() {
        return parameter;
    }

    @Override
    public String getCallback() {
        return callbackId;
    }
}
