/*
 * Checks that DialogUtils.Builder.create wraps a supplied view in a dialog which, once shown, is
 * the latest dialog Robolectric tracked and puts that view on screen.
 */
package com.norbera.tools.dialog;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilsTest {
    @Test
    public void showsAViewInAToolsDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView view = new TextView(activity);
        DialogUtils dialog = new DialogUtils.Builder(activity).create(view);
        dialog.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window, so it proves the view sits in the shown dialog.
        assertTrue(view.isShown());
    }
}
