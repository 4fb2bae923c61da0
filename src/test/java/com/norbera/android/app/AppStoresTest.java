package com.norbera.android.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStoresTest {

    /**
     * Registers an activity that handles VIEW intents with the market scheme, so the package
     * manager resolves market links to this store's package.
     */
    private static void installStore(Application app, String store) {
        ComponentName page = new ComponentName(store, store + ".Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(page);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(page, filter);
    }

    @Test
    public void opensThisAppsPageInTheFirstInstalledStoreOfTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installStore(app, "com.android.vending");
        installStore(app, "com.huawei.appmarket");

        AppStores.openAppMarket(app);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), opened.getDataString());
        assertEquals("com.huawei.appmarket", opened.getPackage());
    }
}
