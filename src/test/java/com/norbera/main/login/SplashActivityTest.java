/*
 * Robolectric tests of the splash on a fresh install. After the delay, the splash starts the
 * agreement screen for a result. Accepting stores the agreement, opens the profile screen and
 * finishes the splash. Declining stores nothing, opens nothing more and also finishes the splash.
 */
package com.norbera.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.norbera.mine.userinfo.UserinfoActivity;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Resetting gives each test a fresh install, with no agreement and no user stored.
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
    }

    @Test
    public void freshInstallAsksForTheAgreementThenOpensTheProfile() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for exactly DELAY_MILLIS is enough for the splash to start the agreement screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));

        ShadowActivity.IntentForResult agreement = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals("com.norbera.protocol.PrivacyAgreementActivity", agreement.intent.getComponent().getClassName());
        // The request code must match the one receiveResult sends back below.
        assertEquals(16, agreement.requestCode);

        // RESULT_OK is delivered with the agreement's own intent, so the result reaches the
        // splash's handler for that request.
        shadowOf(splash).receiveResult(agreement.intent, Activity.RESULT_OK, null);
        assertTrue(SettingManager.get().isAgreeProtocol());
        assertEquals(UserinfoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declinedAgreementIsNotStoredAndClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS));
        // getNextStartedActivity also returns the intent started for a result, which gives the
        // canceled result something to match.
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(SettingManager.get().isAgreeProtocol());
        // null means nothing else was started after the decline.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
