package com.norbera.dblibrary.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {@Index(value = "userId,bodyTime DESC", unique = true)})
public class BodyFat {

    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "userId")
    String userId;//用户ID

    @Property(nameInDb = "bodyId")
    String bodyId;//体脂数据ID

    @Property(nameInDb = "bodyTime")
    String bodyTime;//测量时间

    @Property(nameInDb = "userHeight")
    int userHeight;//用户身高

    @Property(nameInDb = "userAge")
    int userAge;//用户年龄

    @Property(nameInDb = "userGrander")
    int userGrander;//用户性别

    @Property(nameInDb = "bodyWeight")
    double bodyWeight;//测量的体重

    @Property(nameInDb = "bodyImpedance")
    int bodyImpedance;//测量的身体阻抗

    @Property(nameInDb = "DeviceType")
    String deviceType;//测试的设备类型

    @Generated(hash = 1935286052)
    public BodyFat(Long id, String userId, String bodyId, String bodyTime,
                   int userHeight, int userAge, int userGrander, double bodyWeight,
                   int bodyImpedance, String deviceType) {
        this.id = id;
        this.userId = userId;
        this.bodyId = bodyId;
        this.bodyTime = bodyTime;
        this.userHeight = userHeight;
        this.userAge = userAge;
        this.userGrander = userGrander;
        this.bodyWeight = bodyWeight;
        this.bodyImpedance = bodyImpedance;
        this.deviceType = deviceType;
    }

    @Generated(hash = 1721645030)
    public BodyFat() {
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

    public String getBodyId() {
        return this.bodyId;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public String getBodyTime() {
        return this.bodyTime;
    }

    public void setBodyTime(String bodyTime) {
        this.bodyTime = bodyTime;
    }

    public int getUserHeight() {
        return this.userHeight;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public int getUserAge() {
        return this.userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public int getUserGrander() {
        return this.userGrander;
    }

    public void setUserGrander(int userGrander) {
        this.userGrander = userGrander;
    }

    public double getBodyWeight() {
        return this.bodyWeight;
    }

    public void setBodyWeight(double bodyWeight) {
        this.bodyWeight = bodyWeight;
    }

    public int getBodyImpedance() {
        return this.bodyImpedance;
    }

    public void setBodyImpedance(int bodyImpedance) {
        this.bodyImpedance = bodyImpedance;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
