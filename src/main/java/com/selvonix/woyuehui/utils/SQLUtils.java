/*
 * Holds one lazily opened greenDAO database and one session for the app, and wraps DAO calls for
 * two tables: users and hotel search history. Every helper goes through getdao, which on first use
 * calls getDatabase to open woyuehui.db in the app's files directory. Both getters are
 * synchronized on the class, so concurrent first calls cannot create a second database or session.
 */
package com.selvonix.woyuehui.utils;

import com.selvonix.woyuehui.base.WoYuehuiApplication;
import com.selvonix.woyuehui.entity.DaoMaster;
import com.selvonix.woyuehui.entity.DaoSession;
import com.selvonix.woyuehui.entity.SearchHistoryHotelEntity;
import com.selvonix.woyuehui.entity.SearchHistoryHotelEntityDao;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.entity.UserEntityDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class SQLUtils {

    /**
     * Built only once from sqLiteDatabase, so the two fields stay tied to the same database.
     */
    private static volatile DaoSession session = null;
    public static Database sqLiteDatabase = null;


    public synchronized static DaoSession getdao(){
        if(session == null) {
            DaoMaster daoMaster = new DaoMaster(SQLUtils.getDatabase());
            session = daoMaster.newSession();
        }
        return session;
    }
    public synchronized static Database getDatabase(){
        if(sqLiteDatabase == null) {
            String databasePath = WoYuehuiApplication.getWoYuehuiApplication().getFilesDir().getAbsolutePath();
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises, so stored rows do not survive such an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(WoYuehuiApplication.getWoYuehuiApplication(), databasePath + '/' + "woyuehui.db", null);
            sqLiteDatabase = helper.getWritableDb();
        }
        return sqLiteDatabase;
    }
    /**
     * Clears the table before inserting, so the table holds just this one user afterwards.
     */
    public  static void insertUserByUser(UserEntity userEntity){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        userEntityDao.deleteAll();
        userEntityDao.insert(userEntity);
    }
    /**
     * Unlike insertUserByUser, this keeps other rows and overwrites only the row with the same
     * key.
     */
    public  static void insertOrReplace(UserEntity userEntity){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        userEntityDao.insertOrReplace(userEntity);
    }
    public  static void deletUserByKey(Long  id){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        userEntityDao.deleteByKey(id);
    }
    public  static void deletUser(UserEntity userEntity){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        userEntityDao.delete(userEntity);
    }
    public  static void deletALLUser(){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        userEntityDao.deleteAll();
    }
    public  static void modifyUser(UserEntity userEntity){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        userEntityDao.update(userEntity);
    }
    /**
     * Returns up to limit users whose Id is not key, in ascending Id order. For example, with Ids
     * 1 to 5, key 2 and limit 3, it returns Ids 1, 3 and 4.
     */
    public static List<UserEntity> listUser( int key, int limit) {
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        List<UserEntity> list = userEntityDao.queryBuilder().where(UserEntityDao.Properties.Id.notEq(key)).orderAsc(UserEntityDao.Properties.Id).limit(limit).build().list();
        return list;
    }
    public static UserEntity listUserByKey(String  value){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        // LIKE with no wildcard characters matches only the same text. unique() returns null when
        // nothing matches and throws when more than one row matches.
        UserEntity entity = userEntityDao.queryBuilder().where(UserEntityDao.Properties.Id.like(value)).build().unique();

        return entity;
    }

    public static List<UserEntity> listAllUser(String order){
        DaoSession daoSession = getdao();
        UserEntityDao userEntityDao = daoSession.getUserEntityDao();
        // Every row with a non-null Id, sorted by ascending Id.
        List<UserEntity> userEntityList = userEntityDao.queryBuilder().where(UserEntityDao.Properties.Id.isNotNull()).orderAsc(UserEntityDao.Properties.Id).build().list();
        return userEntityList;
    }

    public  static void insertHotelByhotel(SearchHistoryHotelEntity searchHistoryHotelEntity){
        DaoSession daoSession = getdao();
        SearchHistoryHotelEntityDao searchHistoryHotelEntityDao = daoSession.getSearchHistoryHotelEntityDao();
        // A plain insert, so adding a hotel whose key already exists fails instead of replacing
        // the row.
        searchHistoryHotelEntityDao.insert(searchHistoryHotelEntity);
    }
    public  static void deletALLHotel(){
        DaoSession daoSession = getdao();
        SearchHistoryHotelEntityDao searchHistoryHotelEntityDao = daoSession.getSearchHistoryHotelEntityDao();
        searchHistoryHotelEntityDao.deleteAll();
    }
    public static List<SearchHistoryHotelEntity> listAllHotel(){
        DaoSession daoSession = getdao();
        SearchHistoryHotelEntityDao searchHistoryHotelEntityDao = daoSession.getSearchHistoryHotelEntityDao();
        // All history rows with a HotelId, sorted ascending by HotelId rather than by when they
        // were added.
        List<SearchHistoryHotelEntity> searchHistoryHotelEntities = searchHistoryHotelEntityDao.queryBuilder().where(SearchHistoryHotelEntityDao.Properties.HotelId.isNotNull()).orderAsc(SearchHistoryHotelEntityDao.Properties.HotelId).build().list();
        return searchHistoryHotelEntities;
    }
    public static SearchHistoryHotelEntity listHotelByKey(String id){
        DaoSession daoSession = getdao();
        SearchHistoryHotelEntityDao searchHistoryHotelEntityDao = daoSession.getSearchHistoryHotelEntityDao();

            // Same LIKE and unique() behaviour as listUserByKey: null if there is no match, an
            // exception if there are several.
            SearchHistoryHotelEntity unique = searchHistoryHotelEntityDao.queryBuilder().where(SearchHistoryHotelEntityDao.Properties.HotelId.like(id)).build().unique();
            return unique;

    }
}
