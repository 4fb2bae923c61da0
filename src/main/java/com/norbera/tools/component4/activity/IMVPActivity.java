/*
 * Base activity with a required presenter: onCreate attaches the one returned by createPresenter,
 * and onDestroy detaches it after super.onDestroy. It sets no layout, so subclasses call
 * setContentView themselves. Request callbacks behave as in BaseMvpActivity: a loading indicator
 * while a request runs, 401 and 402 handed to A4xxHelper, and other errors shown with a toast
 * fallback.
 */
package com.norbera.tools.component4.activity;

import android.os.Bundle;
import android.util.Log;

import com.norbera.android.jdk.Strings;
import com.norbera.tools.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.ViewHelper;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.IBaseView;

public abstract class IMVPActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        // createPresenter must not return null, because attachView here and detachView in
        // onDestroy are called on it without a check.
        mPresenter.attachView(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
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
        if (A4xxHelper.is4xx(this, error)) {
            return;
        }

        Log.d("IMVPActivity", Strings.stringOrDef(error, "onFailure"));
        String msg = Strings.stringOrDef(error, getResources().getString(R.string.habit_error_string_net_unkonw));

        try {
            ViewHelper.showError(this, msg);
        } catch (Exception exception) {
            ToastUtil.show(this, msg);
        }
    }


    public abstract P createPresenter();
}
