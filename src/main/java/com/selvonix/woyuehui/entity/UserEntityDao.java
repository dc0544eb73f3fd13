/*
 * Maps UserEntity objects to rows of the USER_ENTITY table for greenDAO. The static methods create
 * and drop the table, the bind methods copy an entity's id and token into a statement, and the
 * read methods rebuild an entity from a cursor. Column positions are fixed in Properties, with
 * index 0 for the _id key and index 1 for TOKEN, and the SQL, the bind code and the read code all
 * depend on that order. After an insert the new row id is written back into the entity, so an
 * entity saved with a null id gets its key from SQLite.
 */
package com.selvonix.woyuehui.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY", key Long id (column _id).
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names. DaoConfig reads the column
     * list from these fields, so every column must be listed here.
     */
    public static class Properties {
        /**
         * Ordinal 0 plus the primary-key flag make this the key column, and the ordinal must match
         * the cursor offset used by readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
    }


    public UserEntityDao(DaoConfig config) {
        super(config);
    }

    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one when it
        // is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOKEN\" TEXT);"); // 1: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // A reused statement would otherwise keep the previous entity's values for any field that
        // is null now; after clearing, an unbound parameter is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter 1 is the id column. A null id is left unbound so that SQLite chooses the
            // key on insert.
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Same binding as the DatabaseStatement overload. Keep the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this table's columns be read from a cursor that has other columns before
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Copies the row id SQLite assigned, for example 5, into the entity, so that later updates
        // and deletes target the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // A null id means the entity has never been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
