/*
 * Draws a view whose height follows its width by a ratio. It is filled with a background drawable
 * clipped to a rounded rectangle or an oval, then outlined by a stroked border. XML attributes set
 * the shape, radius, border and background at construction, and the setters change them later and
 * request a redraw. Each draw renders the drawable into a new bitmap and uses it as a shader to
 * fill the shape. It then strokes the border, inset by half its width, and lets the image view
 * draw its own image on top.
 */
package com.norbera.tools.habiticons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norbera.tools.R;

/**
 * <p>通用圆角、圆形ImageView</p>
 * 暂未处理padding
 * <p>边框|圆角|背景色/背景图</p>
 *
 * @see HabitIconVo#getDrawable()
 */
public class HabitIcImageView extends AppCompatImageView {

    /**
     * is rect
     */
    private boolean isRect = true;

    /**
     * border size
     */
    private int border = 15;

    /**
     * is radius
     */
    public int mRadius = 10;

    /**
     * 边框颜色
     */
    public int mBorderColor = Color.WHITE;

    /**
     * ratio
     */
    private float mRatio;

    /**
     * 显示图片
     */
    public Drawable mDrawable = new ColorDrawable(Color.TRANSPARENT);

    /**
     * 图片的画笔
     */
    private Paint mShaderPaint;

    /**
     * 边框的画笔
     */
    private Paint mPaint;

    public HabitIcImageView(Context context) {
        this(context, null);
    }

    public HabitIcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HabitIcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unset attributes fall back to the field values, so the border colour stays white, the
        // radius 10 and the border 15. getDimension returns pixels, which the int casts truncate.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HabitIcImageView, defStyleAttr, 0);
        mBorderColor = a.getColor(R.styleable.HabitIcImageView_border_color, mBorderColor);
        int color = a.getColor(R.styleable.HabitIcImageView_background_color, Color.TRANSPARENT);
        Drawable drawable = a.getDrawable(R.styleable.HabitIcImageView_background_drawable);
        mRadius = (int) a.getDimension(R.styleable.HabitIcImageView_border_radius, mRadius);
        border = (int) a.getDimension(R.styleable.HabitIcImageView_border_width, border);
        // The ratio defaults to 1, which gives a square view.
        mRatio = a.getFloat(R.styleable.HabitIcImageView_ratio, 1);
        isRect = a.getBoolean(R.styleable.HabitIcImageView_is_rect, true);
        a.recycle();
        // Without background_drawable, the solid background_color is wrapped in a
        // GradientDrawable, and it is transparent when that attribute is also unset.
        if (drawable == null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(color);
            mDrawable = gradientDrawable;
        } else {
            mDrawable = drawable;
        }
        // mShaderPaint fills the clipped shape with the background; mPaint strokes the border on
        // top of it.
        mShaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mShaderPaint.setStyle(Paint.Style.FILL);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(border);
        postInvalidateOnAnimation();
    }

    public void setRectOrCircle(boolean isRect) {
        this.isRect = isRect;
        postInvalidateOnAnimation();
    }

    public void setRadius(int mRadius) {
        this.mRadius = mRadius;
        postInvalidateOnAnimation();
    }

    /**
     * mPaint keeps its own colour, so it must be set here as well as the field.
     */
    public void setBorderColor(int mBorderColor) {
        this.mBorderColor = mBorderColor;
        mPaint.setColor(this.mBorderColor);
        postInvalidateOnAnimation();
    }

    /**
     * <p>支持AARRGGBB颜色值</p>
     *
     * @param color color
     */
    public void setBackColor(int color) {
        // A colour of 0 goes to setBackDrawable(null), which ignores null, so the current
        // background stays.
        if (color != 0) {
            setBackDrawable(new ColorDrawable(color));
        } else {
            setBackDrawable(null);
        }
    }

    public void setBackDrawable(Drawable drawable) {
        // Passing the drawable already shown skips the redraw.
        if (drawable != null && drawable != mDrawable) {
            mDrawable = drawable;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height is width times ratio, for example 200 px wide at ratio 1.5 gives 300 px high.
        // The parent's height spec is not used.
        setMeasuredDimension(width, (int) (width * mRatio));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        if (rect.width() <= 0 || rect.height() <= 0) {
            return; // 解决宽或高为0时，crash
        }
        RectF rectF = new RectF(rect);
        // The stroke is centred on its path, so insetting by half the border keeps it inside the
        // view. With border 15 on a 100 px view, outRect runs from 7.5 to 91.5.
        float trim = border / 2F;
        RectF outRect = new RectF(rectF.left + trim, rectF.top + trim,
                rectF.right - trim - 1, rectF.bottom - trim - 1);
        // 创建一个离屏画布
        int saveCount = canvas.saveLayer(0, 0, rect.width(), rect.height(), null, Canvas.ALL_SAVE_FLAG);
        // The background is rendered at view size so the shader maps it pixel for pixel into
        // whichever shape is filled.
        Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        if (mDrawable != null) {
            mDrawable.setBounds(rect);
            mDrawable.draw(bitmapCanvas);
        }
        // 添加着色器
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mShaderPaint.setShader(bitmapShader);
        if (isRect) {
            // rectangle
            Path path = new Path();
            // All four corners use the same x and y radius.
            float[] outer = new float[]{mRadius, mRadius, mRadius, mRadius,
                    mRadius, mRadius, mRadius, mRadius};
            path.addRoundRect(rectF, outer, Path.Direction.CW);
            canvas.drawPath(path, mShaderPaint);
            canvas.drawRoundRect(outRect, mRadius, mRadius, mPaint);
        } else {
            // circle
            Path path = new Path();
            // A full arc over the rect gives an oval, which is a circle only when the view is
            // square.
            path.addArc(rectF, 0, 360);
            canvas.drawPath(path, mShaderPaint);
            canvas.drawArc(outRect, 0, 360, false, mPaint);
        }
        canvas.restoreToCount(saveCount);
        // The image view's own drawable is drawn after the layer is restored, so it sits above the
        // background and the border.
        super.onDraw(canvas);
    }

}
