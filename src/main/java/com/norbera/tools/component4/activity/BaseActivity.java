package com.norbera.tools.component4.activity;

import android.content.Context;
import android.os.Bundle;

import com.gyf.barlibrary.ImmersionBar;
import com.norbera.tools.user.LanguageUtil;

/**
 * The toolbar screen every app screen builds on: opens in the app's chosen language and sets the
 * status bar's font from {@link #isDark()}.
 */
public abstract class BaseActivity extends ToolbarActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init();
    }

    /**
     * Whether the status bar's text is dark (for a light screen top).
     */
    protected boolean isDark() {
        return true;
    }
}
