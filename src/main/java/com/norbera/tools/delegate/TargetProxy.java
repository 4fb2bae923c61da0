/*
 * Contract for a part bound into a ViewGroup with its MounterProxy, then shown, hidden or unbound.
 */
package com.norbera.tools.delegate;

import android.view.ViewGroup;

public interface TargetProxy {

  void bindView(ViewGroup group, MounterProxy mounterProxy);

  void unBindView();

  void hideTargetLayout();

  void showTargetLayout();

  void invalidateTarget();
}
