// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served by any registry):
// the classic load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> {
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";

    public ClassicsFooter(Context context) {
        super(context, REFRESH_FOOTER_LOADING, REFRESH_FOOTER_FINISH);
    }
}
