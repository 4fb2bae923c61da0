/*
 * Shows a body-composition trend as a line chart, with period tabs for day to year and a row of
 * eight metric buttons that choose what is plotted. A tab or button change updates mPeriodType or
 * mStyleType and asks BodyTrendPresenter for records. The result returns through
 * queryRecordWithPeriodAndStyleTypeSuccess, where loadLocalData builds the points and a min/max
 * range that setLimitLine, setLineDataSet, setXAxis and setYAxis then apply. The selection is
 * reported to OnTrendCallback before queries from a tab or resume, and is kept in instance state
 * under STYLE_TYPE and PERIOD_TYPE. onActivityCreated relies on the tabs and adapter that initView
 * builds.
 */
package com.norbera.home.curve;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.norbera.android.utils.LogUtil;
import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.device.DataUtil;
import com.norbera.home.R;
import com.norbera.home.curve.adapter.BodyCurveBottomAdapter;
import com.norbera.home.curve.vo.BodyCurveBottomBean;
import com.norbera.tools.MyUtil;
import com.norbera.tools.TimeUtils;
import com.norbera.tools.UtilTooth;
import com.norbera.tools.component4.fragment.BaseMvpFragment;
import com.norbera.tools.widget.TextView.TextTypefaces;
import com.norveto.ppscale.vo.PPBodyFatModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 曲线Fragment
 */
public class BodyCurveFragment extends BaseMvpFragment<BabyTrendView, BodyTrendPresenter> implements BabyTrendView, OnChartValueSelectedListener {


    /**
     * Metric index from 0 to 7 for weight, BMI, body fat, muscle, water, bone, protein and
     * visceral fat, matching the button order in initRecycleView and the cases in refreshTitle and
     * loadLocalData.
     */
    public int mStyleType = 0;

    /**
     * Period index: 0 day, 1 week, 2 month, 3 year, matching the positions in mPeriodView.
     */
    public int mPeriodType = 0;

    /**
     * Receiver of selection changes and screen toggles; it may be null, and each use checks for
     * that.
     */
    private OnTrendCallback callback;

    /**
     * Period tabs in day, week, month, year order, so a tab's index in this list is its period
     * type.
     */
    private List<TextView> mPeriodView;
    private LineChart mLineChart;
    private TextView mTitleName;
    private TextView mTitleNameUnit;
    private BodyCurveBottomAdapter bodyCurveBottomAdapter;

    @Override
    protected BodyTrendPresenter creatPresenter() {
        return new BodyTrendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.baby_trend_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        final TextView dayView = view.findViewById(R.id.tv_day);
        final TextView weekView = view.findViewById(R.id.tv_week);
        final TextView monthView = view.findViewById(R.id.tv_month);
        final TextView yearView = view.findViewById(R.id.tv_year);

        mPeriodView = new ArrayList<>();
        mPeriodView.add(dayView);
        mPeriodView.add(weekView);
        mPeriodView.add(monthView);
        mPeriodView.add(yearView);
        for (TextView tv : mPeriodView) {
            tv.setOnClickListener(this::onClickPeriod);
        }
        view.findViewById(R.id.baby_trend_id_screen).setOnClickListener(this::onTrendScreenTransfer);

        mLineChart = view.findViewById(R.id.baby_trend_id_chart);

        mTitleName = view.findViewById(R.id.body_curve_id_content_title);
        mTitleNameUnit = view.findViewById(R.id.body_curve_id_content_title_unit);

        // Fixed chart settings are applied once here; data, axes and the limit line are set again
        // on every load.
        BodyCuveHelper.initLineChart(mLineChart);
        invalidateWithTheme();
        initRecycleView(view);
    }

    private void initRecycleView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.body_curve_id_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The eight beans are added in style-index order, so a button's adapter position is the
        // mStyleType it selects.
        List<BodyCurveBottomBean> beans = new ArrayList<>();
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_weight));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_bmi));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_fat));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_muscle));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_water));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_bone));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_protein));
        beans.add(new BodyCurveBottomBean(R.drawable.body_curve_select_rb_vif));
        bodyCurveBottomAdapter = new BodyCurveBottomAdapter(beans);
        bodyCurveBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a stale or out-of-range position from becoming a style index.
                if (position >= 0 && position < adapter.getItemCount()) {
                    setEnableButton(adapter.getData(), position);
                }
            }
        });
        recyclerView.setAdapter(bodyCurveBottomAdapter);
        // Starts on weight; onActivityCreated later reapplies the restored or argument style.
        setEnableButton(beans, 0);
    }

    /**
     * Makes selectPosition the current style, updates the title and queries data when a presenter
     * exists, then enables only the selected bean and hands the list back to the adapter to
     * redraw. The beans are changed in place, which is why onActivityCreated can pass the
     * adapter's own data.
     */
    private void setEnableButton(List<BodyCurveBottomBean> bodyCurveBottomBeans, int selectPosition) {
        mStyleType = selectPosition;
        refreshTitle(mStyleType,mPeriodType);
        if (mPresenter != null) {
            mPresenter.queryRecordWithPeriodAndStyleType(mPeriodType, mStyleType);
        }
        for (int i = 0; i < bodyCurveBottomBeans.size(); i++) {
            BodyCurveBottomBean bodyCurveBottomBean = bodyCurveBottomBeans.get(i);
            bodyCurveBottomBean.setEnabled(i == selectPosition);
        }
        bodyCurveBottomAdapter.setNewData(bodyCurveBottomBeans);

    }

    /**
     * Sets the chart title and unit for a style index; the parameters shadow the fields of the
     * same names. Mass metrics use MyUtil.getWeightUnit, BMI shows no unit, the other metrics show
     * a percent sign, and an unknown index falls back to weight.
     */
    private void refreshTitle( int mStyleType,int mPeriodType) {
        if (mTitleName != null) {
            switch (mStyleType) {
                case 0:
                    mTitleName.setText(R.string.weight_data);
                    mTitleNameUnit.setText(MyUtil.getWeightUnit());
                    break;
                case 1:
                    mTitleName.setText(getString(R.string.bmi));
                    mTitleNameUnit.setText("");
                    break;
                case 2:
                    mTitleName.setText(getString(R.string.bodyfat));
                    mTitleNameUnit.setText("%");
                    break;
                case 3:
                    mTitleName.setText(getString(R.string.muscle_mass));
                    mTitleNameUnit.setText(MyUtil.getWeightUnit());
                    break;
                case 4:
                    mTitleName.setText(getString(R.string.water_rate));
                    mTitleNameUnit.setText("%");
                    break;
                case 5:
                    mTitleName.setText(getString(R.string.bone_mass));
                    mTitleNameUnit.setText(MyUtil.getWeightUnit());
                    break;
                case 6:
                    mTitleName.setText(getString(R.string.protein));
                    mTitleNameUnit.setText("%");
                    break;
                case 7:
                    mTitleName.setText(getString(R.string.visceral_fat));
                    mTitleNameUnit.setText("%");
                    break;
                default:
                    mTitleName.setText(getString(R.string.weight_data));
                    mTitleNameUnit.setText(MyUtil.getWeightUnit());
            }
        }
    }

    /**
     * Saved state takes precedence over the arguments. onRefreshPeriod highlights the period and
     * setEnableButton the style's button and title; onResume queries the data again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mStyleType = savedInstanceState.getInt("STYLE_TYPE", mStyleType);
            mPeriodType = savedInstanceState.getInt("PERIOD_TYPE", mPeriodType);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                mStyleType = args.getInt("STYLE_TYPE", mStyleType);
                mPeriodType = args.getInt("PERIOD_TYPE", mPeriodType);
            }
        }
        onRefreshPeriod(mPeriodType);
        // Reuses the adapter's bean list, so the buttons reflect the style restored above.
        setEnableButton(bodyCurveBottomAdapter.getData(), mStyleType);
    }

    /**
     * The activity sets this before committing the fragment, so the first query on resume already
     * reports to it.
     */
    public void setCallback(OnTrendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reports the selection and queries again, so the chart reloads whenever the
        // screen returns to the foreground.
        queryWithPeriodAndStyleType();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the same keys the activity puts into the arguments, so onActivityCreated reads
        // either source the same way.
        outState.putInt("STYLE_TYPE", mStyleType);
        outState.putInt("PERIOD_TYPE", mPeriodType);
    }

    /**
     * 刷新控键风格
     */
    private void invalidateWithTheme() {
        invalidateTextWithTheme();
    }

    private void queryWithPeriodAndStyleType() {
        if (callback != null) {
            // Reported before the query, so the activity already holds the values it will save.
            callback.onStyleChange(mPeriodType, mStyleType);
        }
        mPresenter.queryRecordWithPeriodAndStyleType(mPeriodType, mStyleType);
    }

    /**
     * 切换横竖屏
     */
    public void onTrendScreenTransfer(View view) {
        // Switches a portrait request to landscape and any other request to portrait. Exceptions,
        // such as getActivity returning null once the fragment is detached, are printed rather
        // than thrown.
        try {
            Activity activity = getActivity();
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (callback != null) {
                callback.onScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onClickPeriod(View view) {
        // indexOf gives -1 for a view that is not one of the tabs, and that case is ignored.
        int index = mPeriodView.indexOf(view);
        if (index > -1) {
            onRefreshPeriod(index);
            queryWithPeriodAndStyleType();
        }
    }

    /**
     * Highlights only the tab at index and makes it the current period; index must be 0 to 3,
     * because get throws for anything outside the list.
     */
    private void onRefreshPeriod(int index) {
        for (TextView tv : mPeriodView) {
            tv.setSelected(false);
        }
        mPeriodView.get(index).setSelected(true);
        mPeriodType = index;
    }

    @Override
    public void queryRecordWithPeriodAndStyleTypeSuccess(List<BodyFat> records, double targetWeight) {
        // BodyTrendPresenter supplies the records here with a target weight of -1.
        loadLocalData(records, targetWeight);

    }

    /**
     * Range and count of plotted points; loadLocalData resets and fills them, and setYAxis reads
     * them to size the vertical axis.
     */
    private double minValue = 0.0;
    private double maxValue = 0.0;
    private int sizeOfChart = 0;

    /**
     * Turns records into chart points for the current style. Each record's metric is read, zero
     * values are dropped, and the rest get consecutive x positions, with each record's time and id
     * kept in lists aligned with the points. Example: values 60, 0, 58 give points (0, 60) and (1,
     * 58) and two dates.
     */
    private void loadLocalData(List<BodyFat> records, double targetWeight) {
        sizeOfChart = 0;
        maxValue = 0.0;
        minValue = 0.0;
        if (records == null || records.isEmpty()) {  // 没有数据
            // clearValues only runs when a data set is present; clear then empties the chart in
            // every case.
            if (mLineChart.getData() != null &&
                    mLineChart.getData().getDataSets() != null) {
                mLineChart.clearValues();
            }
            mLineChart.clear();
            if (mPeriodType == 0) {  // 查日数据
                mLineChart.setNoDataText(getString(R.string.no_data));
            } else {
                mLineChart.setNoDataText(getString(R.string.no_data));
            }
            return;
        } else {
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<Long> dates = new ArrayList<>();

            sizeOfChart = 0;
            ArrayList<String> bodyFatIds = new ArrayList<>();
            for (int i = 0; i < records.size(); i++) {
                BodyFat oneData = records.get(i);
                // Derived body-composition values come from this model, while weight for style 0
                // is read directly from the record.
                PPBodyFatModel ppBodyFatModel = DataUtil.getPpBodyFatModel(oneData);

                float val = 0;
                switch (mStyleType) {
                    case 0: //体重
                        LogUtil.d("scaleType = " + records.get(i).getDeviceType());
                        val = MyUtil.getWeightValue(records.get(i).getBodyWeight());
                        break;
                    case 1://BMI
                        val = (float) ppBodyFatModel.getPpBMI();
                        break;
                    case 2://脂肪率
                        val = (float) ppBodyFatModel.getPpBodyfatPercentage();
                        break;
                    case 3://肌肉量
                        val = MyUtil.getWeightValue(ppBodyFatModel.getPpMuscleKg());
                        break;
                    case 4://水分
                        val = (float) ppBodyFatModel.getPpWaterPercentage();
                        break;
                    case 5://骨量
                        val = MyUtil.getWeightValue(ppBodyFatModel.getPpBoneKg());
                        break;
                    case 6://蛋白质
                        val = (float) ppBodyFatModel.getPpProteinPercentage();
                        break;
                    case 7://内脏脂肪
                        // VFAL is plotted as given, without the unit conversion the mass metrics
                        // get.
                        val = ppBodyFatModel.getPpVFAL();
                        break;
                    default://体重
                        val = MyUtil.getWeightValue(ppBodyFatModel.getPpWeightKg());
                        break;
                }
                // A zero reading is skipped, so x positions count only kept points. The clear in
                // the else branch is replaced when setLineDataSet sets data from any points that
                // remain.
                if (val != 0) {
                    values.add(new Entry(sizeOfChart, val));
                    sizeOfChart++;
                    // The body time must parse as a decimal long; a non-numeric value throws
                    // NumberFormatException, which is not caught here. The parsed time later
                    // becomes the x-axis date label.
                    long lastMonitorTime = Long.parseLong(records.get(i).getBodyTime());
                    bodyFatIds.add(records.get(i).getBodyId());
                    dates.add(lastMonitorTime);
                    if (val > maxValue) {
                        maxValue = val;
                    }
                    // minValue starts at 0, so the first kept value always becomes the minimum;
                    // for example, 60 then 58 leaves 58.
                    if (minValue == 0 || val < minValue) {
                        minValue = val;
                    }
                } else {
                    mLineChart.clear();
                    mLineChart.setNoDataText(getString(R.string.no_data));
                }
            }

            // Only the weight curve gets a target, converted through MyUtil.getWeightValue_. Every
            // other style uses 0, which draws no limit line and leaves the range alone.
            double targetWeightKg = mStyleType == 0 ? MyUtil.getWeightValue_(targetWeight) : 0;
            // Leaves headroom above the highest point, or on the weight curve reaches up to the
            // target (and down to it). Example: highest 62 with a lower target gives 67, and
            // setYAxis then adds 8 more for an axis top of 75.
            maxValue = Math.max(targetWeightKg, maxValue + 5);
            // A positive target also pulls the bottom down; for example, a minimum of 58 with a
            // target of 55 gives 55.
            if (targetWeightKg > 0) {
                minValue = Math.min(targetWeightKg, minValue);
            }

            setLimitLine(targetWeightKg);

            setLineDataSet(values, records, dates, bodyFatIds);
        }
    }

    /**
     * Removes earlier limit lines first so reloads don't stack them. It then adds a dashed line
     * only for a positive target, labelled with its value and the weight unit, for example 55.0
     * followed by the unit.
     */
    private void setLimitLine(double targetWeightKg) {
        if (mLineChart == null) return;
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        if (targetWeightKg > 0) {
            float limit = Double.valueOf(targetWeightKg).floatValue();
            LimitLine ll = new LimitLine(limit, String.valueOf(limit) + MyUtil.getWeightUnit());
            ll.setLineWidth(1f);
            ll.setLineColor(Color.parseColor("#1AA274"));
            ll.enableDashedLine(15f, 15f, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            yAxis.setDrawLimitLinesBehindData(true);
            yAxis.addLimitLine(ll);
            mLineChart.postInvalidateOnAnimation();
        }
    }

    /**
     * Styles one data set for the points and puts it on the chart; dates and bodyFatIds line up
     * index for index with values. The axes are configured after setData and the viewport is moved
     * last, since both work on the new data. An exception in that part is printed and stops the
     * remaining steps.
     */
    private void setLineDataSet(ArrayList<Entry> values,
                                List<BodyFat> records,
                                ArrayList<Long> dates,
                                ArrayList<String> bodyFatIds) {

        // Records whose values are all zero arrive here as an empty list, leaving the chart that
        // loadLocalData cleared.
        if (values == null || values.isEmpty()) {
            return; //没有点
        }

        LineDataSet set = new LineDataSet(values, "");

        set.setDrawIcons(false);
        set.setCircleColor(getResources().getColor(R.color.col_58BC23));
        set.setColor(getResources().getColor(R.color.col_58BC23));
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(9f);
        set.setValueTextColor(getResources().getColor(R.color.col_707070));//点上的数值颜色
        set.setDrawValues(true);
        set.setDrawFilled(true);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setFormLineWidth(1f);
        set.enableDashedHighlightLine(10f, 10f, 0f);
        set.setHighLightColor(getResources().getColor(R.color.col_58BC23));
        set.setHighlightLineWidth(1f);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setDrawVerticalHighlightIndicator(true);
        set.setFormSize(15.f);


        // create a data object with the data sets
        LineData data = new LineData(set);
        data.setValueTypeface(TextTypefaces.din_cond_bold_(getContext()));
        data.setValueTextSize(12f);
        data.setDrawValues(true);
        data.setValueTextColor(getResources().getColor(R.color.col_707070));
        // set data
        try {
            if (mLineChart.getData() != null &&
                    mLineChart.getData().getDataSets() != null) {
                // Drops the old set before the new data takes its place.
                mLineChart.clearValues();
            }
            mLineChart.setData(data);

            setXAxis(dates, records, bodyFatIds);
            setYAxis();

            // Scrolls to the newest point, then limits the visible window to between 3 and 7 x
            // units.
            mLineChart.moveViewToX(data.getXMax()); //刷新到最后一个点
            mLineChart.setVisibleXRangeMaximum(7); //最多只显7个点
            mLineChart.setVisibleXRangeMinimum(3); //最少显3个点
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts dated labels under the chart, with dates giving the label for each x index.
     */
    private void setXAxis(ArrayList<Long> dates, List<BodyFat> records, ArrayList<String> bodyFatIds) {
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(45f);//横轴刻度上字体倾斜角度
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        //最多5个标签
        if (dates.size() < 5) {
            // Three dates give three labels; from five dates on, the count stays at five.
            xAxis.setLabelCount(dates.size());
        } else {
            xAxis.setLabelCount(5);
        }
        // Granularity 1 keeps labels on whole indices, each matching one entry in dates.
        xAxis.setGranularity(1f); // 最小间隔为1

        xAxis.setTextSize(8f);
        //横轴的日期标签配置
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only whole indices inside dates get a label. With 3 dates, 1.6 truncates to 1
                // and shows the second date, while -1 or 3 give an empty string. The label style
                // follows mPeriodType at the time of drawing.
                if (value >= 0) {
                    int intValue = (int) value;
                    try {
                        if (intValue < dates.size() && dates.size() > 0) {
                            intValue = intValue % dates.size();
                            return convertDate(dates.get(intValue), mPeriodType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }
                return "";
            }
        });
        xAxis.setAvoidFirstLastClipping(false);
    }


    /**
     * Y轴
     */
    private void setYAxis() {
        // The axis itself stays hidden, but its minimum and maximum are still set below from the
        // loaded range.
        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setEnabled(false);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawTopYLabelEntry(false);
        // With more than one point the axis spans 8 beyond the range. With a single point it is
        // scaled instead. Example: maxValue 67 gives a top of 80.4, and minValue 62 a bottom of
        // 49.6.
        if (sizeOfChart > 1) {
            // For instance, a top of 70 and a bottom of 55 give bounds of 78 and 47.
            yAxis.setAxisMaximum((float) (maxValue + 8));
            yAxis.setAxisMinimum((float) (minValue - 8));
        } else {
            yAxis.setAxisMaximum((float) (maxValue * 1.2));
            yAxis.setAxisMinimum((float) (minValue * 0.8));
        }
        yAxis.setDrawLimitLinesBehindData(false);
        yAxis.setDrawGridLines(false);
        yAxis.setTextSize(12f);
        yAxis.setTextColor(getResources().getColor(R.color.col_BABABA));
        if (mStyleType == 8) {
            yAxis.setXOffset(15);
        } else {
            yAxis.setXOffset(5);
        }
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + UtilTooth.keep1Point3(value);
            }
        });
    }

    // periodType: 0 日, 1 周, 2 月, 3 年
    private String convertDate(long monitorDate, int periodType) {
        // Day and week both show month and day, month shows year and month, and year shows only
        // the year; any other period gives an empty string.
        Context context = getContext();
        String title = "";
        if (periodType == 0) {
            title = TimeUtils.dateToMD(monitorDate, context);
        } else if (periodType == 1) {
            title = TimeUtils.dateToMD(monitorDate, context);
        } else if (periodType == 2) {
            title = TimeUtils.dateToYM(monitorDate, context);
        } else if (periodType == 3) {
            title = TimeUtils.stampToYear(monitorDate, context);
        }
        return title;
    }

    private void invalidateTextWithTheme() {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Lets the host learn the current period and style and hear about screen toggles; the first
     * argument is the period and the second the style.
     */
    public interface OnTrendCallback {
        void onStyleChange(int period, int type);

        void onScreen();
    }


}
