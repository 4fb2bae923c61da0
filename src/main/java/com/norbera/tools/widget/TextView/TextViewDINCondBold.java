/*
 * Text view that swaps in the din_cond_bold_ font and inherits the parent's normal style, so no
 * bold flag is requested.
 */
package com.norbera.tools.widget.TextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class TextViewDINCondBold extends TextViewCustomNum {

    public TextViewDINCondBold(Context context) {
        super(context);
    }

    public TextViewDINCondBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDINCondBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the parent constructor; the static cache means every instance reuses one loaded
     * Typeface.
     */
    @Override
    protected Typeface getCustomTypeface(Context context) {
        // change font style
        return TextTypefaces.din_cond_bold_(context);
    }

}
