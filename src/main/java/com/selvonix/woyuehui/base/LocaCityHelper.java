/*
 * Keeps one process-wide LocaCountyEntity, created on the first getInstance call and reused until
 * the public field is reassigned.
 */
package com.selvonix.woyuehui.base;

import com.selvonix.woyuehui.entity.LocaCountyEntity;

public class LocaCityHelper {
    public static LocaCountyEntity locaCountyEntity;

    public static LocaCountyEntity getInstance(){

        if (locaCountyEntity ==null){

            locaCountyEntity =new LocaCountyEntity();
        }

        return locaCountyEntity;
    }
}
