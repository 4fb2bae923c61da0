/*
 * Text view that uses the mtcorsva_ font and also overrides the style hook, so both hooks differ
 * from the parent's.
 */
package com.norbera.tools.widget.TextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextViewMtcorsva extends TextViewCustomNum {

    public TextViewMtcorsva(Context context) {
        super(context);
    }

    public TextViewMtcorsva(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewMtcorsva(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Typeface getCustomTypeface(Context context) {
        // change font style
        return TextTypefaces.mtcorsva_(context);
    }

    /**
     * Unlike the DIN variant, which keeps normal style, this one requests bold on top of its own
     * font.
     */
    @Override
    protected int getCustomTypefaceStyle() {
        return  Typeface.BOLD;
    }

}
