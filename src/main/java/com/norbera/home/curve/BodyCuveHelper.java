/*
 * Applies fixed settings to a LineChart. It turns off the description, legend, borders, grid
 * background and both side axes, and enables dragging and horizontal-only scaling. It also sets an
 * empty gray bold no-data text, then a 1.5x horizontal zoom and a 500 ms x animation.
 * BodyCurveFragment calls it once from initView, before any data is loaded.
 */
package com.norbera.home.curve;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

/**
 * 宝贝曲线图标辅助类
 *
 */
public class BodyCuveHelper {

    public static void initLineChart(LineChart lineChart) {

        // Scales 1.5 horizontally and 1 vertically; the viewport refresh below applies it, so the
        // chart opens zoomed in along x.
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1f);
        lineChart.setDrawGridBackground(false);
        // no description text
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        // 禁用后，图表沿两个轴的触摸手势的缩放将被分开
        lineChart.setPinchZoom(false);
        // Left empty here; the fragment sets its own no-data text when a load finds nothing.
        lineChart.setNoDataText("");
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.setNoDataTextTypeface(Typeface.DEFAULT_BOLD);
        lineChart.setDrawBorders(false);

        lineChart.getAxisRight().setEnabled(false);

        lineChart.getLegend().setEnabled(false);
        lineChart.getAxis(YAxis.AxisDependency.LEFT).setEnabled(false);
        lineChart.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
        //产生缩放效果
        lineChart.getViewPortHandler().refresh(matrix, lineChart, false);
        //动画效果
        lineChart.animateX(500);
        lineChart.getLegend().setEnabled(false);
    }
}
