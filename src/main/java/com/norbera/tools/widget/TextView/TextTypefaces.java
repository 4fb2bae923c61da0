/*
 * Lazily loads three font resources and keeps each in a static field, so every text view asking
 * for a given font shares one Typeface after the first call. Each accessor loads through the
 * application context rather than the caller's own context, because the static cache outlives any
 * single view or screen.
 */
package com.norbera.tools.widget.TextView;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.norbera.tools.R;

public class TextTypefaces {

    // 字体数字
    public static Typeface bebas_neue_regular_;

    public static Typeface bebas_neue_regular_(Context context) {
        // A null field means the font is not yet loaded; the first two fields are public, so
        // setting one back to null from outside makes the next call load it again.
        if (bebas_neue_regular_ == null) {
            bebas_neue_regular_ = ResourcesCompat.getFont(context.getApplicationContext(), R.font.bebas_neue_regular_);
        }

        return bebas_neue_regular_;
    }

    public static Typeface din_cond_bold_;

    public static Typeface din_cond_bold_(Context context) {
        if (din_cond_bold_ == null) {
            din_cond_bold_ = ResourcesCompat.getFont(context.getApplicationContext(), R.font.din_cond_bold_);
        }

        return din_cond_bold_;
    }

    private static Typeface mtcorsva_;

    public static Typeface mtcorsva_(Context context) {
        if (mtcorsva_ == null) {
            mtcorsva_ = ResourcesCompat.getFont(context.getApplicationContext(), R.font.mtcorsva_);
        }

        return mtcorsva_;
    }

}
