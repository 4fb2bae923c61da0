/*
 * Fills the database for user u1 with weighings and blood, oximeter and temperature records. It
 * then starts the app from its launcher and reads the texts on the health tab. The cards should
 * show only the newest record of each kind, and keep their layout placeholders when no records
 * exist. A test without the UI checks how impedance drives the body-fat figure that DataUtil
 * computes from a weighing.
 */
package com.norbera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norbera.dblibrary.entity.BloodData;
import com.norbera.dblibrary.entity.OximeterData;
import com.norbera.dblibrary.entity.TempData;
import com.norbera.dblibrary.service.BloodDataService;
import com.norbera.dblibrary.service.OximeterDataService;
import com.norbera.dblibrary.service.TempDataService;
import com.norbera.device.DataUtil;
import com.norbera.tools.DateUtil;
import com.norveto.ppscale.vo.PPBodyFatModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void healthTabShowsTheLatestOfEachRecord() {
        HomeTestData.user(0);
        // Two weighings with different times; only the later 70 kg, 500 Ω one may appear on the
        // card.
        HomeTestData.weighing("old", 1_600_000_000_000L, 80, 450);
        HomeTestData.weighing("new", 1_700_000_000_000L, 70, 500);
        BloodData blood = new BloodData();
        blood.setUserId(HomeTestData.UID);
        blood.setHighPrssure(120);
        blood.setLowPressure(80);
        blood.setPulse(66);
        blood.setDate("1700000000000");
        BloodDataService.getInstance().insertOrReplace(blood);
        OximeterData oxi = new OximeterData();
        oxi.setUserId(HomeTestData.UID);
        oxi.setSpO2(98);
        oxi.setPulseRate(72);
        oxi.setMeasureTime("1700000000000");
        OximeterDataService.getInstance().insertOrReplace(oxi);
        TempData temp = new TempData();
        temp.setUserId(HomeTestData.UID);
        // Stored with two decimals to show that the card rounds it to 36.6.
        temp.setTemp(36.64);
        temp.setMeasureTime("1700000000000");
        TempDataService.getInstance().insertOrReplace(temp);

        Activity main = HomeTestData.startApp();

        assertEquals("com.norbera.main.MainActivity", main.getClass().getName());
        assertEquals("Hi, Ann", text(main, R.id.home_id_nickname));
        assertEquals("70.0", text(main, R.id.home_weight_id_num));
        assertEquals("kg", text(main, R.id.home_weight_id_unit));
        assertEquals(DateUtil.stampToDate("1700000000000"), text(main, R.id.home_weight_id_weight_time));
        // BMI for 70 kg at 175 cm: 70 / 1.75² = 22.857, shown as 22.9.
        assertEquals("22.9", text(main, R.id.home_weight_id_bmi));
        // The expected fat comes from DataUtil itself. Calling weighing again with the same id
        // "new" only replaces that stored row.
        assertEquals(String.format("%.1f%%", DataUtil.getPpBodyFatModel(HomeTestData.weighing("new", 1_700_000_000_000L, 70, 500))
                .getPpBodyfatPercentage()), text(main, R.id.home_weight_id_fat));
        assertEquals("120/80", text(main, R.id.home_blood_id_num));
        assertEquals("66", text(main, R.id.home_blood_id_heartrate));
        assertEquals("98", text(main, R.id.home_oximeter_id_num));
        assertEquals("72", text(main, R.id.home_oximeter_id_heartrate));
        assertEquals("36.6", text(main, R.id.home_temp_id_num));
    }

    @Test
    public void impedanceChangesTheBodyFatAndAnOutOfRangeOneLeavesOnlyBmi() {
        HomeTestData.user(0);
        // Distinct ids keep the three weighings as separate rows; only impedance differs between
        // the first two.
        double fat500 = DataUtil.getPpBodyFatModel(HomeTestData.weighing("a", 1, 70, 500)).getPpBodyfatPercentage();
        double fat600 = DataUtil.getPpBodyFatModel(HomeTestData.weighing("b", 2, 70, 600)).getPpBodyfatPercentage();
        PPBodyFatModel outOfRange = DataUtil.getPpBodyFatModel(HomeTestData.weighing("c", 3, 70, 5000));

        assertNotEquals(0, fat500, 0);
        assertTrue(fat600 > fat500);
        // With 5000 Ω the fat percentage comes out as 0, while BMI is still computed: 22.857
        // rounded to two places is 22.86.
        assertEquals(0, outOfRange.getPpBodyfatPercentage(), 0);
        assertEquals(22.86, outOfRange.getPpBMI(), 0);
    }

    @Test
    public void withoutRecordsTheCardsKeepTheirLayoutText() {
        HomeTestData.user(0);

        Activity main = HomeTestData.startApp();

        assertEquals("Hi, Ann", text(main, R.id.home_id_nickname));
        // With no records, the number views keep their "--" text from the layout.
        assertEquals("--", text(main, R.id.home_weight_id_num));
        assertEquals("--", text(main, R.id.home_blood_id_num));
        assertEquals("--", text(main, R.id.home_temp_id_num));
    }
}
