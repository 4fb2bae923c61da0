/*
 * Base text view that applies a typeface and style during construction, both chosen by two
 * overridable hooks, so subclasses change font or weight by overriding only the hooks. By default
 * it uses the bebas_neue_regular_ font from the shared cache, in normal style.
 */
package com.norbera.tools.widget.TextView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomNum extends AppCompatTextView {

    public TextViewCustomNum(Context context) {
        super(context);
        init(context);
    }

    public TextViewCustomNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewCustomNum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Skipped in the layout editor preview, where isInEditMode is true, so no font loading
        // runs there.
        if (!isInEditMode()) {
            // This runs from the constructor chain, so subclass hook overrides are called before
            // the subclass's own fields are initialized and must not depend on them.
            setTypeface(getCustomTypeface(context), getCustomTypefaceStyle());
        }
    }

    /**
     * init font
     */
    protected Typeface getCustomTypeface(Context context) {
        // change font style
        return TextTypefaces.bebas_neue_regular_(context);
    }

    /**
     * init font type
     */
    protected int getCustomTypefaceStyle() {
        return  Typeface.NORMAL;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
