/*
 * Checks that a weight unit picked on the unit screen changes both the stored unit code and how
 * the Health tab shows a stored 70 kg measurement. setUp resets preferences and database, stores a
 * user and one body-fat record for that user, then launches the main activity. choose opens the
 * unit screen from the Mine tab, leaves it, switches to the Health tab and reads the weight number
 * with its unit.
 */
package com.norbera.mine.unit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.mine.MineAppFlow;
import com.norbera.mine.R;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineUnitSwitchActivityTest {
    private Activity main;

    @Before
    public void setUp() {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
        MineAppFlow.storeUser("Ann", "1990-05-06", 165, 0);
        BodyFat record = new BodyFat();
        record.setUserId(MineAppFlow.UID);
        record.setBodyId("b1");
        record.setBodyTime(String.valueOf(System.currentTimeMillis()));
        record.setUserHeight(165);
        record.setUserAge(35);
        record.setBodyWeight(70);
        record.setBodyImpedance(500);
        BodyFatService.getInstance().insertOrReplace(record);
        main = MineAppFlow.launch().get();
    }

    /** Chooses a unit on the unit screen, goes back, and reads the Health tab's weight and unit. */
    private String choose(int button) {
        MineAppFlow.openMineTab(main).getView().findViewById(R.id.mine_id_unit_set).performClick();
        Activity units = MineAppFlow.next(main);
        units.findViewById(button).performClick();
        // The screen is left with back rather than a save button, so the choice must already take
        // effect on the click.
        units.onBackPressed();
        ((ViewGroup) main.findViewById(R.id.main_id_tab_layout)).getChildAt(0).performClick();
        // Runs the main looper's pending tasks so the Health tab has refreshed before its text is
        // read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TextView) main.findViewById(R.id.home_weight_id_num)).getText() + " "
                + ((TextView) main.findViewById(R.id.home_weight_id_unit)).getText();
    }

    @Test
    public void theChosenUnitShowsOnTheHealthTab() {
        assertEquals("154.4 lb", choose(R.id.rb_lb));
        assertEquals(1, SettingManager.get().getWeightUnit());
        // The stored 70 kg shows as 140.0 under the 斤 unit, twice the kilogram value, and the
        // stored unit code becomes 3.
        assertEquals("140.0 斤", choose(R.id.rb_jin));
        assertEquals(3, SettingManager.get().getWeightUnit());
    }
}
