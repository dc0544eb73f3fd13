/*
 * Maps SearchHistoryHotelEntity to a two-column SQLite table through greenDAO. createTable and
 * dropTable manage the table, bindValues writes an entity's name and id into a statement, and
 * readEntity turns a cursor row back into an entity. The table has no primary key, so each key
 * method returns null or false, and rows carry no key for the session to track.
 */
package com.selvonix.woyuehui.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryHotelEntityDao extends AbstractDao<SearchHistoryHotelEntity, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY_HOTEL_ENTITY";

    /**
     * Properties of entity SearchHistoryHotelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the cursor offsets used in
         * readEntity, so reordering the columns means changing all three places together.
         */
        public final static Property HotelName = new Property(0, String.class, "hotelName", false, "HOTEL_NAME");
        public final static Property HotelId = new Property(1, int.class, "hotelId", false, "HOTEL_ID");
    }


    public SearchHistoryHotelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryHotelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_HOTEL_ENTITY\" (" + //
                "\"HOTEL_NAME\" TEXT," + // 0: hotelName
                "\"HOTEL_ID\" INTEGER NOT NULL );"); // 1: hotelId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_HOTEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryHotelEntity entity) {
        // Clearing first means a null hotelName leaves slot 1 unbound, which SQLite stores as
        // NULL, instead of keeping a name bound for an earlier entity.
        stmt.clearBindings();
 
        String hotelName = entity.getHotelName();
        if (hotelName != null) {
            stmt.bindString(1, hotelName);
        }
        // The id is always bound because HOTEL_ID is declared NOT NULL; the int is widened to long
        // for the binding.
        stmt.bindLong(2, entity.getHotelId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryHotelEntity entity) {
        stmt.clearBindings();
 
        String hotelName = entity.getHotelName();
        if (hotelName != null) {
            stmt.bindString(1, hotelName);
        }
        stmt.bindLong(2, entity.getHotelId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryHotelEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the same code works when this
        // entity's columns start later in a wider cursor. A NULL HOTEL_NAME becomes a null name,
        // while HOTEL_ID is read with getInt directly because the column cannot be NULL.
        SearchHistoryHotelEntity entity = new SearchHistoryHotelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hotelName
            cursor.getInt(offset + 1) // hotelId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryHotelEntity entity, int offset) {
        entity.setHotelName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHotelId(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryHotelEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SearchHistoryHotelEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryHotelEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
