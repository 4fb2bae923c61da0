/*
 * Long-press callback whose return value tells the view whether the long press was consumed.
 */
package com.norbera.tools.component4.adapter.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseViewHolder holder, ViewGroup parent, View view, int position);
}
