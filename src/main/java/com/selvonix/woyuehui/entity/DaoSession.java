/*
 * Builds and holds one greenDAO DAO for each of three entity types, all working on the one
 * database passed in. The constructor takes each DAO's config from the given map, sets up its
 * identity scope, creates the DAO bound to this session and registers it by entity class. clear()
 * empties the three identity scopes, and the getters return the same DAO instances for the whole
 * life of the session.
 */
package com.selvonix.woyuehui.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig regisThirdLoginEntityDaoConfig;
    private final DaoConfig searchHistoryHotelEntityDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final RegisThirdLoginEntityDao regisThirdLoginEntityDao;
    private final SearchHistoryHotelEntityDao searchHistoryHotelEntityDao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned, so this session's identity scope belongs to it alone and the
        // map's entry stays untouched; a map without this DAO class makes get return null and the
        // clone throw a NullPointerException.
        regisThirdLoginEntityDaoConfig = daoConfigMap.get(RegisThirdLoginEntityDao.class).clone();
        regisThirdLoginEntityDaoConfig.initIdentityScope(type);

        searchHistoryHotelEntityDaoConfig = daoConfigMap.get(SearchHistoryHotelEntityDao.class).clone();
        searchHistoryHotelEntityDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        regisThirdLoginEntityDao = new RegisThirdLoginEntityDao(regisThirdLoginEntityDaoConfig, this);
        searchHistoryHotelEntityDao = new SearchHistoryHotelEntityDao(searchHistoryHotelEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        // Registering by entity class lets the base session's generic methods pick the right DAO
        // for an entity object.
        registerDao(RegisThirdLoginEntity.class, regisThirdLoginEntityDao);
        registerDao(SearchHistoryHotelEntity.class, searchHistoryHotelEntityDao);
        registerDao(UserEntity.class, userEntityDao);
    }
    
    public void clear() {
        regisThirdLoginEntityDaoConfig.clearIdentityScope();
        searchHistoryHotelEntityDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public RegisThirdLoginEntityDao getRegisThirdLoginEntityDao() {
        return regisThirdLoginEntityDao;
    }

    public SearchHistoryHotelEntityDao getSearchHistoryHotelEntityDao() {
        return searchHistoryHotelEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
