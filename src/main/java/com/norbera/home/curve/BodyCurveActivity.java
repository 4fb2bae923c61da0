/*
 * Hosts the trend chart screen. It reads a uid and the chosen style and period from saved state,
 * or otherwise from the launching intent, and places a new BodyCurveFragment with the style and
 * period as arguments. The fragment reports each selection through onStyleChange, so the activity
 * holds the latest values and saves them, with the uid, when its state is saved. In landscape, a
 * back press first returns to portrait.
 */
package com.norbera.home.curve;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.norbera.home.R;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;

/**
 * 曲线Activity
 */
public class BodyCurveActivity extends BaseMvpActivity implements BodyCurveFragment.OnTrendCallback {
    /**
     * Key used both for the launching intent extra and for the saved-state entry that holds the
     * uid.
     */
    public static final String EXTRA_UID = "EXTRA_UID";

    private String uid;

    /**
     * Metric index and period last reported by the fragment; they become the fragment's arguments
     * and are kept across recreation.
     */
    private int mStyleType = 0;
    private int mPeriodType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.baby_trend_layout;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.curve));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so the uid and selections survive recreation; the zero
        // defaults apply when a key is absent.
        if (savedInstanceState != null) {
            uid = savedInstanceState.getString(EXTRA_UID);

            mStyleType = savedInstanceState.getInt("STYLE_TYPE", mStyleType);
            mPeriodType = savedInstanceState.getInt("PERIOD_TYPE", mPeriodType);
        } else {
            uid = getIntent().getStringExtra(EXTRA_UID);
        }

        BodyCurveFragment fragment = new BodyCurveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("STYLE_TYPE", mStyleType);
        bundle.putInt("PERIOD_TYPE", mPeriodType);
        fragment.setArguments(bundle);
        fragment.setCallback(this);
        // replace keeps a single fragment in the container even when onCreate runs again after
        // recreation, and commitAllowingStateLoss lets the commit proceed if state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.baby_trend_id_content, fragment, "BabyTrendFragment")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_UID, uid);

        outState.putInt("STYLE_TYPE", mStyleType);
        outState.putInt("PERIOD_TYPE", mPeriodType);
        super.onSaveInstanceState(outState);
    }

    private void onStart2Record(View view) {
        startActivity(new Intent(this, BodyCurveActivity.class));
    }

    @Override
    public void onScreen() {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        // When landscape was requested, back switches to portrait instead, so only a back press in
        // another orientation leaves the screen.
        int orientation = getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStyleChange(int currentPeriodType, int currentSelectPositon) {
        // Stored so onSaveInstanceState can save the fragment's latest choice.
        mPeriodType = currentPeriodType;
        mStyleType = currentSelectPositon;
    }
}
