/*
 * Drives BrightnessActivity. It opens in automatic mode with the window brightness left to the
 * system. Switching automatic off shows the seek bar and applies a manual level, and dragging the
 * seek bar changes that level. A second activity created afterwards starts in manual mode with the
 * last level, so both the mode and the level are kept between instances. touch sends single motion
 * events stamped with the current uptime.
 */
package com.norbera.tools.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.norbera.tools.R;
import com.norbera.tools.widget.SeekBarLayoutImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrightnessActivityTest {
    @Test
    public void manualBrightnessFollowsTheSeekBarAndIsKept() {
        BrightnessActivity activity = Robolectric.setupActivity(BrightnessActivity.class);
        assertEquals("Brightness", ((TextView) activity.findViewById(R.id.app_toolbar_title)).getText().toString());
        Switch automatic = activity.findViewById(R.id.brightness_id_switch_bar);
        assertTrue(automatic.isChecked());
        // -1 is the window's no-override value, which leaves brightness to the system setting.
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);

        automatic.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brightness_id_seek_layout).getVisibility());
        // Turning automatic off applies 0.4, the level at the seek bar's left end.
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 1e-4f);

        // Drag the thumb from the left end to the middle: 0.4 + 0.5 * 0.6.
        SeekBarLayoutImpl seek = activity.findViewById(R.id.brightness_id_seek_bar);
        seek.draw(new Canvas(Bitmap.createBitmap(seek.getWidth(), seek.getHeight(), Bitmap.Config.ARGB_8888)));
        int y = seek.getHeight() / 2;
        // x 1 is the left end, and the move that follows goes half the width further.
        touch(seek, MotionEvent.ACTION_DOWN, 1, y);
        touch(seek, MotionEvent.ACTION_MOVE, 1 + seek.getWidth() / 2f, y);
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 1e-4f);

        BrightnessActivity again = Robolectric.setupActivity(BrightnessActivity.class);
        assertFalse(((Switch) again.findViewById(R.id.brightness_id_switch_bar)).isChecked());
        // The new instance restores the kept manual level, 0.7.
        assertEquals(0.7f, again.getWindow().getAttributes().screenBrightness, 1e-4f);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
