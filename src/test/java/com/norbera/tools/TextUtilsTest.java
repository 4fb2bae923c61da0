/*
 * Checks two TextUtils helpers. textviewMaxline limits a TextView to a number of lines once the
 * view has been laid out, and captureName upper-cases a lowercase first letter.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextUtilsTest {

    @Test
    public void maxLineCutsTextAtLastLineWithEllipsisAfterLayout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TextView tv = new TextView(activity);
        // A fixed 200-pixel width with wrap-content height gives the view a real layout to count
        // lines in.
        activity.setContentView(tv, new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextUtils.textviewMaxline(tv, 1, "one\ntwo\nthree");
        // Idling runs the pending layout work before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With one line allowed, "one\ntwo\nthree" becomes the first line followed by "...".
        assertEquals("one...", tv.getText().toString());
    }

    @Test
    public void captureNameRaisesOnlyALowercaseFirstLetter() {
        assertEquals("Kg", TextUtils.captureName("kg"));
        assertEquals("Kg", TextUtils.captureName("Kg"));
    }
}
