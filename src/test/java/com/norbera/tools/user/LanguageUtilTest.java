/*
 * Stores Chinese as the language and checks that the context returned by
 * LanguageUtil.attachBaseContext resolves a string from the Chinese resources.
 */
package com.norbera.tools.user;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {

    @Test
    public void screenContextTakesTheStoredLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        AppTestSupport.reset(app);
        // The language is written before attachBaseContext, because the context it returns is
        // expected to follow the setting stored at the time of that call.
        SettingManager.get().setLanguage(LanguageUtil.Language.Chinese);
        assertEquals("健康", LanguageUtil.attachBaseContext(app).getString(R.string.my_helath));
    }
}
