/*
 * Stores OximeterData readings in the OXIMETER_DATA table through greenDAO's AbstractDao, which
 * calls these hooks for every write and read. bindValues copies the entity into 1-based statement
 * slots in createTable's column order. readEntity pulls the same ten columns back from a cursor at
 * a caller-given offset. updateKeyAfterInsert hands the generated row id to the entity. Six
 * measurement fields are primitive ints stored in NOT NULL columns and always written. The id and
 * the three string fields may be null and are then left NULL in the row.
 */
package com.norbera.dblibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norbera.dblibrary.entity.OximeterData;

// Written by hand in greenDAO's generated form; no generator runs in this build.
/** 
 * DAO for table "OXIMETER_DATA".
*/
public class OximeterDataDao extends AbstractDao<OximeterData, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "OXIMETER_DATA";

    /**
     * Properties of entity OximeterData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give each column's position. The read offset is offset plus the ordinal;
         * the bind slot is the ordinal plus one. For example, measureTime has ordinal 9, is read
         * at offset+9 and is bound to slot 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property ObjId = new Property(2, String.class, "objId", false, "objId");
        /**
         * Properties 3 to 8 are int, which is why their columns are declared NOT NULL and are read
         * without an isNull check.
         */
        public final static Property Error = new Property(3, int.class, "error", false, "error");
        public final static Property PulseRate = new Property(4, int.class, "pulseRate", false, "pulseRate");
        public final static Property SpO2 = new Property(5, int.class, "spO2", false, "spO2");
        public final static Property Pi = new Property(6, int.class, "pi", false, "pi");
        public final static Property Plethysmogram = new Property(7, int.class, "plethysmogram", false, "plethysmogram");
        public final static Property Battery = new Property(8, int.class, "battery", false, "battery");
        public final static Property MeasureTime = new Property(9, String.class, "measureTime", false, "measureTime");
    }


    public OximeterDataDao(DaoConfig config) {
        super(config);
    }
    
    public OximeterDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the index too, so a repeated call with true skips both the
        // table and the index instead of failing on the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (userId, measureTime DESC) allows one reading per user per time
        // string. Because measureTime is TEXT, DESC orders by string comparison. Rows where either
        // column is NULL do not clash with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"OXIMETER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"objId\" TEXT," + // 2: objId
                "\"error\" INTEGER NOT NULL ," + // 3: error
                "\"pulseRate\" INTEGER NOT NULL ," + // 4: pulseRate
                "\"spO2\" INTEGER NOT NULL ," + // 5: spO2
                "\"pi\" INTEGER NOT NULL ," + // 6: pi
                "\"plethysmogram\" INTEGER NOT NULL ," + // 7: plethysmogram
                "\"battery\" INTEGER NOT NULL ," + // 8: battery
                "\"measureTime\" TEXT);"); // 9: measureTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_OXIMETER_DATA_userId_measureTime_DESC ON \"OXIMETER_DATA\"" +
                " (\"userId\" ASC,\"measureTime\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OXIMETER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OximeterData entity) {
        // Clearing resets every slot to NULL. Without it, a skipped null string would reuse the
        // previous entity's value on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving slot 1 unbound for a null id makes SQLite generate the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String objId = entity.getObjId();
        if (objId != null) {
            stmt.bindString(3, objId);
        }
        // Slots 4 to 9 are bound unconditionally. A reading whose int fields were never set
        // therefore stores 0 in each of them.
        stmt.bindLong(4, entity.getError());
        stmt.bindLong(5, entity.getPulseRate());
        stmt.bindLong(6, entity.getSpO2());
        stmt.bindLong(7, entity.getPi());
        stmt.bindLong(8, entity.getPlethysmogram());
        stmt.bindLong(9, entity.getBattery());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            // The last slot, 10, must follow measureTime's position in createTable; adding a
            // column before it shifts this index.
            stmt.bindString(10, measureTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OximeterData entity) {
        // Performs the same bindings as the DatabaseStatement version, for the platform
        // SQLiteStatement type; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String objId = entity.getObjId();
        if (objId != null) {
            stmt.bindString(3, objId);
        }
        stmt.bindLong(4, entity.getError());
        stmt.bindLong(5, entity.getPulseRate());
        stmt.bindLong(6, entity.getSpO2());
        stmt.bindLong(7, entity.getPi());
        stmt.bindLong(8, entity.getPlethysmogram());
        stmt.bindLong(9, entity.getBattery());
 
        String measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindString(10, measureTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OximeterData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset+0 to offset+9. isNull checks turn NULL
        // ids and strings into null. The int columns are NOT NULL, so they are read directly.
        OximeterData entity = new OximeterData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objId
            cursor.getInt(offset + 3), // error
            cursor.getInt(offset + 4), // pulseRate
            cursor.getInt(offset + 5), // spO2
            cursor.getInt(offset + 6), // pi
            cursor.getInt(offset + 7), // plethysmogram
            cursor.getInt(offset + 8), // battery
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // measureTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OximeterData entity, int offset) {
        // Refills an existing instance instead of allocating one, using the same offsets and null
        // handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setError(cursor.getInt(offset + 3));
        entity.setPulseRate(cursor.getInt(offset + 4));
        entity.setSpO2(cursor.getInt(offset + 5));
        entity.setPi(cursor.getInt(offset + 6));
        entity.setPlethysmogram(cursor.getInt(offset + 7));
        entity.setBattery(cursor.getInt(offset + 8));
        entity.setMeasureTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OximeterData entity, long rowId) {
        // Copies SQLite's new row id into the entity after an insert, so hasKey reports true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OximeterData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OximeterData entity) {
        // Expects a non-null entity. It is true once an id exists, either set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
