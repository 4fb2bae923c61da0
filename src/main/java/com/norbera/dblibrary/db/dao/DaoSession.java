/*
 * Builds one DAO per table for a session. Each DaoConfig from the master's map is cloned, given
 * its own identity scope and passed to a new DAO. Each DAO is then registered under its entity
 * class so the session's generic methods can find it, and the getters return those same instances
 * for the life of the session.
 */
package com.norbera.dblibrary.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.norbera.dblibrary.entity.BloodData;
import com.norbera.dblibrary.entity.BodyFat;
import com.norbera.dblibrary.entity.Device;
import com.norbera.dblibrary.entity.OximeterData;
import com.norbera.dblibrary.entity.TempData;
import com.norbera.dblibrary.entity.User;

// Written by hand in greenDAO's generated form; no generator runs in this build.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs; cloning keeps each session's identity
     * scope apart from other sessions built from the same DaoMaster.
     */
    private final DaoConfig bloodDataDaoConfig;
    private final DaoConfig bodyFatDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig oximeterDataDaoConfig;
    private final DaoConfig tempDataDaoConfig;
    private final DaoConfig userDaoConfig;

    private final BloodDataDao bloodDataDao;
    private final BodyFatDao bodyFatDao;
    private final DeviceDao deviceDao;
    private final OximeterDataDao oximeterDataDao;
    private final TempDataDao tempDataDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone would then
        // throw. Every DAO listed here must therefore also be registered in DaoMaster's
        // constructor.
        bloodDataDaoConfig = daoConfigMap.get(BloodDataDao.class).clone();
        // With IdentityScopeType.Session this gives the config its own key-to-entity cache; with
        // None it gets no cache.
        bloodDataDaoConfig.initIdentityScope(type);

        bodyFatDaoConfig = daoConfigMap.get(BodyFatDao.class).clone();
        bodyFatDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        oximeterDataDaoConfig = daoConfigMap.get(OximeterDataDao.class).clone();
        oximeterDataDaoConfig.initIdentityScope(type);

        tempDataDaoConfig = daoConfigMap.get(TempDataDao.class).clone();
        tempDataDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        bloodDataDao = new BloodDataDao(bloodDataDaoConfig, this);
        bodyFatDao = new BodyFatDao(bodyFatDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        oximeterDataDao = new OximeterDataDao(oximeterDataDaoConfig, this);
        tempDataDao = new TempDataDao(tempDataDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // registerDao maps each entity class to its DAO, which AbstractDaoSession's insert, load
        // and delete methods look up from the entity's class.
        registerDao(BloodData.class, bloodDataDao);
        registerDao(BodyFat.class, bodyFatDao);
        registerDao(Device.class, deviceDao);
        registerDao(OximeterData.class, oximeterDataDao);
        registerDao(TempData.class, tempDataDao);
        registerDao(User.class, userDao);
    }

    public BloodDataDao getBloodDataDao() {
        return bloodDataDao;
    }

    public BodyFatDao getBodyFatDao() {
        return bodyFatDao;
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public OximeterDataDao getOximeterDataDao() {
        return oximeterDataDao;
    }

    public TempDataDao getTempDataDao() {
        return tempDataDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
