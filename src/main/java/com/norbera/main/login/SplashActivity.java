/*
 * Launch screen that waits 800 ms, applies the saved language, then routes onward. It goes to the
 * privacy agreement screen until that is accepted, then to user info setup when no main uid is
 * stored, or to the main screen otherwise. Accepting the agreement records it and reruns the
 * routing; any other result closes the splash.
 */
package com.norbera.main.login;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.norbera.main.MainActivity;
import com.norbera.main.R;
import com.norbera.mine.userinfo.UserinfoActivity;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.startPager.StartPager;
import com.norbera.tools.user.LanguageUtil;
import com.norbera.tools.user.SettingManager;

public class SplashActivity extends BaseMvpActivity {

    public static final int DELAY_MILLIS = 800;

    /**
     * Created along with the activity on the main thread, so the delayed routing runs there.
     */
    protected Handler mHandler = new Handler();

    @Override
    protected int getLayoutId () {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initView () {
        mHandler.postDelayed(new Runnable () {
            @Override
            public void run () {
                gotoNextPage();
            }
        }, DELAY_MILLIS);

    }

    private void gotoNextPage () {
        gotoNextPageConfirm();
    }

    private void gotoNextPageConfirm () {
        try {
            initLanguage();
            if(!SettingManager.get().isAgreeProtocol()){
                Intent intent = new Intent();
                // The agreement screen is started by class name within this app's package; request
                // code 16 is the value onActivityResult checks.
                intent.setComponent (new ComponentName (getPackageName (), "com.norbera.protocol.PrivacyAgreementActivity"));
                startActivityForResult (intent, 16);
            }else{
                if(TextUtils.isEmpty (SettingManager.get().getMainUid ())){
                    StartPager.startActivity (this, UserinfoActivity.class, true);
                }else{
                    StartPager.startActivity (this, MainActivity.class, true);
                }
            }
        }catch (Exception e){
            // Any exception while routing is only printed, which leaves the splash on screen.
            e.printStackTrace ();
        }
    }

    private void initLanguage() {
        String languageCache = SettingManager.get ().getLanguageCache ();

        Log.e("SplashActivity","当前语言"+languageCache);
        // An empty cache leaves the current language unchanged.
        if(!TextUtils.isEmpty (languageCache)){
            LanguageUtil.setLanguage (this, languageCache);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode== 16 && resultCode== RESULT_OK){
            SettingManager.get ().setIsAgreeProtocol (true);
            gotoNextPage ();
        }else{
            finish ();
        }
    }

    @Override
    protected void initData () {

    }

    @Override
    protected void onDestroy () {
        // Drops the pending delayed routing so it cannot start another screen after this one is
        // destroyed.
        mHandler.removeCallbacksAndMessages (null);
        super.onDestroy ();
    }
}
