/*
 * Callback interface with a single no-argument method, onFragmentFinish.
 */
package com.norbera.android.fragment;

public interface OnFragmentFinishListener {
    //fragment销毁监听
    void onFragmentFinish();
}
