/*
 * Checks PrivacyAgreementActivity's two answers to its caller. Agreeing sets RESULT_OK and
 * finishes, disagreeing sets RESULT_CANCELED, and the back key alone does not close the screen.
 * Each controller builds a fresh activity and runs it through create, start and resume before the
 * checks.
 */
package com.norbera.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.norbera.testutil.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
    }

    @Test
    public void agreeAndDisagreeAnswerTheCaller() {
        ActivityController<PrivacyAgreementActivity> agree = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup();
        // The agreement page must be the exact asset URL last loaded into the WebView.
        assertEquals("file:///android_asset/PriavcyIndex_zh.html",
                shadowOf((android.webkit.WebView) agree.get().findViewById(R.id.webViewPrivacy)).getLastLoadedUrl());
        agree.get().findViewById(R.id.privacy_id_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agree.get()).getResultCode());
        assertTrue(agree.get().isFinishing());

        ActivityController<PrivacyAgreementActivity> disagree = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup();
        // Back is ignored here, so the user must answer with one of the two buttons.
        disagree.get().onBackPressed();
        assertTrue(!disagree.get().isFinishing());
        disagree.get().findViewById(R.id.privacy_id_disagree).performClick();
        // After disagreeing, only the result code is checked.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(disagree.get()).getResultCode());
    }
}
