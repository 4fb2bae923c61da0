/*
 * Reads the status bar's height and sets a view's margins.
 */
package com.norbera.tools.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {

    /**
     * The status bar's height in px, from the framework's status_bar_height dimen.
     */
    public static int getStateBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the dimen was not found, and the height is then reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged; requestLayout applies the
        // new margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
