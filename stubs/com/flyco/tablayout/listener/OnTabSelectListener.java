// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry): told when a tab
// is tapped, onTabSelect for another tab, onTabReselect for the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
