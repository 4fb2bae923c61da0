/*
 * Serializable holder for a single registration id string, with a plain getter and setter.
 */
package com.norbera.tools.push;

import java.io.Serializable;

public class XiaomiPushEntity implements Serializable {

    String mRegId;

    public String getmRegId() {
        return mRegId;
    }

    public void setmRegId(String mRegId) {
        this.mRegId = mRegId;
    }
}
