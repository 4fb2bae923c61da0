/*
 * Checks DialogLogoutInfo, a dialog that shows a given message and closes when its action button
 * is pressed. show fills the content view with the text, and the button click must dismiss the
 * dialog and fire the listener set through setOnCancelListener2.
 */
package com.norbera.tools.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.norbera.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogLogoutInfoTest {
    @Test
    public void showsTheNoticeUntilItsButtonIsPressed() {
        List<String> dismissed = new ArrayList<>();
        DialogLogoutInfo dialog = new DialogLogoutInfo(Robolectric.setupActivity(Activity.class));
        dialog.setOnCancelListener2(() -> dismissed.add("dismissed"));
        dialog.show("Signed in on another phone");
        assertEquals("Signed in on another phone", ((TextView) dialog.findViewById(R.id.dialog_logout_info_id_content)).getText().toString());

        dialog.findViewById(R.id.dialog_logout_info_id_action).performClick();
        assertFalse(dialog.isShowing());
        // The list holds exactly one entry, so the listener ran once for the single click.
        assertEquals("[dismissed]", dismissed.toString());
    }
}
