/*
 * Draws a circular text view with a filled inner circle, an outline ring, centred text and a
 * progress arc starting at the top. It has two drivers that run separately. A java.util.Timer
 * ticks once a second, steps a shared progress counter up or down between 0 and Num, reports each
 * step to the listener and requests a redraw. A ValueAnimator, started by setCurrentValues, moves
 * the arc's sweep angle linearly over timeMillis. The arc is drawn only from curValues. progress,
 * Num, timeMillis, timer and isStart are static, so every instance shares them. Call setSweepAngle
 * before setMaxValues, and setMaxValues before setCurrentValues, because each step uses the value
 * set before it.
 */
package com.norbera.device.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.norbera.device.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 带有进度线的圆形文本控件,可以控制文本内容和颜色、内圆的背景颜色以及进度线的颜色
 * 可以设置运行总时间、结束执行的次数以及进度的跑动类型(正数或倒数).
 *
 */
public class CircleTextProgressbar extends AppCompatTextView {

    private static long timeMillis = 1 * 60 * 1000L; // 默认时间一分钟
    /**
     * Static fields initialise in declaration order, so timeMillis is already 60000 here and
     * progress starts at 60.
     */
    private static int progress = (int)(getTimeMillis()/1000L); //默认进度为规定时间转换为秒的数值
    private static int Num = (int)(getTimeMillis()/1000L); //默认进度为规定时间转换为秒的数值
    /**
     * Because the Timer is static, stop() on any instance cancels it for all instances, and
     * start() builds a new one.
     */
    private static Timer timer = new Timer();

    private static boolean isStart = false;

    private int outLineColor = Color.BLACK; //外层轮廓颜色
    private int outLineWidth = 2; //外层轮廓宽度

    private int circleColor; // 实际内圆的背景颜色
    private ColorStateList inCircleColors = ColorStateList.valueOf(0); //默认都是透明0

    private int progressLineColor = Color.BLUE; //进度线的颜色
    private int progressLineWidth = 12; //进度线的宽度

    private Paint mPaint = new Paint();
    private RectF mArcRect = new RectF();
    private OnCountdownProgressListener mCountdownProgressListener;

    private ProgressType mProgressType = ProgressType.COUNT_BACK;

    /**
     * Reused on every draw to receive the view's drawing rectangle.
     */
    final Rect bounds = new Rect();

    /**
     * 设置进度的类型
     */
    public enum ProgressType {
        /**
         * COUNT counts up from 0. COUNT_BACK counts down from timeMillis/1000.
         */
        COUNT, COUNT_BACK;
    }

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initialize(context, attrs);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
        // Only in_circle_color is read from the attributes. The array is recycled once the colour
        // is resolved.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleTextProgressbar);

        if (array.hasValue(R.styleable.CircleTextProgressbar_in_circle_color)) {
            inCircleColors = array.getColorStateList(R.styleable.CircleTextProgressbar_in_circle_color);
        } else {
            inCircleColors = ColorStateList.valueOf(0x00000000);
        }
        // The fill colour is resolved for the current drawable state and falls back to transparent
        // when no state matches. The outline and progress line keep their own colours.
        circleColor = inCircleColors.getColorForState(getDrawableState(), 0x00000000);
        array.recycle();
    }

    /**
     * 外部轮廓的颜色
     *
     * @param outLineColor
     */
    public void setOutLineColor(int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    /**
     * 外部轮廓的宽度
     *
     * @param outLineWidth
     */
    public void setOutLineWidth(int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    /**
     * 内圆的背景颜色
     *
     * @param color
     */
    public void setInCircleColor(int color) {
        inCircleColors = ColorStateList.valueOf(color);
        invalidate();
    }

    /**
     * Called from drawableStateChanged. onDraw resolves the fill colour again itself, so
     * circleColor only decides whether a redraw is requested.
     */
    private void validateCircleColor() {
        int color = inCircleColors.getColorForState(getDrawableState(), 0x00000000);
        if (circleColor != color) {
            circleColor = color;
            invalidate();
        }
    }

    /**
     * 进度线的颜色
     *
     * @param progressColor
     */
    public void setProgressColor(int progressColor) {
        progressLineColor = progressColor;
        invalidate();
    }

    /**
     * 进度线的宽度
     *
     * @param progressLineWidth
     */
    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    /**
     * 设置初始进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // This writes the static counter, so it changes the progress of every instance. With Num
        // 60, setProgress(75) stores 60 and setProgress(-3) stores 0.
        this.progress = validateProgress(progress);
        invalidate();
    }

    //将进度值限制在0到Num之间
    private int validateProgress(int progress) {
        // The upper bound is the shared limit Num. Negative values become 0.
        if (progress > CircleTextProgressbar.Num) {
            progress = CircleTextProgressbar.Num;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    /**
     * 获取当前进度
     *
     * @return
     */
    public int getProgress(){
        return progress;
    }

    /**
     * 设置结束执行定时器次数
     *
     * @param num
     */
    public void setNum(int num) {
        // Changes only the upper bound. It does not touch progress or timeMillis, and a later
        // setTimeMillis overwrites it.
        CircleTextProgressbar.Num = num;
    }

    /**
     * 获取结束执行定时器次数
     *
     */
    private int getNum() {
        return CircleTextProgressbar.Num;
    }

    /**
     * 设置运行总共时间
     *
     * @param time
     */
    public void setTimeMillis(long time) {
        timeMillis = time;
        // Integer division drops partial seconds, so 90500 ms gives Num 90. progress is left as it
        // is until resetProgress runs.
        Num = (int)(timeMillis/1000L);
        invalidate();
    }

    /**
     * 获取运行总共时间
     *
     * @return
     */
    public static long getTimeMillis() {
        return timeMillis;
    }

    /**
     * 设置进度的跑动类型
     *
     * @param pt
     */
    public void setProgressType(ProgressType pt) {
        this.mProgressType = pt;
        // Switching the type moves progress to that type's start. COUNT_BACK restarts from
        // timeMillis/1000, not from Num, so the two can differ after setNum.
        resetProgress();
        invalidate();
    }

    private void resetProgress() {
        switch (mProgressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = (int)(getTimeMillis()/1000L);
                break;
        }
    }

    /**
     * 获取进度的类型
     *
     * @return ProgressType
     */
    public ProgressType getProgressType() {
        return mProgressType;
    }

    /**
     * 设置进度的监听器
     *
     * @param what
     *            　消息ID
     * @param listener
     *            　监听器
     */
    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        // The id is handed back unchanged as the first argument of every onProgress call.
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    /**
     * 是否正在执行任务
     */
    public boolean isStart(){
        return isStart;
    }

    /**
     *　设置是否执行任务
     */
    public void setStart(boolean status){
        // Only flips the flag. A running task checks it on each tick, so false pauses counting
        // without cancelling the timer, and true resumes it.
        isStart = status;
    }

    /**
     * 重新执行
     */
    public void reStart(){
        resetProgress();
        start();
    }

    private TimerTask timerTask;

    /**
     * 开始执行
     */
    public synchronized void start() {
        // A cancelled java.util.Timer cannot schedule again. stop() therefore cancels and nulls
        // both the timer and the task, and the checks below create fresh ones.
        stop();
        isStart = true;
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread. That is why the redraw uses
                    // postInvalidate, and why the listener is called off the main thread.
                    if(isStart) {
                        switch (mProgressType) {
                            case COUNT:
                                CircleTextProgressbar.progress++;
                                break;
                            case COUNT_BACK:
                                CircleTextProgressbar.progress--;
                                break;
                        }

                        // An out-of-range step is clamped back and skips both the callback and the
                        // redraw, but the task keeps firing. With COUNT and Num 60, a tick from 60
                        // gives 61, which is clamped back to 60 and nothing is reported.
                        if (CircleTextProgressbar.progress < 0 || CircleTextProgressbar.progress > CircleTextProgressbar.Num) {
                            CircleTextProgressbar.progress = Math.max(0, Math.min(CircleTextProgressbar.progress, CircleTextProgressbar.Num));
                        } else {
                            if (mCountdownProgressListener != null) {
                                mCountdownProgressListener.onProgress(listenerWhat, CircleTextProgressbar.progress);
                            }
                            postInvalidate();
                        }
                    }
                }
            };


            // The first tick comes 500 ms after start, then one every 1000 ms.
            timer.schedule(timerTask, 500, 1000);
        }
    }

    /**
     * 停止执行
     */
    public synchronized void stop() {
        isStart = false;
        if (timer != null) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            timer.cancel();
            timer = null;
            timerTask = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int radius;
        int centreX;
        int centreY;

        getDrawingRect(bounds);
        // The radius is half the shorter side, so a 200x150 view gives 75.
        radius = (bounds.height() > bounds.width() ? bounds.width() : bounds.height()) / 2;
        centreX = bounds.centerX();
        centreY = bounds.centerY();

        int color = inCircleColors.getColorForState(getDrawableState(), 0x00000000);

        //画内圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        canvas.drawCircle(centreX, centreY, radius - outLineWidth, mPaint);

        //画外圆线条
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(outLineWidth);
        mPaint.setColor(outLineColor);
        // A stroke is centred on its path, so moving the path in by half the stroke width keeps
        // the ring inside the radius. With width 2 and radius 75, the path is at 74 and the ring
        // covers 73 to 75.
        canvas.drawCircle(centreX, centreY, radius - outLineWidth / 2, mPaint);

        //写文字
        Paint tp = getPaint();
        // This is the TextView's own paint, so the centre alignment set here stays on it.
        tp.setColor(getCurrentTextColor());
        tp.setAntiAlias(true);// 设置画笔为抗锯齿
        tp.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive. Moving the baseline down by half their sum
        // centres the glyphs vertically. With ascent -30 and descent 8, the baseline sits at
        // centreY + 11.
        float offY = centreY - ((tp.descent() + tp.ascent()) / 2);
        String txt = getText().toString();
        canvas.drawText(txt, centreX, offY, tp);

        //写进度的条
        mPaint.setColor(progressLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // The arc rectangle is inset by half of both stroke widths, (12 + 2) / 2 = 7 with the
        // defaults. It follows bounds rather than a square, so on a non-square view the arc is an
        // oval.
        int halfOutWidth = (progressLineWidth + outLineWidth) / 2;
        mArcRect.set((bounds.left) + halfOutWidth, (bounds.top) + halfOutWidth,
                (bounds.right) - halfOutWidth, (bounds.bottom) - halfOutWidth);

        // 270 degrees is the top of the circle, and the arc sweeps curValues degrees clockwise.
        // The timer's progress is not read here.
        canvas.drawArc(mArcRect, 270, curValues, false, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer stops once the view leaves its window, so it does not run on and keep the
        // view.
        stop();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the fill colour in step with pressed or other drawable states.
        validateCircleColor();
    }

    private ValueAnimator progressAnimator;
    private int listenerWhat = 0;
    private int currentAngle = 0;
    private float lastAngle = 0;
    private long aniSpeed = 60 * 1000; //默认时间1分钟
    /**
     * Together with sweepAngle, this gives angleScale, the number of degrees per value unit.
     */
    private float maxValues = 60f; // 总数(即:最大运动角度)
    private float curValues = 0f; //当前值，即相对运动的角度
    private float sweepAngle = 0; //弧度大小
    private float angleScale = 1; //角度比例

    /**
     * 设置运动的角度
     *
     * @param angle
     */
    public void setSweepAngle(int angle) {
        sweepAngle = angle;
    }

    /**
     * 设置起点角度
     *
     * @param angle
     */
    public void setCurrentAngle(int angle) {
        this.currentAngle = angle;
    }

    /**
     * 设置最大数值
     *
     * @param maxValues
     */
    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        // angleScale is computed at call time from the current sweepAngle. With sweep 360 and max
        // 60 it is 6 degrees per unit, but with the default sweepAngle of 0 it is 0.
        angleScale = this.sweepAngle / maxValues;
    }

    /**
     * 设置的数值
     *
     * @param currentValues
     */
    public void setCurrentValues(float currentValues) {
        // The input is clamped to the range 0 to maxValues before use.
        if (currentValues > maxValues) {
            currentValues = maxValues;
        }
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.curValues = currentValues;
        // The new animation starts from the angle where the previous one stopped.
        this.lastAngle = currentAngle;

        // A value of 0 stores curValues but starts no animation and requests no redraw.
        if(curValues<=0f){
            return;
        }

        // With sweep 360 and max 60, a value of 30 animates to 180 degrees over timeMillis, which
        // is 60 seconds by default.
        setAnimation(lastAngle, currentValues * angleScale, CircleTextProgressbar.getTimeMillis());
    }

    /**
     * 设置运动的开始角度和要运动到的终止角度
     *
     * @param last
     * @param current
     */
    private void setAnimation(float last, float current, long length) {
        // ofInt truncates both ends to whole degrees.
        progressAnimator = ValueAnimator.ofInt((int) last, (int) current);
        progressAnimator.setDuration(length);
        progressAnimator.setTarget(currentAngle);
        // A linear interpolator keeps a constant number of degrees per millisecond.
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // 这里获得的是一个ValueAnimator类，通过getAnimatedValue得到当前的value
                currentAngle = (int) valueAnimator.getAnimatedValue();
                // Every frame writes the animated angle into curValues, so after the first frame
                // curValues holds degrees rather than the input value. Updates run on the thread
                // that started the animator, so invalidate is used.
                curValues = currentAngle;
                invalidate();
            }

        });
        progressAnimator.start();
    }

    /**
     * 回调监听
     */
    public interface OnCountdownProgressListener {
        /**
         * Called from the timer thread with the registered id and the new in-range progress.
         */
        void onProgress(int what, int progress);
    }
}
