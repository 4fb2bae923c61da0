/*
 * Robolectric test of the weighing list. It checks that two stored weighings are listed newest
 * first with their weight and unit. It then checks that tapping a row opens the detail screen for
 * that record, and that the toolbar menu starts the curve screen for the stored user.
 */
package com.norbera.home.bodylist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbera.home.HomeTestData;
import com.norbera.home.R;
import com.norbera.home.bodydetail.BodyDetailActivity;
import com.norbera.home.curve.BodyCurveActivity;
import com.norbera.tools.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyListActivityTest {

    private static String text(RecyclerView list, int position, int id) {
        // Reads a TextView from the row at an adapter position. The row must already be laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsWeighingsNewestFirstAndOpensTheTappedOne() {
        HomeTestData.user(0);
        // The older weighing is the heavier one, so the row order can be read from the weights.
        HomeTestData.weighing("b1", 1_600_000_000_000L, 81.5, 520);
        HomeTestData.weighing("b2", 1_700_000_000_000L, 72.3, 480);

        Activity list = HomeTestData.openList();
        RecyclerView rv = list.findViewById(R.id.body_list_id_recycleview);

        assertEquals(BodyListActivity.class, list.getClass());
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 shows the later timestamp, so the newest record comes first.
        assertEquals(DateUtil.stampToDate("1700000000000"), text(rv, 0, R.id.body_list_id_date));
        assertEquals("72.3kg", text(rv, 0, R.id.body_list_id_weight));
        assertEquals("81.5kg", text(rv, 1, R.id.body_list_id_weight));

        // Tapping row 1 must open the older record, as the date check below confirms.
        Activity detail = HomeTestData.tapAndOpen(list, rv, 1);
        RecyclerView grid = detail.findViewById(R.id.body_detail_id_recycleview);
        assertEquals(BodyDetailActivity.class, detail.getClass());
        assertEquals(DateUtil.stampToDate("1600000000000"), ((TextView) detail.findViewById(R.id.body_detail_id_date)).getText().toString());
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals("81.5", text(grid, 0, R.id.body_detail_id_value));
        // The second grid cell shows 26.6, the BMI for 81.5 kg, rounded to one decimal place.
        assertEquals("26.6", text(grid, 1, R.id.body_detail_id_value));

        list.findViewById(R.id.app_toolbar_menu).performClick();
        Intent curve = shadowOf(list).getNextStartedActivity();
        // The menu starts the curve screen and passes the user id as an extra.
        assertEquals(BodyCurveActivity.class.getName(), curve.getComponent().getClassName());
        assertEquals(HomeTestData.UID, curve.getStringExtra(BodyCurveActivity.EXTRA_UID));
    }
}
