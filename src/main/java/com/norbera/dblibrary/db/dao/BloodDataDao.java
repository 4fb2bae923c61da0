/*
 * Maps BloodData entities to the BLOOD_DATA table for greenDAO. Properties gives each column's
 * ordinal, type and name, and createTable and dropTable manage the schema. The bindValues pair
 * writes an entity into an insert or update statement, and the readEntity pair turns a cursor row
 * back into an entity. All of them share one column order: Property ordinals 0 to 7, statement
 * slots 1 to 8 and cursor offsets 0 to 7 must line up, so a column change has to be made in every
 * place at once.
 */
package com.norbera.dblibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norbera.dblibrary.entity.BloodData;

// Written by hand in greenDAO's generated form; no generator runs in this build.
/** 
 * DAO for table "BLOOD_DATA".
*/
public class BloodDataDao extends AbstractDao<BloodData, Long> {

    public static final String TABLENAME = "BLOOD_DATA";

    /**
     * Properties of entity BloodData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id, ordinal 0, is the only key property and maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property BloodId = new Property(2, String.class, "bloodId", false, "bloodId");
        public final static Property HighPrssure = new Property(3, int.class, "highPrssure", false, "HighPrssure");
        public final static Property LowPressure = new Property(4, int.class, "lowPressure", false, "LowPressure");
        public final static Property Pulse = new Property(5, int.class, "pulse", false, "Pulse");
        public final static Property IHBState = new Property(6, int.class, "iHBState", false, "IHBState");
        public final static Property Date = new Property(7, String.class, "date", false, "Date");
    }


    public BloodDataDao(DaoConfig config) {
        super(config);
    }
    
    public BloodDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is empty when ifNotExists is false, which leaves a plain CREATE that fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four int fields are NOT NULL to match their primitive types. The unique index
        // created next allows one row per userId and Date string, so a second reading for the same
        // user with an identical Date fails a plain insert. Rows whose userId or Date is NULL are
        // not checked, because SQLite treats NULLs as distinct in a unique index.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"bloodId\" TEXT," + // 2: bloodId
                "\"HighPrssure\" INTEGER NOT NULL ," + // 3: highPrssure
                "\"LowPressure\" INTEGER NOT NULL ," + // 4: lowPressure
                "\"Pulse\" INTEGER NOT NULL ," + // 5: pulse
                "\"IHBState\" INTEGER NOT NULL ," + // 6: iHBState
                "\"Date\" TEXT);"); // 7: date
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BLOOD_DATA_userId_Date_DESC ON \"BLOOD_DATA\"" +
                " (\"userId\" ASC,\"Date\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the table's index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodData entity) {
        // Null String fields are left unbound, so clearing first resets them to NULL. Without it,
        // a reused statement could keep the previous entity's userId, bloodId or Date.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, slot 1 stays NULL and AUTOINCREMENT assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String bloodId = entity.getBloodId();
        if (bloodId != null) {
            stmt.bindString(3, bloodId);
        }
        // Each slot is the ordinal plus one: highPrssure, ordinal 3, goes to slot 4, and Date,
        // ordinal 7, goes to slot 8.
        stmt.bindLong(4, entity.getHighPrssure());
        stmt.bindLong(5, entity.getLowPressure());
        stmt.bindLong(6, entity.getPulse());
        stmt.bindLong(7, entity.getIHBState());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    /**
     * Binds the same values for the platform SQLiteStatement; both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String bloodId = entity.getBloodId();
        if (bloodId != null) {
            stmt.bindString(3, bloodId);
        }
        stmt.bindLong(4, entity.getHighPrssure());
        stmt.bindLong(5, entity.getLowPressure());
        stmt.bindLong(6, entity.getPulse());
        stmt.bindLong(7, entity.getIHBState());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, and the key is that
        // first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BloodData readEntity(Cursor cursor, int offset) {
        // Arguments must follow BloodData's constructor order, which matches the column order. The
        // int columns are read without an isNull check because the schema keeps them non-null.
        BloodData entity = new BloodData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bloodId
            cursor.getInt(offset + 3), // highPrssure
            cursor.getInt(offset + 4), // lowPressure
            cursor.getInt(offset + 5), // pulse
            cursor.getInt(offset + 6), // iHBState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BloodData entity, int offset) {
        // Overwrites every field of an existing object with the row's values, reading the same
        // positions as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBloodId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHighPrssure(cursor.getInt(offset + 3));
        entity.setLowPressure(cursor.getInt(offset + 4));
        entity.setPulse(cursor.getInt(offset + 5));
        entity.setIHBState(cursor.getInt(offset + 6));
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BloodData entity, long rowId) {
        // Puts the row id from the insert into the entity, so afterwards hasKey is true and later
        // updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BloodData entity) {
        // Accepts null and returns a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BloodData entity) {
        // Unlike getKey, this throws on a null entity; a null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
