/*
 * Draws and drives three widgets: the pie ring's track and value arc, the EditTextLayout's
 * password row with its show toggle and underline, and NetscrollLinearLayout's handling of nested
 * scrolls. layoutAndDraw gives each an exact width and either an exact or a free height. It then
 * draws the view into a bitmap for pixel checks.
 */
package com.norbera.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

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
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A height of 0 or less means UNSPECIFIED, letting the view size itself vertically; any
     * positive height is EXACTLY.
     */
    private static Bitmap layoutAndDraw(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void pieDrawsTheTrackAndAQuarterArcFromTwelveOClock() {
        PieView pie = new PieView(app, Robolectric.buildAttributeSet().build());
        // Going by the expected pixels, the first color is the track and the second the value arc.
        pie.setColor(Color.RED, Color.BLUE);
        pie.setValue(0.25f);
        Bitmap bitmap = layoutAndDraw(pie, 100, 100);
        // the ring's radius is 46 px: 45 degrees clockwise from the top is on the arc, 9 o'clock only on the track
        assertEquals(Color.BLUE, bitmap.getPixel(83, 17));
        assertEquals(Color.RED, bitmap.getPixel(4, 50));
        assertEquals(0, bitmap.getPixel(50, 50));
    }

    @Test
    public void passwordRowMasksTheTextUntilTheToggleIsTappedAndItsLineFollowsFocus() {
        EditTextLayout layout = new EditTextLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.inputType, "password").addAttribute(R.attr.passwordTint, "#FF0000FF")
                .addAttribute(android.R.attr.hint, "Password").build());
        layout.setText("abc");
        Bitmap bitmap = layoutAndDraw(layout, 300, 0);
        // The layout holds a row at index 0 and an underline view at index 1. The row's second
        // child is the EditText and its third the toggle image.
        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        EditText edit = (EditText) row.getChildAt(1);
        ImageView toggle = (ImageView) row.getChildAt(2);
        View line = layout.getChildAt(1);
        assertTrue(layout.getHeight() > 0 && toggle.getWidth() > 0);
        // The masking turns every character into '*'. The transformed sequence stays masked when
        // cut with subSequence, as the "**" for characters 1 to 3 shows.
        assertEquals("***", new StringBuilder(edit.getTransformationMethod().getTransformation("abc", edit)).toString());
        assertEquals("**", new StringBuilder(edit.getTransformationMethod().getTransformation("abc", edit).subSequence(1, 3)).toString());
        // The last pixel row of the layout is the underline, expected gray while the field has no
        // focus.
        assertEquals(0xFF999999, bitmap.getPixel(150, layout.getHeight() - 1));

        // The first tap shows the text as typed, through HideReturnsTransformationMethod, without
        // changing the content. The second tap masks it again.
        toggle.performClick();
        assertTrue(edit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals("abc", layout.getText().toString());
        toggle.performClick();
        assertEquals("***", new StringBuilder(edit.getTransformationMethod().getTransformation("abc", edit)).toString());

        // Giving the EditText focus is expected to select the underline view.
        assertTrue(edit.requestFocus());
        assertTrue(line.isSelected());
    }

    /**
     * Built without attributes, the row keeps its toggle GONE. setBackground is dropped, so
     * getBackground stays null.
     */
    @Test
    public void plainRowHasNoToggleAndIgnoresBackgrounds() {
        EditTextLayout layout = new EditTextLayout(app);
        layout.setBackground(new ColorDrawable(Color.RED));
        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        assertEquals(View.GONE, row.getChildAt(2).getVisibility());
        assertEquals(null, layout.getBackground());
    }

    @Test
    public void layoutTakesVerticalNestedScrollsWithoutConsumingThem() {
        NetscrollLinearLayout layout = new NetscrollLinearLayout(app);
        NestedScrollView child = new NestedScrollView(app);
        layout.addView(child);
        layoutAndDraw(layout, 100, 100);
        // The layout accepts only vertical nested scrolls. A horizontal start finds no accepting
        // parent and returns false; a vertical one is accepted and its axis recorded.
        assertFalse(ViewCompat.startNestedScroll(child, ViewCompat.SCROLL_AXIS_HORIZONTAL));
        assertTrue(child.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        assertEquals(ViewCompat.SCROLL_AXIS_VERTICAL, layout.getNestedScrollAxes());
        int[] consumed = new int[2];
        // A 30 px pre-scroll leaves both consumed entries at 0, so the child keeps the whole
        // distance. Stopping the scroll then clears the axes to SCROLL_AXIS_NONE.
        child.dispatchNestedPreScroll(0, 30, consumed, null, ViewCompat.TYPE_TOUCH);
        assertArrayEquals(new int[2], consumed);
        child.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        assertEquals(ViewCompat.SCROLL_AXIS_NONE, layout.getNestedScrollAxes());
    }
}
