/*
 * Collects the shared request headers and passes them to the OkHttps singleton, whose header
 * interceptor holds them. Values come from app info, the device id, the OAID and the stored main
 * user id. They are read at the time of the call, so a later change, such as a new uid, takes
 * effect only after updateHttpHeaders runs again.
 */
package com.norbera.tools.net.http;

import android.content.Context;

import com.norbera.android.app.Apps;
import com.norbera.android.sys.Systems;
import com.norbera.tools.oaid.OaidManager;
import com.norbera.tools.user.SettingManager;

import java.util.HashMap;
import java.util.Map;

/**
 * http的公共参数header修改工具类
 */
public class OkHttpHeaderUtils {

    private static final String HEADER_KEY_VERSION = "version";
    private static final String HEADER_KEY_IMEI = "imei";
    private static final String HEADER_KEY_PLATFORM = "platForm";
    private static final String HEADER_KEY_CHANNEL = "channel";
    private static final String HEADER_KEY_TOKEN = "token";
    private static final String HEADER_KEY_UID = "uid";
    //金融广告使用
    private static final String HEADER_KEY_DEVICE_TYPE = "deviceType";
    private static final String HEADER_KEY_DEVICE_VALUE = "deviceValue";
    private static final String HEADER_KEY_ONLINE_PHONE_NUM = "onlinePhoneNum";

    public static void updateHttpHeaders(Context context){
        // A fresh HashMap is built on every call, which accepts null values, so an unset value
        // from any source goes in as null.
        Map<String,String> postHeader = new HashMap<>();
        SettingManager manager = SettingManager.getInstance(context);

        postHeader.put(HEADER_KEY_VERSION, Apps.getVersionName(context));
        postHeader.put(HEADER_KEY_IMEI, Systems.getUniqueID(context));
        postHeader.put(HEADER_KEY_PLATFORM, "Android");
        postHeader.put(HEADER_KEY_CHANNEL, Apps.getChannelName(context));
        postHeader.put(HEADER_KEY_UID, manager.getMainUid());

        //金融专用
        postHeader.put(HEADER_KEY_DEVICE_TYPE, "OAID");
        postHeader.put(HEADER_KEY_DEVICE_VALUE, OaidManager.getInstance(context).getDeviceOaid(context));

        // OkHttps.get() builds the shared client on first use, so this call can also be the one
        // that creates it.
        OkHttps.get().updateHeaders(postHeader);
    }

    /**
     * 公共Headers
     * @return
     */
    public static Map<String,String> headers(){
        // Returns whatever the interceptor currently holds, from the last update or setHeader
        // call.
        return OkHttps.get().headers();
    }
}
