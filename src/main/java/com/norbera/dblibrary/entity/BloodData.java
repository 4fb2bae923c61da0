package com.norbera.dblibrary.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {@Index(value = "userId,date DESC", unique = true)})
public class BloodData {

    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "userId")
    String userId;//用户ID

    @Property(nameInDb = "bloodId")
    String bloodId;//血压数据ID

    @Property(nameInDb = "HighPrssure")
    int highPrssure;//高压

    @Property(nameInDb = "LowPressure")
    int lowPressure;//低压

    @Property(nameInDb = "Pulse")
    int pulse;//脉率

    @Property(nameInDb = "IHBState")
    int iHBState;//IHB状态

    @Property(nameInDb = "Date")
    String date;//测量时间字符串

    @Generated(hash = 1203727081)
    public BloodData(Long id, String userId, String bloodId, int highPrssure,
                     int lowPressure, int pulse, int iHBState, String date) {
        this.id = id;
        this.userId = userId;
        this.bloodId = bloodId;
        this.highPrssure = highPrssure;
        this.lowPressure = lowPressure;
        this.pulse = pulse;
        this.iHBState = iHBState;
        this.date = date;
    }

    @Generated(hash = 1895195560)
    public BloodData() {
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

    public String getBloodId() {
        return this.bloodId;
    }

    public void setBloodId(String bloodId) {
        this.bloodId = bloodId;
    }

    public int getHighPrssure() {
        return this.highPrssure;
    }

    public void setHighPrssure(int highPrssure) {
        this.highPrssure = highPrssure;
    }

    public int getLowPressure() {
        return this.lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }

    public int getPulse() {
        return this.pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getIHBState() {
        return this.iHBState;
    }

    public void setIHBState(int iHBState) {
        this.iHBState = iHBState;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
