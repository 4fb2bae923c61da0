/*
 * Shows a body temperature as text and as a rotating pointer, and collects new readings from a
 * Bluetooth thermometer. initView draws the last stored reading. initData then builds the user
 * model and unit and asks for fine location permission before bindingDevice starts a PPScale
 * search, where the search type picks between any device and only bound ones. Readings arrive
 * through the protocol filter callback, which saves the device and the reading and animates the
 * pointer from the previous temperature. The temp field is shared by these paths: it is the
 * starting point of every rotation, so it must be updated only after each redraw.
 */
package com.norbera.device.temp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.entity.TempData;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.dblibrary.service.TempDataService;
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
import com.norveto.ppscale.business.devicelist.temp.BleTempDataInterface;
import com.norveto.ppscale.business.devicelist.temp.PPTempInfoModel;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceTempMeasureActivity extends BaseMvpActivity {
    public static final String SEARCH_TYPE = "SearchType";
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private ImageView blood_measure_point;

    /**
     * 0 searches for devices to bind; any other value limits the search to the MAC addresses of
     * bound temperature devices.
     */
    private int searchType;

    private Animation operatingAnim;
    private TextView device_temp_id_value;
    /**
     * Holds the pointer angle computed for the temperature shown before the latest redraw.
     */
    float start = 0.0f;
    float end = 360.0f;



  //  设备连接核心管理类，核心API管理类
    private PPScale ppScale;
    private PPUnitType unitType;
    private PPUserModel userModel;
    /**
     * Last displayed temperature in Celsius. calculationAngle reads it as the angle the pointer
     * rotates from, so 36.5 is the baseline until a stored or live reading replaces it.
     */
    private double temp = 36.5;
    /**
     * true shows Celsius and false shows Fahrenheit. Only the text changes; the pointer angle
     * always follows the Celsius value.
     */
    private boolean tempUnit = true;
    @Override
    protected int getLayoutId() {
        return R.layout.device_temp_measure_activity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.bind_temp_device));
        ImageView scan_anim = findViewById(R.id.iv_scan_anime);
        scan_anim.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        operatingAnim.setInterpolator(new LinearInterpolator());
        device_temp_id_value = findViewById(R.id.device_temp_id_value);

        blood_measure_point = findViewById(R.id.device_id_blood_measure_point);
        blood_measure_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Any checked button other than the Celsius one switches the display to Fahrenheit.
        RadioGroup unitGroup=findViewById(R.id.temp_id_unit_layout);
        unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.temp_id_unit_c){
                    tempUnit = true;

                }else{
                    tempUnit = false;
                }
                // Redrawing with the current temp gives a zero sweep, so switching the unit
                // changes only the text while the pointer stays where it is.
                calculationAngle(temp);
            }
        });
        // Restores the last stored reading for the signed-in user. Drawing before assigning temp
        // makes the pointer sweep from 36.5 to the stored value; with no stored data, 36.5 is
        // drawn with no sweep.
        TempData lastData = TempDataService.getInstance().getLastData(SettingManager.get().getUid());
        if(lastData!=null){
            calculationAngle(lastData.getTemp());
            temp = lastData.getTemp();
        }else{
            calculationAngle(temp);
        }
    }

    @Override
    protected BasePresenter creatPresenter() {
        return null;
    }

    private void startAnimator(float start, float end) {
        // Clearing first stops a running sweep, so a new reading replaces the old animation
        // instead of queuing behind it.
        blood_measure_point.clearAnimation();
        // The pivot sits at 25% of the pointer's width and 70% of its height, and fillAfter keeps
        // the pointer at the end angle once the one-second animation stops.
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, RotateAnimation.RELATIVE_TO_SELF, 0.25f, RotateAnimation.RELATIVE_TO_SELF, 0.7f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        blood_measure_point.setAnimation(rotateAnimation);
        rotateAnimation.startNow();

    }

    @Override
    protected void initData() {
        searchType = getIntent().getIntExtra(SEARCH_TYPE,0);
        User user = UserService.getInstance().getUser(SettingManager.get().getUid());
        userModel = new PPUserModel
                .Builder()
                .setAge(TimeUtils.getAgeByBirth(user.getUserBirthday())) // 设置用户年龄
                .setHeight( user.getUserHeight()) // 设置用户身高
                .setSex(UserUtil.getEnumSexType(user.getUserGrander())) // 设置用户性别
                .build();
        // The saved weight unit setting is used as an index into PPUnitType, so it must be a valid
        // ordinal of that enum.
        unitType  = PPUnitType.values()[SettingManager.get().getWeightUnit()];
        // Searching starts only once fine location permission is held. Otherwise the request is
        // sent with code 1, and onRequestPermissionsResult then starts the search or closes the
        // screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, a toast explains it before the request is made again.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, or another request code, is ignored and leaves the screen open
        // without a search.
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
     * Created with the activity, so it exists before bindingDevice passes it to the scale.
     * Work-state changes are only logged, while system Bluetooth on and off changes are also shown
     * to the user as toasts.
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {
        @Override
        public void monitorBluetoothWorkState(PPBleWorkState state) {
            if (state == PPBleWorkState.PPBleWorkStateConnected) {
                Logger.d(getString(R.string.device_connected));

            } else if (state == PPBleWorkState.PPBleWorkStateConnecting) {
                Logger.d(getString(R.string.device_connecting));
            } else if (state == PPBleWorkState.PPBleWorkStateDisconnected) {
                Logger.d(getString(R.string.device_disconnected));
            } else if (state == PPBleWorkState.PPBleStateSearchCanceled) {
                Logger.d(getString(R.string.stop_scanning));
            } else if (state == PPBleWorkState.PPBleWorkSearchTimeOut) {
                Logger.d(getString(R.string.stop_scanning));
            } else if (state == PPBleWorkState.PPBleWorkStateSearching) {
                Logger.d(getString(R.string.scanning));
            } else {
                Logger.e(getString(R.string.bluetooth_status_is_abnormal));
            }
        }

        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState state) {
            if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                Logger.e(getString(R.string.system_bluetooth_disconnect));
                Toast.makeText(DeviceTempMeasureActivity.this, getString(R.string.system_bluetooth_disconnect), Toast.LENGTH_SHORT).show();

            } else if (state == PPBleSwitchState.PPBleSwitchStateOn) {
                Logger.d(getString(R.string.system_blutooth_on));
                Toast.makeText(DeviceTempMeasureActivity.this, getString(R.string.system_blutooth_on), Toast.LENGTH_SHORT).show();

            } else {
                Logger.e(getString(R.string.system_bluetooth_abnormal));
            }
        }

    };

    /**
     * 绑定设备
     */
    private void bindingDevice() {
        // Debug mode is switched on before every search.
        PPScale.setDebug(true);
        // Both branches build the scale with the same filter, options, user model and state
        // listener; they differ only in whether a MAC list is set.
        if (searchType == 0) {
            //根据用户信息、运行逻辑实例化，用户绑定设备
            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(getBleOptions())
                    .setUserModel(userModel)
                    .setBleStateInterface(bleStateInterface)
                    .build();
            //开始搜索设备
            ppScale.startSearchBluetoothScaleWithMacAddressList();
        } else {//用户秤上检测数据
            //获取已经绑定的设备信息
            List<Device> bindTempDeviceList = DeviceService.getInstance().getBindTempDeviceList();
            // The MAC address of each bound temperature device goes into the list that restricts
            // the search.
            List<String> list=new ArrayList<String>();
            for(Device item:bindTempDeviceList){
                list.add(item.getDeviceMac());
            }
            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(getBleOptions())
                    .setDeviceList(list)//设置Mac列表，list内存放已绑定用户的设备Mac地址
                    .setUserModel(userModel)
                    .setBleStateInterface(bleStateInterface)
                    .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();
        }
    }

    /*** 初始设备配置***/

    private BleOptions getBleOptions() {
        // The unit comes from unitType, so initData must run before this is called.
        return new BleOptions.Builder()
                .setFeaturesFlag(BleOptions.ScaleFeatures.FEATURES_ALL) //设置功能点
                .setUnitType(unitType)  //设置单位
                .build();
    }

    /*** **************体温数据回调处理******************/

    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl protocalFilter = new ProtocalFilterImpl();
        // Each temperature reading decoded by the filter is passed to showDialog together with the
        // device that sent it.
        protocalFilter.setTempDataInterface(new BleTempDataInterface() {
            @Override
            public void tempData(PPTempInfoModel bleTempModel, PPDeviceModel bleDeviceModel) {
                showDialog(bleDeviceModel,bleTempModel);
            }

        });
        return protocalFilter;
    }


    private void showDialog(PPDeviceModel deviceModel, PPTempInfoModel tempModel){
        // A reading of zero or below counts as a failed measurement: only a toast is shown and
        // nothing is saved or redrawn.
        if(tempModel.getTemp()>0){
            // The sending device is stored with type 2 before its reading, so a thermometer found
            // by the search-to-bind path is recorded on its first valid reading.
            Device device = DataUtil.getDevice(deviceModel);
            device.setDeviceType(2);
            DeviceService.getInstance().insertOrReplace(device);
            // Drawing before updating temp makes the pointer sweep from the previous reading to
            // this one; swapping these two lines would give a zero sweep.
            calculationAngle(tempModel.getTemp());
            temp = tempModel.getTemp();
            TempData tempData = DataUtil.getTempData(tempModel);
            TempDataService.getInstance().insertOrReplace(tempData);


        }else{
            ToastUtil.showShort(this,getString(R.string.blood_measure_fail));
        }
    }

    private void dismissSelf() {
        ppScale.stopSearch();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scale exists only after bindingDevice has run, so it is still null when permission
        // was refused before any search began.
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disConnect();
        }
        // The dialog and its builder are released only while the dialog is showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
            builder = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the search and disconnects when the screen is left with back; onDestroy repeats
        // both steps later for other ways of closing.
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disConnect();
        }
    }

    //显示温度并按温度换算指针旋转角度
    private void calculationAngle(double value) {
        // Fahrenheit is derived for display only; for example, 36.5 becomes 1.8 × 36.5 + 32 =
        // 97.7°F.
        String text = tempUnit ? String.format("%.1f\u00b0C", value)
                : String.format("%.1f\u00b0F", 1.8 * value + 32.0);
        device_temp_id_value.setText(text);
        double lastTemp = this.temp;
        // Each angle is the temperature divided by the same divisor. For 36.5 the start is about
        // 1775.7 degrees, and a move from 36.5 to 37.5 adds 1.0 / 0.0205555 ≈ 48.6 degrees, so a
        // rise turns the pointer clockwise and a fall turns it back.
        this.start = (float) (lastTemp / 0.020555555555555532);
        float start = this.start;
        startAnimator(start, (float) (start + (value - lastTemp) / 0.020555555555555532));
    }

}
