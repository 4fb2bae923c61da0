// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served by any registry):
// what the refresh and load-more listeners are handed to end the animation.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
