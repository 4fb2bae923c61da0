/*
 * Lazily created singleton that starts OAID retrieval once and serves a device identifier.
 * getInstance builds the instance and runs init, which drives MiitHelper. MiitHelper writes the
 * static support flag and error code, and the appIdsUpdater callback stores the OAID in a static
 * field. getDeviceOaid reads that state and falls back to DeviceUtil.getUniqueID when OAID is
 * unsupported or not yet known.
 */
package com.norbera.tools.oaid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class OaidManager {
    private static volatile OaidManager instance;
    /**
     * Starts as true, so OAID is assumed available until MiitHelper reports otherwise.
     */
    private static boolean isSupportOaid = true;
    private static String oaid;
    private static int errorCode;
    private MiitHelper.AppIdsUpdater appIdsUpdater = new MiitHelper.AppIdsUpdater() {
        @Override
        public void OnIdsAvalid(String ids) {
            Log.e("++++++ids: ",String.valueOf(ids));
            oaid = ids;
        }
    };

    private String getOaid() {
        return oaid;
    }

    private String getErrorCode() {return String.valueOf(errorCode);}

    //是否支持oaid
    private static boolean isSupportOaid(){
        return isSupportOaid;
    }

    public static void setIsSupportOaid(boolean isSupport){
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport,int code){
        isSupportOaid = isSupport;
        errorCode = code;
    }

    private OaidManager() {
    }

    /**
     * 初始化及获取唯一标识 {@link OaidManager}
     *
     * @return {@link OaidManager}
     */
    public static OaidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager();
                    instance.init(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until getInstance has run once.
     */
    public static OaidManager get() {
        return instance;
    }

    protected void init(Context context){
        try{
            MiitHelper miitHelper = new MiitHelper(appIdsUpdater);
            miitHelper.getDeviceIds(context.getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            oaid = "";
        }
    }

    /**
     * 获取唯一标识 OAID
     *
     * @param context 上下文，使用 applicationContext
     * @return OAID
     */
    public String getDeviceOaid(Context context) {
        String temp;
        if (isSupportOaid()) {// 先判断有没有开启 OAID
            temp = getOaid();
        } else {
            Log.e("odid"," ErrorCode "+ getErrorCode() );
            temp = DeviceUtil.getUniqueID(context);//获取其他唯一标识的方法
        }
        // This also covers the case where the callback has not delivered an OAID yet: oaid is
        // still null, TextUtils.isEmpty is true, and the DeviceUtil id is returned.
        if (TextUtils.isEmpty(temp) || temp.equals("00000000-0000-0000-0000-000000000000")) {
            temp = DeviceUtil.getUniqueID(context);
        }
        return temp;
    }


}
