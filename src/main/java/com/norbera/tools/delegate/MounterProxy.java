/*
 * Host contract that gets bind and detach calls and returns an int for a habit id and a date.
 */
package com.norbera.tools.delegate;

import android.view.ViewGroup;

public interface MounterProxy {

  void onBindToViewGroup(ViewGroup group);

  void onDetachToViewGroup(ViewGroup group);

  int queryJourneyInHabitSymbolDay(String habitId, String date);
}
