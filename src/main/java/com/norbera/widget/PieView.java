/*
 * Draws a circular progress ring: a full circle in a background color, and on top an arc with
 * round caps whose sweep is the value times 360 degrees. Both are stroked at 4dp. setValue and
 * setColor only store their inputs and schedule a redraw. draw applies the current colors to both
 * paints on each frame.
 */
package com.norbera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class PieView extends View {

    private Paint mPaint;
    private float mValue = 0f;
    private int mColor = Color.parseColor("#33FD8F74");
    private int mColorSolid = Color.parseColor("#FFFFFFFF");
    private Paint mPaintSolid;
    /**
     * Stroke width in pixels, 4dp converted with the display density; it is also used as the
     * oval's inset.
     */
    private float size;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(size);

        mPaintSolid = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaintSolid.setStyle(Paint.Style.STROKE);
        mPaintSolid.setStrokeWidth(size);
        mPaintSolid.setStrokeJoin(Paint.Join.ROUND);
        mPaintSolid.setStrokeCap(Paint.Cap.ROUND);

    }

    public void setColor(int color, int colorSolid) {
        mColor = color;
        mColorSolid = colorSolid;
        postInvalidateOnAnimation();

    }

    public void setValue(float value) {
        // Clamped to 0..1: 1.5 draws a full ring, -0.2 draws no sweep and 0.25 sweeps 90 degrees.
        mValue = Math.max(0, Math.min(1.0f, value));
        postInvalidateOnAnimation();
    }

    @Override
    public void draw(Canvas canvas) {
        // The ring is painted after the default drawing, so it sits above the background.
        super.draw(canvas);
        mPaint.setColor(mColor);
        mPaintSolid.setColor(mColorSolid);


        int save = canvas.save();
        int width = getWidth();
        int height = getHeight();
        // Start the arcs at the top
        canvas.rotate(-90, width>>1, height>>1);
        // After the rotation, angle 0 points up and positive sweeps run clockwise from there.
        RectF oval = new RectF(0, 0, width, height);
        // The stroke is centred on the oval, so insetting by the full width leaves half a stroke
        // of margin. With 8px strokes on a 100px view, the oval spans 8..92 and the ring's outer
        // edge sits 4px from the border.
        oval.inset(size,size);
        canvas.drawArc(oval, 0, 360, false, mPaint);
        float angle = mValue * 360f;
        canvas.drawArc(oval, 0, angle, false, mPaintSolid);
        // Undoes the rotation so later drawing on this canvas is unaffected.
        canvas.restoreToCount(save);

    }

    // Drawing is done in draw()
    @Override
    protected void onDraw(Canvas canvas) {

    }
}
