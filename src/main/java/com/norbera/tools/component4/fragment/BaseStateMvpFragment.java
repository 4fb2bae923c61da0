/*
 * Delays data loading until the view is set up and the fragment is visible; whichever of initData
 * and setUserVisibleHint arrives second triggers it.
 */
package com.norbera.tools.component4.fragment;

import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.IBaseView;

/**
 * 等View创建完成且对用户可见后才初始化数据
 * initDataStateAble 只执行一次，initDataStateAbleWithoutData 每次满足条件时都会执行
 */
public abstract class BaseStateMvpFragment<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {
    private boolean isCreateView = false;
    private boolean isVisible = false;
    protected boolean isInitData = false;

    @Override
    protected final void initData() {
        isCreateView = true;
        initAndCheckVisible();
    }

    /**
     * A visible hint arriving before the view is ready does nothing; the later initData then runs
     * initDataStateAble once plus initDataStateAbleWithoutData, and a later hide-and-show runs
     * only initDataStateAbleWithoutData.
     */
    private void initAndCheckVisible() {
        if (isAbleInit() && !isInitData) {
            initDataStateAble();
            isInitData = true;
        }
        if (isAbleInit()) {
            initDataStateAbleWithoutData();
        }
    }

    protected void initDataStateAbleWithoutData() {
    }


    protected boolean isAbleInit() {
        return isCreateView && isVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        initAndCheckVisible();
    }

    //在此方法里获取数据，只执行一次
    protected abstract void initDataStateAble();

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInitData = false;
        isVisible = false;
        isCreateView = false;
    }

}
