/*
 * Exercises the ActivityManagers singleton, which holds the activities pushed onto it and can
 * finish them by class. Both tests push real Robolectric activities and then check two things
 * separately: that finishing goes through the activity itself, seen as isFinishing, and that the
 * manager no longer reports the class as held.
 */
package com.norbera.tools.component4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityManagersTest {
    @Test
    public void finishesARegisteredActivityByItsClass() {
        // setupActivity drives the activity through create, start and resume, so isFinishing
        // starts false and a later true can only come from the manager.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ActivityManagers managers = ActivityManagers.getInstance();
        managers.pushActivity(activity);
        assertSame(activity, managers.getActivity(Activity.class));

        // popActivity by class is expected both to finish the matching activity and to drop it
        // from the manager, and the next two asserts check each effect on its own.
        managers.popActivity(Activity.class);
        assertTrue(activity.isFinishing());
        assertFalse(managers.hasTheActivity(Activity.class));
    }

    @Test
    public void finishesAllButTheGivenClass() {
        Activity kept = Robolectric.setupActivity(ListActivity.class);
        Activity other = Robolectric.setupActivity(Activity.class);
        ActivityManagers managers = ActivityManagers.getInstance();
        managers.pushActivity(kept);
        managers.pushActivity(other);

        managers.finishAllActivityExceptOne(ListActivity.class);
        assertTrue(other.isFinishing());
        assertFalse(kept.isFinishing());
        assertFalse(managers.hasTheActivity(ListActivity.class));
    }
}
