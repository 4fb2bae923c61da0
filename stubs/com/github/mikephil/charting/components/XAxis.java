// Stand-in for MPAndroidChart 3.1 (not served by any registry): the x axis, with the members
// this app calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    boolean mDrawAxisLine = true;
    boolean mDrawLabels = true;
    boolean mGridDashed;
    int mLabelCount = 6;
    float mGranularity = 1f;
    float mLabelRotationAngle;

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Labels are always drawn below the chart, so the position is not kept. */
    public void setPosition(XAxisPosition pos) {
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashed = true;
    }

    public boolean isGridDashedLineEnabled() {
        return mGridDashed;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(count, 1);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Labels are drawn at every position, so there is no clipping to avoid. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
