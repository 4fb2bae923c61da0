/*
 * Callback taking the clicked view, its item and the item's index.
 */
package com.norbera.tools.component4.adapter.b2;

import android.view.View;

public interface B2OnItemClickListener<T> {
    void onItemClick(View v, T item, int index);
}
