/*
 * A FrameLayout that paints a blurred rounded rectangle behind its children as a shadow and grows
 * to make room for it on chosen sides. draw computes side insets from mDirection, stores them in
 * mRect, paints the shadow, then the children, and requests layout. The next onMeasure adds those
 * insets to the measured size and onLayout places children inside them, so layout depends on state
 * left by the previous draw and settles only after a first frame. mDeep sets both the blur radius
 * and the inset width.
 */
package com.norbera.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.norbera.tools.R;

/**
 * 设置阴影
 */
public class ShadowFrameLayout extends FrameLayout {

    /**
     * VERTICAL equals LEFT | RIGHT, HORIZONTAL equals TOP | BOTTOM and ALL sets every bit, but
     * invokeRect compares for equality, so a mix such as LEFT | TOP (3) gets no insets.
     */
    public static final int NONE = 0;
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;

    public static final int VERTICAL = 5;
    public static final int HORIZONTAL = 10;
    public static final int ALL = 15;

    @interface Direction {
    }

    //绘制阴影的画笔(盛放阴影)
    private Paint mPaint;
    //阴影方向
    private int mDirection = TOP;
    //阴影背景
    private int mBackground = Color.parseColor("#50000000");
    //圆角
    private int mRadius;
    //阴影扩散(阴影颜色渐变,越透明)
    private int mDeep = 15;
    //实际内容rect
    private Rect mRect = new Rect();

    public ShadowFrameLayout(Context context) {
        this(context, null);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAction(context, attrs, defStyleAttr, 0);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAction(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAction(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowFrameLayout, defStyleAttr, 0);
        // TOP is used when the attribute is absent.
        mDirection = array.getInteger(R.styleable.ShadowFrameLayout_shadow_direction, TOP);
        mBackground = array.getColor(R.styleable.ShadowFrameLayout_shadow_color, mBackground);
        array.recycle();
        //设置默认属性
        initDefaultStyle(context);
        //重写onDraw()方法就必须调用本方法
        setWillNotDraw(false);
    }

    private void initDefaultStyle(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackground);
        // The blur radius is fixed here at mDeep (15), the same value used for the insets.
        mPaint.setMaskFilter(new BlurMaskFilter(mDeep, BlurMaskFilter.Blur.NORMAL));
        postInvalidate();
    }

    /**
     * 设置阴影背景色
     */
    public void setShadowColor(int background) {
        // The paint copied the color at init, so it is updated together with the field.
        this.mBackground = background;
        mPaint.setColor(mBackground);
        postInvalidate();
    }

    /**
     * 设置阴影方向
     */
    public void setShadowDirection(int direction) {
        // New insets apply at the next draw, which recomputes mRect and requests layout.
        this.mDirection = direction;
        postInvalidate();
    }

    /**
     * 设置圆角
     */
    public void setShadowRadius(int radius) {
        // Defaults to 0, giving square corners.
        this.mRadius = radius;
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The measured size grows by the insets stored by the last draw; mRect is empty until
        // then. UNSPECIFIED is 0, so each spec equals the plain size. Example: ALL, 200x100 gives
        // 230x130.
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(width + mRect.left + Math.abs(mRect.right),
                MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(height + mRect.top + Math.abs(mRect.bottom),
                MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every child gets the same rect, ignoring its measured size and gravity; right and
            // bottom insets are negative, pulling those edges in. ALL on a 230x130 view with no
            // padding gives 15,15,215,115.
            child.layout(getPaddingLeft() + mRect.left, getPaddingTop() + mRect.top,
                    getWidth() + mRect.right, getHeight() + mRect.bottom);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Also refreshes mRect, which the following measure and layout read.
        Rect rect = invokeRect();
        RectF nRectF = new RectF(rect);
        // Drawn before super.draw, so the background and children paint on top of the shadow.
        canvas.drawRoundRect(nRectF, mRadius, mRadius, mPaint);
        super.draw(canvas);
        // Requested on every draw so measure and layout pick up the insets just stored.
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 实际绘值内容大小
     */
    private Rect invokeRect() {
        // Left and top insets are positive and right and bottom ones negative, matching Math.abs
        // in onMeasure and addition in onLayout.
        Rect rect = new Rect(0, 0, 0, 0);
        if ((mDirection == LEFT)) {
            rect.left += mDeep;
        }
        if ((mDirection == RIGHT)) {
            rect.right -= mDeep;
        }
        if ((mDirection == VERTICAL)) {
            rect.left += mDeep;
            rect.right -= mDeep;
        }
        if ((mDirection == TOP)) {
            rect.top += mDeep;
        }
        if ((mDirection == BOTTOM)) {
            rect.bottom -= mDeep;
        }
        if ((mDirection == HORIZONTAL)) {
            rect.top += mDeep;
            rect.bottom -= mDeep;
        }
        if ((mDirection == ALL)) {
            rect.top += mDeep;
            rect.bottom -= mDeep;
            rect.left += mDeep;
            rect.right -= mDeep;
        }
        mRect = rect;
        // Turns insets into the shadow rect: ALL with mDeep 15 on a 230x130 view gives insets
        // 15,15,-15,-15 and rect 15,15,200,100.
        return new Rect(rect.left, rect.top, rect.right + getWidth() - rect.left,
                rect.bottom + getHeight() - rect.top);
    }

    /**
     * 最小阴影深度(不超过扩散范围)
     */
    private int rankDeep(int deep) {
        // Clamps to 0..mDeep: 20 gives 15 and -3 gives 0.
        return Math.min(mDeep, Math.max(0, deep));
    }
}
