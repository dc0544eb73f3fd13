package com.selvonix.woyuehui.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the schema (version 1): knows the three DAO classes and creates or drops their tables.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of all three DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        RegisThirdLoginEntityDao.createTable(db, ifNotExists);
        SearchHistoryHotelEntityDao.createTable(db, ifNotExists);
        UserEntityDao.createTable(db, ifNotExists);
    }

    /** Drops the tables of all three DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        RegisThirdLoginEntityDao.dropTable(db, ifExists);
        SearchHistoryHotelEntityDao.dropTable(db, ifExists);
        UserEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession clones these configs, so every DAO class it builds must be registered here.
        registerDaoClass(RegisThirdLoginEntityDao.class);
        registerDaoClass(SearchHistoryHotelEntityDao.class);
        registerDaoClass(UserEntityDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the schema when the database file is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Development helper: an upgrade drops every table and creates it again, losing the rows. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
