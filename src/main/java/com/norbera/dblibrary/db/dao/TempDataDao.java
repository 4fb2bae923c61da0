/*
 * Persists TempData temperature readings in the TEMP_DATA table through greenDAO's AbstractDao.
 * bindValues writes the five fields into 1-based statement slots in the column order fixed by
 * createTable. readEntity reads them back from a cursor beginning at a caller-given offset.
 * updateKeyAfterInsert stores the generated row id into the entity. Only temp is a primitive, kept
 * as a REAL NOT NULL column. The id and the three strings may be NULL.
 */
package com.norbera.dblibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norbera.dblibrary.entity.TempData;

// Written by hand in greenDAO's generated form; no generator runs in this build.
/** 
 * DAO for table "TEMP_DATA".
*/
public class TempDataDao extends AbstractDao<TempData, Long> {

    /**
     * Must equal the quoted table name in the DDL statements of this class.
     */
    public static final String TABLENAME = "TEMP_DATA";

    /**
     * Properties of entity TempData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (the first argument) is the 0-based read column relative to offset and one
         * less than the bind slot.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property TempId = new Property(2, String.class, "tempId", false, "tempId");
        /**
         * temp is a double, so its column is REAL NOT NULL and is bound and read with the double
         * methods.
         */
        public final static Property Temp = new Property(3, double.class, "temp", false, "temp");
        public final static Property MeasureTime = new Property(4, String.class, "measureTime", false, "measureTime");
    }


    public TempDataDao(DaoConfig config) {
        super(config);
    }
    
    public TempDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Used for both the table and the index, so a repeated call with true on an existing
        // schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (userId, measureTime DESC) rejects a second reading for the same
        // user and time string. Since measureTime is TEXT, DESC orders by string comparison.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"tempId\" TEXT," + // 2: tempId
                "\"temp\" REAL NOT NULL ," + // 3: temp
                "\"measureTime\" TEXT);"); // 4: measureTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEMP_DATA_userId_measureTime_DESC ON \"TEMP_DATA\"" +
                " (\"userId\" ASC,\"measureTime\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempData entity) {
        // Resets every slot to NULL, so a null string skipped below is not filled from the last
        // entity bound on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String tempId = entity.getTempId();
        if (tempId != null) {
            stmt.bindString(3, tempId);
        }
        // Bound with bindDouble into the REAL column, so the fraction is kept: 36.6 is stored as
        // 36.6, not 36.
        stmt.bindDouble(4, entity.getTemp());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempData entity) {
        // Does the same work as the DatabaseStatement overload for the platform SQLiteStatement;
        // both overloads must list identical slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String tempId = entity.getTempId();
        if (tempId != null) {
            stmt.bindString(3, tempId);
        }
        stmt.bindDouble(4, entity.getTemp());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(5, measureTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TempData readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+4. The nullable ones are guarded with isNull; temp is
        // read directly because its column is NOT NULL.
        TempData entity = new TempData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tempId
            cursor.getDouble(offset + 3), // temp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // measureTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTempId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTemp(cursor.getDouble(offset + 3));
        entity.setMeasureTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempData entity, long rowId) {
        // Gives the entity the row id SQLite generated, so a later update or delete finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempData entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
