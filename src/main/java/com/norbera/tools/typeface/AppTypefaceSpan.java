/*
 * Applies a font to spanned text, either from a ready Typeface or from a family name resolved when
 * drawing. The draw and measure hooks both go through the same update, so measured widths match
 * what is drawn. A given Typeface wins over the family, and with neither set the paint is left as
 * it was. For a family, the paint's current bold and italic style is kept, and any part the
 * created typeface cannot supply is faked.
 */
package com.norbera.tools.typeface;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Text Style Span，Adapt to character styles of different languages
 */

public class AppTypefaceSpan extends MetricAffectingSpan {
    private final String mFamily;
    private final Typeface mTypeface;

    /**
     * 构造函数
     *
     * @param family 字体
     */
    public AppTypefaceSpan(String family) {
        this(family, null);
    }

    /**
     * 构造函数
     *
     * @param type 字体
     */
    public AppTypefaceSpan(Typeface type) {
        this(null, type);
    }

    private AppTypefaceSpan(String family, Typeface type) {
        mFamily = family;
        mTypeface = type;
    }

    /**
     * 获取字体名称
     *
     * @return 返回字体名称
     */
    public String getFamily() {
        return mFamily;
    }

    /**
     * 获取字体type
     *
     * @return 返回字体type
     */
    public Typeface getTypeface() {
        return mTypeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        updateTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        updateTypeface(paint);
    }

    /**
     * 修改字体
     *
     * @param paint 样式设置类
     */
    private void updateTypeface(Paint paint) {
        if (mTypeface != null) {
            paint.setTypeface(mTypeface);
        } else if (mFamily != null) {
            applyFontFamily(paint, mFamily);
        }
    }

    /**
     * 对当前的样式进行字体设置
     *
     * @param paint 样式设置类
     * @param mFamily 字体名称
     */
    private void applyFontFamily(Paint paint, String mFamily) {
        Typeface tf = paint.getTypeface();
        int oldStyle;

        if (tf == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = tf.getStyle();
        }

        // 根据字体名称生成字体对象
        Typeface newTypeface = Typeface.create(mFamily, oldStyle);

        // 设置加粗或倾斜
        int fake = oldStyle & ~newTypeface.getStyle();
        // Example: a paint style of BOLD_ITALIC (3) with a family created only as NORMAL (0) gives
        // fake 3, so both fake bold and the skew apply; if the family supplies bold (1), fake is 3
        // & ~1 = 2 and only the skew is added.
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // 设置字体
        paint.setTypeface(newTypeface);
    }
}
