/*
 * Callback for passing a key-down event's code and event on to a child.
 */
package com.norbera.tools.component4;

import android.view.KeyEvent;

public interface OnKeyDownDispatchListener {
    void onKeyDownChild(int keyCode, KeyEvent event);
}
