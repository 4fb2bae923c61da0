/*
 * Stores the running Application in a static field during onCreate and creates the SettingManager
 * instance at startup. getInstance returns null until onCreate has run.
 */
package com.norbera.tools.component4;

import android.app.Application;
import android.content.Context;

import com.norbera.tools.user.SettingManager;

public class BaseApplication extends Application {
    static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SettingManager.getInstance(this);
    }

    public static Context getInstance() {
        return instance;
    }
}
