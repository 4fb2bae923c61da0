// Stand-in for MPAndroidChart 3.1 (not served by any registry): the data sets of a line chart;
// its value-text settings apply to every set.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Scans every entry on each min or max query, so bounds follow later edits to the sets, while the
 * library caches them until notifyDataChanged is called.
 */
public class LineData {
    private final List<LineDataSet> mDataSets;
    Typeface mValueTypeface;

    public LineData(LineDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : mDataSets) count += set.mValues.size();
        return count;
    }

    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueTextSize(float size) {
        for (LineDataSet set : mDataSets) set.mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        for (LineDataSet set : mDataSets) set.mValueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        for (LineDataSet set : mDataSets) set.mDrawValues = enabled;
    }

    public float getXMin() {
        return bound(true, false);
    }

    public float getXMax() {
        return bound(true, true);
    }

    public float getYMin() {
        return bound(false, false);
    }

    public float getYMax() {
        return bound(false, true);
    }

    private float bound(boolean x, boolean max) {
        float r = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (LineDataSet set : mDataSets) {
            for (Entry e : set.mValues) {
                float v = x ? e.getX() : e.getY();
                r = max ? Math.max(r, v) : Math.min(r, v);
            }
        }
        return r;
    }
}
