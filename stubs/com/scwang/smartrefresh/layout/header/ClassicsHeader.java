// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served by any registry):
// the classic refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> {
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";

    public ClassicsHeader(Context context) {
        super(context, REFRESH_HEADER_REFRESHING, REFRESH_HEADER_FINISH);
    }
}
