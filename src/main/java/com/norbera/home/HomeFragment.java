/*
 * Home screen fragment that shows the current user's latest measurements and opens the measuring
 * screens. initView binds the text and image views and routes every click through onClick, which
 * starts the body list or one of the device measuring pages by view id. Each onResume reads the
 * newest stored body-fat, blood-pressure, oximeter and temperature records, plus the user profile,
 * for SettingManager's current uid, and fills the views. A block with no stored record is skipped,
 * and its views keep the text they already show. No presenter is used, and data is read directly
 * from the service singletons.
 */
package com.norbera.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbera.dblibrary.entity.BloodData;
import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.OximeterData;
import com.norbera.dblibrary.entity.TempData;
import com.norbera.dblibrary.entity.User;
import com.norbera.dblibrary.service.BloodDataService;
import com.norbera.dblibrary.service.BodyFatService;
import com.norbera.dblibrary.service.OximeterDataService;
import com.norbera.dblibrary.service.TempDataService;
import com.norbera.dblibrary.service.UserService;
import com.norbera.device.DataUtil;
import com.norbera.device.blood.DeviceBloodHelper;
import com.norbera.device.oximeter.DeviceOximeterHelper;
import com.norbera.device.scale.DeviceScaleHelper;
import com.norbera.device.temp.DeviceTempHelper;
import com.norbera.home.bodylist.BodyListActivity;
import com.norbera.tools.DateUtil;
import com.norbera.tools.MyUtil;
import com.norbera.tools.component4.BasePresenter;
import com.norbera.tools.component4.fragment.BaseMvpFragment;
import com.norbera.tools.glide.GlideUtil;
import com.norbera.tools.startPager.StartPager;
import com.norbera.tools.user.SettingManager;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.lanlalin.glide4.Glide4;

import java.util.Locale;

public class HomeFragment extends BaseMvpFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected BasePresenter creatPresenter() {
        // No presenter is created, because the fragment reads from the services itself.
        return null;
    }

    /**
     * Data is loaded in onResume instead, which runs again each time the fragment returns to the
     * foreground, such as after a measuring page closes.
     */
    @Override
    protected void initData() {

    }

    private ImageView home_id_header;
    private TextView home_id_nickname;
    private TextView home_weight_id_num;
    private TextView home_weight_id_weight_time;
    private TextView home_weight_id_unit;
    private TextView home_weight_id_fat;
    private TextView home_weight_id_bmi;
    private TextView home_weight_id_low_weight;
    private TextView home_weight_id_low_weight_unit;

    private TextView home_blood_id_num;
    private TextView home_blood_id_heartrate;
    private TextView home_blood_id_systolic_blood_pressure;
    private TextView home_blood_id_diastolic_blood_pressure;
    private TextView home_blood_id_time;

    private TextView home_oximeter_id_num;
    private TextView home_oximeter_id_time;
    private TextView home_oximeter_id_heartrate;
    private TextView home_oximeter_id_systolic_oximeter_pressure;

    private TextView home_temp_id_num;

    @Override
    protected void initView(View inflate) {


        // onResume writes to these fields, so they must be bound before it runs.
        home_id_header = inflate.findViewById(R.id.home_id_header);
        home_id_nickname = inflate.findViewById(R.id.home_id_nickname);

        home_weight_id_num =  inflate.findViewById(R.id.home_weight_id_num);
        home_weight_id_weight_time =  inflate.findViewById(R.id.home_weight_id_weight_time);
        home_weight_id_unit = inflate.findViewById(R.id.home_weight_id_unit);
        home_weight_id_fat = inflate.findViewById(R.id.home_weight_id_fat);
        home_weight_id_bmi = inflate.findViewById(R.id.home_weight_id_bmi);
        home_weight_id_low_weight =inflate.findViewById(R.id.home_weight_id_low_weight);
        home_weight_id_low_weight_unit = inflate.findViewById(R.id.home_weight_id_low_weight_unit);

        home_blood_id_num = inflate.findViewById(R.id.home_blood_id_num);
        home_blood_id_heartrate = inflate.findViewById(R.id.home_blood_id_heartrate);
        home_blood_id_systolic_blood_pressure = inflate.findViewById(R.id.home_blood_id_systolic_blood_pressure);
        home_blood_id_diastolic_blood_pressure = inflate.findViewById(R.id.home_blood_id_diastolic_blood_pressure);
        home_blood_id_time = inflate.findViewById(R.id.home_blood_id_time);

        home_oximeter_id_num = inflate.findViewById(R.id.home_oximeter_id_num);
        home_oximeter_id_time = inflate.findViewById(R.id.home_oximeter_id_time);
        home_oximeter_id_heartrate = inflate.findViewById(R.id.home_oximeter_id_heartrate);
        home_oximeter_id_systolic_oximeter_pressure = inflate.findViewById(R.id.home_oximeter_id_systolic_oximeter_pressure);


        // Kept local because it is only needed to attach its click listener.
        ImageView home_oximeter_id_measure_oximeter = inflate.findViewById(R.id.home_oximeter_id_measure_oximeter);

        home_temp_id_num = inflate.findViewById(R.id.home_temp_id_num);
        ImageView home_temp_id_measure_temp = inflate.findViewById(R.id.home_temp_id_measure_temp);

        // Every click goes through onClick, which dispatches on the view id.
        inflate.findViewById(R.id.home_weight_id_layout).setOnClickListener(v -> onClick(v));
        inflate.findViewById(R.id.home_blood_id_measure_blood).setOnClickListener(v -> onClick(v));
        inflate.findViewById(R.id.home_weight_id_measure_weight).setOnClickListener(v -> onClick(v));
        home_oximeter_id_measure_oximeter.setOnClickListener(v -> onClick(v));
        home_temp_id_measure_temp.setOnClickListener(v -> onClick(v));

    }

    private void onClick(View v){
        // Ids not matched here do nothing.
        if (v.getId() == R.id.home_weight_id_layout) {
            StartPager.startActivity(getActivity(), BodyListActivity.class, false);
        }else if(v.getId() == R.id.home_blood_id_measure_blood){
            DeviceBloodHelper.startDeviceBloodPager(getActivity(), 1);
        }else if(v.getId() == R.id.home_weight_id_measure_weight){
            DeviceScaleHelper.startDeviceScalePager(getActivity(), 1);
        }else if(v.getId() == R.id.home_oximeter_id_measure_oximeter){
            DeviceOximeterHelper.startDeviceOximeterPager(getActivity(), 1);
        }else if(v.getId() == R.id.home_temp_id_measure_temp){
            DeviceTempHelper.startDeviceTempPager(getActivity(), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        BodyFatService bfService = BodyFatService.getInstance();
        // getLastData returns null when this uid has no body-fat record, and then the weight views
        // are left untouched.
        BodyFat bodyFat = bfService.getLastData(SettingManager.get().getUid());
        if(bodyFat != null) {
            home_weight_id_weight_time.setText(DateUtil.stampToDate(bodyFat.getBodyTime()));
            home_weight_id_num.setText(MyUtil.getWeight_(bodyFat.getBodyWeight()));
            home_weight_id_unit.setText(MyUtil.getWeightUnit());

            home_weight_id_low_weight_unit.setText(MyUtil.getWeightUnit());
            // The same weight and unit are shown a second time in the low-weight pair.
            home_weight_id_low_weight.setText(MyUtil.getWeight_(bodyFat.getBodyWeight()));

            // Fat percentage and BMI are derived from the stored record through DataUtil, not read
            // from it directly.
            PPBodyFatModel ppBodyFatModel = DataUtil.getPpBodyFatModel(bodyFat);

            // This uses the default locale, so the decimal separator can be a comma, unlike the
            // Locale.UK calls below. A value of 22.456 gives "22.5%"; BMI has no unit.
            home_weight_id_fat.setText(String.format("%.1f%%", ppBodyFatModel.getPpBodyfatPercentage()));
            home_weight_id_bmi.setText(String.format("%.1f", ppBodyFatModel.getPpBMI()));

        }

        // The profile refresh runs on every resume, so a changed avatar or nickname shows up when
        // returning here.
        initUserInfo();

        BloodDataService bService = BloodDataService.getInstance();
        BloodData lastData = bService.getLastData(SettingManager.get().getUid());
        if (lastData != null) {
            // Systolic and diastolic pressure are joined with a slash, so 120 and 80 show as
            // "120/80". Both values also appear on their own below.
            home_blood_id_num.setText(String.format("%d/%d",lastData.getHighPrssure(),lastData.getLowPressure()));
            home_blood_id_heartrate.setText(String.valueOf(lastData.getPulse()));
            home_blood_id_systolic_blood_pressure.setText(String.valueOf(lastData.getHighPrssure()));
            home_blood_id_diastolic_blood_pressure.setText(String.valueOf(lastData.getLowPressure()));
            home_blood_id_time.setText(DateUtil.stampToDate(lastData.getDate()));
        }

        OximeterDataService oService = OximeterDataService.getInstance();
        OximeterData lastOximeterData = oService.getLastData(SettingManager.get().getUid());
        if (lastOximeterData != null) {
            // Locale.UK keeps ASCII digits whatever the device language is. SpO2 is written to two
            // views, and 97 shows as "97".
            home_oximeter_id_num.setText(String.format(Locale.UK, "%d", lastOximeterData.getSpO2()));
            home_oximeter_id_heartrate.setText(String.format(Locale.UK, "%d", lastOximeterData.getPulseRate()));
            home_oximeter_id_systolic_oximeter_pressure.setText(String.format(Locale.UK, "%d", lastOximeterData.getSpO2()));
            // Measurement timestamps are turned into display dates by DateUtil.stampToDate, as in
            // the other blocks.
            home_oximeter_id_time.setText(DateUtil.stampToDate(lastOximeterData.getMeasureTime()));
        }


        TempDataService tempDataService = TempDataService.getInstance();
        TempData lastTempData = tempDataService.getLastData(SettingManager.get().getUid());
        if(lastTempData != null){
            // One decimal, rounded half up, with a dot as separator, so 36.66 shows as "36.7".
            home_temp_id_num.setText(String.format(Locale.UK, "%.1f", lastTempData.getTemp()));
        }

    }

    private void initUserInfo(){
        // If no user is stored for the uid, the avatar and greeting keep their current content.
        User user = UserService.getInstance().getUser(SettingManager.get().getUid());
        if(user != null) {
            // The avatar is loaded asynchronously into the header view using the shared head image
            // options.
            Glide4.with(getContext()).load(user.getUserHead()).apply(GlideUtil.getHeadOptions()).into(home_id_header);
            // String concatenation turns a null nickname into "Hi, null".
            home_id_nickname.setText("Hi, " + user.getUserNickName());
        }
    }
}
