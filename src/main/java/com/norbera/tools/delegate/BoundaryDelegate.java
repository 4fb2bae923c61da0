/*
 * Contract for a component that attaches to a ViewGroup and switches between month and total
 * display.
 */
package com.norbera.tools.delegate;

import android.view.ViewGroup;

public interface BoundaryDelegate {

  void attachToView(ViewGroup group);

  void detachToView();

  void showMonth();

  void showTotal();

  void selectBoundaryMonth(int year, int dayOfYear);
}
