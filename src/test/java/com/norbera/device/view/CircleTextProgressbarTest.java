/*
 * Checks the circular countdown view by drawing it into a 100×100 bitmap and by running its real
 * timer. The bar is built from an attribute set with a green inner circle and the text "2". It is
 * used alone, with the plain Application, or inside a throwaway activity. Native graphics mode
 * makes the drawn pixels real, so colors can be asserted. The @After stop ends any timer a test
 * left running.
 */
package com.norbera.device.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.norbera.device.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTextProgressbarTest {

    private final CircleTextProgressbar bar = new CircleTextProgressbar(RuntimeEnvironment.getApplication(),
            Robolectric.buildAttributeSet().addAttribute(R.attr.in_circle_color, "#FF00FF00")
                    .addAttribute(android.R.attr.text, "2").build());

    @After
    public void stopTimer() {
        bar.stop();
    }

    /**
     * Measures with exact 100-pixel specs and lays out before drawing, because the view sizes its
     * circles from its bounds.
     */
    private Bitmap drawn() {
        int exact = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY);
        bar.measure(exact, exact);
        bar.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void countDownDrawsTheCircleAndReportsEachSecondToTheEnd() throws Exception {
        Bitmap bitmap = drawn();
        // The inner fill shows at (50, 25), the black outline at the top edge (50, 1), and the
        // transparent corner at (2, 2) stays 0.
        assertEquals(0xFF00FF00, bitmap.getPixel(50, 25));
        assertEquals(Color.BLACK, bitmap.getPixel(50, 1));
        assertEquals(0, bitmap.getPixel(2, 2));

        List<Integer> ticks = new CopyOnWriteArrayList<>();
        bar.setTimeMillis(2000);
        bar.setProgressType(CircleTextProgressbar.ProgressType.COUNT_BACK);
        // The latch counts two callbacks, one for each remaining second of the two-second
        // countdown.
        CountDownLatch end = new CountDownLatch(2);
        // Each callback is encoded as what × 100 + progress, so 701 is listener id 7 at progress 1
        // and 700 is the same id at 0.
        bar.setCountdownProgressListener(7, (what, progress) -> {
            ticks.add(what * 100 + progress);
            end.countDown();
        });
        bar.start();
        // The timer runs in real time, so the test waits on the latch instead of advancing the
        // looper. CopyOnWriteArrayList keeps the list safe to read from another thread.
        assertTrue(end.await(10, TimeUnit.SECONDS));
        assertEquals(List.of(701, 700), ticks);
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void countUpStopsAtItsEnd() throws Exception {
        bar.setTimeMillis(1000);
        bar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        bar.start();
        // ticks at 0.5 s (to 1, the end) and 1.5 s (past it)
        Thread.sleep(2500);
        // After going past its end, the count-up stays started and holds progress at 1.
        assertTrue(bar.isStart());
        assertEquals(1, bar.getProgress());

        // Setting 0 and then 1 leaves the bar at 1.
        bar.setProgress(0);
        bar.setProgress(1);
        assertEquals(1, bar.getProgress());
    }

    @Test
    public void halfTheValuesSweepHalfTheCircle() {
        bar.setTimeMillis(1000);
        bar.setSweepAngle(360);
        bar.setMaxValues(60);
        bar.setCurrentValues(30);
        // Two seconds covers the one-second time set on the bar, so the sweep has reached 30 of 60
        // before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bitmap bitmap = drawn();
        // Half of a full 360° sweep colors the right edge blue, while the left edge still shows
        // the green inner color.
        assertEquals(Color.BLUE, bitmap.getPixel(93, 50));
        assertEquals(0xFF00FF00, bitmap.getPixel(7, 50));
    }

    @Test
    public void aBarTakenOffItsScreenStopsItsTimer() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        // The bar must be attached to a window so that removing it detaches it, which is what
        // stops the timer.
        root.addView(bar);
        bar.start();
        root.removeView(bar);
        assertFalse(bar.isStart());
    }
}
