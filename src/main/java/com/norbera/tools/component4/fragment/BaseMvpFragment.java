/*
 * Base fragment for a view/presenter pair: it inflates the subclass layout once, creates and
 * attaches the presenter when the activity is ready, then runs the setup hooks, and detaches the
 * presenter when the view is destroyed. It also implements the shared view callbacks: a loading
 * indicator around requests and an error display on failure. Subclasses supply the layout id, the
 * presenter and initData.
 */
package com.norbera.tools.component4.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norbera.android.jdk.Strings;
import com.norbera.tools.R;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.ViewHelper;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.IBaseView;
import com.norbera.tools.component4.activity.A4xxHelper;

public abstract class BaseMvpFragment<V extends IBaseView, T extends BasePresenter<V>> extends BaseFragment implements IBaseView {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creations, so a fragment returning from the
        // back stack shows the same view tree with its old state.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is created on every onActivityCreated; a null return is allowed and
        // skips attaching.
        mPresenter = creatPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Runs after attachView, so initView and initData may already call the presenter.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected T mPresenter;

    protected abstract T creatPresenter();

    protected abstract int getLayoutId();


    protected void initView(View rootView) {
    }

    protected void initView() {
    }

    protected abstract void initData();

    @Override
    public void onStartRequest() {
        Log.d("BaseMvpFragment", "onStartRequest");
        ViewHelper.showLoading(getActivity());
    }

    @Override
    public void onCompleteResponse() {
        Log.d("BaseMvpFragment", "onCompleteResponse");
        ViewHelper.hiddenLoading();
    }

    @Override
    public void onFailure(String exceptionMsg) {
        ViewHelper.hiddenLoading();
        // Messages A4xxHelper recognises stop here with no error shown; loading was already hidden
        // above.
        if (A4xxHelper.is4xx(getContext(), exceptionMsg)) {
            return;
        }
        Log.d("BaseMvpFragment", Strings.stringOrDef(exceptionMsg, "onFailure"));

        String defaultStr = getResources().getString(R.string.habit_error_string_net_unkonw);
        exceptionMsg = Strings.stringOrDef(exceptionMsg, defaultStr);
        // If showing the error view throws, the same message falls back to a toast.
        try {
            ViewHelper.showError(getContext(), exceptionMsg);
        } catch (Exception e) {
            ToastUtil.show(getContext(), exceptionMsg);
        }

    }
}
