/*
 * Base fragment that keeps the host context and a SettingManager from attach onward, offers a
 * helper that tints the status bar and pushes a view below it, and passes key-down events to its
 * child fragments. mContext is cleared in onDestroy, so subclasses should read it only between
 * onAttach and onDestroy.
 */
package com.norbera.tools.component4.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.norbera.android.utils.LogUtil;
import com.norbera.tools.ResourceUtils;
import com.norbera.tools.component4.OnKeyDownDispatchListener;
import com.norbera.tools.user.SettingManager;
import com.norbera.tools.view.StatusBarUtil;

public class BaseFragment extends Fragment implements OnKeyDownDispatchListener {
    protected SettingManager settingManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getContext();
        settingManager = SettingManager.getInstance(context);
    }

    protected Context mContext;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Colours the status bar and the view's background with the same colour resource, then sets
     * the view's top margin from the status bar height in steps: a height of 100 gives 90, 70
     * gives 65, and 50 stays 50.
     */
    protected void setStatusBarDark(View view, int color, boolean fitsSystemWindows) {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.init();
        bar.statusBarDarkFont(false).statusBarColor(color).fitsSystemWindows(fitsSystemWindows).init();
        view.setBackgroundColor(ResourceUtils.getColor(mContext, color));

        int stateBarHeight = StatusBarUtil.getStateBarHeight(mContext);
        LogUtil.d("stateBarHeight = " + stateBarHeight);
        if (stateBarHeight >= 110) {
            StatusBarUtil.setMargins(view, 0, 110, 0, 0);
        } else if (stateBarHeight >= 90) {
            StatusBarUtil.setMargins(view, 0, 90, 0, 0);
        } else if (stateBarHeight >= 65) {
            StatusBarUtil.setMargins(view, 0, 65, 0, 0);
        } else {
            StatusBarUtil.setMargins(view, 0, stateBarHeight, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @Override
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        // Forwards to every child fragment implementing the listener; children that are
        // BaseFragments forward again, so the event walks down the whole nested fragment tree.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof OnKeyDownDispatchListener) {
                ((OnKeyDownDispatchListener) fragment).onKeyDownChild(keyCode, event);
            }
        }
    }
}
