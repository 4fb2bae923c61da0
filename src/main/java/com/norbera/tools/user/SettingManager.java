/*
 * Keeps the app's user settings in one private SharedPreferences file through a process-wide
 * singleton. It holds consent flags, the main and current user ids, a weight unit, the chosen
 * language name and arbitrary lists stored as JSON. init or getInstance must run before get(),
 * which only returns the existing instance and is null until then. Each write uses commit, which
 * finishes writing to disk before it returns and blocks the calling thread.
 */
package com.norbera.tools.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences 设置类
 */

public class SettingManager {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile SettingManager instance;
    private final String SHARE_PREFERENCES = "set";
    private final String isAgreeProtocol = "IS_AGREE_PROTOCOL";
    private final static String is_agree_permission_camera = "is_agree_permission_camera";
    private final static String is_agree_permission_write = "is_agree_permission_write";
    private final static String is_authTaobao_permission = "is_authTaobao_permission";
    private final static String USER_ID = "USER_ID";
    private final static String MAIN_USER_ID = "MAIN_USER_ID";
    private final static String WEIGHT_UNIT = "WEIGHT_UNIT";
    private final static String LanguageType = "LanguageType";

    private SharedPreferences spf;


    /**
     * getInstance always passes the application context, so the singleton does not keep an
     * activity alive.
     */
    Context context;

    private SettingManager(Context context) {
        this.context = context;
        spf = context.getSharedPreferences(SHARE_PREFERENCES,
                Context.MODE_PRIVATE);
    }

    public static SettingManager getInstance(Context context) {
        if (null == instance) {
            synchronized (SettingManager.class) {
                if (null == instance) {
                    // Only the first caller's context is used; later calls return the same
                    // instance whatever context they pass.
                    instance = new SettingManager(context.getApplicationContext());
                }
            }
        }
        return instance;

    }

    /**
     * Application初始化
     *
     * @param context Context
     */
    public static void init(@NonNull Context context) {
        getInstance(context.getApplicationContext());
    }

    public static SettingManager get() {
        return instance;
    }

    public boolean isAgreeProtocol() {
        return spf.getBoolean(isAgreeProtocol, false);
    }

    public void setIsAgreeProtocol(boolean isAgree) {
        spf.edit().putBoolean(isAgreeProtocol, isAgree).commit();
    }

    public void setIs_agree_permission_camera(boolean is_agree_permission_camera) {
        spf.edit().putBoolean(SettingManager.is_agree_permission_camera, is_agree_permission_camera).commit();
    }

    public boolean isAgreeCameraPermission() {
        // The camera and write-permission flags default to true when never set, while the protocol
        // flag and the authorization flag below default to false.
        return spf.getBoolean(SettingManager.is_agree_permission_camera, true);
    }


    public void setIs_agree_permission_write(boolean is_agree_permission_write) {
        spf.edit().putBoolean(SettingManager.is_agree_permission_write, is_agree_permission_write).commit();
    }

    public boolean isAgreeWritePermission() {
        return spf.getBoolean(SettingManager.is_agree_permission_write, true);
    }

    public void setIs_authTaobao_permission(boolean is_authTaobao_permission) {
        spf.edit().putBoolean(SettingManager.is_authTaobao_permission, is_authTaobao_permission).commit();
    }

    public boolean isAuthTaobaoPermission() {
        return spf.getBoolean(SettingManager.is_authTaobao_permission, false);
    }

    /**
     * 获取主用户id
     */
    public String getMainUid() {
        return spf.getString(MAIN_USER_ID, "");
    }

    public void setMainUid(String mainUid) {
        spf.edit().putString(MAIN_USER_ID, mainUid).commit();
    }

    /**
     * 获取用户id
     */
    public String getUid() {
        return spf.getString(USER_ID, "");
    }

    public void setUid(String uid) {
        spf.edit().putString(USER_ID, uid).commit();
    }

    /**
     * 获取体重单位
     */
    public int getWeightUnit() {
        return spf.getInt(WEIGHT_UNIT, 0);
    }

    public void setWeightUnit(int weightUnit) {
        spf.edit().putInt(WEIGHT_UNIT, weightUnit).commit();
    }

    /**
     * 设置app语言
     *
     * @param LanguageValue 语言
     */
    public void setLanguage(String LanguageValue) {
        spf.edit().putString(LanguageType, LanguageValue).commit();
    }

    /**
     * 获取当前设置的语言
     *
     * @return 当前语言
     */
    public String getLanguageCache() {
        // With nothing saved, the default is the display name of the current configuration's
        // language, or a bare language code if that language is not in LanguageUtil.Language.
        return spf.getString(LanguageType, LanguageUtil.getLanguageFullName(context));
    }

    /**
     * Signs the user out: the stored main uid and current uid go, the other settings stay.
     */
    public void clean() {
        spf.edit().remove(MAIN_USER_ID).remove(USER_ID).commit();
    }


    public <T> void setDataList(String key, List<T> datalist) {
        // A null or empty list stores null, which SharedPreferences treats as removing the key, so
        // getDataList then returns null rather than an empty list.
        if (null == datalist || datalist.size() <= 0)
            spf.edit().putString(key, null).commit();
        else {
            Gson gson = new Gson();
            String strJson = gson.toJson(datalist);

            spf.edit().putString(key, strJson).commit();
        }

    }

    /**
     * clazz must be an array type such as Foo[].class, because the stored JSON is parsed as an
     * array.
     */
    public <T> List<T> getDataList(String key, Class<T[]> clazz) {
        List<T> datalist = null;
        String strJson = spf.getString(key, null);
        Gson gson = new Gson();
        if (null != strJson && !TextUtils.isEmpty(strJson)) {
            T[] array = gson.fromJson(strJson, clazz);
            if (null != array) {
                // Arrays.asList gives a fixed-size list, so copying it into an ArrayList lets
                // callers add and remove items. A missing or empty key leaves datalist null.
                List<T> list = Arrays.asList(array);
                datalist = new ArrayList<T>(list);
            }

        }

        return datalist;
    }
}
