/*
 * Converts between the device SDK's measurement and device models and this app's database
 * entities. Each get* method builds a new entity and copies the reading's fields across. The four
 * measurement conversions also stamp the entity with the current user id from SettingManager and a
 * random UUID. getPpBodyFatModel goes the other way, rebuilding an SDK body-fat model from a
 * stored BodyFat.
 */
package com.norbera.device;

import com.norbera.dblibrary.entity.BloodData;
import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.entity.OximeterData;
import com.norbera.dblibrary.entity.TempData;
import com.norbera.tools.DateUtil;
import com.norbera.tools.DoubleUtils;
import com.norbera.tools.user.SettingManager;
import com.norveto.ppscale.business.devicelist.blood.PPBloodModel;
import com.norveto.ppscale.business.devicelist.oximeter.PPOximeterInfoModel;
import com.norveto.ppscale.business.devicelist.temp.PPTempInfoModel;
import com.norveto.ppscale.util.UserUtil;
import com.norveto.ppscale.vo.PPBodyFatModel;
import com.norveto.ppscale.vo.PPDeviceModel;
import com.norveto.ppscale.vo.PPUserModel;

import java.util.UUID;

public class DataUtil {


    public static BodyFat getBodyFat(PPBodyFatModel ppBodyFatModel) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUserId(SettingManager.get().getUid());
        // A fresh random UUID per call means converting the same reading twice produces two
        // distinct records, not an update of one.
        bodyFat.setBodyId(UUID.randomUUID().toString());
        // The record time is the moment of conversion in epoch milliseconds as a string, not any
        // time reported by the scale.
        bodyFat.setBodyTime(System.currentTimeMillis() + "");
        bodyFat.setBodyImpedance(ppBodyFatModel.getImpedance());
        bodyFat.setDeviceType(ppBodyFatModel.getScaleType());
        bodyFat.setBodyWeight(ppBodyFatModel.getPpWeightKg());
        bodyFat.setUserAge(ppBodyFatModel.getPpAge());
        bodyFat.setUserGrander(UserUtil.getEnumSex(ppBodyFatModel.getPpSex()));
        // The cast truncates toward zero, so a height of 172.8 cm is stored as 172.
        bodyFat.setUserHeight((int) ppBodyFatModel.getPpHeightCm());
        return bodyFat;
    }

    public static BloodData getBloodData(PPBloodModel ppBloodModel) {
        BloodData bloodData = new BloodData();
        bloodData.setUserId(SettingManager.get().getUid());
        bloodData.setBloodId(UUID.randomUUID().toString());
        // Unlike the other readings, blood data keeps the device's own measurement time, parsed
        // with this pattern and stored as epoch milliseconds.
        long stamp = DateUtil.str2Date(ppBloodModel.getDate(),"yyyy-MM-dd HH:mm:ss").getTime();
        bloodData.setDate(String.valueOf(stamp));
        bloodData.setHighPrssure(ppBloodModel.getHighPrssure());
        bloodData.setLowPressure(ppBloodModel.getLowPressure());
        bloodData.setPulse(ppBloodModel.getPulse());
        bloodData.setIHBState(ppBloodModel.getiHBState());
        return bloodData;
    }

    public static TempData getTempData(PPTempInfoModel ppTempInfoModel) {
        TempData tempData = new TempData();
        tempData.setUserId(SettingManager.get().getUid());
        tempData.setTempId(UUID.randomUUID().toString());
        // The temperature goes through DoubleUtils.formatDouble before it is stored.
        tempData.setTemp(DoubleUtils.formatDouble(ppTempInfoModel.getTemp()));
        tempData.setMeasureTime(String.valueOf(System.currentTimeMillis()));
        return tempData;
    }

    public static OximeterData getOximeterData(PPOximeterInfoModel ppOximeterModel) {
        OximeterData oximeterData = new OximeterData();
        oximeterData.setUserId(SettingManager.get().getUid());
        oximeterData.setObjId(UUID.randomUUID().toString());
        oximeterData.setSpO2(ppOximeterModel.getSpO2());
        oximeterData.setBattery(ppOximeterModel.getBattery());
        oximeterData.setPi(ppOximeterModel.getPi());
        oximeterData.setPlethysmogram(ppOximeterModel.getPlethysmogram());
        oximeterData.setPulseRate(ppOximeterModel.getPulseRate());
        oximeterData.setMeasureTime(String.valueOf(System.currentTimeMillis()));
        return oximeterData;
    }

    /**
     * Only MAC, name and type are copied; the entity gets no user id or generated id here.
     */
    public static Device getDevice(PPDeviceModel deviceModel) {
        Device device = new Device();
        device.setDeviceMac(deviceModel.getDeviceMac());
        device.setDeviceName(deviceModel.getDeviceName());
        device.setDeviceType(deviceModel.getDeviceType());
        return device;
    }


    /**
     * Stored age, height and sex are rebuilt into a PPUserModel first, with sex mapped back
     * through UserUtil, so the body-fat model can use that profile.
     */
    public static PPBodyFatModel getPpBodyFatModel(BodyFat bodyFat) {
        PPUserModel user =
                new PPUserModel.Builder()
                        .setAge(bodyFat.getUserAge())
                        .setHeight(bodyFat.getUserHeight())
                        .setSex(UserUtil.getEnumSexType(bodyFat.getUserGrander()))
                        .build();
        return new PPBodyFatModel(
                bodyFat.getBodyWeight(), bodyFat.getBodyImpedance(), bodyFat.getDeviceType(), user, bodyFat.getDeviceType());

    }
}
