/*
 * Base activity pairing a screen with an optional presenter: onCreate sets the layout, creates and
 * attaches the presenter, then calls initView and initData. As an IBaseView it turns request
 * callbacks into a loading indicator and error messages, handing 401 and 402 codes to A4xxHelper
 * first. Subclasses that call registeLogoutBroadCast have onLogOutCallBack run on logout
 * broadcasts, which ends the task and restarts at the splash screen.
 */
package com.norbera.tools.component4.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norbera.android.jdk.Strings;
import com.norbera.tools.AppUtils;
import com.norbera.tools.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.ViewHelper;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.IBaseView;
import com.norbera.tools.component4.broadcast.logout.LogoutBroadCastHelper;
import com.norbera.tools.net.http.OkHttpHeaderUtils;
import com.norbera.tools.user.SettingManager;

public abstract class BaseMvpActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseActivity implements IBaseView {

    protected T mPresenter;
    private LogoutBroadCastHelper logoutBroadCastHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A negative id from getLayoutId skips setContentView and leaves the content to the
        // subclass.
        if (layoutId > -1) {
            setContentView(layoutId);
        }
        // The presenter exists before initView and initData run, so both can use it.
        initCreatPresenter();
        initView();
        initData();
    }

    public void initCreatPresenter() {
        mPresenter = creatPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must itself implement its V type, or presenter code
            // that calls V methods fails at runtime.
            mPresenter.attachView((V) this);
        }
    }

    protected abstract T creatPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy and the field is cleared, so the
        // helper is not unregistered a second time.
        if (logoutBroadCastHelper != null) {
            logoutBroadCastHelper.unregisterLogoutReceiver();
            logoutBroadCastHelper = null;
        }

        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStartRequest() {
        Log.d("IMVPActivity", "onStartRequest");
        ViewHelper.showLoading(this);
    }

    @Override
    public void onCompleteResponse() {
        Log.d("IMVPActivity", "onCompleteResponse");
        ViewHelper.hiddenLoading();
    }

    @Override
    public void onFailure(String error) {
        ViewHelper.hiddenLoading();

        // Loading is hidden before the code check, so it also goes away when a 401 or 402 is
        // handled and no error is shown.
        if (A4xxHelper.is4xx(this, error)) {
            return;
        }

        Log.d("IMVPActivity", Strings.stringOrDef(error, "onFailure"));
        // Falls back to the generic network error text when error is empty.
        String msg = Strings.stringOrDef(error, getResources().getString(R.string.habit_error_string_net_unkonw));

        // If showing the error view throws, the same text is shown as a toast instead.
        try {
            ViewHelper.showError(this, msg);
        } catch (Exception exception) {
            ToastUtil.show(this, msg);
        }
    }

    protected void registeLogoutBroadCast() {
        logoutBroadCastHelper = new LogoutBroadCastHelper();
        logoutBroadCastHelper.registLogoutBroadCast(this, () -> {
            onLogOutCallBack();
        });
    }

    protected synchronized void onLogOutCallBack() {
        // 仅处理单点登录（402）的退出
        if (A4xxHelper.is401()) {
            return;
        }
        String name = this.getClass().getSimpleName();
        if (name.equals("LoginPrivateAgreementActivity") || name.equals("SplashActivity")) {
            return;
        }
        finishAffinity();
        if (!AppUtils.isForeground(this, "com.norbera.main.login.SplashActivity")
                && !AppUtils.isForeground(this, "com.lanlalin.avocado.business.login.noSecretLogin.NoSecretLoginActivity")) {
            // Settings are cleared before the headers are updated, so the update sees the cleared
            // state. The splash screen is then started by component name with SINGLE_TOP.
            SettingManager.getInstance(this).clean();
            OkHttpHeaderUtils.updateHttpHeaders(this);
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(getPackageName(), "com.norbera.main.login.SplashActivity");
            intent.setComponent(componentName);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
