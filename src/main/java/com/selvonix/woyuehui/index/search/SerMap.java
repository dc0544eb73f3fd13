/*
 * HashMap is already Serializable, so this wrapper only carries the map reference; getMap returns
 * null until setMap has been called.
 */
package com.selvonix.woyuehui.index.search;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 把搜索条件的 HashMap 放进 Bundle（putSerializable）传给比价页。
 */
public class SerMap implements Serializable {

    private HashMap<String, String> map;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
