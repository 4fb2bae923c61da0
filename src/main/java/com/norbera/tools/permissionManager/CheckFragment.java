/*
 * Headless retained fragment that checks and requests Android runtime permissions and reports the
 * outcome to a Request callback. The caller sets the callback with setCheckCallback and then calls
 * checkAndRequest. Permissions still missing go to requestPermissions, and the system's answer
 * arrives in onRequestPermissionsResult, which sorts the refusals and calls granted or denied.
 * check only reports the current state without asking. Below API 23, every permission counts as
 * granted.
 */
package com.norbera.tools.permissionManager;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class CheckFragment extends Fragment {

    /**
     * Each result path reads this callback, and when it is null the outcome is dropped silently.
     */
    private Request request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the instance, and so the callback, across configuration changes while a permission
        // dialog is open.
        setRetainInstance(true);
    }

    /**
     * 权限条件判断
     *
     * @param permissions 所需权限集
     */
    public boolean check(String[] permissions) {
        boolean isGranted = true;
        if (permissions == null || permissions.length == 0) {
            return isGranted;
        }
        //表示系统在6.0以下，直接视为已授权
        if (!isRuntimePermissionSupported()) {
            return true;
        }
        final List<String> permissionsDenied = new ArrayList<>();
        for (final String permission : permissions) {
            // getActivity() must be non-null, so the fragment has to be attached before check
            // runs.
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsDenied.add(permission);
            }
        }
        isGranted = permissionsDenied.size() == 0;
        return isGranted;
    }

    /**
     * 对传入的权限参数进行检测
     * 未授予的权限通过 requestPermissions() 向用户申请；
     * 用户拒绝过但并没有勾选“不再提醒”，在onRequestPermissionsResult() 中添加到 rationalePermissions；
     * 用户拒绝并勾选“不再提醒”者，添加到 permissionsNeverDenied
     */
    public void checkAndRequest(String[] permissions) {
        if (permissions == null || permissions.length == 0) {
            return;
        }
        //表示系统在6.0以下，直接执行granted()
        if (!isRuntimePermissionSupported()) {
            final Request callback = request;
            if (callback == null) {
                return;
            }
            callback.granted();
            return;
        }
        final List<String> permissionsDenied = new ArrayList<>();
        for (final String permission : permissions) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // 检查申请的权限是否已经被授予:未授予
                permissionsDenied.add(permission);
            }
        }
        if (permissionsDenied.size() > 0) {
            // 之前请求过但被拒绝了/第一次请求
            // 向用户申请权限
            final String[] params = permissionsDenied.toArray(new String[permissionsDenied.size()]);
            // Only the missing permissions are asked for; 66 is the code that
            // onRequestPermissionsResult matches, and results under other codes are ignored.
            requestPermissions(params, 66);
        } else {
            // 权限都被授予了
            final Request callback = request;
            if (callback == null) {
                return;
            }
            callback.granted();
            return;
        }
    }

    /**
     * @param requestCode  请求码
     * @param permissions  被要求的权限组名
     * @param grantResults 被同意（0）或被拒绝（-1）的权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 66) {
            boolean allGranted = true;
            final List<String> rationalePermissions = new ArrayList<>();
            final List<String> permissionsNeverDenied = new ArrayList<>();
            // Example: asking for CAMERA and LOCATION, with CAMERA allowed and LOCATION refused
            // without ticking never ask again, gives denied([LOCATION], []). An empty grantResults
            // array leaves allGranted true, so granted() is called.
            for (int i = 0; i < grantResults.length; i++) {
                // 也可以通过 grantResults[i]==0 判断权限是同意还是拒绝
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    //返回shouldShowRequestPermissionRationale,表示用户拒绝了弹框但是没有勾选"禁止后不再询问"
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        rationalePermissions.add(permissions[i]);
                    } else {
                        //用户在系统选项勾选了"禁止后不再询问",再次询问时会直接给权限拒绝回调
                        permissionsNeverDenied.add(permissions[i]);
                    }
                    allGranted = false;
                }
            }
            final Request callback = request;
            if (callback == null) {
                return;
            }
            if (allGranted) {
                // 表示所有权限被允许
                callback.granted();
            } else {
                callback.denied(rationalePermissions,permissionsNeverDenied);
            }
        }
    }

    boolean isRuntimePermissionSupported() {
        // Runtime permissions exist from API 23 (M); below that, both check paths treat every
        // permission as granted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public Request getCheckCallback() {
        return request;
    }

    public void setCheckCallback(Request request) {
        this.request = request;
    }
}
