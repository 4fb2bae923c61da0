/*
 * Checks that B2ViewAdapter keeps its rows in one list, which refresh replaces and loadMore
 * appends to. It also checks that the RecyclerView binds each row through the holder's
 * invalidateData with that row's position. Each test changes the data, lets the main looper run
 * the pending layout, and then reads the text of the views the list created.
 */
package com.norbera.tools.component4.adapter.b2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2ViewAdapterTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final RecyclerView list = new RecyclerView(activity);
    /**
     * The anonymous adapter and holder render each row as "index:data", so the shown text proves
     * both which item and which position reached invalidateData.
     */
    private final B2ViewAdapter<String> adapter = new B2ViewAdapter<String>() {
        @Override
        public B2ViewHolder<String> createViewHolderImpl(ViewGroup viewGroup, int viewType) {
            return new B2ViewHolder<String>(new TextView(viewGroup.getContext())) {
                @Override
                public void invalidateData(String data, int index) {
                    ((TextView) itemView).setText(index + ":" + data);
                }
            };
        }
    };

    /**
     * Idling the main looper runs the layout pass queued by the adapter's change; the children
     * read after it reflect the new data.
     */
    private List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Before
    public void showList() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Setting the content view attaches the list to a window, so it lays out its children once
        // the looper is idled.
        activity.setContentView(list);
    }

    @Test
    public void refreshAndLoadMoreShowTheirRows() {
        adapter.refresh(List.of("a", "b"));
        adapter.loadMore(List.of("c"));
        adapter.loadMore("d");
        // A null list given to loadMore must change nothing, so the rows stay a, b, c, d. The cast
        // selects the List overload over the single-item one.
        adapter.loadMore((List<String>) null);
        assertEquals(List.of("0:a", "1:b", "2:c", "3:d"), shown());
        assertEquals(List.of("a", "b", "c", "d"), adapter.getAll());
    }

    @Test
    public void refreshReplacesTheRowsShown() {
        adapter.refresh(List.of("a", "b", "c"));
        shown();
        // The earlier shown() has already laid out three rows, so this checks that refresh also
        // removes rows that were on screen, not just unbound data.
        adapter.refresh(List.of("x"));
        assertEquals(List.of("0:x"), shown());
    }
}
