/*
 * Offers a single shared helper that saves and looks up User rows through one UserDao, obtained
 * once from DBManager's session.
 */
package com.norbera.dblibrary.service;

import android.text.TextUtils;
import android.util.Log;

import com.norbera.dblibrary.DBManager;
import com.norbera.dblibrary.db.dao.UserDao;
import com.norbera.dblibrary.entity.User;

/**
 * 用户数据库操作
 */
public class UserService {
    private static UserService instance;
    /**
     * Fetched when the class is first loaded, so DBManager must already have a session at that
     * point.
     */
    private static UserDao dao = DBManager.getInstance().getDaoSession().getUserDao();

    public static UserService getInstance() {
        if (instance == null) {
            synchronized (UserService.class) {
                if (instance == null) {
                    instance = new UserService();
                }
            }
        }
        return instance;
    }

    private UserService() {

    }

    /**
     * 插入或替换用户（userId 唯一）
     */
    public void insertOrReplace(User user) {
        if (user == null) {
            Log.e("", "###user == null");
            return;
        }
        if (dao != null) {
            // When the userId already exists, SQLite's INSERT OR REPLACE removes the conflicting
            // row before inserting, because userId has a unique index.
            dao.insertOrReplace(user);
        }
    }

    /**
     * 根据用户ID获得用户，没有时返回 null
     */
    public User getUser(String userId) {
        if (dao == null || TextUtils.isEmpty(userId)) {
            return null;
        }
        // unique() returns the single match or null. The unique index on userId keeps matches to
        // at most one.
        return dao.queryBuilder()
                .where(UserDao.Properties.UserId.eq(userId))
                .unique();
    }
}
