/*
 * Keeps pulse-oximeter readings through greenDAO's OximeterDataDao, filtering by user ID and
 * ordering on measureTime newest first. A DAO reference taken from DBManager at class load is
 * shared by the static queries and the singleton's instance methods; every method does nothing or
 * returns null while that reference is null.
 */
package com.norbera.dblibrary.service;

import android.util.Log;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.OximeterDataDao;
import com.norbera.dblibrary.entity.OximeterData;

import java.util.List;

/**
 * 血氧仪数据库操作
 */
public class OximeterDataService {

    private static OximeterDataService instance;
    /**
     * Obtained during class initialisation, so DBManager must already be able to provide a
     * session.
     */
    private static OximeterDataDao dao = DBManager.getInstance().getDaoSession().getOximeterDataDao();

    /**
     * Creates the single instance lazily; the inner null check stops two threads that both passed
     * the outer check from each constructing one.
     */
    public static OximeterDataService getInstance() {
        if (instance == null) {
            synchronized (OximeterDataService.class) {
                if (instance == null) {
                    instance = new OximeterDataService();
                }
            }
        }
        return instance;
    }

    private OximeterDataService() {

    }

    /**
     * 查询血氧仪所有数据
     *
     * @param userId 用户ID
     */
    public static List<OximeterData> queryOximeterDataTo(String userId) {
        // An unknown user gives an empty list, not null.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(OximeterDataDao.Properties.UserId.eq(userId))
                        .orderDesc(OximeterDataDao.Properties.MeasureTime)
                        .list();
    }

    public List<OximeterData> getDataList(String userId){
        if (dao != null) {
            List<OximeterData> dataList = dao.queryBuilder()
                    .where(OximeterDataDao.Properties.UserId.eq(userId))
                    .orderDesc(OximeterDataDao.Properties.MeasureTime)
                    .list();
            // Turns an empty result into null, unlike queryOximeterDataTo.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList;
            }
        }
        return null;
    }

    /**
     * 查询血氧仪本地数据库的数据，days 和 count 不参与查询
     *
     * @param userId 用户ID
     */
    public static List<OximeterData> queryOximeterDataAll(String userId, int days, int count) {
        // days and count are not applied, so all of the user's rows are returned.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(OximeterDataDao.Properties.UserId.eq(userId))
                        .orderDesc(OximeterDataDao.Properties.MeasureTime)
                        .list();
    }

    /**
     * 插入到血氧仪数据库
     */
    public void insertOrReplace(OximeterData data) {
        if (data == null) {
            Log.e("", "###device == null");
            return;
        }
        if (dao != null) {
            // Runs as INSERT OR REPLACE, so a reading with the same id, or the same userId and
            // measureTime under the unique index, overwrites the stored one.
            dao.insertOrReplace(data);
        }
    }

    /**
     * 获得最后一次测量数据
     */
    public OximeterData getLastData(String userId) {
        if (dao != null) {
            List<OximeterData> dataList = dao.queryBuilder()
                    .where(OximeterDataDao.Properties.UserId.eq(userId))
                    .orderDesc(OximeterDataDao.Properties.MeasureTime)
                    .list();
            // measureTime sorts as text, so this head row is the latest only if the time format
            // sorts lexically.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }

    /**
     * 通过测量时间获得某条测量数据
     */
    public OximeterData getBodyData(String measureTime) {
        if (dao != null) {
            // Filters by time only, across all users; several users can hold the same measureTime,
            // and limit(1) returns just one.
            List<OximeterData> dataList = dao.queryBuilder()
                    .where(OximeterDataDao.Properties.MeasureTime.eq(measureTime))
                    .orderDesc(OximeterDataDao.Properties.MeasureTime)
                    .limit(1)
                    .list();
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }
}
