/*
 * A single row of the device list; Lombok @Data generates its accessors and equals, hashCode and
 * toString.
 */
package com.norbera.device;

import com.norbera.dblibrary.entity.Device;

import lombok.Data;

@Data
public class DeviceBindVo {
    /**
     * 设备
     */
    Device device;
    /**
     * 扫描当前界面需要显示的内容
     */
    String titleName;
    /**
     * 0:体脂秤类设备
     * 1:血压类设备
     * 2:体温类设备
     * 3:血氧类设备
     */
    int deviceType;

    int deviceIcon;
}
