package com.norbera.dblibrary.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {@Index(value = "userId,measureTime DESC", unique = true)})
public class TempData {

    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "userId")
    String userId;//用户ID

    @Property(nameInDb = "tempId")
    String tempId;//体温数据ID

    @Property(nameInDb = "temp")
    double temp;//体温(摄氏度)

    @Property(nameInDb = "measureTime")
    String measureTime;//测量时间

    @Generated
    public TempData(Long id, String userId, String tempId, double temp, String measureTime) {
        this.id = id;
        this.userId = userId;
        this.tempId = tempId;
        this.temp = temp;
        this.measureTime = measureTime;
    }

    @Generated
    public TempData() {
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

    public String getTempId() {
        return this.tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public double getTemp() {
        return this.temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public String getMeasureTime() {
        return this.measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }
}
