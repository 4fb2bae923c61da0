// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry): one tab's title
// and its icons for the selected and unselected state.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
