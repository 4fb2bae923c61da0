package com.norbera.dblibrary.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {@Index(value = "deviceMac", unique = true)})
public class Device {

    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "deviceMac")
    String deviceMac;//设备MAC地址

    @Property(nameInDb = "deviceName")
    String deviceName;//设备名称

    @Property(nameInDb = "deviceType")
    int deviceType;//设备类型 0体脂秤 1血压计 2体温计 3血氧仪

    @Generated
    public Device(Long id, String deviceMac, String deviceName, int deviceType) {
        this.id = id;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }

    @Generated
    public Device() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return this.deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
