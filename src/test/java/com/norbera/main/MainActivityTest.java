/*
 * Robolectric tests of the main screen. They start from a reset app state with a stored user and
 * an agreed protocol, so the splash hands over to the main activity. The tests cover tab
 * switching, the two-step back exit, and the float-button menu's location check and its path to a
 * measuring screen.
 */
package com.norbera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.UserService;
import com.norbera.device.temp.DeviceTempMeasureActivity;
import com.norbera.main.login.SplashActivity;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets a fresh instance from setUp.
     */
    private MainActivity main;

    /** The app's start with an agreed protocol and a stored user: the splash opens the main screen. */
    public static MainActivity startApp() {
        // Clears stored state so earlier tests leave no settings or users behind.
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
        User user = new User();
        user.setUserId("user-0001");
        user.setUserNickName("Ann");
        user.setUserBirthday("1990-01-01");
        user.setUserHeight(175);
        user.setUserGrander(1);
        UserService.getInstance().insertOrReplace(user);
        // The agreement and user ids are set before the splash is built, so the splash skips the
        // agreement and opens the main screen.
        SettingManager.get().setIsAgreeProtocol(true);
        SettingManager.get().setMainUid("user-0001");
        SettingManager.get().setUid("user-0001");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time carries the splash past its delay, so it starts the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The main activity is built from the intent the splash started, keeping its extras.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Before
    public void setUp() {
        main = startApp();
    }

    @Test
    public void tabTapShowsItsPage() {
        ViewPager pager = main.findViewById(R.id.main_id_container);
        ViewGroup tabs = main.findViewById(R.id.main_id_tab_layout);
        assertEquals(0, pager.getCurrentItem());
        // Tapping the third tab child must move the pager to page 2 and move the selection to that
        // tab.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void backTwiceLeaves() {
        // The first back press only shows the exit toast. The second press, with no time advanced,
        // finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_agin_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void floatButtonMenuOpensMeasuringScreens() {
        main.findViewById(R.id.main_id_float_button).performClick();
        Intent menuIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainFloatMenuActivity.class.getName(), menuIntent.getComponent().getClassName());
        LocationManager location = main.getSystemService(LocationManager.class);

        // With location off, the weight item shows a toast and closes the menu instead of starting
        // anything.
        shadowOf(location).setLocationEnabled(false);
        MainFloatMenuActivity menu = Robolectric.buildActivity(MainFloatMenuActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.home_float_menu_id_weight).performClick();
        assertEquals(main.getString(R.string.please_open_local), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());

        shadowOf(location).setLocationEnabled(true);
        // Both location and Bluetooth are on here, so the temperature item reaches its measuring
        // screen.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        menu = Robolectric.buildActivity(MainFloatMenuActivity.class, menuIntent).setup().get();
        menu.findViewById(R.id.home_float_menu_id_temp).performClick();
        Intent measure = shadowOf(menu).getNextStartedActivity();
        assertEquals(DeviceTempMeasureActivity.class.getName(), measure.getComponent().getClassName());
        // The temperature item asks for search type 1; -1 would mean the extra is missing.
        assertEquals(1, measure.getIntExtra(DeviceTempMeasureActivity.SEARCH_TYPE, -1));

        // Each case uses a new menu instance built from the same intent, because the earlier menus
        // have finished.
        menu = Robolectric.buildActivity(MainFloatMenuActivity.class, menuIntent).setup().get();
        // Tapping the root view outside the items closes the menu.
        menu.findViewById(R.id.main_float_menu_id_root_view).performClick();
        assertTrue(menu.isFinishing());
    }
}
