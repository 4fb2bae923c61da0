/*
 * Stores and looks up body-fat rows through greenDAO's BodyFatDao, filtering by user ID and
 * sorting on bodyTime newest first. A DAO reference taken from DBManager at class load is shared
 * by the static queries and the singleton's methods, and each method does nothing or returns null
 * while it is null.
 */
package com.norbera.dblibrary.service;

import android.util.Log;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.BodyFatDao;
import com.norbera.dblibrary.entity.BodyFat;

import java.util.List;

/**
 * 体脂数据库操作
 */
public class BodyFatService {

    private static BodyFatService instance;
    /**
     * Fetched once during class initialisation, so DBManager's session has to be available by
     * then.
     */
    private static BodyFatDao dao = DBManager.getInstance().getDaoSession().getBodyFatDao();

    public static BodyFatService getInstance() {
        if (instance == null) {
            synchronized (BodyFatService.class) {
                if (instance == null) {
                    instance = new BodyFatService();
                }
            }
        }
        return instance;
    }

    private BodyFatService() {

    }

    /**
     * 查询所有体脂数据
     *
     * @param userId 用户ID
     */
    public static List<BodyFat> queryBodyFatTo(String userId) {
        // Returns an empty list for a user with no rows; null only when dao is null.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(BodyFatDao.Properties.UserId.eq(userId))
                        .orderDesc(BodyFatDao.Properties.BodyTime)
                        .list();
    }

    public List<BodyFat> getDataList(String userId) {
        if (dao != null) {
            List<BodyFat> dataList = dao.queryBuilder()
                    .where(BodyFatDao.Properties.UserId.eq(userId))
                    .orderDesc(BodyFatDao.Properties.BodyTime)
                    .list();
            // Empty results are reported as null here rather than as an empty list.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList;
            }
        }
        return null;
    }

    /**
     * 查询体脂数据，page 和 pageSize 不参与查询
     *
     * @param userId 用户ID
     */
    public static List<BodyFat> queryBodyFatAll(String userId, int page, int pageSize) {
        // page and pageSize never reach the query, so this returns the same full list as
        // queryBodyFatTo.
        return dao == null ? null :
                dao.queryBuilder()
                        .where(BodyFatDao.Properties.UserId.eq(userId))
                        .orderDesc(BodyFatDao.Properties.BodyTime)
                        .list();
    }

    /**
     * 插入到体脂数据库
     */
    public void insertOrReplace(BodyFat data) {
        if (data == null) {
            Log.e("", "###device == null");
            return;
        }
        if (dao != null) {
            // Uses SQLite INSERT OR REPLACE, so a row with the same id, or the same userId and
            // bodyTime under the unique index, is overwritten.
            dao.insertOrReplace(data);
        }
    }

    /**
     * 获得最后一次测量数据
     */
    public BodyFat getLastData(String userId) {
        if (dao != null) {
            List<BodyFat> dataList = dao.queryBuilder()
                    .where(BodyFatDao.Properties.UserId.eq(userId))
                    .orderDesc(BodyFatDao.Properties.BodyTime)
                    .list();
            // bodyTime is a string, so the head of this list is the latest measurement only when
            // the stored format sorts lexically.
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }

    /**
     * 通过体脂数据ID获得某条测量数据
     */
    public BodyFat getBodyData(String bodyId) {
        if (dao != null) {
            // Looks up by bodyId with no user filter; if several rows share that ID, limit(1)
            // returns just one of them.
            List<BodyFat> dataList = dao.queryBuilder()
                    .where(BodyFatDao.Properties.BodyId.eq(bodyId))
                    .orderDesc(BodyFatDao.Properties.BodyTime)
                    .limit(1)
                    .list();
            if (dataList != null && !dataList.isEmpty()) {
                return dataList.get(0);
            }
        }
        return null;
    }

}
