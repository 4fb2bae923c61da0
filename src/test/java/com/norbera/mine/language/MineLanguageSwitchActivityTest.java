/*
 * Drives the real app from the Mine tab through the language screen and back. It checks that each
 * choice is stored in SettingManager's language cache and shows in the main screen's first tab
 * label after the restart. choose performs one round trip and returns the new main activity, so
 * each call must be given the activity returned by the previous one. healthTab reads the first
 * tab's label as the visible sign of the active language.
 */
package com.norbera.mine.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbera.mine.MineAppFlow;
import com.norbera.mine.R;
import com.norbera.testutil.AppTestSupport;
import com.norbera.tools.user.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineLanguageSwitchActivityTest {

    /** Picks a language on the language screen opened from the Mine tab; returns the app restarted. */
    private static Activity choose(Activity main, int button) {
        MineAppFlow.openMineTab(main).getView().findViewById(R.id.mine_id_language_set).performClick();
        Activity languages = MineAppFlow.next(main);
        languages.findViewById(button).performClick();
        // The language screen restarts the app rather than just finishing, and the next started
        // intent is that restart.
        Intent restart = shadowOf(languages).getNextStartedActivity();
        // Masking with the flag checks only that CLEAR_TOP is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return MineAppFlow.follow(restart).get();
    }

    private static String healthTab(Activity main) {
        View tab = ((ViewGroup) main.findViewById(R.id.main_id_tab_layout)).getChildAt(0);
        return MineAppFlow.find(tab, TextView.class).getText().toString();
    }

    @Test
    public void chosenLanguageShowsAfterTheRestart() {
        AppTestSupport.reset(RuntimeEnvironment.getApplication());
        MineAppFlow.storeUser("Ann", "1990-05-06", 165, 0);
        Activity main = MineAppFlow.launch().get();
        assertEquals("Health", healthTab(main));

        main = choose(main, R.id.rb_jin);
        assertEquals("中文(简体)", SettingManager.get().getLanguageCache());
        assertEquals("健康", healthTab(main));

        main = choose(main, R.id.rb_kg);
        // rb_kg stores an empty cache, and the Mine tab then labels the choice as following the
        // system.
        assertEquals("", SettingManager.get().getLanguageCache());
        assertEquals("Health", healthTab(main));
        TextView label = MineAppFlow.openMineTab(main).getView().findViewById(R.id.mine_id_language);
        assertEquals("Follow system", label.getText().toString());

        main = choose(main, R.id.rb_lb);
        assertEquals("English", SettingManager.get().getLanguageCache());
        assertEquals("Health", healthTab(main));
    }
}
