/*
 * Fluent runtime-permission helper. with attaches, or reuses, a headless CheckFragment tagged
 * PermissionManager on the activity; permissions stores the names; check or request hands them to
 * that fragment. Call permissions before check or request, since both pass the stored array on.
 */
package com.norbera.tools;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import com.norbera.tools.permissionManager.CheckFragment;
import com.norbera.tools.permissionManager.Request;

public class PermissionManager {

    private CheckFragment checkFragment;

    private String[] requestedPermissions;

    private PermissionManager(Activity activity) {
        if (checkFragment == null) {
            checkFragment = (CheckFragment) activity.getFragmentManager().findFragmentByTag("PermissionManager");
            if (checkFragment == null) {
                checkFragment = new CheckFragment();
                FragmentManager fm = activity.getFragmentManager();
                // Committing with state loss allowed lets this run after the activity has saved
                // state. Executing pending transactions attaches the fragment at once, so a later
                // lookup by tag finds it.
                fm.beginTransaction().add(checkFragment, "PermissionManager").commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        }
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager permissions(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("PermissionManager requires at least one input permission");
        }
        this.requestedPermissions = permissions;
        return this;
    }

    public boolean check() {
        return checkFragment != null && checkFragment.check(requestedPermissions);
    }

    public void request(Request request) {
        if (checkFragment != null) {
            checkFragment.setCheckCallback(request);
            checkFragment.checkAndRequest(requestedPermissions);
        }
    }

    public static boolean hasPermission(Activity context, String permission) {
        // Below API 23 this returns false without creating a manager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionManager.with(context).permissions(permission).check();
    }
}
