package com.norbera.home.bodydetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:适用于体成分的显示的水平线性条
 */
public class LinearProgressView extends View {
    private Paint mPaint;
    
    private int[] colors;

    private Canvas tempCanvas; 
    private Bitmap bitmap; 
    
    /* The conversion between dp and px */
    private float density = 1.0f;

    private float averageWidth = 0; // 线的宽度

    private int count = 1;

    // 线之间间转的宽度
    public float splitW = 2f;
    
    public LinearProgressView(Context context) {
        this(context, null);
    }

    public LinearProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Density must be read before splitW is converted, because dip2px multiplies by it; the 2f
     * field default is replaced here.
     */
    public LinearProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colors = new int[]{};
        density = context.getResources().getDisplayMetrics().density;
        splitW = dip2px(2);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Segments are drawn into an offscreen bitmap; the first and last are clipped to the rounded background
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            tempCanvas = new Canvas(bitmap);
        } else {
            // A change in size replaces the bitmap. The old bitmap is recycled before the new
            // one is made.
            if (getWidth() != bitmap.getWidth() || getHeight() != bitmap.getHeight()) {
                bitmap.recycle();
                bitmap = null;
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
                tempCanvas = new Canvas(bitmap);
            }
        }
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        // The white pill is the destination that SRC_IN keeps the end segments inside, so it has
        // to be drawn before the loop, with the thin stroke and plain mode the last draw changed.
        mPaint.setStrokeWidth(1);
        mPaint.setXfermode(null);
        tempCanvas.drawRoundRect(new RectF(0f, 0f, getWidth(), getHeight()),getHeight()/2,getHeight()/2,mPaint);
        tempCanvas.save();

        // Example: width 300, splitW 4 and three colors give (300 - 12) / 3 = 96 px per segment,
        // starting at 0, 100 and 200.
        averageWidth = (getWidth() - splitW * count) / count;
        for (int i = 0; i < colors.length; i++) {
        	int color = colors[i];
        	// A color of 0 leaves its slot unpainted, but the slot still takes up its space.
        	if(color != 0){
        		// 线的宽度相等
        		float startX = (splitW + averageWidth) * i;
        		float endX = startX + averageWidth;
        		try {
					mPaint.setColor(color);
				} catch (Exception e) {
					e.printStackTrace();
					
					mPaint.setColor(Color.parseColor("#DDDDDD"));
				}
                // A stroke as thick as the view, drawn along the centre line, fills the full
                // height.
                mPaint.setStrokeWidth(getHeight());

                // The last segment runs to the right edge, which also covers the trailing gap.
                if (i == count - 1) {
                    endX = getWidth();
                }

                // SRC_IN paints only where the pill is already opaque, which rounds the two ends.
                // Middle segments draw normally.
                if (i == 0 || i == count - 1) {
                    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                } else {
                    mPaint.setXfermode(null);
                }
                tempCanvas.drawLine(startX, getHeight() / 2, endX, getHeight() / 2, mPaint);
            }
        }
        tempCanvas.restore();
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * A null array is ignored. The array is kept by reference, and its length sets the segment
     * count.
     */
    public void setColors(int[] colors) {
        if (colors != null) {
            this.colors = colors;
            count = colors.length;
            invalidate();
        }
    }

    /**
     * 获得线的平均宽度
     */
    public float getAverageWidth() {
        // This is half of one segment plus its gap; with the example above, (96 + 4) / 2 = 50. It
        // is only meaningful after a draw has set averageWidth.
        return (this.averageWidth + splitW) / 2f;
    }

    /**
     * The next draw creates a fresh bitmap.
     */
    public void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public float dip2px(float dip) {
        return dip * density;
    }
}
