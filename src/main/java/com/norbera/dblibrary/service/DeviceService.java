/*
 * Manages the bound-device table through greenDAO's DeviceDao: saving, deleting by MAC address or
 * all at once, and listing every device or those of one type code. The DAO comes from DBManager
 * when the class loads and is shared by the singleton's methods, each of which returns early or
 * returns null while it is null.
 */
package com.norbera.dblibrary.service;

import android.text.TextUtils;
import android.util.Log;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.DeviceDao;
import com.norbera.dblibrary.entity.Device;

import java.util.List;

/**
 * 设备数据库操作
 */
public class DeviceService {
    private static DeviceService instance;
    /**
     * Taken from DBManager's session during class initialisation.
     */
    private static DeviceDao dao = DBManager.getInstance().getDaoSession().getDeviceDao();

    public static DeviceService getInstance() {
        if (instance == null) {
            synchronized (DeviceService.class) {
                if (instance == null) {
                    instance = new DeviceService();
                }
            }
        }
        return instance;
    }

    private DeviceService() {

    }

    /**
     * 插入到设备数据库
     */
    public void insertOrReplace(Device device) {
        if (device == null) {
            Log.e("", "###device == null");
            return;
        }
        if (dao != null) {
            // Runs as SQLite INSERT OR REPLACE, so a row clashing with a stored one on its primary
            // key or a unique index replaces it.
            dao.insertOrReplace(device);
        }
    }

    /**
     * 从设备数据库删除
     */
    public void deleteDeviceByMac(String deviceMac) {
        // A null or empty MAC is ignored, so it never reaches the query.
        if (dao == null || TextUtils.isEmpty(deviceMac)) {
            return;
        }

        // greenDAO's unique() returns null when nothing matches and throws if more than one row
        // has this MAC.
        Device device = dao.queryBuilder()
                .where(DeviceDao.Properties.DeviceMac.eq(deviceMac))
                .unique();
        if (device != null) {
            dao.delete(device);
        }
    }

    /**
     * 删除所有绑定的数据
     */
    public void deleteAllDevice() {
        if (dao == null) {
            return;
        }
        dao.deleteAll();
    }

    /**
     * 获得设备数据库所有数据
     */
    public List<Device> getBindDeviceList() {
        if (dao == null) {
            return null;
        }
        // Returns every bound device regardless of its type code.
        return dao.loadAll();
    }

    /**
     * 获得体脂秤设备列表
     */
    public List<Device> getBindScaleDeviceList() {
        if (dao == null) {
            return null;
        }
        // Type codes 0 to 3 are hard-coded across the four list methods; queryByType runs the same
        // query for any code.
        return dao.queryBuilder().where(DeviceDao.Properties.DeviceType.eq(0)).list();
    }

    /**
     * 获得血压计设备列表
     */
    public List<Device> getBindBloodDeviceList() {
        if (dao == null) {
            return null;
        }
        return dao.queryBuilder().where(DeviceDao.Properties.DeviceType.eq(1)).list();
    }

    /**
     * 获得体温计设备列表
     */
    public List<Device> getBindTempDeviceList() {
        if (dao == null) {
            return null;
        }
        return dao.queryBuilder().where(DeviceDao.Properties.DeviceType.eq(2)).list();
    }

    /**
     * 获得血氧仪设备列表
     */
    public List<Device> getBindOximeterDeviceList() {
        if (dao == null) {
            return null;
        }
        return dao.queryBuilder().where(DeviceDao.Properties.DeviceType.eq(3)).list();
    }

    /**
     * 根据设备mac地址获得设备
     */
    public Device queryByAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            if (dao != null) {
                // Same unique() rule as deleteDeviceByMac: null for no match, an exception if two
                // rows share the address.
                return dao.queryBuilder().where(DeviceDao.Properties.DeviceMac.eq(address)).unique();
            }
        }
        return null;
    }

    /**
     * 根据设备类型获得设备列表
     */
    public List<Device> queryByType(int deviceType) {
        if (dao == null) {
            return null;
        }
        // There is no range check on deviceType; an unused code just yields an empty list.
        return dao.queryBuilder().where(DeviceDao.Properties.DeviceType.eq(deviceType)).list();
    }
}
