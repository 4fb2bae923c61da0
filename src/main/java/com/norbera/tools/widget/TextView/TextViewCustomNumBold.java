/*
 * Number text view that keeps the parent's bebas_neue_regular_ font and changes only the style
 * hook to request bold.
 */
package com.norbera.tools.widget.TextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextViewCustomNumBold extends TextViewCustomNum{

    public TextViewCustomNumBold(Context context) {
        super(context);
    }

    public TextViewCustomNumBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewCustomNumBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Typeface getCustomTypeface(Context context) {
        // change font style
        return TextTypefaces.bebas_neue_regular_(context);
    }

    @Override
    protected int getCustomTypefaceStyle() {
        // The parent's init passes this style together with the typeface to setTypeface, once, at
        // construction.
        return  Typeface.BOLD;
    }

}
