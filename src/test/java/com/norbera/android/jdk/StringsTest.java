package com.norbera.android.jdk;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Strings runs on the device's clock here, which stands still while the test draws. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.norbera.android.jdk")
public class StringsTest {

    @Test
    public void randomStringsDiffer() {
        assertNotEquals(Strings.randomString(), Strings.randomString());
    }
}
