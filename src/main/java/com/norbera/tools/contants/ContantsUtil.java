/*
 * Shared constants: default avatar file names for each gender, a display URL for users with no
 * avatar set, and int request codes named for permissions.
 */
package com.norbera.tools.contants;

public class ContantsUtil {

    //用户默认头像-男
    public static final String USER_DEFAULT_HEAD_MAN = "201808201543.png";

    //用户默认头像-女
    public static final String USER_DEFAULT_HEAD_WOMEN = "201808201544.png";

    //用户默认头像-未设置, 用于显示
    public static final String USER_DEFAULT_DEFAULT_AVATAR = "https://avatar-images.example/nan_select.png";

    /**
     * These codes only need to differ from one another, so each result can be matched to the
     * request that made it.
     */
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_CALL_PHONE = 0x1002;
    public static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_CAMERA = 0x1001;

}
