/*
 * Reads and writes blood-pressure rows through greenDAO's BloodDataDao, filtering by user ID and
 * sorting on the Date column newest first. One DAO reference, taken from DBManager when the class
 * loads, is shared by the static queries and the singleton's methods; each method does nothing or
 * returns null while that reference is null.
 */
package com.norbera.dblibrary.service;

import android.util.Log;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.BloodDataDao;
import com.norbera.dblibrary.entity.BloodData;

import java.util.List;

/**
 * 血压数据库操作
 */
public class BloodDataService {

    private static BloodDataService instance;
    /**
     * Resolved during class initialisation, so DBManager must be able to supply its session before
     * this class is first touched.
     */
    private static BloodDataDao dao = DBManager.getInstance().getDaoSession().getBloodDataDao();

    public static BloodDataService getInstance() {
        if (instance == null) {
            synchronized (BloodDataService.class) {
                if (instance == null) {
                    instance = new BloodDataService();
                }
            }
        }
        return instance;
    }

    private BloodDataService() {

    }

    /**
     * 查询血压所有数据
     *
     * @param userId 用户ID
     */
    public static List<BloodData> queryBloodDataTo(String userId) {
        // Yields an empty list when the user has no rows; only a null dao gives null.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(BloodDataDao.Properties.UserId.eq(userId))
                        .orderDesc(BloodDataDao.Properties.Date)
                        .list();
    }

    public List<BloodData> getDataList(String userId) {
        if (dao != null) {
            List<BloodData> dataList = dao.queryBuilder()
                    .where(BloodDataDao.Properties.UserId.eq(userId))
                    .orderDesc(BloodDataDao.Properties.Date)
                    .list();
            // Unlike queryBloodDataTo, an empty result becomes null here, so callers must
            // null-check rather than test for emptiness.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList;
            }
        }
        return null;
    }

    /**
     * 查询血压本地数据库的数据，days 和 count 不参与查询
     *
     * @param userId 用户ID
     */
    public static List<BloodData> queryBloodDataAll(String userId, int days, int count) {
        // days and count are not applied, so all of the user's rows are returned.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(BloodDataDao.Properties.UserId.eq(userId))
                        .orderDesc(BloodDataDao.Properties.Date)
                        .list();
    }

    /**
     * 插入到血压数据库
     */
    public void insertOrReplace(BloodData data) {
        if (data == null) {
            Log.e("", "###device == null");
            return;
        }
        if (dao != null) {
            // Runs as SQLite INSERT OR REPLACE, so a record sharing the id, or the userId and date
            // of the entity's unique index, replaces the stored row instead of adding one.
            dao.insertOrReplace(data);
        }
    }

    /**
     * 获得最后一次测量数据
     */
    public BloodData getLastData(String userId) {
        if (dao != null) {
            List<BloodData> dataList = dao.queryBuilder()
                    .where(BloodDataDao.Properties.UserId.eq(userId))
                    .orderDesc(BloodDataDao.Properties.Date)
                    .list();
            // Date is compared as a string, so the first row is the latest only if the stored
            // format sorts lexically, such as zero-padded year-month-day.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }

    /**
     * 通过测量时间获得某条测量数据
     */
    public BloodData getBodyData(String date) {
        if (dao != null) {
            // Matches the date across all users; since uniqueness is per user and date, several
            // rows can match and limit(1) keeps just one.
            List<BloodData> dataList = dao.queryBuilder()
                    .where(BloodDataDao.Properties.Date.eq(date))
                    .orderDesc(BloodDataDao.Properties.Date)
                    .limit(1)
                    .list();
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }
}
