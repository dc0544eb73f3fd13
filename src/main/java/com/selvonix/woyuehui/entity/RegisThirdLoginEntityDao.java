/*
 * Maps RegisThirdLoginEntity to a one-column SQLite table for greenDAO, whose AbstractDao runs
 * inserts, loads and updates through the hooks overridden here. bindValues writes the id into
 * statement slot 1, and readKey and readEntity read the column at offset plus 0 back. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity. createTable and dropTable
 * are static, so they work on a Database without a DAO instance.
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
 * DAO for table "REGIS_THIRD_LOGIN_ENTITY", key Long id (column _id).
 */
public class RegisThirdLoginEntityDao extends AbstractDao<RegisThirdLoginEntity, Long> {

    public static final String TABLENAME = "REGIS_THIRD_LOGIN_ENTITY";

    /**
     * Properties of entity RegisThirdLoginEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag match the cursor offset plus 0 and statement slot 1
         * used below; "_id" is the column name in the SQL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public RegisThirdLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public RegisThirdLoginEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS, so calling it again
        // on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGIS_THIRD_LOGIN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGIS_THIRD_LOGIN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegisThirdLoginEntity entity) {
        // A reused statement keeps its previous bindings, so they are cleared first; otherwise an
        // entity with a null id would insert the previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite stores NULL into the INTEGER PRIMARY KEY
        // column and picks a new rowid, usually one above the largest (8 after 7).
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /**
     * The same steps for the platform's SQLiteStatement type; keep both overloads in step if
     * columns are added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RegisThirdLoginEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns start later in a joined row;
        // a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RegisThirdLoginEntity readEntity(Cursor cursor, int offset) {
        return new RegisThirdLoginEntity(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, RegisThirdLoginEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(RegisThirdLoginEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite row id is the _id value, so this stores the key
        // SQLite chose into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RegisThirdLoginEntity entity) {
        // Returns null for a null entity instead of dereferencing it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RegisThirdLoginEntity entity) {
        // greenDAO's save uses this check to choose between an insert, when the id is null, and an
        // update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, so update calls are allowed for this entity type.
        return true;
    }

}
