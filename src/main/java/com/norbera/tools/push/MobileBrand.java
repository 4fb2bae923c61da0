/*
 * String constants for phone brand names. Their letter case differs from one to another, so code
 * comparing a device brand with equals must match each value exactly as written.
 */
package com.norbera.tools.push;

/**
 * Description : 手机品牌常量
 */
public class MobileBrand {

    public static final String HUAWEI = "Huawei";
    public static final String XIAOMI = "Xiaomi";
    public static final String OPPO = "OPPO";
    public static final String VIVO = "vivo";
    public static final String MEIZU = "Meizu";
    public static final String SAMSUNG = "samsung";
    public static final String LENOVO = "LENOVO";
    public static final String ZTE = "ZTE";
    public static final String YULONG = "YuLong";
    public static final String LG = "LG";
    public static final String LETV = "Letv";
    public static final String SONY = "Sony";

}
