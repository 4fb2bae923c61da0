/*
 * Checks that HabitIconHelper, once initialised with the application, turns the key "n_run_a" into
 * a HabitIconVo. Its icon must be an asset URL for a file that exists, and its drawable a
 * two-colour gradient. The value object is also serialised and read back, and the copy must
 * rebuild the same gradient.
 */
package com.norbera.tools.habiticons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HabitIconHelperTest {
    @Test
    public void resolvesAnIconFromTheAsset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HabitIconHelper.initialization(app);
        HabitIconVo icon = HabitIconHelper.transform("n_run_a");

        assertEquals("file:///android_asset/icon/xhdpi/n_run.png", icon.getIcon());
        // Stripping the asset URL prefix leaves the path inside assets, and open throws if that
        // file is absent.
        app.getAssets().open(icon.getIcon().substring("file:///android_asset/".length())).close();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(icon);
        HabitIconVo read = (HabitIconVo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Both the original and the deserialised copy must give the same two gradient colours in
        // the same order.
        for (HabitIconVo vo : new HabitIconVo[]{icon, read}) {
            assertArrayEquals(new int[]{Color.parseColor("#1AA274"), Color.parseColor("#0B7E57")},
                    ((GradientDrawable) vo.getDrawable()).getColors());
        }
    }
}
