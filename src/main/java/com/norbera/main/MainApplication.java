/*
 * At app start, sets up the database manager, starts crash reporting, and applies the saved app
 * language only on Android versions below 7.0.
 */
package com.norbera.main;

import android.os.Build;

import com.norbera.dblibrary.DBManager;
import com.norbera.tools.component4.BaseApplication;
import com.norbera.tools.user.LanguageUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class MainApplication extends BaseApplication {

    @Override
    public void onCreate () {
        super.onCreate ();
        DBManager.init (this);
        // A failure here is printed and ignored, so startup continues.
        try {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Build.VERSION.SDK_INT<24){
            //7.0以上不使用setconfig修改语言
            LanguageUtil.changeAppLanguage(this);
        }
    }
}
