/*
 * Drives BaseListViewHolder through a real ListView. The adapter's getView asks the holder's
 * static get for a row, registers click, long-click and touch listeners on it, and returns its
 * convert view. The test then checks several things: the holder is stored as the row's tag and
 * handed back for a recycled view, child lookups return the cached view, and each listener reports
 * the position the holder was last obtained with.
 */
package com.norbera.tools.component4.adapter.baseadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListViewHolderTest {

    @Test
    public void rowsReuseTheirHolderAndReportClicksLongClicksAndTouchesWithTheirPosition() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> events = new ArrayList<>();
        ListView list = new ListView(activity);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object getItem(int position) {
                return "row " + position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // get inflates simple_list_item_1 or reuses the holder tagged on convertView, and
                // the position given here is the one the listeners later report.
                BaseListViewHolder holder = BaseListViewHolder.get(activity, android.R.layout.simple_list_item_1, position, convertView, parent);
                holder.setOnItemClickListener((h, p, v, pos) -> events.add("click " + pos));
                holder.setOnItemLongClickListener((h, p, v, pos) -> events.add("long " + pos));
                // This first touch listener records nothing; it is replaced later, so the only
                // touch entry in events comes from the deliberate ACTION_DOWN below.
                holder.setOnItemTouchListener((h, v, e, pos) -> false);
                TextView text = holder.getView(android.R.id.text1);
                // A second lookup of the same id must return the very same TextView instance.
                assertSame(text, holder.getView(android.R.id.text1));
                text.setText((String) getItem(position));
                return holder.getConvertView();
            }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Child 2 is the third row, bound with position 2, so its click and long click report 2.
        View row = list.getChildAt(2);
        assertEquals("row 2", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        row.performClick();
        // performLongClick returns true only when a long-click listener handled it, which proves
        // the holder attached one to the row.
        assertTrue(row.performLongClick());
        BaseListViewHolder holder = (BaseListViewHolder) row.getTag();
        // Passing the row as convertView with position 0 returns the same holder and rebinds it to
        // position 0, which is why the touch below reports 0 rather than 2.
        assertSame(holder, BaseListViewHolder.get(activity, android.R.layout.simple_list_item_1, 0, row, list));
        holder.setOnItemTouchListener((h, v, e, pos) -> events.add("touch " + pos));
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1,1) on the row reaches the newly set touch listener and adds
        // the last entry.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(List.of("click 2", "long 2", "touch 0"), events);
    }
}
