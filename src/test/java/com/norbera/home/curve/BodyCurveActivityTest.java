/*
 * Robolectric test of the trend chart, driven the way the app reaches it. Three weighings are
 * stored, the list's menu is clicked, and the curve activity is built from the intent that click
 * started. The test switches metric and period and checks the entry count, the selection and the
 * target-weight line. It then turns the screen to landscape, goes back, and recreates the
 * activity, checking that the chosen metric and button selection survive each step.
 */
package com.norbera.home.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.home.HomeTestData;
import com.norbera.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BodyCurveActivityTest {

    @Test
    public void plotsTheChosenMetricOfEachWeighing() {
        HomeTestData.user(0);
        HomeTestData.weighing("b1", 1_600_000_000_000L, 71, 510);
        // This weighing has 0 as its last argument, unlike the other two.
        HomeTestData.weighing("b2", 1_650_000_000_000L, 70, 0);
        HomeTestData.weighing("b3", 1_700_000_000_000L, 69, 490);
        Activity list = HomeTestData.openList();
        list.findViewById(R.id.app_toolbar_menu).performClick();
        // Building from the started intent keeps the extras the list put on it, such as the user
        // id.
        ActivityController<BodyCurveActivity> controller = Robolectric.buildActivity(BodyCurveActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        Activity curve = controller.get();
        LineChart chart = curve.findViewById(R.id.baby_trend_id_chart);

        assertEquals(3, chart.getData().getEntryCount());

        RecyclerView buttons = curve.findViewById(R.id.body_curve_id_recycle_view);
        // The click goes to the inner item view, which holds the listener, not to the holder's
        // root.
        buttons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.body_curve_bottom_id_item).performClick();
        // The metric at position 2 plots two of the three weighings.
        assertEquals(2, chart.getData().getEntryCount());
        // Idling lets the posted selection update reach the buttons before isSelected is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buttons.findViewHolderForAdapterPosition(2).itemView.isSelected());
        // A target weight marks only the weight curve.
        BodyCurveFragment fragment = (BodyCurveFragment) ((FragmentActivity) curve).getSupportFragmentManager().findFragmentByTag("BabyTrendFragment");
        // The fragment's success callback is called directly with a target weight of 65. Because
        // the chart shows another metric, the left axis must get no limit line.
        fragment.queryRecordWithPeriodAndStyleTypeSuccess(BodyFatService.queryBodyFatTo(HomeTestData.UID), 65);
        assertTrue(chart.getAxisLeft().getLimitLines().isEmpty());

        curve.findViewById(R.id.tv_week).performClick();
        // The week tab becomes selected, and the entry count stays at 2.
        assertTrue(curve.findViewById(R.id.tv_week).isSelected());
        assertEquals(2, chart.getData().getEntryCount());

        // As the manifest declares; Robolectric does not apply a manifest's screenOrientation.
        curve.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The full-screen button requests landscape.
        curve.findViewById(R.id.baby_trend_id_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, curve.getRequestedOrientation());
        // A landscape configuration is built by swapping the width and height in dp. The
        // controller applies it, which can replace the activity, so the activity is fetched again.
        Configuration land = new Configuration(curve.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        land.screenWidthDp = land.screenHeightDp;
        land.screenHeightDp = curve.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(land);
        curve = controller.get();
        // Idling runs the posted work that restores the title and chart before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(curve.getString(R.string.bodyfat), ((TextView) curve.findViewById(R.id.body_curve_id_content_title)).getText().toString());
        assertEquals(2, ((LineChart) curve.findViewById(R.id.baby_trend_id_chart)).getData().getEntryCount());
        // Back in landscape must request portrait again.
        curve.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, curve.getRequestedOrientation());

        // Recreating must keep both the body-fat title and the selection of the third button.
        controller.recreate();
        curve = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(curve.getString(R.string.bodyfat), ((TextView) curve.findViewById(R.id.body_curve_id_content_title)).getText().toString());
        buttons = curve.findViewById(R.id.body_curve_id_recycle_view);
        assertTrue(buttons.findViewHolderForAdapterPosition(2).itemView.isSelected());
    }
}
