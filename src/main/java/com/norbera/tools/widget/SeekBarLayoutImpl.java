/*
 * A horizontal slider view that draws a rounded track, a fill up to mProgress times the width, and
 * the thumb drawable centered on that point. onMeasure sets the height to the thumb's intrinsic
 * height with a track one third as tall, and onDraw stores the thumb bounds. A touch-down only
 * starts a gesture when it lands inside those bounds; each move then shifts mProgress by the
 * finger's x step over the width and reports the clamped value through onProgress. There are no
 * slices or snapping.
 */
package com.norbera.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.norbera.tools.R;

public class SeekBarLayoutImpl extends View {

    /**
     * 背景色
     */
    private int mBackground = Color.parseColor("#464646");

    /**
     * 前进度条颜色
     */
    private int mProgressColor = Color.parseColor("#1AA274");

    /**
     * 百分比
     */
    private float mProgress;

    /**
     * 进度条外框图形
     * 支持自定义，自定义支持PNG透明图
     */
    private Drawable mDrawable;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * mDrawable中心偏移量
     */
    private int mOffset;

    /**
     * 滑动监听事件
     */
    private OnSeekBarProgressListener onSeekBarProgressListener;

    /**
     * 圆角
     */
    private float mRadius = 20f;

    /**
     * 宽度
     */
    private int mWidth;
    /**
     * seek整个高度
     */
    private int mHeight;
    /**
     * 实际中间滑动条高度
     */
    private int mBarHeight;

    /**
     * 起始坐标
     */
    private float mStartY;
    private float mStartX;

    /**
     * 滑动监听器
     */
    public interface OnSeekBarProgressListener {
        /**
         * 百分比
         *
         * @param progress 0 - 1
         */
        void onProgress(float progress);
    }

    public SeekBarLayoutImpl(Context context) {
        this(context, null);
    }

    public SeekBarLayoutImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarLayoutImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekBarLayoutImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // All constructors chain here, so initView runs once per instance after View's own setup.
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * view init，you can rewrite any methods which you need it
     */
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //重写onDraw()方法就必须调用本方法
        setWillNotDraw(false);

        // Overrides the 20f field default with the dp_45 dimension.
        mRadius = context.getResources().getDimension(R.dimen.dp_45);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarLayoutImpl, defStyleAttr,
                defStyleRes);
        // Stored as given; only setProgress and dragging clamp to 0..1.
        mProgress = ta.getFloat(R.styleable.SeekBarLayoutImpl_seek_progress, mProgress);
        // The seek_background attribute sets the fill color; the track color mBackground has no
        // attribute.
        mProgressColor = ta.getColor(R.styleable.SeekBarLayoutImpl_seek_background, mProgressColor);
        Drawable bar = ta.getDrawable(R.styleable.SeekBarLayoutImpl_seek_bar);
        ta.recycle();
        if (bar != null) {
            mDrawable = bar;
        } else {
            //默认图
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.brightness_thumb_p);
            mDrawable = new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    /**
     * A null drawable is ignored; requestLayout is needed because the height comes from the
     * drawable's intrinsic height.
     */
    public void setBarDrawable(Drawable drawable) {
        if (drawable != null) {
            mDrawable = drawable;
            requestLayout();
            postInvalidateOnAnimation();
        }
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        postInvalidateOnAnimation();
    }

    /**
     * Clamps to 0..1 and repaints without calling onProgress.
     */
    public void setProgress(float progress) {
        this.mProgress = Math.max(0, Math.min(progress, 1));
        postInvalidateOnAnimation();
    }

    public void setOnSeekBarProgressListener(OnSeekBarProgressListener onSeekBarProgressListener) {
        this.onSeekBarProgressListener = onSeekBarProgressListener;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height from super is replaced by the thumb's intrinsic height; mWidth and mBarHeight
        // set here are what onDraw and dragging read, as this class has no onSizeChanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //get measured width
        mWidth = getMeasuredWidth();
        //get measured height
        mHeight = mDrawable.getIntrinsicHeight();
        //return param measured height
        setMeasuredDimension(mWidth, mHeight);
        //get real measured height
        mBarHeight = (int) (mHeight / 3f);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the drawable's callback when the view leaves the window.
        mDrawable.setCallback(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sent for every event, so a scrolling parent cannot intercept a drag.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The bounds come from the last onDraw. A press off the thumb returns false, so
                // the rest of that gesture is not delivered and tapping the bare track does
                // nothing.
                Rect animRect = mDrawable.getBounds();
                this.mStartX = event.getX();
                this.mStartY = event.getY();
                //判断是否在Thumb的RECT内移动
                return animRect.contains(((int) mStartX), (int) mStartY);
            }
            case MotionEvent.ACTION_MOVE: {
                float startX = this.mStartX;
                float endX = event.getX();
                try {
                    // Moves by the step since the previous event over the width: width 400 and a
                    // step from x 120 to 100 gives distance 20 and subtracts 0.05.
                    float distance = startX - endX;
                    mProgress -= distance / mWidth;
                    setLocalProgress(mProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs even if the update throws, so the next step starts at this event.
                    this.mStartX = event.getX();
                }
            }
            // Move events fall through here to super.onTouchEvent; UP and CANCEL need nothing
            // because progress is already set.
            default:
        }
        return super.onTouchEvent(event);
    }
    /**
     * Clamps to 0..1, repaints and reports the clamped value through onProgress.
     */
    private void setLocalProgress(float progress) {
        this.mProgress = Math.max(0, Math.min(progress, 1));
        postInvalidateOnAnimation();
        if (onSeekBarProgressListener != null) {
            onSeekBarProgressListener.onProgress(mProgress);
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = mWidth;
        int height = mHeight;

        // Pixel x of the progress, shared by the fill end and the thumb center.
        float percentage = mProgress * width;

        //draw background
        int deep = (height - mBarHeight) >> 1;
        canvas.save();

        mPaint.setColor(mBackground);
        canvas.drawRoundRect(0, deep, width, deep + mBarHeight, mRadius, mRadius, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawRoundRect(0, deep, percentage, deep + mBarHeight, mRadius, mRadius, mPaint);

        canvas.restore();

        //draw drawable
        canvas.save();
        // The thumb keeps its intrinsic width and spans the full height, centered on the progress
        // x: a 60 px wide thumb at x 200 gets 170..230. ACTION_DOWN tests these bounds.
        Rect animRect = new Rect(0, 0, mDrawable.getIntrinsicWidth(), height);
        mOffset = animRect.width() >> 1;
        animRect.offset(((int) percentage) - mOffset, 0);
        mDrawable.setBounds(animRect);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
