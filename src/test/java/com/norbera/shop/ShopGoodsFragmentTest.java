/*
 * Hosts ShopGoodsFragment in a bare FragmentActivity and checks that its grid shows a goods item's
 * title and price. It also checks that pull-to-refresh and load-more both end by themselves. Data
 * goes straight into the fragment's adapter, the main looper is idled to lay out the rows, and
 * drag sends synthetic touch sequences to the refresh layout. The header and footer are taken as
 * the refresh layout's first and last children.
 */
package com.norbera.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopGoodsFragmentTest {

    @Test
    public void showsGoodsAndEndsRefreshAndLoadMore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ShopGoodsFragment()).commitNow();
        RecyclerView grid = activity.findViewById(R.id.gridView);
        GoodsBean goods = new GoodsBean();
        goods.setName("Body fat scale");
        goods.setPrice(99.5);
        goods.setSalesVolume(12);
        ArrayList<GoodsBean> list = new ArrayList<>();
        list.add(goods);
        ((ShopGoodsAdapter) grid.getAdapter()).setNewData(list);
        // Idling lets the RecyclerView lay out, so child 0 exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();

        View row = grid.getChildAt(0);
        assertEquals("Body fat scale", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The price reads as the escaped currency sign followed by the double 99.5 as text.
        assertEquals("\uffe599.5", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        ViewGroup refreshLayout = activity.findViewById(R.id.refreshLayout);
        View header = refreshLayout.getChildAt(0);
        View footer = refreshLayout.getChildAt(refreshLayout.getChildCount() - 1);
        // Dragging down from y 50 to 400 pulls the header into view and starts a refresh.
        drag(refreshLayout, 50, 400);
        assertEquals(View.VISIBLE, header.getVisibility());
        // Dragging up from y 400 to 50 pulls the footer into view and starts load-more.
        drag(refreshLayout, 400, 50);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // The fragment's listeners end both at once: their finish text hides after 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, footer.getVisibility());
    }

    private static void drag(View view, float fromY, float toY) {
        // Down, move and up come at event times 0, 10 and 20 ms with x fixed at 100, so the
        // gesture is purely vertical.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
