/*
 * Drives four custom widgets through real measure, layout, draw and touch passes. It checks the
 * shadow frame's inset and shadow color, the seek bar's fill and drag progress, the fixed seek
 * bar's dot snapping and index callbacks, and the view pager's swipe gate. Shared helpers lay a
 * view out at a given width and draw it into a bitmap, or dispatch single touch events, so pixel
 * colors and listener calls can be asserted. The pager tests host the pager in an activity and
 * drain the main looper, because the pager needs a real window.
 */
package com.norbera.tools.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norbera.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The width is always EXACTLY; the height spec is passed in so a test can fix the height or
     * let the view choose it. The bitmap is sized from the laid-out view, not the requested width,
     * so it can be wider than asked: 215 for 200 in the shadow test.
     */
    private static Bitmap layoutAndDraw(View view, int width, int heightSpec) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0. Each call sends one isolated
        // event, so a gesture is built from successive calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void shadowLayoutDrawsItsShadowBesideTheInsetChild() {
        // The shadow is on the left in opaque red. The blue child shows where the child sits after
        // the inset.
        ShadowFrameLayout layout = new ShadowFrameLayout(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shadow_direction, "left").addAttribute(R.attr.shadow_color, "#FFFF0000").build());
        View child = new View(app);
        child.setBackgroundColor(Color.BLUE);
        layout.addView(child);
        layoutAndDraw(layout, 200, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // the draw stored the inset, so the next layout grows the frame and moves the child right
        Bitmap bitmap = layoutAndDraw(layout, 200, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // 215 is the 200 px requested plus a 15 px inset, and the child starts at x = 15 inside
        // it. So x = 100 falls on the child and x = 10 inside the shadow band.
        assertEquals(215, layout.getWidth());
        assertEquals(15, child.getLeft());
        assertEquals(Color.BLUE, bitmap.getPixel(100, 50));
        // ORing in 0xFF000000 takes alpha out of the comparison, so a semi-transparent red shadow
        // still matches.
        assertEquals(Color.RED, bitmap.getPixel(10, 50) | 0xFF000000);

        // After the shadow moves to the right, it again takes a draw and a second layout for the
        // frame to settle. It then keeps the same 15 px of extra width.
        layout.setShadowDirection(ShadowFrameLayout.RIGHT);
        layoutAndDraw(layout, 200, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        layoutAndDraw(layout, 200, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(215, layout.getWidth());
    }

    @Test
    public void seekBarDragOnTheThumbReportsProgress() {
        // Progress 0.5 puts the thumb at x = 200 of 400. The part left of it is expected in
        // seek_background blue and the part to the right in 0xFF464646.
        SeekBarLayoutImpl bar = new SeekBarLayoutImpl(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.seek_progress, "0.5").addAttribute(R.attr.seek_background, "#FF0000FF").build());
        List<Float> progress = new ArrayList<>();
        bar.setOnSeekBarProgressListener(progress::add);
        // The UNSPECIFIED height lets the bar pick its own height. Its vertical centre is then
        // used for every pixel check and touch.
        Bitmap bitmap = layoutAndDraw(bar, 400, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int y = bar.getHeight() / 2;
        assertTrue(bar.getHeight() > 0);
        assertEquals(Color.BLUE, bitmap.getPixel(100, y));
        assertEquals(0xFF464646, bitmap.getPixel(300, y));
        // The down lands on the thumb at 200, so the move to 240 is a drag. The first reported
        // value is expected to be 240 / 400 = 0.6.
        touch(bar, MotionEvent.ACTION_DOWN, 200, y);
        touch(bar, MotionEvent.ACTION_MOVE, 240, y);
        assertEquals(0.6f, progress.get(0), 0.001f);
    }

    @Test
    public void fixedSeekBarSetsAPendingIndexAndSnapsATapToTheNearestDot() {
        // Split 4 gives dots at indexes 0 to 4; the tap near the right edge shows the last one is
        // 4.
        SeekBarFixedLayoutImpl bar = new SeekBarFixedLayoutImpl(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.seek_fixed_split, "4").build());
        List<Integer> indexes = new ArrayList<>();
        // Only index reports are recorded; continuous progress values are ignored.
        bar.setOnSeekBarProgressListener(new SeekBarFixedLayoutImpl.OnSeekBarProgressListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onProgressIndex(int index) {
                indexes.add(index);
            }
        });
        // The index is set before the first layout, and with true it is reported to the listener.
        // That report is the first entry, 2.
        bar.setIndex(2, true);
        Bitmap bitmap = layoutAndDraw(bar, 300, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int y = bar.getHeight() / 2;
        // the first dot is passed, the last one is not
        assertEquals(0xFF0B7E57, bitmap.getPixel(bar.getHeight() / 6, y));
        assertEquals(0xFF999999, bitmap.getPixel(300 - bar.getHeight() / 6, y));
        // A tap at 290, near the right end of the 300 px bar, snaps to the last dot and reports 4.
        touch(bar, MotionEvent.ACTION_DOWN, 290, y);
        touch(bar, MotionEvent.ACTION_UP, 290, y);
        // a drag from the thumb (drawn at the middle dot) released left of the view goes to the first dot
        touch(bar, MotionEvent.ACTION_DOWN, 150, y);
        touch(bar, MotionEvent.ACTION_UP, -200, y);
        // Order matters: first the 2 from setIndex, then 4 from the tap, then 0 from the drag.
        assertEquals(List.of(2, 4, 0), indexes);
    }

    /**
     * Scrolling starts disabled, so the first swipe leaves the pager on page 0. Only after
     * setScrollEnable(true) does the same swipe move it to page 1.
     */
    @Test
    public void pagerSwipesOnlyOnceScrollingIsEnabled() {
        ViewPagerImpl2 pager = pager(true);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setScrollEnable(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Clickable pages take the ACTION_DOWN, so the swipe reaches the pager only by interception.
     * With unclickable pages no child takes the down, and the pager's own onTouchEvent gets the
     * whole gesture. The two pager tests cover both routes.
     */
    @Test
    public void pagerSwipesOnPagesThatTakeNoTouch() {
        ViewPagerImpl2 pager = pager(false);
        pager.setScrollEnable(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    private static ViewPagerImpl2 pager(boolean clickablePages) {
        // setupActivity creates and resumes the activity, so the pager has a window once it is set
        // as content.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPagerImpl2 pager = new ViewPagerImpl2(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setClickable(clickablePages);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages are their own keys, as instantiateItem returns the page view itself.
                return view == object;
            }
        });
        // ViewPager makes its pages only once it is in a window
        activity.setContentView(pager);
        // Running the main looper performs the pending layout pass in which ViewPager instantiates
        // its pages.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /**
     * Swipes one finger left: down at x = 300, then ten moves of 25 px each, 10 ms apart, ending
     * at x = 50, then up at 110 ms. That 250 px of travel in 100 ms passes the touch slop and is
     * expected to turn the page.
     */
    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        float x = 300;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 200, 0));
        for (int i = 1; i <= 10; i++) {
            x -= 25;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 200, 0));
    }
}
