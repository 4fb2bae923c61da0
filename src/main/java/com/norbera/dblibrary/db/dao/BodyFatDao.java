/*
 * Translates BodyFat records to and from the BODY_FAT table for greenDAO. The Properties constants
 * give column ordinals 0 to 9 for queries, and createTable and dropTable build and remove the
 * table with its index. bindValues fills an insert or update statement from an entity, and
 * readEntity rebuilds an entity from a cursor row. All of them rely on one column order: statement
 * slot n holds ordinal n-1 and cursor position offset+n holds ordinal n, so a column change must
 * be made in each place together.
 */
package com.norbera.dblibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norbera.dblibrary.entity.BodyFat;

// Written by hand in greenDAO's generated form; no generator runs in this build.
/** 
 * DAO for table "BODY_FAT".
*/
public class BodyFatDao extends AbstractDao<BodyFat, Long> {

    public static final String TABLENAME = "BODY_FAT";

    /**
     * Properties of entity BodyFat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key, and it maps to column _id. The keys
         * AUTOINCREMENT produces come back through updateKeyAfterInsert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property BodyId = new Property(2, String.class, "bodyId", false, "bodyId");
        public final static Property BodyTime = new Property(3, String.class, "bodyTime", false, "bodyTime");
        public final static Property UserHeight = new Property(4, int.class, "userHeight", false, "userHeight");
        public final static Property UserAge = new Property(5, int.class, "userAge", false, "userAge");
        public final static Property UserGrander = new Property(6, int.class, "userGrander", false, "userGrander");
        /**
         * This is the only floating-point property: it is a double here and REAL in the table, and
         * it is bound with bindDouble and read with getDouble.
         */
        public final static Property BodyWeight = new Property(7, double.class, "bodyWeight", false, "bodyWeight");
        public final static Property BodyImpedance = new Property(8, int.class, "bodyImpedance", false, "bodyImpedance");
        public final static Property DeviceType = new Property(9, String.class, "deviceType", false, "DeviceType");
    }


    public BodyFatDao(DaoConfig config) {
        super(config);
    }
    
    public BodyFatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is an empty string when ifNotExists is false, so createTable then fails if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userHeight, userAge, userGrander, bodyWeight and bodyImpedance are NOT NULL, matching
        // their primitive Java types. The unique index that follows lets a user hold only one row
        // per bodyTime string. Rows whose userId or bodyTime is NULL escape that check, since
        // SQLite counts NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_FAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"bodyId\" TEXT," + // 2: bodyId
                "\"bodyTime\" TEXT," + // 3: bodyTime
                "\"userHeight\" INTEGER NOT NULL ," + // 4: userHeight
                "\"userAge\" INTEGER NOT NULL ," + // 5: userAge
                "\"userGrander\" INTEGER NOT NULL ," + // 6: userGrander
                "\"bodyWeight\" REAL NOT NULL ," + // 7: bodyWeight
                "\"bodyImpedance\" INTEGER NOT NULL ," + // 8: bodyImpedance
                "\"DeviceType\" TEXT);"); // 9: deviceType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BODY_FAT_userId_bodyTime_DESC ON \"BODY_FAT\"" +
                " (\"userId\" ASC,\"bodyTime\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The index goes with the table, because SQLite drops a table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_FAT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyFat entity) {
        // Nullable fields are skipped when null rather than bound, so clearing first resets every
        // slot to NULL. Otherwise a reused statement would keep the last entity's userId, bodyTime
        // or deviceType.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, slot 1 stays NULL and SQLite picks the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String bodyId = entity.getBodyId();
        if (bodyId != null) {
            stmt.bindString(3, bodyId);
        }
 
        String bodyTime = entity.getBodyTime();
        if (bodyTime != null) {
            stmt.bindString(4, bodyTime);
        }
        // Slots are the ordinal plus one: userHeight, ordinal 4, goes to slot 5, and deviceType,
        // ordinal 9, goes to slot 10.
        stmt.bindLong(5, entity.getUserHeight());
        stmt.bindLong(6, entity.getUserAge());
        stmt.bindLong(7, entity.getUserGrander());
        stmt.bindDouble(8, entity.getBodyWeight());
        stmt.bindLong(9, entity.getBodyImpedance());
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(10, deviceType);
        }
    }

    /**
     * This is the twin of the method above for the platform SQLiteStatement; both must bind the
     * same slots in the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BodyFat entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String bodyId = entity.getBodyId();
        if (bodyId != null) {
            stmt.bindString(3, bodyId);
        }
 
        String bodyTime = entity.getBodyTime();
        if (bodyTime != null) {
            stmt.bindString(4, bodyTime);
        }
        stmt.bindLong(5, entity.getUserHeight());
        stmt.bindLong(6, entity.getUserAge());
        stmt.bindLong(7, entity.getUserGrander());
        stmt.bindDouble(8, entity.getBodyWeight());
        stmt.bindLong(9, entity.getBodyImpedance());
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(10, deviceType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BodyFat readEntity(Cursor cursor, int offset) {
        // Arguments follow the BodyFat constructor's order, which is also the column order. Only
        // the key and text columns are checked with isNull, since the schema forbids NULL in the
        // numeric ones.
        BodyFat entity = new BodyFat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bodyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bodyTime
            cursor.getInt(offset + 4), // userHeight
            cursor.getInt(offset + 5), // userAge
            cursor.getInt(offset + 6), // userGrander
            cursor.getDouble(offset + 7), // bodyWeight
            cursor.getInt(offset + 8), // bodyImpedance
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // deviceType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyFat entity, int offset) {
        // Fills an existing object from the row with the same reads, so an instance already held
        // can be refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBodyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBodyTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserHeight(cursor.getInt(offset + 4));
        entity.setUserAge(cursor.getInt(offset + 5));
        entity.setUserGrander(cursor.getInt(offset + 6));
        entity.setBodyWeight(cursor.getDouble(offset + 7));
        entity.setBodyImpedance(cursor.getInt(offset + 8));
        entity.setDeviceType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BodyFat entity, long rowId) {
        // Stores the new row id in the entity right after insert, so hasKey is true for it from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BodyFat entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyFat entity) {
        // Needs a non-null entity; an entity whose id is still null has no row key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
