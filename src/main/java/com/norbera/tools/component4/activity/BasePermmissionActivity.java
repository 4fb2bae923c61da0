/*
 * Asks for external storage write access and reports each outcome to overridable hooks, so a
 * subclass only overrides havePermissionCallBack and noHavePermissionCallBack. Checking first lets
 * an already granted permission answer at once, with no system dialog.
 */
package com.norbera.tools.component4.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.IBaseView;

/**
 * A screen that asks a runtime permission and answers through havePermissionCallBack or
 * noHavePermissionCallBack, as BasePermmissionFragment does for fragments.
 */
public abstract class BasePermmissionActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpActivity<V, T> {
    /**
     * Request code that marks this class's own request among the permission results the activity
     * receives.
     */
    private static final int REQUEST_SDCARD = 0x21;

    protected void checkReadWritSdcardPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SDCARD);
        } else {
            havePermissionCallBack(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Empty by default; it is called both when the permission was already held and when it has
     * just been allowed.
     */
    protected void havePermissionCallBack(String permissionName) {
    }

    protected void noHavePermissionCallBack(String permissionName) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass and subclasses.
        if (requestCode == REQUEST_SDCARD) {
            // Each permission in the result gets its own callback; an empty result, as when the
            // request is interrupted, calls neither hook.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    havePermissionCallBack(permissions[i]);
                } else {
                    noHavePermissionCallBack(permissions[i]);
                }
            }
        }
    }
}
