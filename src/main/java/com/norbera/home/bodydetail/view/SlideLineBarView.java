/*
 * Shows a value against a row of thresholds: a segmented colour bar, optional value and name label
 * rows, and a thumb image moved along the bar to that value. setBMIData copies each entry's colour
 * into the bar, stores each entry's threshold in dataList and, when tip text is on, builds one
 * value label and one name label per entry. It then posts a task that waits until the bar and
 * thumb have widths, maps the value to a pixel offset with comTranslationX, and translates the
 * thumb. dataList, textWidthPx and weightProgress carry state from setBMIData to the posted task,
 * so the task uses whatever the latest call stored.
 */
package com.norbera.home.bodydetail.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbera.android.utils.LogUtil;
import com.norbera.home.R;
import com.norbera.home.bodydetail.vo.BMIEntity;
import com.norbera.tools.MyUtil;
import com.norbera.tools.UtilTooth;
import com.norbera.tools.user.SettingManager;
import com.norbera.tools.weight.UnitSwapStImpl2Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SlideLineBarView extends RelativeLayout {

    private LinearLayout bmiValueLayout;
    private LinearLayout bmiNameLayout;
    private LinearProgressView linearProgressView;
    private ImageView thumbImage;
    /**
     * Threshold values, one per entry, in the same order as the bar colours; comTranslationX and
     * comTranslationXRTL read only this list.
     */
    private List<Double> dataList = new ArrayList<>();
    private Paint paintMeasure;
    /**
     * Pixel width of the most recently measured value label; setBMIData shifts the value row right
     * by half of it.
     */
    private int textWidthPx = 0;
    /**
     * When false, setBMIData builds no labels and the name row is hidden.
     */
    private boolean isShowTipValue = false;
    private Context context;
    private SettingManager settingManager;

    public SlideLineBarView(Context context) {
        this(context, null);
    }

    public SlideLineBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideLineBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        // settingManager is read only by the case 1 branch of setBMIData, to pick the weight unit.
        settingManager = SettingManager.getInstance(context);
    }

    private void initView(Context context) {
        // Inflating with this view as the root attaches the layout's children, so the lookups
        // below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_slide_line_layout, this);
        if (view != null) {
            bmiValueLayout = view.findViewById(R.id.bmiValueLayout);
            bmiNameLayout = view.findViewById(R.id.bmiNameLayout);
            linearProgressView = view.findViewById(R.id.linearProgressView);
            thumbImage = view.findViewById(R.id.thumbImage);
        }
        paintMeasure = new Paint();
    }

    /**
     * show or hide the tip texts
     * @param isShowTipValue
     */
    public void setShowTipText(boolean isShowTipValue) {
        // Call this before setBMIData, because value labels and names are only built while this
        // flag is set.
        this.isShowTipValue = isShowTipValue;
        // GONE, unlike INVISIBLE, also frees the name row's space in the layout.
        bmiNameLayout.setVisibility(isShowTipValue ? View.VISIBLE : View.GONE);
    }

    public void setThumbImageXiao() {
        thumbImage.setImageResource(R.mipmap.smile);
    }

    public void setThumbImageKu() {
        thumbImage.setImageResource(R.mipmap.side);
    }

    public void setThumbImage(int icon) {
        thumbImage.setImageResource(icon);
    }

    /**
     * set data
     * @param data
     */
    public void setBMIData(ArrayList<BMIEntity> data, double bmiWeight, int scaleUnit) {
        // A null list leaves labels, bar colours and thumb position as they were.
        if (data != null) {
            int[] colors = new int[data.size()];

            // Both rows are emptied first, so calling this again replaces the labels instead of
            // adding to them.
            bmiValueLayout.removeAllViews();
            bmiNameLayout.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                // The bar draws one equal-width segment per colour and skips a segment whose
                // colour is 0.
                colors[i] = data.get(i).bmiColor;
            }
            dataList.clear();
            for (int i = 0; i < data.size(); i++) {
                BMIEntity bmiEntity = data.get(i);
                // dataList must end up the same size as data, because comTranslationX picks its
                // case from that size.
                dataList.add(bmiEntity.wight);
                if (bmiEntity == null) {
                    continue;
                }
                if (isShowTipValue) {
                    if (i < data.size()) {
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        lp.gravity = Gravity.CENTER;
                        lp.weight = 1;
                        
                        String value = "";
                        // Locale.UK keeps the dot as the decimal separator whatever the device
                        // locale is. Case 1 follows the user's weight unit: 0 gives kg, 1 gives
                        // lb, 9 uses UnitSwapStImpl2Point, and any other value uses kgToJin with
                        // its own suffix.
                        switch (scaleUnit) {
						// Case 0 gives a bare number with one decimal, for example 23.46 becomes
						// "23.5".
						case 0:
							value = String.format(Locale.UK, "%.1f", bmiEntity.wight);
							break;
						case 1:
							int weightUnit = settingManager.getWeightUnit();
							if(weightUnit == 0) value = String.format(Locale.UK, "%.1f", bmiEntity.wight) + "kg";
							else if(weightUnit == 1) value = UtilTooth.kgToLB_ForFatScale((float) bmiEntity.wight) + "lb";
							else if(weightUnit == 9)	value = new UnitSwapStImpl2Point(bmiEntity.wight).toString();
							else value = UtilTooth.kgToJin((float) bmiEntity.wight) + "\u65A4";
							break;
						case 2:
							value = String.format(Locale.UK, "%.1f", bmiEntity.wight) + "%";
							break;
						case 3:
							value = String.format(Locale.UK, "%.1f", bmiEntity.wight) + "Kcal";
							break;
						// %.0f rounds to a whole number, so 23.6 is shown as "24".
						case 4:
							value = String.format(Locale.UK, "%.0f", bmiEntity.wight);
							break;
						default:
							value = String.format(Locale.UK, "%.1f", bmiEntity.wight);
						}
                        // Each label is right-aligned in an equal-width cell, so its text sits on
                        // the boundary between segment i and segment i+1. The last cell ends at
                        // the bar's end, which is why the last label is created blank.
                        if (i == data.size() - 1) {
                            bmiValueLayout.addView(createTextView(lp, value, true));
                        } else {
                            bmiValueLayout.addView(createTextView(lp, value, false));
                        }
                    }
                    // Name labels share the row by equal weight, one column per segment.
                    bmiNameLayout.addView(createNameTextView(data.size(), "" + bmiEntity.bmiName));
                }
                // Only the last entry sets weightProgress, as the value divided by the last
                // threshold: value 30 with last threshold 40 gives 0.75. A last threshold of 0 or
                // less gives 0.
                if (i == data.size() - 1) {
                    if (bmiEntity.wight > 0) weightProgress = (float) (bmiWeight / bmiEntity.wight);
                    else weightProgress = 0;
                }
            }
            // Moving the row right by half a label width centres each right-aligned label on its
            // boundary. textWidthPx is an int, so 31 px gives a shift of 15 px.
            bmiValueLayout.setTranslationX(textWidthPx / 2);
            linearProgressView.setColors(colors);
            // Posting delays the work until queued layout has run, so getWidth of the bar and
            // thumb return measured sizes instead of 0.
            linearProgressView.post(new Runnable() {
                @Override
                public void run() {
                    float min = 0.00f;
                    float max = 1.00f;
                    // weightProgress is clamped to [0, 1]. It only decides, in the last branch
                    // below, whether an offset past the end puts the thumb at 0 or at the far end.
                    weightProgress = Math.max(min, weightProgress);
                    weightProgress = Math.min(max, weightProgress);
                    LogUtil.e("***weightProgress***" + weightProgress + "***linearProgressView.getWidth()***" + linearProgressView.getWidth());
                    int centerWidth = linearProgressView.getWidth();
                    double tDist = comTranslationX(centerWidth, bmiWeight);
                    float dist = (float) tDist;
                    LogUtil.e("*****\u504f\u79fb\u91cf****" + dist);
                    int smallWidth = thumbImage.getWidth();
                    LogUtil.e("****\u7b11\u8138\u7684\u5bbd\u5ea6****" + smallWidth);
                    // The thumb's left edge may move no further than bar width minus thumb width,
                    // so its right edge never passes the bar's end.
                    float maxMoveWidth = centerWidth - smallWidth;
                    // Inside this range the thumb is centred on the offset. With a bar 600 px wide
                    // and a thumb 40 px wide, an offset of 300 gives a translation of 280.
                    // smallWidth / 2 is integer division.
                    if (tDist >= smallWidth / 2 && tDist < maxMoveWidth) {
                        thumbImage.setTranslationX(dist - smallWidth / 2);
                    } else if (tDist < smallWidth / 2) {
                        thumbImage.setTranslationX(0);
                    } else {
                        // An offset at or beyond maxMoveWidth pins the thumb to the right end (560
                        // px in the example above), unless the clamped progress is 0.
                        if (weightProgress == 0) {
                            thumbImage.setTranslationX(0);
                        } else {
                            thumbImage.setTranslationX(maxMoveWidth);
                        }

                    }
                    // Asks for a new layout pass for this view after the thumb translation has
                    // changed.
                    requestLayout();
                }
            });

        }
    }

    /**
     * Written by setBMIData and then read and clamped by the task it posts.
     */
    float weightProgress = 0;

    /**
     * isShow set to true makes a blank label and leaves textWidthPx unchanged. Otherwise the text
     * is measured with paintMeasure at the TextView's pixel size (11 dip converted), so
     * textWidthPx ends up holding the width of the label before the last.
     */
    private TextView createTextView(LinearLayout.LayoutParams lp, String tmpValue, boolean isShow) {
        LogUtil.e("***text-->"+tmpValue+"***isShow-->"+isShow);
        TextView txt_value = new TextView(getContext());
        txt_value.setGravity(Gravity.END);
        txt_value.setTextColor(Color.parseColor("#999999"));
        txt_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        if (lp != null) {
            txt_value.setLayoutParams(lp);
        }
        if (tmpValue != null) {
            if (!isShow) {
                txt_value.setText("" + tmpValue);
                // getTextSize returns pixels, so the measurement matches the drawn width on this
                // screen.
                float textSize = txt_value.getTextSize();
                paintMeasure.setTextSize(textSize);
                textWidthPx = (int) paintMeasure.measureText(tmpValue, 0, tmpValue.length());
            } else {
                txt_value.setText("");
            }
        }
        return txt_value;
    }


    private TextView createNameTextView(int size, String tmpValue) {

        TextView txt_value = new TextView(getContext());
        txt_value.setGravity(Gravity.CENTER_HORIZONTAL);
        txt_value.setTextColor(Color.parseColor("#999999"));
		// Rows of six or more names use 7 dip when the language is de, es or it, and 10 dip
		// otherwise. At most three lines of text are shown.
		if (size >= 6
				&& (MyUtil.getLanguage(context).equalsIgnoreCase("de")
						|| MyUtil.getLanguage(context).equalsIgnoreCase("es") || MyUtil
						.getLanguage(context).equalsIgnoreCase("it"))) {
			txt_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
		} else {
			txt_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		}
        txt_value.setMaxLines(3);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        txt_value.setLayoutParams(lp);
        // A null text leaves the label empty but still takes up one weighted column.
        if (tmpValue != null) {
            txt_value.setText("" + tmpValue);
        }
        return txt_value;
    }

    /**
     * Maps a value to an x offset on the bar, interpolating linearly inside
     * equal-width segments; the thresholds are read in reverse order.
     *
     * @param width bar width in px
     * @param param value to place on the bar
     * @return offset in px
     */
    private double comTranslationXRTL(int width, double param) {
    	LogUtil.e("***\u8ba1\u7b97\u51fa\u504f\u79fb\u91cf**width-->"+width+"**param-->"+param);
    	 // Same mapping as comTranslationX, except that value1 is the last entry of dataList and
    	 // the later values walk back towards the first entry.
    	 double value1 = 0;
         double value2 = 0;
         double value3 = 0;
         double value4 = 0;
         double value5 = 0;
         double value6 = 0;
         double trans = 0;
         // A size outside 2 to 6 matches no case and gives an offset of 0.
         int size = dataList.size();
         switch (size) {
         case 2:
             value1 = dataList.get(1);
             value2 = dataList.get(0);
             LogUtil.e("***value2***"+value2);
             float averWidth = width / 2;
             if (param < value1) {
                trans = averWidth / value1 * param;
                LogUtil.e("***trans1***"+trans);
             }else {
            	 trans = width;
            	 trans = param >= value2 ? trans : (trans / value2 * param);
            	 LogUtil.e("***trans2***"+trans);
             }
             break;
         case 3:
             value1 = dataList.get(2);
             value2 = dataList.get(1);
             value3 = dataList.get(0);
             float averWidth_3 = width / 3;
             if (param < value1) {
                trans = averWidth_3 / value1 * param;
                LogUtil.e("***trans1***"+trans);
             }else {
            	 if(param >= value1 && param < value2 ){
            		 double averWidth1 = averWidth_3 / (value2 - value1);
            		 trans = averWidth_3 + averWidth1 * (param - value1);
            		 LogUtil.e("***trans222***"+trans);
            	 }else {
            		 double averWidth2 = averWidth_3 / (value3 - value2);
            		 trans = averWidth_3 * 2 + averWidth2 * (param - value2);
            		 LogUtil.e("***trans222***"+trans);
            	 }
             }
             break;
         case 4:
             value1 = dataList.get(3);
             value2 = dataList.get(2);
             value3 = dataList.get(1);
             value4 = dataList.get(0);
             float averWidth_4 = width / 4;
             if (param < value1) {
                trans = averWidth_4 / value1 * param;
                LogUtil.e("***trans1***"+trans);
             }else {
            	 if(param >= value1 && param < value2 ){
            		 double averWidth1 = averWidth_4 / (value2 - value1);
            		 trans = averWidth_4 + averWidth1 * (param - value1);
            		 LogUtil.e("***trans2***"+trans);
            	 }else if(param >= value2 && param < value3){
            		 double averWidth1 = averWidth_4 / (value3 - value2);
            		 trans = averWidth_4 * 2 + averWidth1 * (param - value2);
            		 LogUtil.e("***trans3***"+trans);
            	 }else {
            		 double averWidth1 = averWidth_4 / (value4 - value3);
            		 trans = averWidth_4 * 3 + averWidth1 * (param - value3);
            		 LogUtil.e("***trans4***"+trans);
            	 }
             }
             break;
         case 5:
             value1 = dataList.get(4);
             value2 = dataList.get(3);
             value3 = dataList.get(2);
             value4 = dataList.get(1);
             value5 = dataList.get(0);
             float averWidth_5 = width / 5;
             if (param < value1) {
                 trans = averWidth_5 / value1 * param;
                 LogUtil.e("***trans5***"+trans);
             }else {
             	 if(param >= value1 && param < value2 ){
             		 double averWidth1 = averWidth_5 / (value2 - value1);
             		 trans = averWidth_5 + averWidth1 * (param - value1);
             		 LogUtil.e("***trans5***"+trans);
             	 }else if(param >= value2 && param < value3){
             		 double averWidth1 = averWidth_5 / (value3 - value2);
             		 trans = averWidth_5 * 2 + averWidth1 * (param - value2);
             		 LogUtil.e("***trans***"+trans);
             	 }else if(param >= value3 && param < value4){
             		 double averWidth1 = averWidth_5 / (value4 - value3);
             		 trans = averWidth_5 * 3 + averWidth1 * (param - value3);
             		 LogUtil.e("***trans5***"+trans);
             	 }else {
                  	 double averWidth1 = averWidth_5 / (value5 - value4);
                  	 trans = averWidth_5 * 4 + averWidth1 * (param - value4);
                  	 LogUtil.e("***trans5***"+trans);
              	 }
             }
             break;
         case 6:
             value1 = dataList.get(5);
             value2 = dataList.get(4);
             value3 = dataList.get(3);
             value4 = dataList.get(2);
             value5 = dataList.get(1);
             value6 = dataList.get(0);
             float averWidth_6 = width / 6;
             if (param < value1) {
                 trans = averWidth_6 / value1 * param;
                 LogUtil.e("***trans6***"+trans);
             }else {
             	 if(param >= value1 && param < value2 ){
             		 double averWidth1 = averWidth_6 / (value2 - value1);
             		 trans = averWidth_6 + averWidth1 * (param - value1);
             		 LogUtil.e("***trans5***"+trans);
             	 }else if(param >= value2 && param < value3){
             		 double averWidth1 = averWidth_6 / (value3 - value2);
             		 trans = averWidth_6 * 2 + averWidth1 * (param - value2);
             		 LogUtil.e("***trans***"+trans);
             	 }else if(param >= value3 && param < value4){
             		 double averWidth1 = averWidth_6 / (value4 - value3);
             		 trans = averWidth_6 * 3 + averWidth1 * (param - value3);
             		 LogUtil.e("***trans5***"+trans);
             	 }else if(param >= value4 && param < value5){
             		double averWidth1 = averWidth_6 / (value5 - value4);
             		trans = averWidth_6 * 4 + averWidth1 * (param - value4);
             		LogUtil.e("***trans5***"+trans);
             	} 
             	 if(param >= value5){
                    	double averWidth1 = averWidth_6 / (value6 - value5);
                    	trans = averWidth_6 * 5 + averWidth1 * (param - value5);
                    	LogUtil.e("***trans5***"+trans);
                 } 
             }
             break;
         default:
             break;
         }  
     	LogUtil.e("***value1***"+value1+"***value2:"+value2+"***value3***"+value3+"***value4***"+value4+"***value5***"+value5);
     	return trans;
    }
    
    /**
     * Maps a value to an x offset on the bar, interpolating linearly inside
     * equal-width segments bounded by the thresholds in dataList.
     *
     * @param width bar width in px
     * @param param value to place on the bar
     * @return offset in px
     */
    private double comTranslationX(int width, double param) {
    	LogUtil.e("***\u8ba1\u7b97\u51fa\u504f\u79fb\u91cf**width-->"+width+"**param-->"+param);
    	 // value1 to value6 hold dataList in order, so for n thresholds the bar is cut into n
    	 // equal parts. A value of 0 maps to 0, threshold k maps to k parts, and the last
    	 // threshold maps to the full width. Between two thresholds the offset is linear.
    	 double value1 = 0;
         double value2 = 0;
         double value3 = 0;
         double value4 = 0;
         double value5 = 0;
         double value6 = 0;
         double trans = 0;
         // A size outside 2 to 6 matches no case and returns 0, which leaves the thumb at the left
         // edge.
         int size = dataList.size();
         switch (size) {
         case 2:
             value1 = dataList.get(0);
             value2 = dataList.get(1);
             LogUtil.e("***value2***"+value2);
             // width is an int, so width / 2 is truncated before it is widened to float: 601 px
             // gives parts of 300.
             float averWidth = width / 2;
             // Below value1 the offset grows linearly from 0 up to half the width.
             if (param < value1) {
                trans = averWidth / value1 * param;
                LogUtil.e("***trans1***"+trans);
             }else {
            	 // From value1 upward the offset is the full width scaled by param / value2, and
            	 // it is the full width once param reaches value2. For example, width 600 and
            	 // value2 40 put param 20 at 300.
            	 trans = width;
            	 trans = param >= value2 ? trans : (trans / value2 * param);
            	 LogUtil.e("***trans2***"+trans);
             }
             break;
         case 3:
             value1 = dataList.get(0);
             value2 = dataList.get(1);
             value3 = dataList.get(2);
             float averWidth_3 = width / 3;
             // Example for three thresholds 18.5, 24 and 40 on a bar 600 px wide: each part is
             // 200, param 30 falls in the last branch, giving 400 + 200 × 6 / 16 = 475.
             if (param < value1) {
                trans = averWidth_3 / value1 * param;
                LogUtil.e("***trans1***"+trans);
             }else {
            	 if(param >= value1 && param < value2 ){
            		 double averWidth1 = averWidth_3 / (value2 - value1);
            		 trans = averWidth_3 + averWidth1 * (param - value1);
            		 LogUtil.e("***trans222***"+trans);
            	 }else {
            		 double averWidth2 = averWidth_3 / (value3 - value2);
            		 trans = averWidth_3 * 2 + averWidth2 * (param - value2);
            		 LogUtil.e("***trans222***"+trans);
            	 }
             }
             break;
         case 4:
             value1 = dataList.get(0);
             value2 = dataList.get(1);
             value3 = dataList.get(2);
             value4 = dataList.get(3);
             float averWidth_4 = width / 4;
             // Example for four thresholds 18.5, 24, 28 and 40 on a bar 600 px wide: each part is
             // 150, and param 26 lies between 24 and 28, so the offset is 300 + 150 × 2 / 4 = 375.
             if (param < value1) {
                trans = averWidth_4 / value1 * param;
                LogUtil.e("***trans1***"+trans);
             }else {
            	 if(param >= value1 && param < value2 ){
            		 double averWidth1 = averWidth_4 / (value2 - value1);
            		 trans = averWidth_4 + averWidth1 * (param - value1);
            		 LogUtil.e("***trans2***"+trans);
            	 }else if(param >= value2 && param < value3){
            		 double averWidth1 = averWidth_4 / (value3 - value2);
            		 trans = averWidth_4 * 2 + averWidth1 * (param - value2);
            		 LogUtil.e("***trans3***"+trans);
            	 }else {
            		 double averWidth1 = averWidth_4 / (value4 - value3);
            		 trans = averWidth_4 * 3 + averWidth1 * (param - value3);
            		 LogUtil.e("***trans4***"+trans);
            	 }
             }
             break;
         case 5:
             value1 = dataList.get(0);
             value2 = dataList.get(1);
             value3 = dataList.get(2);
             value4 = dataList.get(3);
             value5 = dataList.get(4);
             float averWidth_5 = width / 5;
             if (param < value1) {
                 trans = averWidth_5 / value1 * param;
                 LogUtil.e("***trans5***"+trans);
             }else {
             	 if(param >= value1 && param < value2 ){
             		 double averWidth1 = averWidth_5 / (value2 - value1);
             		 trans = averWidth_5 + averWidth1 * (param - value1);
             		 LogUtil.e("***trans5***"+trans);
             	 }else if(param >= value2 && param < value3){
             		 double averWidth1 = averWidth_5 / (value3 - value2);
             		 trans = averWidth_5 * 2 + averWidth1 * (param - value2);
             		 LogUtil.e("***trans***"+trans);
             	 }else if(param >= value3 && param < value4){
             		 double averWidth1 = averWidth_5 / (value4 - value3);
             		 trans = averWidth_5 * 3 + averWidth1 * (param - value3);
             		 LogUtil.e("***trans5***"+trans);
             	 }else {
                  	 double averWidth1 = averWidth_5 / (value5 - value4);
                  	 trans = averWidth_5 * 4 + averWidth1 * (param - value4);
                  	 LogUtil.e("***trans5***"+trans);
              	 }
             }
             break;
         case 6:
             value1 = dataList.get(0);
             value2 = dataList.get(1);
             value3 = dataList.get(2);
             value4 = dataList.get(3);
             value5 = dataList.get(4);
             value6 = dataList.get(5);
             float averWidth_6 = width / 6;
             if (param < value1) {
                 trans = averWidth_6 / value1 * param;
                 LogUtil.e("***trans6***"+trans);
             }else {
             	 if(param >= value1 && param < value2 ){
             		 double averWidth1 = averWidth_6 / (value2 - value1);
             		 trans = averWidth_6 + averWidth1 * (param - value1);
             		 LogUtil.e("***trans5***"+trans);
             	 }else if(param >= value2 && param < value3){
             		 double averWidth1 = averWidth_6 / (value3 - value2);
             		 trans = averWidth_6 * 2 + averWidth1 * (param - value2);
             		 LogUtil.e("***trans***"+trans);
             	 }else if(param >= value3 && param < value4){
             		 double averWidth1 = averWidth_6 / (value4 - value3);
             		 trans = averWidth_6 * 3 + averWidth1 * (param - value3);
             		 LogUtil.e("***trans5***"+trans);
             	 }else if(param >= value4 && param < value5){
             		double averWidth1 = averWidth_6 / (value5 - value4);
             		trans = averWidth_6 * 4 + averWidth1 * (param - value4);
             		LogUtil.e("***trans5***"+trans);
             	} 
             	 // This is a separate if rather than an else-if, but param at or above value5
             	 // fails every test before it, so exactly one offset is set for each param at or
             	 // above value1.
             	 if(param >= value5){
                    	double averWidth1 = averWidth_6 / (value6 - value5);
                    	trans = averWidth_6 * 5 + averWidth1 * (param - value5);
                    	LogUtil.e("***trans5***"+trans);
                 } 
             }
             break;
         default:
             break;
         }  
     	LogUtil.e("***value1***"+value1+"***value2:"+value2+"***value3***"+value3+"***value4***"+value4+"***value5***"+value5);
     	// The offset is in bar pixels measured from the bar's left edge. It is not clamped here,
     	// so it can be negative or larger than width.
     	return trans;
    }

}
