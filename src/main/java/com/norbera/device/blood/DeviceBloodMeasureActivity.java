/*
 * Runs a blood pressure measurement session: it gets location permission, scans over Bluetooth
 * through PPScale, shows the connection state, stores each finished reading and turns a gauge
 * needle to the systolic value. initData builds the user model and unit, then either asks for
 * permission or goes straight to bindingDevice; a grant in onRequestPermissionsResult does the
 * same. bindingDevice waits one second and calls startSearchDevice, which wires a PPScale to
 * bleStateInterface and to a filter whose blood callback ends in updateData. A disconnect, or
 * Bluetooth being switched on, calls bindingDevice again, so scanning restarts until destroy or
 * back stops it.
 */
package com.norbera.device.blood;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbera.dblibrary.entity.BloodData;
import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.BloodDataService;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.dblibrary.service.UserService;
import com.norbera.device.DataUtil;
import com.norbera.device.R;
import com.norbera.tools.TimeUtils;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.startPager.StartPager;
import com.norbera.tools.user.SettingManager;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.PPScale;
import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.devicelist.blood.BleBloodDataInterface;
import com.norveto.ppscale.business.devicelist.blood.PPBloodModel;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceBloodMeasureActivity extends BaseMvpActivity {

    /**
     * Gauge angle, from 0 to 180, at which the needle stopped after the last animation;
     * startAnimator begins the next rotation here. Rotations are drawn at angle minus 145, so the
     * initial 145 makes the first animation start from the view's unrotated position.
     */
    private float start = 145f;

    private AlertDialog alertDialog;
    private TextView device_id_blood_ble_state;
    private TextView device_id_blood_result_sys;
    private TextView device_id_blood_result_dia;
    private TextView device_id_blood_result_pul;

    private ImageView device_id_blood_measure_point;

    private AlertDialog.Builder builder;

    public static final String SEARCH_TYPE = "SearchType";
    private int searchType;

    private PPUserModel userModel;
    private PPUnitType unitType;
    private PPScale ppScale;

    /**
     * Receives scan and connection states and system Bluetooth switch changes from the PPScale
     * built in startSearchDevice, and mirrors them in the state text.
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {


        @Override
        public void monitorBluetoothWorkState(final PPBleWorkState ppBleWorkState) {
            final String content;
            if (ppBleWorkState == PPBleWorkState.PPBleWorkStateConnected) {
                Logger.d(getString(R.string.device_connected));
                content = getString(R.string.device_connected);
            } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateConnecting) {
                Logger.d(getString(R.string.device_connecting));
                content = getString(R.string.device_connecting);
            } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateDisconnected) {
                Logger.d(getString(R.string.device_disconnected));
                content = getString(R.string.device_disconnected);
            } else if (ppBleWorkState == PPBleWorkState.PPBleStateSearchCanceled) {
                Logger.d(getString(R.string.stop_scanning));
                content = getString(R.string.stop_scanning);
            } else if (ppBleWorkState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                Logger.d(getString(R.string.scan_time_out));
                content = getString(R.string.scan_time_out);
            } else if (ppBleWorkState == PPBleWorkState.PPBleWorkStateSearching) {
                Logger.d(getString(R.string.scanning));
                content = getString(R.string.scanning);
            } else {
                // Any state not matched above is logged as an error and shown as abnormal.
                Logger.e(getString(R.string.bluetooth_status_is_abnormal));
                content = getString(R.string.bluetooth_status_is_abnormal);
            }

            // Views may only be touched on the main thread, so a callback from another thread
            // posts the update through runOnUiThread. Running updateStateText on the main thread
            // also gives the Handler that bindingDevice creates a Looper.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                updateStateText(ppBleWorkState, content);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateStateText(ppBleWorkState, content);
                    }
                });
            }
        }

        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState state) {
            String stateText;
            if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                Logger.e(getString(R.string.system_bluetooth_disconnect));
                stateText = getString(R.string.system_bluetooth_disconnect);
                Toast.makeText(DeviceBloodMeasureActivity.this, getString(R.string.system_bluetooth_disconnect), Toast.LENGTH_SHORT).show();

            } else if (state == PPBleSwitchState.PPBleSwitchStateOn) {
                Logger.d(getString(R.string.system_blutooth_on));
                Toast.makeText(DeviceBloodMeasureActivity.this, getString(R.string.system_blutooth_on), Toast.LENGTH_SHORT).show();
                stateText = getString(R.string.system_blutooth_on);
                // Bluetooth coming back on restarts the one-second delayed search.
                bindingDevice();
            } else {
                Logger.e(getString(R.string.system_bluetooth_abnormal));
                stateText = getString(R.string.system_bluetooth_abnormal);
            }

            if (device_id_blood_ble_state != null) {
                device_id_blood_ble_state.setText(stateText);
            }
        }
    };

    private Animation operatingAnim;


    @Override
    protected int getLayoutId() {
        return R.layout.device_blood_measure_activity;
    }

    /**
     * No presenter is used; the activity drives the scan itself.
     */
    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        setTitle(getString(R.string.bind_blood_device));

        device_id_blood_ble_state = findViewById(R.id.device_id_blood_ble_state);
        device_id_blood_result_sys = findViewById(R.id.device_id_blood_result_sys);
        device_id_blood_result_dia = findViewById(R.id.device_id_blood_result_dia);
        device_id_blood_result_pul = findViewById(R.id.device_id_blood_result_pul);
        device_id_blood_measure_point = findViewById(R.id.device_id_blood_measure_point);


        ImageView device_id_blood_measure_anim = findViewById(R.id.iv_scan_anime);
        device_id_blood_measure_anim.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The scan animation uses a linear interpolator, so each turn runs at a constant speed.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        operatingAnim.setInterpolator(new LinearInterpolator());

        // Sets the needle to the 135 reading at startup: (135 - 60) / 1.1764706 gives about 63.75
        // degrees on the gauge.
        calculationAngle(135);
    }

    @Override
    protected void initData() {
        // The search type is set to 0 here, so startSearchDevice takes the branch without a device
        // list.
        searchType = 0;
        String uid = SettingManager.get().getUid();
        // The user's birthday, height and sex are read directly, so a missing user for the stored
        // uid throws here.
        User user = UserService.getInstance().getUser(uid);
        userModel = new PPUserModel.Builder()
                                   .setAge(TimeUtils.getAgeByBirth(user.getUserBirthday()))
                                   .setHeight(user.getUserHeight())
                                   .setSex(UserUtil.getEnumSexType(user.getUserGrander()))
                                   .build();
        // The stored weight unit is used as an index into PPUnitType's declaration order; a value
        // outside that range throws ArrayIndexOutOfBoundsException.
        unitType = PPUnitType.values()[SettingManager.get().getWeightUnit()];
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            // On the rationale path a toast explains it before the request is made again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtil.showShort(this, getString(R.string.please_open_local_permission));
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {
            bindingDevice();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in initData. An empty result array is ignored
        // and leaves the screen open without scanning, while a refusal shows a toast and closes
        // the screen.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bindingDevice();
            } else {
                ToastUtil.showShort(getApplicationContext(), getString(R.string.please_open_local_permission));
                StartPager.finishActivity(this);
            }
        }
    }

    /**
     * Delays the search by one second through a Handler on the calling thread's Looper, so it must
     * be called from a thread that has one.
     */
    private void bindingDevice() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have closed during the delay, so no scanner is built for a
                // screen that is going away.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                startSearchDevice();
            }
        }, 1000);
    }

    private void startSearchDevice() {

        // PPScale debug logging is turned on before each search.
        PPScale.setDebug(true);
        // Type 0 builds the scanner without a device list. Any other value passes the MAC
        // addresses of the blood pressure devices already bound in DeviceService.
        if (searchType == 0) {
            ppScale = new PPScale.Builder(this)
                            .setProtocalFilterImpl(getProtocalFilter())
                            .setBleOptions(getBleOptions())
                            .setUserModel(userModel)
                            .setBleStateInterface(bleStateInterface)
                            .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();
        } else {
            List<Device> bindBloodDeviceList = DeviceService.getInstance().getBindBloodDeviceList();
            List<String> list = new ArrayList<>();
            for (Device device : bindBloodDeviceList) {
                list.add(device.getDeviceMac());
            }
            ppScale = new PPScale.Builder(this)
                            .setProtocalFilterImpl(getProtocalFilter())
                            .setBleOptions(getBleOptions())
                            .setDeviceList(list)
                            .setUserModel(userModel)
                            .setBleStateInterface(bleStateInterface)
                            .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();
        }
    }

    /**
     * Both scanner setups share these options: all scale features enabled and the unit read in
     * initData.
     */
    private BleOptions getBleOptions() {
        return new BleOptions.Builder()
                       .setFeaturesFlag(BleOptions.ScaleFeatures.FEATURES_ALL)
                       .setUnitType(unitType)
                       .build();
    }

    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl protocalFilter = new ProtocalFilterImpl();
        // Each blood reading that the filter delivers is routed through showDialog to updateData.
        protocalFilter.setBloodDataInterface(new BleBloodDataInterface() {
            @Override
            public void bloodData(PPBloodModel bloodModel, PPDeviceModel deviceModel) {
                showDialog(deviceModel, bloodModel);
            }
        });

        return protocalFilter;
    }

    private void updateStateText(PPBleWorkState ppBleWorkState, String content) {
        // A disconnect schedules a new search, so the screen goes back to scanning whenever the
        // link drops.
        if(ppBleWorkState == PPBleWorkState.PPBleWorkStateDisconnected){
            bindingDevice();
        }
        if (device_id_blood_ble_state != null) {
            device_id_blood_ble_state.setText(content);
        }
    }

    private void showDialog(PPDeviceModel deviceModel, PPBloodModel bloodModel) {
        updateData(bloodModel, deviceModel);
    }

    private void updateData(PPBloodModel bloodModel, PPDeviceModel deviceModel) {
        // Only measure state 0xfc is treated as a finished reading. It saves the device and the
        // reading, fills in systolic, diastolic and pulse, and moves the needle to the systolic
        // value; any other state only reports failure.
        int measureState = bloodModel.getMeasureState();
        if (measureState == 0xfc) {
            Device device = DataUtil.getDevice(deviceModel);

            device.setDeviceType(1);

            DeviceService.getInstance().insertOrReplace(device);
            BloodData bloodData = DataUtil.getBloodData(bloodModel);

            BloodDataService.getInstance().insertOrReplace(bloodData);
            // Turning all-caps off keeps the unit text as mmHg even if the layout capitalises
            // these views.
            device_id_blood_result_sys.setAllCaps(false);
            device_id_blood_result_dia.setAllCaps(false);
            // Locale.US keeps the digits in ASCII whatever the device language is.
            device_id_blood_result_sys.setText(String.format(Locale.US, "%d mmHg", bloodData.getHighPrssure()));
            device_id_blood_result_dia.setText(String.format(Locale.US, "%d mmHg", bloodData.getLowPressure()));
            device_id_blood_result_pul.setText(String.format(Locale.US, "%d", bloodData.getPulse()));
            device_id_blood_ble_state.setText(getString(R.string.blood_measure_success));
            calculationAngle(bloodModel.getHighPrssure());
        } else {
            device_id_blood_ble_state.setText(getString(R.string.blood_measure_fail));
            ToastUtil.showShort(this, getString(R.string.blood_measure_fail));
        }
    }

    /**
     * Maps a systolic value to a gauge angle from 0 to 180 in three linear pieces that meet at 140
     * (68 degrees) and 160 (130 degrees) and reach 180 at 300. For example, 150 gives 10 /
     * 0.3225806 + 68, about 99, and 200 gives 40 / 2.8 + 130, about 144.3. The int difference is
     * divided by a double, so no fraction is lost.
     */
    private void calculationAngle(int sys) {
        float angle = 0;
        //0点为-145度
        if (sys <= 60) {
            angle = 0;
        } else if (sys > 60 && sys <= 140) {
            angle = (float) ((sys - 60) / 1.1764706373214722);
        } else if (sys > 140 && sys <= 160) {
            angle = (float) ((sys - 140) / 0.32258063554763794) + 68f;
        } else if (sys > 160 && sys <= 300) {
            angle = (float) ((sys - 160) / 2.799999952316284) + 130f;
        } else {
            angle = 180;
        }
        startAnimator(angle);
    }

    /**
     * Rotates the needle from the previous angle to the new one over one second, about a pivot at
     * 25% of its width and 70% of its height. fillAfter holds it at the end angle, and start is
     * updated so the next call continues from there. With start at 63.75 and a new angle of 99,
     * the view turns from -81.25 to -46 degrees.
     */
    private void startAnimator(float angle) {
        //先取消动画
        device_id_blood_measure_point.clearAnimation();
        RotateAnimation rotateAnimation = new RotateAnimation(start - 145, angle - 145, Animation.RELATIVE_TO_SELF, 0.25f, Animation.RELATIVE_TO_SELF, 0.7f);
        start = angle;
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        device_id_blood_measure_point.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
    }

    private void dismissSelf() {
        ppScale.stopSearch();
        finish();
    }

    /**
     * Stops scanning and drops the connection so the scale library no longer reports into a
     * destroyed activity. The null check covers a screen that closed before its first search ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disConnect();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
            builder = null;
        }
    }

    /**
     * Back stops the scan and connection right away; onDestroy repeats the same calls when the
     * activity is torn down.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disConnect();
        }

    }
}
