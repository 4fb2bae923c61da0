/*
 * A horizontal slider view that draws a rounded track, a progress fill, optional evenly spaced
 * dots and a square thumb drawable centered on the progress point. Layout (onMeasure and
 * onSizeChanged) takes the height from the thumb drawable, gives the track a third of it, and
 * rebuilds the dot centers and hit slices in points and rects. An index requested before that is
 * parked in index and callback and applied right after the rebuild. Dragging the thumb moves
 * mProgress by the finger's x step and reports onProgress. On release, when snapping is on and
 * slices exist, the slice under the finger decides the final progress and onProgressIndex is
 * reported; the press test reads the thumb bounds stored by the last onDraw.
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
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.norbera.tools.R;

import java.util.ArrayList;
import java.util.List;

public class SeekBarFixedLayoutImpl extends View {

    /**
     * 背景色
     */
    private int mBackground = Color.parseColor("#464646");

    /**
     * 前进度条颜色
     */
    private int mProgressColor = Color.parseColor("#1AA274");

    /**
     * 圆点默认色
     */
    private int mCirclePointColor = Color.parseColor("#999999");

    /**
     * 圆点前进度到达色
     */
    private int mCirclePointReachedColor = Color.parseColor("#0B7E57");

    /**
     * 百分比阈值
     */
    private float mProgress;

    /**
     * 移动后自动停留在分片中心
     */
    private boolean mAuto;

    /**
     * 默认0,无分片,如果大于0且mAuto=true可实现进度条快速滑动后回弹到分片中心点
     */
    private int mSplit;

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
     * 绘制的下标圆点信息
     */
    private List<Point> points = new ArrayList<>();

    /**
     * 下标分割集合
     */
    private List<RectF> rects = new ArrayList<>();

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
     * {@link View#onSizeChanged(int, int, int, int)} 方法和{@link #setIndex(int)}
     * 存在时序问题,{@link #setIndex(int)} 必须在 {@link #onSizeChanged(int, int, int, int)} 方法执行完成之后,才能设置值
     * 故内部维护此参数
     */
    private int index = -1;

    /**
     * 是否回调，默认false
     */
    private boolean callback;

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
     * TouchSlop是系统所能识别的最小滑动距离
     */
    private int mScaledTouchSlop;

    /**
     * 按下时间
     */
    private long mClickTime;

    /**
     * 按下坐标
     */
    private float mDownY;
    /**
     * Unlike mStartX, which every ACTION_MOVE overwrites, this stays at the press position so
     * release can compare the total x travel with the touch slop.
     */
    private float mDownX;

    /**
     * 起始坐标
     */
    private float mStartY;
    private float mStartX;

    /**
     * 是否可移动进度条
     */
    private boolean isAbleMove;

    /**
     * 分割线点
     */
    private static class Point {

        /**
         * Absolute x of the dot center in view pixels; dividing it by mWidth gives the progress
         * used by setIndex and snapping.
         */
        private float cx;
        private float cy;
        private float radius;

        public Point(float cx, float cy, float radius) {
            this.cx = cx;
            this.cy = cy;
            this.radius = radius;
        }

        public float getCx() {
            return cx;
        }

        public float getCy() {
            return cy;
        }

        public float getRadius() {
            return radius;
        }
    }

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

        /**
         * 下标
         *
         * @param index 当有分片时回调
         */
        void onProgressIndex(int index);
    }

    public SeekBarFixedLayoutImpl(Context context) {
        this(context, null);
    }

    public SeekBarFixedLayoutImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarFixedLayoutImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekBarFixedLayoutImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // All constructors chain to this one, so initView runs once per instance after View's own
        // setup.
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

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SeekBarFixedLayoutImpl, defStyleAttr,
                defStyleRes);
        // Stored as given; unlike setProgress, the attribute value is not clamped to 0..1.
        mProgress = ta.getFloat(R.styleable.SeekBarFixedLayoutImpl_seek_fixed_progress, mProgress);
        // The seek_fixed_background attribute sets the fill color; the track color mBackground has
        // no attribute.
        mProgressColor = ta.getColor(R.styleable.SeekBarFixedLayoutImpl_seek_fixed_background, mProgressColor);
        Drawable bar = ta.getDrawable(R.styleable.SeekBarFixedLayoutImpl_seek_fixed_bar);
        // A split of 0 or less means no dots and no snapping; mAuto defaults to true, so snapping
        // is on whenever slices exist.
        mSplit = ta.getInt(R.styleable.SeekBarFixedLayoutImpl_seek_fixed_split, 0);
        mAuto = ta.getBoolean(R.styleable.SeekBarFixedLayoutImpl_seek_fixed_auto, true);
        ta.recycle();
        if (bar != null) {
            mDrawable = bar;
        } else {
            //默认图
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.brightness_thumb_p);
            mDrawable = new BitmapDrawable(context.getResources(), bitmap);
        }

        // Compared on release with the total x travel to tell taps from drags.
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A null drawable is ignored; requestLayout is needed because the view and track heights come
     * from the drawable's intrinsic height.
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
     * Clamps to 0..1 (1.3 becomes 1) and only repaints; unlike a drag it does not call onProgress.
     */
    public void setProgress(float progress) {
        this.mProgress = Math.max(0, Math.min(progress, 1));
        postInvalidateOnAnimation();
    }

    /**
     * 下标刷新
     *
     * @param index 分割下标
     */
    public void setIndex(int index) {
        setIndex(index, false);
    }

    public void setSplit(int split) {
        mSplit = split;
        // With a known size the slices are rebuilt at once; before the first layout, onMeasure
        // rebuilds them.
        if (mWidth > 0 && mHeight > 0 && mBarHeight > 0) {
            invalidateWithCircle();
        } else {
            requestLayout();
        }
        postInvalidateOnAnimation();
    }

    /**
     * 下标刷新
     *
     * @param index    分割下标
     * @param callback 回调 {@link OnSeekBarProgressListener#onProgressIndex(int)}
     */
    public void setIndex(int index, boolean callback) {
        // No dots yet, because layout has not run or mSplit is 0 or less: the request is parked
        // for measureWhenNotInvalidate.
        if (points.isEmpty()) {
            this.index = index;
            this.callback = callback;
            return;
        }
        // Out-of-range indexes clamp to the first or last dot. Example: width 600, track 30, split
        // 4 puts dots at 15, 157.5, 300, 442.5 and 585, so index 2 gives 300 / 600 = 0.5 and index
        // 9 gives 0.975.
        int clamped = Math.max(0, Math.min(index, points.size() - 1));
        mProgress = points.get(clamped).cx / mWidth;
        postInvalidateOnAnimation();
        // The listener receives the index as passed, not the clamped one, and onProgress is not
        // called.
        if (callback && onSeekBarProgressListener != null) {
            onSeekBarProgressListener.onProgressIndex(index);
        }
    }

    public void setOnSeekBarProgressListener(OnSeekBarProgressListener onSeekBarProgressListener) {
        this.onSeekBarProgressListener = onSeekBarProgressListener;
    }

    void measureWhenNotInvalidate() {
        // Replays a parked request once points exist; the pending value is reset afterwards even
        // if setIndex parked it again because no slices exist.
        if (this.index > -1) {
            //view实例化完成后，设置下表
            setIndex(index, callback);
            index = -1;
            callback = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height from super is replaced: the view is as tall as the thumb's intrinsic height
        // and the track a third of it, so 90 gives a 30 px track starting 30 px from the top.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //get measured width
        mWidth = getMeasuredWidth();
        //get measured height
        mHeight = mDrawable.getIntrinsicHeight();
        //get real measured height
        mBarHeight = (int) (mHeight / 3f);
        // Points must be rebuilt before the pending index is applied, since setIndex reads points
        // and mWidth.
        invalidateWithCircle();
        //return param measured height
        setMeasuredDimension(mWidth, mHeight);
        measureWhenNotInvalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Repeats the derivation with the final width so dots follow the laid-out size.
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = mDrawable.getIntrinsicHeight();
        mBarHeight = (int) (mHeight / 3f);
        invalidateWithCircle();
        measureWhenNotInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaches the drawable's callback when the view leaves the window.
        mDrawable.setCallback(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Sent for every event, so an enclosing scroll container cannot intercept a horizontal
        // drag.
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
                mClickTime = System.currentTimeMillis();
                Rect animRect = mDrawable.getBounds();
                this.mStartX = event.getX();
                this.mDownX = mStartX;
                this.mStartY = event.getY();
                this.mDownY = mStartY;
                //  所有区域都可滑动
                isAbleMove = animRect.contains(((int) mStartX), (int) mStartY);
                // A press anywhere in the view is still consumed so ACTION_UP arrives and a tap
                // can snap; returning false would stop delivery of the rest of the gesture.
                return isAbleMove || new Rect(0, 0, mWidth, mHeight).contains((int) mStartX, (int) mStartY);
            }
            case MotionEvent.ACTION_MOVE: {
                if (isAbleMove) {
                    float startX = this.mStartX;
                    float endX = event.getX();
                    try {
                        // Progress moves by the step since the previous event: width 600 and a
                        // finger going from x 100 to 130 gives distance -30 and adds 0.05.
                        float distance = startX - endX;
                        mProgress -= distance / mWidth;
                        setLocalProgress(mProgress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs even if the update throws, so the next step is measured from this
                        // event.
                        this.mStartX = event.getX();
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // mClickTime now holds the press duration in ms.
                mClickTime = System.currentTimeMillis() - mClickTime;
                float moveX = Math.abs(this.mDownX - event.getX());
                //  短按和长按不需要待在原点，自动寻找最近点
                if (mClickTime < 250L &&
                        moveX < mScaledTouchSlop || isAbleMove && moveX > mScaledTouchSlop) {
                    // Snapping changes mProgress without repainting, hence this invalidate.
                    computePointWithIndexX(event.getX());
                    postInvalidateOnAnimation();
                    return true;
                }
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * Drag path: clamps to 0..1, repaints and reports the clamped value.
     */
    private void setLocalProgress(float progress) {
        this.mProgress = Math.max(0, Math.min(progress, 1));
        postInvalidateOnAnimation();
        if (onSeekBarProgressListener != null) {
            onSeekBarProgressListener.onProgress(mProgress);
        }
    }

    /**
     * using new invoke percent of progress which  has latest point
     *
     * @param endX end x
     */
    private void computePointWithIndexX(float endX) {
        // Off when mAuto is false or no slices exist.
        if (!mAuto || points.isEmpty()) {
            return;
        }
        // The probe y is the track's top edge, which RectF.contains counts as inside, so only x
        // decides.
        int deep = (mHeight - mBarHeight) >> 1;
        for (int i = 0; i < rects.size(); i++) {
            // With width 600, track 30 and split 4 the slices are [0,71.25), [71.25,213.75) up to
            // [498.75,600); endX 200 hits slice 1 and snaps to 157.5 / 600 = 0.2625. Only
            // onProgressIndex is reported.
            if (rects.get(i).contains(endX, deep)) {
                //contains, than set progress
                mProgress = points.get(i).cx / mWidth;
                if (onSeekBarProgressListener != null) {
                    onSeekBarProgressListener.onProgressIndex(i);
                }
                return;
            }
        }
        // The first slice starts at 0, so only x below 0 reaches this and snaps to 0.
        if (rects.get(0).left >= endX) {
            mProgress = 0;
            if (onSeekBarProgressListener != null) {
                onSeekBarProgressListener.onProgressIndex(0);
            }
            return;
        }
        int lastIndex = rects.size() - 1;
        // Slice right edges are exclusive, so x equal to the width or beyond snaps to 1 with the
        // last index.
        if (rects.get(lastIndex).right <= endX) {
            mProgress = 1;
            if (onSeekBarProgressListener != null) {
                onSeekBarProgressListener.onProgressIndex(lastIndex);
            }
        }
    }

    /**
     * 计算每个分片中点圆的信息
     */
    private void invalidateWithCircle() {
        // Both lists are rebuilt together, so index i means the same slice in each.
        points.clear();
        rects.clear();
        if (mSplit <= 0) {
            return;
        }
        int width = mWidth;
        int height = mHeight;
        int barHeight = mBarHeight;
        int deep = (height - barHeight) >> 1;
        //round progress bar height
        int itemLen = mSplit + 1;
        // Integer shift: a 30 or 31 px track both give radius 15.
        float r = barHeight >> 1;
        //每份占比
        float equal = 1f * (width - barHeight) / mSplit;
        for (int i = 0; i < itemLen; i++) {
            float cx = i * equal;
            points.add(new Point(r + cx, deep + r, r));
            //设置分片区域
            float halfEqual = equal / 2;
            // Each slice spans half a spacing either side of i * equal, clipped to the view, over
            // the track's height.
            rects.add(new RectF(Math.max(0, cx - halfEqual), deep,
                    Math.min(mWidth, cx + halfEqual), deep + mBarHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = mWidth;
        int height = mHeight;

        // Pixel x of the progress, shared by the fill end, dot coloring and the thumb center.
        float percentage = mProgress * width;

        //draw background
        int deep = (height - mBarHeight) >> 1;
        canvas.save();
        mPaint.setColor(mBackground);
        canvas.drawRoundRect(0, deep, width, deep + mBarHeight, mRadius, mRadius, mPaint);
        mPaint.setColor(mProgressColor);
        canvas.drawRoundRect(0, deep, percentage, deep + mBarHeight, mRadius, mRadius, mPaint);
        canvas.restore();

        if (!points.isEmpty()) {
            //绘制小圆
            int layer = canvas.save();
            for (Point point : points) {
                // A dot counts as reached once the fill end is at or past its center: 0.2625 on
                // 600 px gives 157.5, reaching dot 1.
                if (percentage >= point.cx) {
                    mPaint.setColor(mCirclePointReachedColor);
                } else {
                    mPaint.setColor(mCirclePointColor);
                }
                canvas.drawCircle(point.cx, point.cy, point.radius - 3, mPaint);
            }
            canvas.restoreToCount(layer);
        }

        //draw drawable
        canvas.save();
        // The thumb is a square of the view height centered on the progress x: width 600, height
        // 90, progress 0.5 give x 255..345. ACTION_DOWN tests these bounds.
        Rect animRect = new Rect(0, 0, height, height);
        mOffset = animRect.width() >> 1;
        animRect.offset(((int) percentage) - mOffset, 0);
        mDrawable.setBounds(animRect);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
