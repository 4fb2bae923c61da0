/*
 * Parses color strings with Color.parseColor, adding a leading '#' when it is missing; the int
 * overload returns its argument unchanged.
 */
package com.norbera.android.graphics;

import android.graphics.Color;

public class Colors {

    public static int parseColor(String rgb) {
        if (rgb.matches("^#.*")) {
            return parseColorWithPrefix(rgb);
        } else {
            return parseColorWithPrefix("#" + rgb);
        }
    }

    public static int parseColorWithPrefix(String rgb) {
        return Color.parseColor(rgb);
    }

    public static int parseColor(int rgb) {
        return rgb;
    }
}
