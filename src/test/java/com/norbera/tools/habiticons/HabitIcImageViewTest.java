/*
 * Checks HabitIcImageView's attributes: ratio sets the height from the measured width, is_rect
 * false draws a circle, and background_color plus border_color with border_width paint its fill
 * and ring. Native graphics mode makes draw produce real pixels to sample. setBackColor must
 * change the fill on the next draw.
 */
package com.norbera.tools.habiticons;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;

import com.norbera.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HabitIcImageViewTest {

    @Test
    public void circleIconTakesItsRatioAndPaintsItsBackgroundAndBorder() {
        HabitIcImageView icon = new HabitIcImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratio, "0.5").addAttribute(R.attr.is_rect, "false")
                .addAttribute(R.attr.background_color, "#FFFF0000").addAttribute(R.attr.border_color, "#FF0000FF")
                .addAttribute(R.attr.border_width, "4px").build());
        icon.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        icon.layout(0, 0, icon.getMeasuredWidth(), icon.getMeasuredHeight());
        // A width of 200 times the ratio 0.5 gives a height of 100.
        assertEquals(100, icon.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // The centre (100,50) of the 200 by 100 view lies inside the circle's fill.
        assertEquals(Color.RED, bitmap.getPixel(100, 50));
        // The circle of radius 50 touches the top edge at (100,0), so (100,2) falls inside the 4
        // px border.
        assertEquals(Color.BLUE, bitmap.getPixel(100, 2));
        // The corner (3,3) lies outside the circle, so it stays transparent (0) on the fresh
        // bitmap.
        assertEquals(0, bitmap.getPixel(3, 3));

        icon.setBackColor(Color.GREEN);
        icon.draw(new Canvas(bitmap));
        assertEquals(Color.GREEN, bitmap.getPixel(100, 50));
    }
}
