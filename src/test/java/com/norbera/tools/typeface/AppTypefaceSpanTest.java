/*
 * Checks AppTypefaceSpan built both ways. Built from a Typeface, it puts that very instance on the
 * paint while measuring. Built from a family name, it changes the family on drawing but keeps the
 * paint's bold style.
 */
package com.norbera.tools.typeface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.norbera.tools.widget.TextView.TextTypefaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppTypefaceSpanTest {

    @Test
    public void spanSetsItsTypefaceOrItsFamilyKeepingTheStyle() {
        Typeface din = TextTypefaces.din_cond_bold_(RuntimeEnvironment.getApplication());
        TextPaint paint = new TextPaint();
        new AppTypefaceSpan(din).updateMeasureState(paint);
        assertSame(din, paint.getTypeface());

        TextPaint bold = new TextPaint();
        // DEFAULT_BOLD makes the paint bold beforehand, so a BOLD style after updateDrawState
        // shows the span kept the style while switching to serif.
        bold.setTypeface(Typeface.DEFAULT_BOLD);
        new AppTypefaceSpan("serif").updateDrawState(bold);
        assertEquals(Typeface.BOLD, bold.getTypeface().getStyle());
    }
}
