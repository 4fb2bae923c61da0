/*
 * Holds one greenDAO session for the whole process. init builds it over the application context,
 * and getInstance returns null until init has run.
 */
package com.norbera.dblibrary;

import android.content.Context;

import com.norbera.dblibrary.db.dao.DaoMaster;
import com.norbera.dblibrary.db.dao.DaoSession;

/**
 * Opens the app's greenDAO database once, from the Application; the services take their DAOs
 * from {@link #getDaoSession()}.
 */
public class DBManager {
    private static final String DB_NAME = "norbera_health.db";
    private static DBManager instance;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        // DevOpenHelper drops and recreates every table when the schema version rises, so stored
        // rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static void init(Context context) {
        instance = new DBManager(context.getApplicationContext());
    }

    public static DBManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
