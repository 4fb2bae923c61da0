/*
 * Shows the about-us page with the about_us title and the version name from this module's
 * BuildConfig, with no data loading.
 */
package com.norbera.mine.about;

import android.widget.TextView;

import com.norbera.mine.BuildConfig;
import com.norbera.mine.R;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;

public class AboutActivity extends BaseMvpActivity {
    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_about_us_layout;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.about_us));
        TextView mine_about_id_version = findViewById(R.id.mine_about_id_version);
        // Shows VERSION_NAME from com.norbera.mine.BuildConfig, which is "1.0" in this build.
        mine_about_id_version.setText(BuildConfig.VERSION_NAME);
    }
}
