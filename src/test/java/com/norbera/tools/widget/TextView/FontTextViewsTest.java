/*
 * Builds the four font TextViews from one attribute set and checks the typeface each ends up with:
 * the shared regular number face, not bold; the DIN face from din_cond_bold_; and bold faces for
 * the bold number and script views. It then measures, lays out and draws the number view into a
 * bitmap. Scanning the bitmap's middle row for painted pixels shows the face really renders the
 * text.
 */
package com.norbera.tools.widget.TextView;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the Canvas rasterise text for real, so the pixel scan below can see
 * glyphs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontTextViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachFontTextViewShowsItsFontAndStyle() {
        // The text and an opaque black color give the draw step something visible. The same
        // attribute set is reused for every view.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "88.8").addAttribute(android.R.attr.textColor, "#FF000000").build();
        TextView num = new TextViewCustomNum(app, attrs);
        TextView numBold = new TextViewCustomNumBold(app, attrs);
        TextView din = new TextViewDINCondBold(app, attrs);
        TextView script = new TextViewMtcorsva(app, attrs);

        // bebas_neue_regular_ is a static field, read only after the views have been built.
        // assertSame then shows the number view uses that one shared instance.
        assertNotNull(TextTypefaces.bebas_neue_regular_);
        assertSame(TextTypefaces.bebas_neue_regular_, num.getTypeface());
        assertSame(TextTypefaces.din_cond_bold_(app), din.getTypeface());
        assertTrue(numBold.getTypeface().isBold());
        assertTrue(script.getTypeface().isBold());
        assertTrue(!num.getTypeface().isBold());

        // UNSPECIFIED on both axes lets the view take the size its text needs. A width or height
        // of 0 would make createBitmap throw.
        num.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        num.layout(0, 0, num.getMeasuredWidth(), num.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(num.getWidth(), num.getHeight(), Bitmap.Config.ARGB_8888);
        num.draw(new Canvas(bitmap));
        int inked = 0;
        // The bitmap starts fully transparent, so any middle-row pixel with alpha above 0 was
        // painted by the text.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            inked += Color.alpha(bitmap.getPixel(x, bitmap.getHeight() / 2)) > 0 ? 1 : 0;
        }
        assertTrue(num.getWidth() > 0 && inked > 0);
    }
}
