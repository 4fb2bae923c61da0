package com.norbera.dblibrary.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {@Index(value = "userId,measureTime DESC", unique = true)})
public class OximeterData {

    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "userId")
    String userId;//用户ID

    @Property(nameInDb = "objId")
    String objId;//血氧仪数据ID

    @Property(nameInDb = "error")
    int error;//错误类型

    @Property(nameInDb = "pulseRate")
    int pulseRate;//每分钟脉搏值

    @Property(nameInDb = "spO2")
    int spO2;//血氧浓度百分比

    @Property(nameInDb = "pi")
    int pi;//灌注指数

    @Property(nameInDb = "plethysmogram")
    int plethysmogram;//光电容积脉搏波描记法

    @Property(nameInDb = "battery")
    int battery;//当前电池百分比

    @Property(nameInDb = "measureTime")
    String measureTime;//测量时间

    @Generated(hash = 1346342872)
    public OximeterData(Long id, String userId, String objId, int error,
                        int pulseRate, int spO2, int pi, int plethysmogram, int battery,
                        String measureTime) {
        this.id = id;
        this.userId = userId;
        this.objId = objId;
        this.error = error;
        this.pulseRate = pulseRate;
        this.spO2 = spO2;
        this.pi = pi;
        this.plethysmogram = plethysmogram;
        this.battery = battery;
        this.measureTime = measureTime;
    }

    @Generated(hash = 1990973084)
    public OximeterData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getObjId() {
        return this.objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getError() {
        return this.error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getPulseRate() {
        return this.pulseRate;
    }

    public void setPulseRate(int pulseRate) {
        this.pulseRate = pulseRate;
    }

    public int getSpO2() {
        return this.spO2;
    }

    public void setSpO2(int spO2) {
        this.spO2 = spO2;
    }

    public int getPi() {
        return this.pi;
    }

    public void setPi(int pi) {
        this.pi = pi;
    }

    public int getPlethysmogram() {
        return this.plethysmogram;
    }

    public void setPlethysmogram(int plethysmogram) {
        this.plethysmogram = plethysmogram;
    }

    public int getBattery() {
        return this.battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getMeasureTime() {
        return this.measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }


}
