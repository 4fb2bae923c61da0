// Stand-in for MPAndroidChart 3.1's LineChart (not served by any registry): a View that draws its
// data sets as lines (straight or horizontal Bezier, optionally filled, with circles and value
// texts) over an x axis with grid lines and formatted labels, the left y axis when enabled, and
// its limit lines; or the no-data text when it holds no entries. It shows a window of the x range
// (setVisibleXRange*, moveViewToX). Touch, zoom, animation, description and legend are not
// implemented: their settings are accepted and change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

/**
 * Draws each data set straight onto the canvas in onDraw, mapping data to pixels with one linear
 * scale per axis; unlike the library, it never draws the right y axis, legend or description, and
 * its touch, drag, zoom, grid-background and border setters do nothing.
 */
public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ComponentBase mDescription = new ComponentBase();
    private final ComponentBase mLegend = new ComponentBase();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private String mNoDataText = "No chart data available.";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mVisibleMax = Float.MAX_VALUE;
    private float mVisibleMin = 0f;
    private float mViewX = -Float.MAX_VALUE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.rgb(247, 189, 51));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mViewX = -Float.MAX_VALUE;
        invalidate();
    }

    public void clearValues() {
        if (mData != null) mData.getDataSets().clear();
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mTextPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface tf) {
        mTextPaint.setTypeface(tf);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleMax = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        mVisibleMin = range;
        invalidate();
    }

    /**
     * Redraws at once, while the library animates the lines in along x over the given duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setTextSize(dp(12));
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float left = dp(24) + (mAxisLeft.isEnabled() ? dp(32) : 0), right = getWidth() - dp(24);
        float top = dp(16), bottom = getHeight() - (xLabels ? dp(36) : dp(16));
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        float visible = Math.max(mVisibleMin, Math.min(mVisibleMax, xMax - xMin));
        if (visible <= 0) visible = 1;
        float x0 = Math.max(xMin, Math.min(mViewX, xMax - visible));
        float yMin = mAxisLeft.getAxisMinimum(mData.getYMin()), yMax = mAxisLeft.getAxisMaximum(mData.getYMax());
        if (yMax <= yMin) yMax = yMin + 1;
        float sx = (right - left) / visible, sy = (bottom - top) / (yMax - yMin);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(Color.LTGRAY);
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, mPaint);
            float g = Math.max(mXAxis.getGranularity(), 1e-3f);
            float step = (float) Math.ceil(visible / mXAxis.getLabelCount() / g) * g;
            Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
            label.setTextSize(dp(mXAxis.getTextSize()));
            label.setColor(mXAxis.getTextColor());
            for (float x = (float) Math.ceil(x0 / step) * step; x <= x0 + visible + 1e-3f; x += step) {
                float px = left + (x - x0) * sx;
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setPathEffect(mXAxis.isGridDashedLineEnabled() ? new DashPathEffect(new float[]{dp(4), dp(4)}, 0) : null);
                    canvas.drawLine(px, top, px, bottom, mPaint);
                    mPaint.setPathEffect(null);
                }
                if (xLabels) {
                    canvas.save();
                    canvas.rotate(mXAxis.getLabelRotationAngle(), px, bottom + dp(12));
                    canvas.drawText(mXAxis.getFormattedLabel(x), px, bottom + dp(12), label);
                    canvas.restore();
                }
            }
        }
        // Always draws five labels, at yMin and then every quarter of the range up to yMax; the
        // library chooses the count and the label values itself.
        if (mAxisLeft.isEnabled()) {
            Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
            label.setTextSize(dp(mAxisLeft.getTextSize()));
            label.setColor(mAxisLeft.getTextColor());
            label.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= 4; i++) {
                float y = yMin + (yMax - yMin) * i / 4;
                canvas.drawText(mAxisLeft.getFormattedLabel(y), left - dp(mAxisLeft.getXOffset()), bottom - (y - yMin) * sy, label);
            }
        }
        // Each limit line is drawn solid gray at one dp, with its label in the no-data text paint,
        // so the width, colour, dash and label position set on LimitLine have no effect here,
        // unlike in the library.
        for (LimitLine l : mAxisLeft.getLimitLines()) {
            float py = bottom - (l.getLimit() - yMin) * sy;
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(left, py, right, py, mPaint);
            mTextPaint.setTextSize(dp(10));
            canvas.drawText(l.getLabel(), right - dp(24), py - dp(4), mTextPaint);
        }

        canvas.save();
        canvas.clipRect(left - dp(8), 0, right + dp(8), getHeight());
        for (LineDataSet set : mData.getDataSets()) {
            drawSet(canvas, set, left, bottom, x0, yMin, sx, sy);
        }
        canvas.restore();
    }

    private void drawSet(Canvas canvas, LineDataSet set, float left, float bottom, float x0, float yMin, float sx, float sy) {
        List<Entry> values = set.getValues();
        Path path = new Path();
        float px = 0, py = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = left + (values.get(i).getX() - x0) * sx;
            float y = bottom - (values.get(i).getY() - yMin) * sy;
            if (i == 0) path.moveTo(x, y);
            else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) path.cubicTo(px + (x - px) / 2, py, px + (x - px) / 2, y, x, y);
            else path.lineTo(x, y);
            px = x;
            py = y;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, mPaint);
        if (set.isDrawFilledEnabled() && !values.isEmpty()) {
            path.lineTo(px, bottom);
            path.lineTo(left + (values.get(0).getX() - x0) * sx, bottom);
            path.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAlpha(60);
            canvas.drawPath(path, mPaint);
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(dp(set.getValueTextSize()));
        text.setColor(set.getValueTextColor());
        if (mData.getValueTypeface() != null) text.setTypeface(mData.getValueTypeface());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getCircleColor());
        for (Entry e : values) {
            float x = left + (e.getX() - x0) * sx;
            float y = bottom - (e.getY() - yMin) * sy;
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, mPaint);
                mPaint.setColor(set.getCircleColor());
            }
            // Values always show one decimal in US format, while the library's default formatter
            // sets the number of decimals from the data.
            if (set.isDrawValuesEnabled()) canvas.drawText(String.format(Locale.US, "%.1f", e.getY()), x, y - dp(6), text);
        }
    }
}
