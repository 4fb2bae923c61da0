/*
 * Checks ActivityKit's helpers that pair starting or finishing an activity with a slide animation.
 * Starting must pass the intent on and queue push_left_in as the enter transition. Finishing from
 * the bottom must finish the activity and queue push_bottom_out as the exit transition.
 */
package com.norbera.tools.component4.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norbera.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityKitTest {
    @Test
    public void startsAndFinishesWithPushAnimations() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ActivityKit.startActivity(activity, new Intent(Intent.ACTION_VIEW));
        // The shadow records started intents instead of launching them, so the action can be read
        // back.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(R.anim.push_left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        ActivityKit.finishActivityFromBottom(activity);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.push_bottom_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
