/*
 * Touch callback for an item view; returning true consumes the event so normal handling stops.
 */
package com.norbera.tools.component4.adapter.baseadapter;

import android.view.MotionEvent;
import android.view.View;

public interface OnItemTouchListener {
    boolean onItemTouch(BaseViewHolder holder, View view, MotionEvent event, int position);
}
