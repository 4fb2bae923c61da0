/*
 * Checks MyUtil's two sharing helpers under Robolectric's native graphics. A 300 by 800 pixel
 * layout holds a header, a date line and a three-column grid of five blue cells, and it is
 * measured and laid out by hand. getScreenshotFromRecyclerView then joins header, date and all
 * grid rows into one bitmap, whose height and pixel colours are checked, and it is called a second
 * time. sharePic is checked by registering a share target and reading the stream extra back out of
 * the chooser intent.
 */
package com.norbera.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyUtilTest {
    @Test
    public void screenshotsAThreeColumnGridAndSharesIt() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.addView(new TextView(activity));
        ((TextView) header.getChildAt(0)).setText("Body");
        TextView date = new TextView(activity);
        date.setText("2024-01-01");
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new Cells());
        root.addView(header);
        root.addView(date);
        root.addView(grid);
        // The root is never added to a window, so it is measured and laid out by hand, and the
        // EXACTLY specs force the 300 by 800 size.
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 300, 800);

        Bitmap shot = MyUtil.getScreenshotFromRecyclerView(grid, header, date);
        // Cells are 40 px tall by minimum height, so five cells at three a row make two rows, 80
        // px; the dp margins are converted with the display density.
        float dp = activity.getResources().getDisplayMetrics().density;
        // header + 20dp, date + 10dp, then two rows of cells (5 cells, 3 a row)
        assertEquals(header.getHeight() + date.getHeight() + Math.round(30 * dp) + 2 * 40, shot.getHeight());
        // The last row (below it a 20dp margin) holds cells 4 and 5 of 6 places.
        int lastRow = shot.getHeight() - Math.round(20 * dp) - 1;
        // 300 px over three columns makes each cell 100 px wide, so x 150 lies in the middle
        // column, on cell 5.
        assertEquals(Color.BLUE, shot.getPixel(150, lastRow));
        // x 250 lies in the third column, which is empty in the last row, so the pixel there is
        // the background colour #F7F7F7.
        assertEquals(Color.parseColor("#F7F7F7"), shot.getPixel(250, lastRow));
        // Shared again: the header's and date's drawing caches are built anew.
        assertEquals(Color.BLUE, MyUtil.getScreenshotFromRecyclerView(grid, header, date).getPixel(150, lastRow));

        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        Uri picture = Uri.parse("content://com.norbera.main.files/share.png");
        MyUtil.sharePic(activity, picture);
        // sharePic starts a chooser that carries the actual send intent as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The picture URI arrives unchanged as EXTRA_STREAM.
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Adapter of five items, each a plain blue View with a 40-pixel minimum height; binding does
     * nothing because the cells carry no data.
     */
    private static class Cells extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View cell = new View(parent.getContext());
            cell.setMinimumHeight(40);
            cell.setBackgroundColor(Color.BLUE);
            return new RecyclerView.ViewHolder(cell) {};
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

        @Override public int getItemCount() { return 5; }
    }
}
