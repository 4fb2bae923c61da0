package com.norbera.tools.events.h5;

import android.webkit.JavascriptInterface;

import com.norbera.tools.events.h5.impl.H5Method;
import com.norbera.tools.events.h5.observable.H5;

public class H5JavascriptInterface {

    /**
     * @param name method-name
     * @param p    parameter
     */
    @JavascriptInterface
    public void onevent(String name, String p) {
        // Forwards with no callback id, so getCallback() on the resulting method returns null.
        onevent(name, p, null);
    }

    /**
     * <p>把事件分发给已订阅该名称的observer</p>
     *
     * @param name     method-name
     * @param p        parameter
     * @param callback callback id
     */
    @JavascriptInterface
    public void onevent(String name, String p, String callback) {
        // Fire-and-forget: whether any observer matched is not reported back to the page.
        H5.dispatch(new H5Method(name, p, callback));
    }
}
