/*
 * Robolectric tests of the body-detail screen. The detail() helper stores a user and one weighing,
 * opens the list and taps its first row. Most tests then tap a cell of the detail grid by adapter
 * position and check the title, the level text, the range bar and its labels. Other tests build a
 * SlideLineBarView or LinearProgressView directly to check where the thumb lands and how the ends
 * are drawn. The share tests click the toolbar menu and check either the chooser's stream URI or
 * the toast after a denied storage permission.
 */
package com.norbera.home.bodydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbera.home.HomeTestData;
import com.norbera.home.R;
import com.norbera.home.bodydetail.view.LinearProgressView;
import com.norbera.home.bodydetail.view.SlideLineBarView;
import com.norbera.home.bodydetail.vo.BMIEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The tall window lets the detail grid lay out cells up to position 14. Positions that are not
 * laid out have no view holder, so tapMetric would fail with a null pointer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class BodyDetailActivityTest {

    /**
     * weightUnit is passed straight to the stored user. The weighing is stored before the list
     * opens, so the list has a row 0 to tap.
     */
    private static Activity detail(int weightUnit) {
        HomeTestData.user(weightUnit);
        HomeTestData.weighing("b1", 1_700_000_000_000L, 70, 500);
        Activity list = HomeTestData.openList();
        return HomeTestData.tapAndOpen(list, list.findViewById(R.id.body_list_id_recycleview), 0);
    }

    private static void tapMetric(Activity detail, int id) {
        // id is an adapter position in the detail grid, not a view id.
        RecyclerView grid = detail.findViewById(R.id.body_detail_id_recycleview);
        grid.findViewHolderForAdapterPosition(id).itemView.performClick();
    }

    private static String label(Activity detail, int layout, int index) {
        // Takes the index-th child of the LinearLayout and casts it to TextView, so that child
        // must be a TextView.
        return ((TextView) ((LinearLayout) detail.findViewById(layout)).getChildAt(index)).getText().toString();
    }

    @Test
    public void aMetricTapShowsItsLevelAndRangeBar() {
        Activity detail = detail(0);
        // The bar is looked up once and reused after each tap, so later checks read the same view
        // the first tap showed.
        View bar = detail.findViewById(R.id.slideLineBarView);

        // The title check confirms that position 1 is BMI. The first value label, 18.5, is its
        // lowest threshold, and four name labels mark its levels.
        tapMetric(detail, 1);
        assertEquals(detail.getString(R.string.bmi), ((TextView) detail.findViewById(R.id.body_detail_id_data_title)).getText().toString());
        assertEquals(detail.getString(R.string.standard), ((TextView) detail.findViewById(R.id.body_detail_id_level_text)).getText().toString());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(4, ((LinearLayout) detail.findViewById(R.id.bmiNameLayout)).getChildCount());
        assertEquals("18.5", label(detail, R.id.bmiValueLayout, 0));

        // Position 3 hides the bar that the BMI tap had shown.
        tapMetric(detail, 3);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void weightBarLabelsFollowTheJinUnit() {
        Activity detail = detail(3);

        tapMetric(detail, 0);

        // With weight unit 3, the weight bar's first value label must end in the unit character
        // the test expects.
        assertTrue(label(detail, R.id.bmiValueLayout, 0).endsWith("\u65A4"));
    }

    private static float muscleThumb(Activity detail) {
        // Position 6 is tapped, and the looper is idled so the bar's posted layout work runs
        // before the thumb offset is read.
        tapMetric(detail, 6);
        shadowOf(Looper.getMainLooper()).idle();
        return detail.findViewById(R.id.thumbImage).getTranslationX();
    }

    @Test
    public void massBarsTakeTheRecordsKilogramsInEveryUnit() {
        // Weight unit 9 only has to show the bar for the weight cell.
        Activity stLb = detail(9);
        tapMetric(stLb, 0);
        assertEquals(View.VISIBLE, stLb.findViewById(R.id.slideLineBarView).getVisibility());

        // The same record opened with unit 0 and with unit 1 must place the muscle thumb within
        // half a pixel of the same offset. The bar therefore works from the record's stored value
        // and not from the displayed unit.
        float kg = muscleThumb(detail(0));
        assertTrue(kg > 0);
        assertEquals(kg, muscleThumb(detail(1)), 0.5f);
    }

    @Test
    public void bodyAgeHidesTheBarOfTheMetricBeforeIt() {
        Activity detail = detail(0);
        // Position 4 shows a bar first, so position 14 must hide a bar that is already visible.
        tapMetric(detail, 4);

        tapMetric(detail, 14);

        assertEquals(View.GONE, detail.findViewById(R.id.slideLineBarView).getVisibility());
    }

    /** A new bar on the screen, with the given tips setting, placing a value beyond its last threshold. */
    private static void assertThumbAtRightEnd(Activity detail, boolean tips, double... thresholds) {
        // The bar is added to the content view so it gets measured and laid out. Otherwise every
        // width read below would be 0.
        SlideLineBarView bar = new SlideLineBarView(detail);
        detail.addContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.setShowTipText(tips);
        ArrayList<BMIEntity> data = new ArrayList<>();
        for (double threshold : thresholds) {
            data.add(new BMIEntity(Color.GREEN, threshold, "level"));
        }
        // The value is the last threshold plus 5. For thresholds 10 to 60 that is 65, which is
        // past every threshold.
        bar.setBMIData(data, thresholds[thresholds.length - 1] + 5, 0);
        // Idling runs the pending layout before the widths and translation are read.
        shadowOf(Looper.getMainLooper()).idle();
        View thumb = bar.findViewById(R.id.thumbImage);
        // Right end means the thumb's left edge sits at the progress width minus the thumb width.
        // For example, 300 − 20 = 280.
        assertEquals(bar.findViewById(R.id.linearProgressView).getWidth() - thumb.getWidth(), thumb.getTranslationX(), 0.5f);
    }

    @Test
    public void aValueBeyondTheLastThresholdPutsTheThumbAtTheRightEnd() {
        Activity detail = detail(0);

        // Both tip settings are covered: six thresholds with tips and three without.
        assertThumbAtRightEnd(detail, true, 10, 20, 30, 40, 50, 60);
        assertThumbAtRightEnd(detail, false, 10, 20, 30);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBarKeepsItsRoundedEndsWhenDrawnAgain() {
        // The bar is laid out by hand to 300×20 because it is never attached to a window.
        LinearProgressView bar = new LinearProgressView(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 300, 20);
        bar.setColors(new int[]{Color.RED, Color.GREEN, 0});
        Bitmap shot = Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888);

        // Drawing twice, with the bitmap cleared in between, checks that the second pass still
        // clips the corners. The top-left pixel must stay fully transparent.
        bar.draw(new Canvas(shot));
        shot.eraseColor(Color.TRANSPARENT);
        bar.draw(new Canvas(shot));

        assertEquals(0, Color.alpha(shot.getPixel(0, 0)));
    }

    @Test
    public void shareSavesTheScreenAndHandsItToTheShareSheet() {
        Activity detail = detail(0);
        // Granting the permission up front lets the share run without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName sharer = new ComponentName("other.app", "other.app.Share");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(sharer, filter);

        detail.findViewById(R.id.app_toolbar_menu).performClick();

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The started intent is the chooser; the real send intent is nested in its EXTRA_INTENT,
        // and the image URI is in that intent's EXTRA_STREAM.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.norbera.main.fileprovider", uri.getAuthority());
    }

    @Test
    public void refusedStoragePermissionAsksToOpenIt() {
        Activity detail = detail(0);

        // Without a grant, the click requests the permission. The denial is then fed back with the
        // same request code the activity used.
        detail.findViewById(R.id.app_toolbar_menu).performClick();
        int code = shadowOf(detail).getLastRequestedPermission().requestCode;
        detail.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(detail.getString(R.string.please_open_sdcard_permission), ShadowToast.getTextOfLatestToast());
    }
}
