/*
 * Package-private subclass of the library OkHttpUtils that only passes a client to the parent
 * constructor.
 */
package com.norbera.tools.net.http;

import okhttp3.OkHttpClient;

class OkHttpUtils extends com.zhy.http.okhttp.OkHttpUtils {

    public OkHttpUtils(OkHttpClient client) {
        super(client);
    }
}
