package com.norbera.home.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.norbera.home.HomeTestData;
import com.norbera.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyCurveActivityTest {

    @Test
    public void plotsTheChosenMetricOfEachWeighing() {
        HomeTestData.user(0);
        HomeTestData.weighing("b1", 1_600_000_000_000L, 71, 510);
        HomeTestData.weighing("b2", 1_650_000_000_000L, 70, 0);
        HomeTestData.weighing("b3", 1_700_000_000_000L, 69, 490);
        Activity list = HomeTestData.openList();
        list.findViewById(R.id.app_toolbar_menu).performClick();
        Activity curve = HomeTestData.open(shadowOf(list).getNextStartedActivity(), 0);
        LineChart chart = curve.findViewById(R.id.baby_trend_id_chart);

        assertEquals(3, chart.getData().getEntryCount());

        RecyclerView buttons = curve.findViewById(R.id.body_curve_id_recycle_view);
        buttons.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.body_curve_bottom_id_item).performClick();
        assertEquals(2, chart.getData().getEntryCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buttons.findViewHolderForAdapterPosition(2).itemView.isSelected());

        curve.findViewById(R.id.tv_week).performClick();
        assertTrue(curve.findViewById(R.id.tv_week).isSelected());
        assertEquals(2, chart.getData().getEntryCount());

        // As the manifest declares; Robolectric does not apply a manifest's screenOrientation.
        curve.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        curve.findViewById(R.id.baby_trend_id_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, curve.getRequestedOrientation());
        curve.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, curve.getRequestedOrientation());
    }
}
