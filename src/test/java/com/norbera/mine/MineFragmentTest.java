/*
 * Robolectric tests of the Mine tab. Each test resets the app, stores a user, launches the app,
 * and opens the third tab through MineAppFlow. The tests check the header text, the device rows
 * and the add button that start measuring screens, the buy dialog's two outcomes depending on
 * whether the shop package is installed, and the About and privacy pages opened from the tab.
 */
package com.norbera.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbera.testutil.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;
import java.time.Period;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * main is the activity that receives the started intents, and mine is the tab's root view that
     * the lookups search.
     */
    private Activity main;
    private View mine;

    @Before
    public void setUp() {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
        MineAppFlow.storeUser("Ann", "1990-05-06", 165, 0);
        main = MineAppFlow.launch().get();
        // Launching follows the splash through to the main screen, because storeUser has already
        // marked the agreement as accepted.
        mine = MineAppFlow.openMineTab(main).getView();
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private void bluetoothAndLocationOn() {
        // Bluetooth, fine-location permission and location services are all switched on so the
        // device buttons get past their checks.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
    }

    private String started() {
        // Idling lets posted click work start its activity before the next started intent is taken
        // from main.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void headerShowsTheStoredUser() {
        // The age is worked out from today's date, so the expected text stays correct over time.
        // Gender 0 shows as Female.
        int age = Period.between(LocalDate.of(1990, 5, 6), LocalDate.now()).getYears();
        assertEquals("Ann", text(R.id.mine_id_username));
        assertEquals("Female, " + age + " years old", text(R.id.mine_id_usersex_age));
    }

    @Test
    public void bindOnADeviceRowOpensItsMeasuringScreen() {
        bluetoothAndLocationOn();
        RecyclerView rows = mine.findViewById(R.id.mine_id_device_list_recycle);
        // There are four device rows, and the bind button on row 1 opens the blood-pressure
        // measuring screen.
        assertEquals(4, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mine_device_list_id_start_bind).performClick();
        assertEquals("com.norbera.device.blood.DeviceBloodMeasureActivity", started());
    }

    @Test
    public void addDeviceOpensTheScale() {
        bluetoothAndLocationOn();
        mine.findViewById(R.id.mine_id_add_device).performClick();
        assertEquals("com.norbera.device.scale.DeviceScaleWeightActivity", started());
    }

    @Test
    public void buyToastsWithoutTaobaoAndOpensTheShopInItOnceInstalled() {
        RecyclerView rows = mine.findViewById(R.id.mine_id_device_list_recycle);
        // The buy button on row 0 asks for confirmation first, and the positive button carries on.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mine_device_list_id_start_buy).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the shop package installed, confirming only shows a toast.
        assertEquals(main.getString(R.string.unistall_taobao), ShadowToast.getTextOfLatestToast());

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Once the package is installed, confirming from the shop button starts an intent whose
        // data is the shop URI.
        shadowOf(main.getPackageManager()).installPackage(taobao);
        mine.findViewById(R.id.mine_id_start_shop).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shop = shadowOf(main).getNextStartedActivity();
        // The null check makes a missing intent fail the assertion instead of throwing a null
        // pointer.
        assertEquals("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=594137216", shop == null ? null : shop.getDataString());
    }

    @Test
    public void aboutShowsTheVersion() {
        mine.findViewById(R.id.mine_id_about).performClick();
        // next() opens the screen that the tap started and returns it.
        Activity about = MineAppFlow.next(main);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.mine_about_id_version)).getText().toString());
    }

    @Test
    public void privacyPageLoadsTheAssetForTheLanguage() {
        mine.findViewById(R.id.mine_id_private).performClick();
        Activity privacy = MineAppFlow.next(main);
        ShadowWebView web = shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webViewPrivacy));
        // Under the test's default English locale, the privacy page loads the English HTML asset.
        assertEquals("file:///android_asset/help_en.html", web.getLastLoadedUrl());
    }
}
