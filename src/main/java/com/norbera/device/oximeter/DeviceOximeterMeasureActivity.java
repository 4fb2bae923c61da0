/*
 * Scans over Bluetooth for an oximeter, stores the device and each new reading, and shows SpO2 and
 * pulse rate with a rotating pointer. initData reads the search type and current user and builds
 * the user model. Once fine location is granted, bindingDevice builds a PPScale and starts the
 * search. Readings reach showDialog through the protocol filter callback. State changes reach
 * bleStateInterface, which updates the status text and restarts the search on disconnect or when
 * system Bluetooth comes back on. lastSpO2 is shared by the delayed first display, showDialog and
 * calculationAngle as the pointer's starting value. onBackPressed and onDestroy stop the search
 * and disconnect.
 */
package com.norbera.device.oximeter;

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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.entity.OximeterData;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.dblibrary.service.OximeterDataService;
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
import com.norveto.ppscale.business.devicelist.oximeter.BleOximeterDataInterface;
import com.norveto.ppscale.business.devicelist.oximeter.PPOximeterInfoModel;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 血氧仪配对
 */
public class DeviceOximeterMeasureActivity extends BaseMvpActivity {
    /**
     * Intent extra key; initData reads it with default 0.
     */
    public static final String SEARCH_TYPE = "SearchType";
    /**
     * 0 searches with no MAC list; any other value restricts the search to the MACs of bound
     * oximeters.
     */
    private int searchType;
    /**
     * Looked up by ordinal from the stored weight unit setting.
     */
    private PPUnitType unitType;
    private PPUserModel userModel;

    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    /**
     * sys shows the SpO2 percentage and dia the pulse rate, both written by calculationAngle.
     */
    private TextView device_id_blood_ble_state, device_id_blood_result_sys, device_id_blood_result_dia; // 连接状态
    private ImageView blood_measure_point;		//测量指针
    private Animation operatingAnim;

    @Override
    protected int getLayoutId() {
        return R.layout.device_oximeter_measure_activity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.bind_oximeter_device));
        ImageView iv_scan_anime = findViewById(R.id.iv_scan_anime);
        iv_scan_anime.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        // A linear interpolator keeps the rotation speed constant.
        operatingAnim.setInterpolator(new LinearInterpolator());
        device_id_blood_ble_state = findViewById(R.id.device_id_blood_ble_state);
        blood_measure_point = findViewById(R.id.device_id_blood_measure_point);
        device_id_blood_result_sys = findViewById(R.id.device_id_blood_result_sys);
        device_id_blood_result_dia = findViewById(R.id.device_id_blood_result_dia);

        blood_measure_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        final RadioGroup temp_id_unit_layout = findViewById(R.id.temp_id_unit_layout);
        // tempUnit becomes true only when temp_id_unit_c is the checked button; any other checked
        // id sets it false.
        temp_id_unit_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.temp_id_unit_c){
                    tempUnit=true;
                }else{
                    tempUnit=false;
                }
            }
        });
        // The handler is bound to the calling thread's looper. The first reading from storage is
        // shown 300 ms after initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                OximeterData oximeterData = OximeterDataService.getInstance().getLastData(SettingManager.get().getUid());
                if(oximeterData!=null){
                    // calculationAngle runs before lastSpO2 is set, so the pointer sweeps up from 0.
                    // With no stored reading, lastSpO2 and rate stay 0.
                    calculationAngle(oximeterData.getSpO2(), oximeterData.getPulseRate());
                    lastSpO2 = oximeterData.getSpO2();
                    rate = oximeterData.getPulseRate();
                }else {
                    // With no stored data this is calculationAngle(0, 0): the texts show "0%" and
                    // "0", and the pointer animates from −145 to −145, so it sits still.
                    calculationAngle(lastSpO2, rate);
                }
            }
        },300);
    }
    /**
     * calculationAngle overwrites start with lastSpO2 converted to degrees, before the −145 offset
     * is applied.
     */
    float start = 35, end = 360;

    /**
     * Clearing the previous animation lets a new reading replace a rotation that is still running.
     * The pivot sits at 25% of the pointer's width and 70% of its height.
     */
    private void startAnimator(float start, float end) {
        blood_measure_point.clearAnimation();
        //旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF,
                0.25f, Animation.RELATIVE_TO_SELF, 0.7f);
        //旋转保持在终点位置
        rotateAnimation.setFillAfter(true);
        //旋转时间
        rotateAnimation.setDuration(1000);

        blood_measure_point.setAnimation(rotateAnimation);
        // setAnimation alone does not start it; startNow starts the 1000 ms rotation immediately.
        rotateAnimation.startNow();
    }

    @Override
    protected void initData() {
        searchType = getIntent().getIntExtra(SEARCH_TYPE, 0);
        // The user is looked up by the current uid. Age comes from the birthday, and height and
        // sex are copied into the PPUserModel passed to each PPScale.
        User user = UserService.getInstance().getUser(SettingManager.get().getUid());
        userModel = new PPUserModel.Builder()
                .setAge(TimeUtils.getAgeByBirth(user.getUserBirthday()))
                .setHeight(user.getUserHeight())
                .setSex(UserUtil.getEnumSexType(user.getUserGrander()))
                .build();
        // A stored unit value outside the range of PPUnitType.values() would throw
        // ArrayIndexOutOfBoundsException.
        unitType = PPUnitType.values()[SettingManager.get().getWeightUnit()];
        // The Bluetooth search starts only once fine location is granted. When a rationale is due,
        // a toast explains it before the request is made again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            // 检查是否需要向用户解释为什么需要这个授权

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // 向用户说明为什么需要这个授权
                ToastUtil.showShort(this, getString(R.string.please_open_local_permission));
                // Both branches send the same request with code 1, and the answer arrives in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            } else {
                // 申请授权
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);

            }
        } else {
            bindingDevice();
        }
    }
    /**
     * Only request code 1 is handled. An empty grantResults array, as on a cancelled request, does
     * nothing, so no search starts and the screen stays open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果请求被取消，则该数组中的结果为空
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户已授予权限，可以进行相关操作
                bindingDevice();
            } else {
                // 用户拒绝了授权请求
                ToastUtil.showShort(getApplicationContext(), getString(R.string.please_open_local_permission));
                // On denial the screen closes, since no search can run without the permission.
                StartPager.finishActivity(this);
            }
        }
    }

    /**
     * Each call builds a new PPScale and replaces the ppScale reference. It runs after permission
     * is granted, when system Bluetooth turns on, and on every disconnect.
     */
    private void bindingDevice() {
        PPScale.setDebug(true);
        if (searchType == 0) {
            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(getBleOptions())
                    .setUserModel(userModel)
                    .setBleStateInterface(bleStateInterface).build();
            // Both branches start the search the same way. They differ only in whether
            // setDeviceList gets a MAC list.
            ppScale.startSearchBluetoothScaleWithMacAddressList();
        } else {
            //通过mac地址来搜索
            List<Device> bindOximeterDeviceList = DeviceService.getInstance().getBindOximeterDeviceList();
            List<String> macList = new ArrayList<>();
            // One MAC is added for each bound oximeter, in list order.
            for(Device device :  bindOximeterDeviceList){
                macList.add(device.getDeviceMac());
            }
            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(getBleOptions())
                    .setDeviceList(macList)
                    .setUserModel(userModel)
                    .setBleStateInterface(bleStateInterface).build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();
        }
    }

    private BleOptions getBleOptions() {
        // All scale features are enabled, with the unit from the user's setting.
        return new BleOptions.Builder()
                .setFeaturesFlag(BleOptions.ScaleFeatures.FEATURES_ALL)
                .setUnitType(unitType)
                .build();
    }

    private PPScale ppScale;

    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl protocalFilter = new ProtocalFilterImpl();
        // Every oximeter reading the filter decodes is handed to showDialog together with its
        // device model.
        protocalFilter.setOximeterDataInterface(new BleOximeterDataInterface() {
            @Override
            public void oximeterData(PPOximeterInfoModel oximeterInfoModel, PPDeviceModel deviceModel) {
                showDialog(deviceModel, oximeterInfoModel);
                return;
            }
        });
        return protocalFilter;
    }
    /**
     * Maps each work state to a status string and logs it. Any state not listed falls to the error
     * branch.
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {
        @Override
        public void monitorBluetoothWorkState(final PPBleWorkState bleWorkState) {
            final String content;
            if (bleWorkState == PPBleWorkState.PPBleWorkStateConnected) {
                Logger.d(getString(R.string.device_connected));
                content = getString(R.string.device_connected);
            } else if (bleWorkState == PPBleWorkState.PPBleWorkStateConnecting) {
                Logger.d(getString(R.string.device_connecting));
                content = getString(R.string.device_connecting);
            } else if (bleWorkState == PPBleWorkState.PPBleWorkStateDisconnected) {
                Logger.d(getString(R.string.device_disconnected));
                content = getString(R.string.device_disconnected);
            } else if (bleWorkState == PPBleWorkState.PPBleStateSearchCanceled) {
                Logger.d(getString(R.string.stop_scanning));
                content = getString(R.string.stop_scanning);
            } else if (bleWorkState == PPBleWorkState.PPBleWorkSearchTimeOut) {
                Logger.d(getString(R.string.scan_time_out));
                content = getString(R.string.scan_time_out);
            } else if (bleWorkState == PPBleWorkState.PPBleWorkStateSearching) {
                Logger.d(getString(R.string.scanning));
                content = getString(R.string.scanning);
            } else {
                Logger.e(getString(R.string.bluetooth_status_is_abnormal));
                content = getString(R.string.bluetooth_status_is_abnormal);
            }
            // View updates need the main thread, so off-main callbacks are posted through
            // runOnUiThread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                updateStateText(bleWorkState, content);
            } else {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateStateText(bleWorkState, content);
                    }
                });
            }
        }

        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState bleSwitchState) {
            String content;
            if (bleSwitchState == PPBleSwitchState.PPBleSwitchStateOff) {
                Logger.e(getString(R.string.system_bluetooth_disconnect));
                content = getString(R.string.system_bluetooth_disconnect);
                Toast.makeText(DeviceOximeterMeasureActivity.this, getString(R.string.system_bluetooth_disconnect), Toast.LENGTH_SHORT).show();
            } else if (bleSwitchState == PPBleSwitchState.PPBleSwitchStateOn) {
                Logger.d(getString(R.string.system_blutooth_on));
                Toast.makeText(DeviceOximeterMeasureActivity.this, getString(R.string.system_blutooth_on), Toast.LENGTH_SHORT).show();
                content = getString(R.string.system_blutooth_on);
                bindingDevice();
            } else {
                Logger.e(getString(R.string.system_bluetooth_abnormal));
                content = getString(R.string.system_bluetooth_abnormal);
            }
            if (device_id_blood_ble_state != null) {
                device_id_blood_ble_state.setText(content);
            }
        }
    };

    private boolean tempUnit = true;

    /**
     * The last SpO2 shown. It is the pointer's starting value and the filter for repeated
     * readings.
     */
    private int lastSpO2 = 0;
    /**
     * Set only from the stored reading during the first display; showDialog does not update it.
     */
    private int rate = 0;

    /**
     * Only SpO2 values from 1 to 126 are handled. A value equal to lastSpO2 is dropped even if the
     * pulse rate changed. For example, 98 followed by 98 stores and animates once, and 0 or 127 is
     * ignored.
     */
    private void showDialog(PPDeviceModel deviceModel, PPOximeterInfoModel oximeterInfoModel){
        if(oximeterInfoModel.getSpO2()>0&&oximeterInfoModel.getSpO2()<127){
            if(lastSpO2==oximeterInfoModel.getSpO2()){
                return;
            }
            // DataUtil builds the Device entity from the BLE device model.
            Device device = DataUtil.getDevice(deviceModel);
            // The device is stored with type 3 before it is inserted or replaced.
            device.setDeviceType(3);
            DeviceService.getInstance().insertOrReplace(device);
            // lastSpO2 must still hold the previous value here so the pointer animates from old to
            // new. It is updated afterwards.
            calculationAngle(oximeterInfoModel.getSpO2(), oximeterInfoModel.getPulseRate());
            lastSpO2 = oximeterInfoModel.getSpO2();

            OximeterData oximeterData = DataUtil.getOximeterData(oximeterInfoModel);
            // The reading is saved after the display update, then the status text reports success.
            OximeterDataService.getInstance().insertOrReplace(oximeterData);
            device_id_blood_ble_state.setText(getString(R.string.blood_measure_success));
        }
    }

    /**
     * A disconnect restarts the search through bindingDevice before the status text is updated.
     */
    private void updateStateText(PPBleWorkState bleWorkState, String content) {
        if (bleWorkState == PPBleWorkState.PPBleWorkStateDisconnected) {
            bindingDevice();
        }
        if (device_id_blood_ble_state != null) {
            device_id_blood_ble_state.setText(content);
        }
    }

    /**
     * Stops the scan and closes the screen. It uses ppScale without a null check, so bindingDevice
     * must have run first.
     */
    private void dismissSelf() {
        ppScale.stopSearch();
        finish();
    }
    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ppScale stays null when location permission was never granted, so it is checked first.
        if(ppScale!=null){
            ppScale.stopSearch();	//关闭搜索
            ppScale.disConnect();	//关闭连接
        }
        // The dialog is dismissed and both references are cleared only if it is still showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
            builder = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving by Back stops the search and disconnects here. onDestroy makes the same calls
        // again later.
        super.onBackPressed();
        if(ppScale!=null){
            ppScale.stopSearch();	//关闭搜索
            ppScale.disConnect();	//关闭连接
        }
    }

    /**
     * Each SpO2 point is about 1.8 degrees (1 / 0.5555556), and the dial is offset by −145
     * degrees. For example, with lastSpO2 90 and spo2 98, start is 162, the animation runs from 17 to
     * about 31.4 degrees.
     */
    private void calculationAngle(int spo2, int rate) {
        Logger.d("spo2 = " + spo2);
        // "%d%%" prints the number followed by a literal percent sign, so 97 becomes "97%".
        String spo2Text = String.format("%d%%", spo2);
        String pr = String.format("%d", rate);
        device_id_blood_result_sys.setText(spo2Text);
        device_id_blood_result_dia.setText(pr);
        // 指针从上一次的值转到新值
        start = (float) (lastSpO2 / 0.5555555820465088);
        float endAngle = (float) (start + (spo2 - lastSpO2) / 0.5555555820465088 - 145);
        startAnimator(start - 145, endAngle);
    }

}
