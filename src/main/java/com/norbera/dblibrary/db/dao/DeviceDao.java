/*
 * Maps Device objects to rows of the DEVICE table through greenDAO's AbstractDao, which calls the
 * hooks below. Writes go through bindValues, which puts each field into a 1-based statement slot
 * in column order. Reads go through readKey and readEntity, which take values from a cursor
 * starting at a given column offset. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity. createTable must run before any access, and its column order, the
 * Properties ordinals, the bind slots and the cursor offsets must all agree.
 */
package com.norbera.dblibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norbera.dblibrary.entity.Device;

// Written by hand in greenDAO's generated form; no generator runs in this build.
/** 
 * DAO for table "DEVICE".
*/
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * Must stay equal to the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal: the 0-based cursor column used in
         * readEntity, one less than its 1-based slot in bindValues. Id is the primary key and is
         * stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceMac = new Property(1, String.class, "deviceMac", false, "deviceMac");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "deviceName");
        /**
         * deviceType is a primitive int, so its column is NOT NULL and it is always bound, never
         * skipped.
         */
        public final static Property DeviceType = new Property(3, int.class, "deviceType", false, "deviceType");
    }


    public DeviceDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index. With true, a repeat call on an
        // existing schema succeeds; with false, it fails at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on deviceMac allows at most one row per MAC. SQLite treats NULLs as
        // distinct in unique indexes, so rows with no MAC do not collide.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"deviceMac\" TEXT," + // 1: deviceMac
                "\"deviceName\" TEXT," + // 2: deviceName
                "\"deviceType\" INTEGER NOT NULL );"); // 3: deviceType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEVICE_deviceMac ON \"DEVICE\"" +
                " (\"deviceMac\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // and without the clear it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
        stmt.bindLong(4, entity.getDeviceType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Does the same binding as the method above, but for the platform SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceMac = entity.getDeviceMac();
        if (deviceMac != null) {
            stmt.bindString(2, deviceMac);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
        stmt.bindLong(4, entity.getDeviceType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 through offset+3 in createTable order. The nullable ones
        // are checked with isNull so they come back as null rather than as empty or zero values.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceMac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceName
            cursor.getInt(offset + 3) // deviceType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceType(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // Writes the insert's row id back into the entity, so hasKey turns true and later updates
        // target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Device entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
