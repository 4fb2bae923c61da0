/*
 * Scans for a Bluetooth body scale through the PPScale SDK, shows the weight live while the user
 * stands on it, and offers to save the settled reading. initData builds the user model and unit,
 * then starts bindingDevice either at once or from the location-permission callback. bindingDevice
 * builds a PPScale whose filter from getProtocalFilter routes streaming weights to the text view
 * and settled readings to showDialog. Confirming stores the device and body-fat record, stops the
 * search and opens the body-detail screen. Cancelling starts a new search. Back press and
 * onDestroy stop the search and disconnect.
 */
package com.norbera.device.scale;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.dblibrary.service.DeviceService;
import com.norbera.dblibrary.service.UserService;
import com.norbera.device.DataUtil;
import com.norbera.device.PPUtil;
import com.norbera.device.R;
import com.norbera.tools.MyUtil;
import com.norbera.tools.TimeUtils;
import com.norbera.tools.ToastUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.activity.BaseMvpActivity;
import com.norbera.tools.startPager.StartPager;
import com.norbera.tools.user.SettingManager;
import com.norveto.ppscale.business.ble.BleOptions;
import com.norveto.ppscale.business.ble.PPScale;
import com.norveto.ppscale.business.ble.listener.PPBleStateInterface;
import com.norveto.ppscale.business.ble.listener.PPDeviceInfoInterface;
import com.norveto.ppscale.business.ble.listener.PPHistoryDataInterface;
import com.norveto.ppscale.business.ble.listener.PPLockDataInterface;
import com.norveto.ppscale.business.ble.listener.PPProcessDateInterface;
import com.norveto.ppscale.business.ble.listener.ProtocalFilterImpl;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.business.state.PPBleSwitchState;
import com.norveto.ppscale.business.state.PPBleWorkState;
import com.norveto.ppscale.util.Logger;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyBaseModel;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceScaleWeightActivity extends BaseMvpActivity {
    /**
     * Key for the search-type extra that DeviceScaleHelper writes into the launching intent.
     */
    public static final String SEARCH_TYPE = "SearchType";

    /**
     * Rebuilt by every bindingDevice call, including the one made by the dialog's cancel button.
     */
    private PPScale ppScale;
    /**
     * Passed into BleOptions, so it must be set before bindingDevice runs.
     */
    private PPUnitType unitType;
    /**
     * Age, height and sex of the current user, handed to the scale builder in both search
     * branches.
     */
    private PPUserModel userModel;
    /**
     * 0 searches for any scale; any other value limits the search to the MACs of scales already
     * bound on this phone and also adds a history-data listener.
     */
    private int searchType;
    private Animation operatingAnim;

    /**
     * Written by both the streaming and the settled-data listeners.
     */
    private TextView  weightTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.device_scale_weight_activity;
    }

    /**
     * Sets the title and starts the scanning animation; the hardware layer lets the rotation be
     * drawn from a cached GPU texture on each frame.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.bind_scale));
        ImageView anim_img = findViewById(R.id.iv_scan_anime);
        weightTextView = findViewById(R.id.tv_scan_context);
        anim_img.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //构建动画
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        //设置插值器
        operatingAnim.setInterpolator(new LinearInterpolator());
        //如果动画不为空的情况
        if (operatingAnim != null) {
            anim_img.startAnimation(operatingAnim);
        } else {
            anim_img.setAnimation(operatingAnim);
            anim_img.startAnimation(operatingAnim);
        }
    }

    @Override
    protected void initData() {
        // Set to 0 here, so bindingDevice takes the search-all branch and getProtocalFilter adds
        // no history listener.
        searchType = 0;
        // The user record for the saved uid must exist, because its birthday, height and sex are
        // read right away.
        User user = UserService.getInstance().getUser(SettingManager.get().getUid());
        userModel = new PPUserModel.Builder().setAge(TimeUtils.getAgeByBirth(user.getUserBirthday()))
                .setHeight(user.getUserHeight())
                .setSex(UserUtil.getEnumSexType(user.getUserGrander())).build();
        // The saved weight-unit setting is used as an index into PPUnitType's declared order, so
        // it must lie between 0 and the constant count minus one; for example, 0 selects the first
        // constant.
        unitType = PPUnitType.values()[SettingManager.get().getWeightUnit()];
        //如果 没有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // When a rationale is due, a toast explains it before the request is made again.
                ToastUtil.showShort(this,getString(R.string.please_open_local_permission));
                // Request code 1 must match the check in onRequestPermissionsResult, which starts
                // the scan once access is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }
        } else {//有权限直接激进扫描方法
            // With the permission already held, the scan starts here without going through the
            // callback.
            bindingDevice();
        }
    }
    //权限回调处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {//根据不同请求码处理回调结果
            // An empty result array, which Android gives when the request is interrupted, does
            // nothing: the screen neither scans nor closes.
            if (grantResults.length > 0) {//grantResults 授权结果  有权限  和 没有权限
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有权限 走对应的方法
                    bindingDevice();
                } else {//没有权限 做出 对应的提示
                    ToastUtil.showShort(getApplicationContext(),getString(R.string.please_open_local_permission));
                    // A denial closes the screen, since scanning is only started once fine
                    // location is granted.
                    StartPager.finishActivity(this);
                }
            }
        }
    }

    /**
     * Each call builds a fresh PPScale from the shared filter, options, user model and state
     * listener, then starts the search; the two branches differ only in whether a MAC list is
     * passed.
     */
    private void bindingDevice() {
        PPScale.setDebug(true);//为log 设置 true 会打印BLE 日志
        if (searchType == 0) {//查询所有的

            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(getBleOptions())
                    .setUserModel(userModel)
                    .setBleStateInterface(bleStateInterface)
                    .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();

        } else {//查询自定义的
            //手机本地保存的设备列表
            List<Device> bindScaleDeviceList = DeviceService.getInstance().getBindScaleDeviceList();
            List<String> deviceList = new ArrayList<>(); //输入列表
            // Collects the MAC of each bound scale; with no bound scales the list passed to the
            // builder is empty.
            for (Device device : bindScaleDeviceList) {
                deviceList.add(device.getDeviceMac());
            }

            ppScale = new PPScale.Builder(this)
                    .setProtocalFilterImpl(getProtocalFilter())
                    .setBleOptions(getBleOptions())
                    .setDeviceList(deviceList) // 自定义的 设置需要需要的设备列表
                    .setUserModel(userModel)
                    .setBleStateInterface(bleStateInterface)
                    .build();
            ppScale.startSearchBluetoothScaleWithMacAddressList();

        }
    }

    /**
     * Uses normal-scale features together with the unit from unitType.
     */
    private BleOptions getBleOptions() {//配置 秤 查找算法
        return new BleOptions.Builder()
                .setFeaturesFlag(BleOptions.ScaleFeatures.FEATURES_NORMAL) // 普通秤
                .setUnitType(unitType)//单位设置
                .build();
    }

    /**
     * A new filter is built on each bindingDevice call, so each PPScale gets its own set of
     * listeners.
     */
    private ProtocalFilterImpl getProtocalFilter() {
        ProtocalFilterImpl  protocalFilterImpl= new ProtocalFilterImpl();
        // Streaming readings: each weight in kilograms is formatted by MyUtil.getWeight_ and shown
        // as it arrives.
        protocalFilterImpl.setPPProcessDateInterface(new PPProcessDateInterface() {
            @Override
            public void monitorProcessData(PPBodyBaseModel bodyBaseModel, PPDeviceModel deviceModel) {

                Logger.d("bodyBaseModel scaleName "+bodyBaseModel.getScaleName());
                String weight_ = MyUtil.getWeight_(bodyBaseModel.getPpWeightKg());
                weightTextView.setText(weight_);

            }
        });

        protocalFilterImpl.setPPLockDataInterface(new PPLockDataInterface() {
            @Override
            public void monitorLockData(PPBodyFatModel bodyFatModel, PPDeviceModel deviceModel) {
                // Only once heart-rate measurement has ended is the reading treated as final;
                // until then each call just logs.
                if( bodyFatModel.isHeartRateEnd()){
                    if (bodyFatModel != null) {
                        Logger.d("monitorLockData  bodyFatModel weightKg = " + bodyFatModel.getPpWeightKg());
                    } else {
                        Logger.d("monitorLockData  bodyFatModel heartRate = " + bodyFatModel.getPpHeartRate());
                    }
                    Logger.e(bodyFatModel.toString());
                    String weight_ = MyUtil.getWeight_(bodyFatModel.getPpWeightKg());
                    // The weight is shown and the save dialog raised only after initView has found
                    // the text view.
                    if (weightTextView!=null){
                        weightTextView.setText(weight_);
                        showDialog(deviceModel,bodyFatModel);
                    }
                }else {
                    Logger.d("正在测量心率");
                }
            }
        });

        // Firmware version and battery level are only logged.
        protocalFilterImpl.setDeviceInfoInterface(new PPDeviceInfoInterface() {

            @Override
            public void softwareRevision(PPDeviceModel deviceModel) {
                Logger.d("版本号：" + deviceModel.getFirmwareVersion());
            }
            @Override
            public void batteryPower(PPDeviceModel deviceModel) {
                Logger.d("电量：" + deviceModel.getBatteryPower());
            }
        });
        // History records are listened for only in the bound-device search; each record is logged,
        // with isEnd marking the last.
        if (searchType != 0) {//记录 监听用
            protocalFilterImpl.setPPHistoryDataInterface(new PPHistoryDataInterface() {
                @Override
                public void monitorHistoryData(PPBodyFatModel bodyBaseModel, boolean isEnd, String dateTime) {
                    if (bodyBaseModel != null)
                        Logger.d("ppScale_ isEnd = " + isEnd + " dateTime = " + dateTime + " bodyBaseModel weight kg = " + bodyBaseModel.getPpWeightKg());
                    else
                        Logger.d("ppScale_ isEnd = " + isEnd);
                }
            });
        }
        return protocalFilterImpl;
    }

    /**
     * Kept across calls so later settled readings reuse one builder and do not stack a second
     * dialog over a visible one.
     */
    private android.app.AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * The message is the save prompt followed by the weight, which PPUtil.getWeight formats in the
     * reading's own unit. The buttons are set again on every call, so they always act on the
     * latest device and reading.
     */
    private void showDialog(PPDeviceModel ppDeviceInfo, PPBodyFatModel bodyFatModel) {
        String str = getString(R.string.whether_to_save_the_)
                + PPUtil.getWeight(bodyFatModel.getUnit(),bodyFatModel.getPpWeightKg());
        if (builder == null) {
            builder = new android.app.AlertDialog.Builder(this);
        }
        builder.setTitle(R.string.is_this_your_data);
        builder.setMessage(str);
        builder.setPositiveButton(R.string.corfirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Device device = DataUtil.getDevice(ppDeviceInfo);
                // The scale is stored as device type 0 next to the body-fat record built from the
                // same reading.
                device.setDeviceType(0);
                DeviceService.getInstance().insertOrReplace(device);
                BodyFat bodyFat=DataUtil.getBodyFat(bodyFatModel);
                BodyFatService.getInstance().insertOrReplace(bodyFat);

                // Stops the scan so no further readings reach the listeners while the next screen
                // opens.
                dismissSelf();

                Intent intent=new Intent();
                // Opens the body-detail screen by its class name within this package, so that
                // class must exist under exactly this name in the app.
                intent.setComponent(new ComponentName(getPackageName(),"com.norbera.home.bodydetail.BodyDetailActivity"));
                startActivity(intent);

                finish();
            }
        });
        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel discards the reading and starts a new search with a new PPScale, so the
                // user can weigh again.
                bindingDevice();
            }
        });
        // Showing a dialog on a destroyed or finishing activity fails with a bad window token, so
        // the dialog is skipped then.
        if(isDestroyed()||isFinishing()) return;

        // A dialog already on screen is left alone; a new one appears only if none exists yet or
        // the previous one has closed.
        if (alertDialog==null||!alertDialog.isShowing()){
            alertDialog = builder.show();

        }

    }

    /**
     * Stops the scan and closes this screen; used by the confirm button before it opens the detail
     * screen.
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
        // ppScale stays null when the location permission was never granted. Leaving the screen
        // also disconnects from the scale.
        if (ppScale != null) {
            ppScale.stopSearch();
            ppScale.disConnect();
        }
        // Dismissing the visible dialog keeps its window from leaking. Clearing builder and
        // alertDialog drops their references to this activity.
        if(alertDialog!=null&&alertDialog.isShowing()){
            alertDialog.dismiss();
            alertDialog=null;
            builder = null;
        }
    }

    /**
     * Only reports state: work states are logged and system Bluetooth switch changes are toasted.
     * Turning Bluetooth back on does not restart the search here.
     */
    PPBleStateInterface bleStateInterface = new PPBleStateInterface() {
        @Override
        public void monitorBluetoothWorkState(PPBleWorkState state) {//蓝牙工作变化监听

            if (state == PPBleWorkState.PPBleWorkStateConnected) {
                Logger.d(getString(R.string.device_connected));
            } else if (state == PPBleWorkState.PPBleWorkStateConnecting) {
                Logger.d(getString(R.string.device_connecting));
            } else if (state == PPBleWorkState.PPBleWorkStateDisconnected) {
                Logger.d(getString(R.string.device_disconnected));
            } else if (state == PPBleWorkState.PPBleStateSearchCanceled) {
                // A cancelled search and a timed-out search both log the same stop message.
                Logger.d(getString(R.string.stop_scanning));
            } else if (state == PPBleWorkState.PPBleWorkSearchTimeOut) {
                Logger.d(getString(R.string.stop_scanning));
            }else if (state == PPBleWorkState.PPBleWorkStateSearching) {
                Logger.d(getString(R.string.scanning));
            } else {
                // Any work state not matched above is logged as an error.
                Logger.e(getString(R.string.bluetooth_status_is_abnormal));
            }
        }

        @Override
        public void monitorBluetoothSwitchState(PPBleSwitchState state) { //系统蓝牙开关通知
            if (state == PPBleSwitchState.PPBleSwitchStateOff) {
                Logger.e(getString(R.string.system_bluetooth_disconnect));
                Toast.makeText(DeviceScaleWeightActivity.this,getString(R.string.system_bluetooth_disconnect),Toast.LENGTH_SHORT).show();
            } else if (state == PPBleSwitchState.PPBleSwitchStateOn) {
                Logger.d(getString(R.string.system_blutooth_on));
                Toast.makeText(DeviceScaleWeightActivity.this,getString(R.string.system_blutooth_on),Toast.LENGTH_SHORT).show();

            } else {
                Logger.e(getString(R.string.system_bluetooth_abnormal));
            }
        }
    };

    /**
     * Stops the search and disconnects when the user backs out; onDestroy makes the same calls
     * again when the activity is torn down.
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
