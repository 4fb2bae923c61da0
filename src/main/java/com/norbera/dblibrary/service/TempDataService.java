/*
 * Saves and reads body-temperature rows through greenDAO's TempDataDao, filtering by user ID and
 * ordering on measureTime newest first. One DAO reference from DBManager, taken when the class
 * loads, serves both the static queries and the singleton's methods, and each of them does nothing
 * or returns null while it is null.
 */
package com.norbera.dblibrary.service;

import android.util.Log;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.TempDataDao;
import com.norbera.dblibrary.entity.TempData;

import java.util.List;

/**
 * 体温数据库操作
 */
public class TempDataService {

    private static TempDataService instance;
    /**
     * Read from DBManager during class initialisation, so its session must exist before this class
     * is first used.
     */
    private static TempDataDao dao = DBManager.getInstance().getDaoSession().getTempDataDao();

    /**
     * Double-checked creation: the lock is taken only while instance is still null.
     */
    public static TempDataService getInstance() {
        if (instance == null) {
            synchronized (TempDataService.class) {
                if (instance == null) {
                    instance = new TempDataService();
                }
            }
        }
        return instance;
    }

    private TempDataService() {

    }

    /**
     * 查询体温所有数据
     *
     * @param userId 用户ID
     */
    public static List<TempData> queryTempDataTo(String userId) {
        // A user with no rows yields an empty list; null means dao was null.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(TempDataDao.Properties.UserId.eq(userId))
                        .orderDesc(TempDataDao.Properties.MeasureTime)
                        .list();
    }

    public List<TempData> getDataList(String userId){
        if (dao != null) {
            List<TempData> dataList = dao.queryBuilder()
                    .where(TempDataDao.Properties.UserId.eq(userId))
                    .orderDesc(TempDataDao.Properties.MeasureTime)
                    .list();
            // Empty results come back as null here, unlike queryTempDataTo.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList;
            }
        }
        return null;
    }

    /**
     * 查询体温本地数据库的数据，days 和 count 不参与查询
     *
     * @param userId 用户ID
     */
    public static List<TempData> queryTempDataAll(String userId, int days, int count) {
        // days and count are not applied, so all of the user's rows are returned.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(TempDataDao.Properties.UserId.eq(userId))
                        .orderDesc(TempDataDao.Properties.MeasureTime)
                        .list();
    }

    /**
     * 插入到体温数据库
     */
    public void insertOrReplace(TempData data) {
        if (data == null) {
            Log.e("", "###device == null");
            return;
        }
        if (dao != null) {
            // Delegates to INSERT OR REPLACE, so a record clashing with a stored row on its key
            // replaces that row rather than failing.
            dao.insertOrReplace(data);
        }
    }

    /**
     * 获得最后一次测量数据
     */
    public TempData getLastData(String userId) {
        if (dao != null) {
            List<TempData> dataList = dao.queryBuilder()
                    .where(TempDataDao.Properties.UserId.eq(userId))
                    .orderDesc(TempDataDao.Properties.MeasureTime)
                    .list();
            // measureTime is ordered as a string, so the first row is the latest only for formats
            // that sort lexically.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }

    /**
     * 通过测量时间获得某条测量数据
     */
    public TempData getBodyData(String measureTime) {
        if (dao != null) {
            // There is no user filter: any user's row with this exact time can match, and limit(1)
            // keeps a single one.
            List<TempData> dataList = dao.queryBuilder()
                    .where(TempDataDao.Properties.MeasureTime.eq(measureTime))
                    .orderDesc(TempDataDao.Properties.MeasureTime)
                    .limit(1)
                    .list();
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }
}
