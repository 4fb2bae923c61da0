/*
 * Asks for runtime permissions and reports each outcome through two overridable hooks,
 * havePermissionCallBack and noHavePermissionCallBack. A check method calls the granted hook at
 * once below API 23 or when the permission is already held; otherwise it asks the system, whose
 * answer returns in onRequestPermissionsResult and is split per permission by setPermissionResult.
 * It also repeats the context, settings and status-bar helpers of BaseFragment and offers empty
 * click-event hooks.
 */
package com.norbera.tools.component4.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.norbera.android.utils.LogUtil;
import com.norbera.tools.PermissionManager;
import com.norbera.tools.ResourceUtils;
import com.norbera.tools.user.SettingManager;
import com.norbera.tools.view.StatusBarUtil;

import java.util.Map;

public abstract class BasePermmissionFragment extends BaseMvpFragment {
    static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
    static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_CAMERA = 0x1001;
    protected final int PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1000;
    protected final int PERMISSIONS_REQUEST_ACCESS_COARSE_WRITE = 1001;
    int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_CALL_PHONE = 0x1002;
    /**
     * These fields hide the same-named fields of BaseFragment; both copies are set in onAttach,
     * and code in this class reads its own copy.
     */
    protected SettingManager settingManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getContext();
        settingManager = SettingManager.getInstance(context);
    }

    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Below API 23 the result is always false, unlike the check methods, which treat those
     * versions as granted.
     */
    protected boolean hasGpsAuth() {
        boolean hasAuth = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasAuth = PermissionManager.with(getActivity()).permissions(Manifest.permission.ACCESS_FINE_LOCATION).check();
        }
        return hasAuth;
    }

    protected boolean hasWriteExternalStorageAuth() {
        boolean hasAuth = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasAuth = PermissionManager.with(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
        }
        return hasAuth;
    }

    /**
     * Any exception from the check or the request is printed and swallowed, so neither hook runs
     * in that case.
     */
    protected void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {

                if (ContextCompat.checkSelfPermission(getContextNotNull(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);


                } else {
                    havePermissionCallBack(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            havePermissionCallBack(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Returns the context stored in this class's onAttach; it is null before attach.
     */
    public Context getContextNotNull() {

        return mContext;

    }

    /**
     * Same flow as checkLocationPermission for writing external storage; the request reuses
     * MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION, so its answer goes through the same result
     * path.
     */
    protected void checkSDCardPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//Android 6.0与SDK版本23关联

            havePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        //验证是否许可权限

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有权限
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
        } else {
            havePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Receives the permission name when it is held or has just been granted; empty by default.
     */
    protected void havePermissionCallBack(String permissionName) {

    }

    /**
     * Receives the permission name when the request was denied; empty by default.
     */
    protected void noHavePermissionCallBack(String permissionName) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // All three handled codes are routed alike, so the hooks tell outcomes apart by
            // permission name, not by code; other codes, such as
            // PERMISSIONS_REQUEST_ACCESS_COARSE_WRITE, reach no hook.
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION:
            case PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION:
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_CAMERA:
                setPermissionResult(permissions, grantResults);
                break;
        }
    }

    /**
     * Pairs each grant result with the permission at the same index: a camera request answered
     * with PERMISSION_DENIED calls noHavePermissionCallBack with the camera permission. An empty
     * result array, as returned when the request is cancelled, calls neither hook.
     */
    private void setPermissionResult(String[] permissions, int[] grantResults) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults.length > 0) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//如果权限被允许

                    havePermissionCallBack(permissions[i]);

                } else {
                    noHavePermissionCallBack(permissions[i]);
                }
            }
        }
    }

    /**
     * Checks through getActivity(), so it must run only while the fragment is attached.
     */
    protected void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_ACCESS_COARSE_CAMERA);
            } else {
                havePermissionCallBack(Manifest.permission.CAMERA);
            }
        } else {
            havePermissionCallBack(Manifest.permission.CAMERA);
        }
    }

    /**
     * Same stepped top margin as BaseFragment's version, but colour and bar height are read
     * through this class's mContext.
     */
    @Override
    protected void setStatusBarDark(View view, int color, boolean fitsSystemWindows) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.init();
        bar.statusBarDarkFont(false).statusBarColor(color).fitsSystemWindows(fitsSystemWindows).init();
        view.setBackgroundColor(ResourceUtils.getColor(mContext, color));


        int stateBarHeight = StatusBarUtil.getStateBarHeight(mContext);
        LogUtil.d("stateBarHeight = " + stateBarHeight);
        if (stateBarHeight >= 110) {
            StatusBarUtil.setMargins(view, 0, 110, 0, 0);
        } else if (stateBarHeight >= 90) {
            StatusBarUtil.setMargins(view, 0, 90, 0, 0);
        } else if (stateBarHeight >= 65) {
            StatusBarUtil.setMargins(view, 0, 65, 0, 0);
        } else {
            StatusBarUtil.setMargins(view, 0, stateBarHeight, 0, 0);
        }
    }

    /**
     * Empty hooks for subclasses to report click events, with or without parameters.
     */
    protected void clickEventCallBack(String clickEvent, Map eventParams) {

    }

    public void clickEventCallBack(String clickEvent) {

    }
}
