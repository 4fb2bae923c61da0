/*
 * Checks that BasePermmissionFragment reports each permission check through havePermissionCallBack
 * or noHavePermissionCallBack, in the order the checks run. Camera is granted up front, while
 * storage is left ungranted so the fragment asks the system. A denial is then fed back through the
 * activity's onRequestPermissionsResult, which must reach the fragment and produce the "no"
 * callback.
 */
package com.norbera.tools.component4.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.norbera.tools.R;
import com.norbera.tools.component4.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePermmissionFragmentTest {
    @Test
    public void checksAnswerThroughTheCallbacks() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Screen screen = new Screen();
        // commitNow attaches the fragment synchronously, so it is tied to its activity before the
        // checks run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // With camera already granted, the camera check is expected to answer "have" at once,
        // leaving storage as the request to answer.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.checkCameraPermission();
        screen.checkSDCardPermission();
        // The system dialog answers "deny".
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The result is routed with the request code and permissions the fragment actually asked
        // with, so the fragment can match it to its pending request.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("[have android.permission.CAMERA, no android.permission.WRITE_EXTERNAL_STORAGE]", screen.answers.toString());
        // After the denial, the fragment's own storage check must also report false.
        assertFalse(screen.hasWriteExternalStorageAuth());
    }

    /**
     * A minimal concrete fragment: it has no presenter, uses a layout from the library, and its
     * callbacks log each answer in call order.
     */
    public static class Screen extends BasePermmissionFragment {
        final List<String> answers = new ArrayList<>();

        @Override protected BasePresenter creatPresenter() { return null; }

        @Override protected int getLayoutId() { return R.layout.mdroid_load_dialog; }

        @Override protected void initData() { }

        @Override protected void havePermissionCallBack(String permission) { answers.add("have " + permission); }

        @Override protected void noHavePermissionCallBack(String permission) { answers.add("no " + permission); }
    }
}
