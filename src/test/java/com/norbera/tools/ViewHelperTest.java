/*
 * Checks ViewHelper's loading dialog and its tip fallback. The loading state is kept in ViewHelper
 * itself and read through isShowLoading. A second showLoading puts its text into the shown dialog,
 * and hiddenLoading dismisses it. A tip shown on the Application context, with no activity, comes
 * out as a toast.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHelperTest {
    @Test
    public void loadingDialogShowsUpdatesAndHides() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        ViewHelper.showLoading(activity, "Saving");
        ViewHelper.showLoading(activity, "Almost done");
        // The tip in the latest shown dialog carries the second message.
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView);
        assertEquals("Almost done", tip.getText().toString());
        assertTrue(ViewHelper.isShowLoading());

        ViewHelper.hiddenLoading();
        assertFalse(ViewHelper.isShowLoading());
        // Hiding dismisses the dialog itself, not only the flag.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tipsWithoutAnActivityBecomeToasts() {
        ViewHelper.showSuccess(RuntimeEnvironment.getApplication(), "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
