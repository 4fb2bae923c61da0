/*
 * Callback for a tap on an item view, given the holder, the parent, the tapped view and its
 * position.
 */
package com.norbera.tools.component4.adapter.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(BaseViewHolder holder, ViewGroup parent, View view, int position);
}
