/*
 * Maps User profiles to the USER table through greenDAO's AbstractDao, which calls the binding and
 * reading hooks below. bindValues places the eight fields into 1-based slots following
 * createTable's column order, where ints and strings are interleaved. readEntity reverses this
 * from a cursor at a given offset, either into a new User or into an existing one.
 * updateKeyAfterInsert records the generated id. The unique index on userId makes it the natural
 * lookup field; UserService.getUser queries by it.
 */
package com.norbera.dblibrary.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.norbera.dblibrary.entity.User;

// Written by hand in greenDAO's generated form; no generator runs in this build.
/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must equal the quoted USER name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal fixes the column position: read at offset plus the ordinal, bound at the
         * ordinal plus one. For example, userHead has ordinal 7, is read at offset+7 and is bound
         * to slot 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "userId");
        public final static Property UserType = new Property(2, int.class, "userType", false, "userType");
        public final static Property UserNickName = new Property(3, String.class, "userNickName", false, "userNickName");
        public final static Property UserBirthday = new Property(4, String.class, "userBirthday", false, "userBirthday");
        public final static Property UserHeight = new Property(5, int.class, "userHeight", false, "userHeight");
        /**
         * userType, userHeight and userGrander are ints, so their columns are NOT NULL and are
         * always written.
         */
        public final static Property UserGrander = new Property(6, int.class, "userGrander", false, "userGrander");
        public final static Property UserHead = new Property(7, String.class, "userHead", false, "userHead");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix also guards index creation, so a repeated call with true leaves an existing
        // table and index untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on userId allows one row per userId. NULL userIds do not clash, because
        // SQLite treats NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" TEXT," + // 1: userId
                "\"userType\" INTEGER NOT NULL ," + // 2: userType
                "\"userNickName\" TEXT," + // 3: userNickName
                "\"userBirthday\" TEXT," + // 4: userBirthday
                "\"userHeight\" INTEGER NOT NULL ," + // 5: userHeight
                "\"userGrander\" INTEGER NOT NULL ," + // 6: userGrander
                "\"userHead\" TEXT);"); // 7: userHead
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_userId ON \"USER\"" +
                " (\"userId\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clears old values so that every null string skipped below ends up NULL, not the previous
        // entity's value on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns a new AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // userType sits at slot 3, between two strings. The slot numbers follow createTable's
        // column order, not the field types.
        stmt.bindLong(3, entity.getUserType());
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(4, userNickName);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(5, userBirthday);
        }
        // Height and gender go to slots 6 and 7 with no null check, because they are primitives.
        stmt.bindLong(6, entity.getUserHeight());
        stmt.bindLong(7, entity.getUserGrander());
 
        String userHead = entity.getUserHead();
        if (userHead != null) {
            stmt.bindString(8, userHead);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; a change to one
        // must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getUserType());
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(4, userNickName);
        }
 
        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(5, userBirthday);
        }
        stmt.bindLong(6, entity.getUserHeight());
        stmt.bindLong(7, entity.getUserGrander());
 
        String userHead = entity.getUserHead();
        if (userHead != null) {
            stmt.bindString(8, userHead);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+7 in createTable order. isNull guards turn NULL ids and
        // strings into null, and the three NOT NULL ints are read directly.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // userType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userBirthday
            cursor.getInt(offset + 5), // userHeight
            cursor.getInt(offset + 6), // userGrander
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userHead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of the given instance with the row's values, using the same
        // offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserType(cursor.getInt(offset + 2));
        entity.setUserNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserHeight(cursor.getInt(offset + 5));
        entity.setUserGrander(cursor.getInt(offset + 6));
        entity.setUserHead(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the inserted row's id into the entity, so hasKey becomes true and updates address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Expects a non-null entity. It is true once an id has been set by the caller or after
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so User rows are treated as updatable by the base class.
        return true;
    }
    
}
