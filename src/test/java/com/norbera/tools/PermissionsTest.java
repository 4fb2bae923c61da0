/*
 * Covers the tools package's two permission helpers against a Robolectric FragmentActivity.
 * PermissionManager reports through a Request subclass: a permission already granted is answered
 * at once, while a missing one goes to the system request, and the test delivers its denial by
 * hand. Permissions goes through RxPermissions and reports a single boolean. Both tests record
 * answers as text in the answers list.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.norbera.tools.permissionManager.Request;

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
public class PermissionsTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own activity
     * and its own answers list.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final List<String> answers = new ArrayList<>();

    @Test
    public void permissionManagerReportsGrantAndDenial() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionManager.with(activity).permissions(Manifest.permission.CAMERA).request(new Answer());
        // READ_CALENDAR is not granted, so this call leads to the request the test answers below.
        PermissionManager.with(activity).permissions(Manifest.permission.READ_CALENDAR).request(new Answer());
        // The system dialog (asked for by the headless fragment) answers "deny".
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Robolectric records the request as an activity started for result, and the names are
        // read back so the reply carries the same ones.
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        Intent result = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        // Delivering the reply for that same intent completes the pending request, and its single
        // DENIED entry covers the one name.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // The CAMERA answer "granted" comes first, then the denial with an empty first list and
        // READ_CALENDAR in the second.
        assertEquals("[granted, denied [][android.permission.READ_CALENDAR]]", answers.toString());
        assertEquals(false, PermissionManager.hasPermission(activity, Manifest.permission.READ_CALENDAR));
    }

    @Test
    public void permissionsAskTheSystemThroughRxPermissions() {
        Permissions.request(activity, new String[]{Manifest.permission.CAMERA}, granted -> answers.add("" + granted));
        // Robolectric records the requestPermissions call, and its request code and names are
        // passed back unchanged.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The grant is applied before the result is delivered, so the app's permission state
        // agrees with the result it receives.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("[true]", answers.toString());
    }

    /**
     * Request subclass that turns each callback into a text entry, with the denial joining its two
     * lists.
     */
    private class Answer extends Request {
        @Override public void granted() { answers.add("granted"); }
        @Override public void denied(List<String> askAgain, List<String> never) { answers.add("denied " + askAgain + never); }
    }
}
