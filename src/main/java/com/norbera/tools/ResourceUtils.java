/*
 * Resolves a colour resource to its colour value through ContextCompat, which also covers older
 * API levels.
 */
package com.norbera.tools;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class ResourceUtils {

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
