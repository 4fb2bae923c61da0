/*
 * Menu screen opened from the main floating button; it turns its own copy of the button by 45
 * degrees on open and back again on close. Each device entry starts that device's page with
 * argument 1 and then finishes the menu. Tapping the background or the button goes back instead.
 */
package com.norbera.main;

import android.view.View;

import com.norbera.device.blood.DeviceBloodHelper;
import com.norbera.device.oximeter.DeviceOximeterHelper;
import com.norbera.device.scale.DeviceScaleHelper;
import com.norbera.device.temp.DeviceTempHelper;
import com.norbera.tools.anim.AnimationUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.startPager.StartPager;

public class MainFloatMenuActivity extends BaseMvpActivity {
    private View floatButton;

    @Override
    protected int getLayoutId () {
        return R.layout.main_floatmenu_layout;
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initView () {

        findViewById(R.id.home_float_menu_id_weight).setOnClickListener (view -> onClick (view));
        findViewById(R.id.home_float_menu_id_blood).setOnClickListener (view -> onClick (view));
        findViewById(R.id.home_float_menu_id_temp).setOnClickListener (view -> onClick (view));
        findViewById(R.id.home_float_menu_id_skin).setOnClickListener (view -> onClick (view));
        findViewById(R.id.main_float_menu_id_root_view).setOnClickListener (view -> onClick (view));
        findViewById(R.id.main_id_float_button).setOnClickListener (view -> onClick (view));
        findViewById(R.id.home_float_menu_id_oximeter).setOnClickListener (view -> onClick (view));
        floatButton = findViewById(R.id.main_id_float_button);
        // Measures with zero specs, which mean unspecified sizes, so the button has a measured
        // size before the first layout pass.
        floatButton.measure(0, 0);
        // Posting defers the rotation until the view is attached and laid out, so it runs on a
        // drawn button.
        floatButton.post (new Runnable () {
            @Override
            public void run () {
                AnimationUtil.showRotateAnimation (floatButton, 0, 45);
            }
        });
    }

    @Override
    protected void initData () {

    }

    private void onClick(View view) {
        if (view.getId () == R.id.home_float_menu_id_weight){
            DeviceScaleHelper.startDeviceScalePager (this, 1);
            StartPager.finishActivity (this);
        }else if (view.getId () == R.id.home_float_menu_id_blood){
            DeviceBloodHelper.startDeviceBloodPager (this, 1);
            StartPager.finishActivity (this);
        }else  if (view.getId () == R.id.home_float_menu_id_temp){
            DeviceTempHelper.startDeviceTempPager(this, 1);
            StartPager.finishActivity (this);
        }else if (view.getId () == R.id.home_float_menu_id_oximeter){

            DeviceOximeterHelper.startDeviceOximeterPager(this, 1);
            StartPager.finishActivity (this);
        }else if (view.getId () == R.id.home_float_menu_id_skin){
            // skin entry has no action
        }else if (view.getId () == R.id.main_float_menu_id_root_view){
            // Goes through onBackPressed so the closing rotation runs just as it does for the back
            // key.
            onBackPressed ();
        }else if (view.getId () == R.id.main_id_float_button){
            onBackPressed ();
        }
    }

    @Override
    protected void onPause () {
        super.onPause ();
    }

    @Override
    public void onBackPressed () {
        // floatButton is only assigned in initView, so this check covers the case where it has not
        // been set.
        if (floatButton != null){
            // Reverses the opening turn from 0 to 45 degrees before the activity closes.
            AnimationUtil.showRotateAnimation (floatButton, 45, 0);
        }
        super.onBackPressed ();
    }
}
