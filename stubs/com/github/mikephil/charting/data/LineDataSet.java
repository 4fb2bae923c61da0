// Stand-in for MPAndroidChart 3.1 (not served by any registry): a line's points and its look,
// with the members this app calls. Highlight, icon and legend-form settings are accepted and not
// drawn: the stand-in chart has no selection, icons or legend.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Keeps the points list it is given and one value per style setting; unlike the library, Mode has
 * only LINEAR and HORIZONTAL_BEZIER, without STEPPED or CUBIC_BEZIER, and a single circle colour
 * stands in for the library's list of colours.
 */
public class LineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    final List<Entry> mValues;
    final String mLabel;
    int mColor = Color.rgb(140, 234, 255);
    int mCircleColor = Color.rgb(140, 234, 255);
    float mLineWidth = 1f;
    float mCircleRadius = 4f;
    boolean mDrawCircleHole = true;
    float mValueTextSize = 17f;
    int mValueTextColor = Color.BLACK;
    boolean mDrawValues = true;
    boolean mDrawFilled;
    Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setFormLineWidth(float width) {
    }

    public void setFormSize(float size) {
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setHighLightColor(int color) {
    }

    public void setHighlightLineWidth(float width) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
    }

    public int getColor() {
        return mColor;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public Mode getMode() {
        return mMode;
    }
}
