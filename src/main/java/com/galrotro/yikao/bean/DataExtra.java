/*
 * Builds a String-keyed HashMap through chained add calls. build returns the live map, not a copy,
 * and the map constructor adopts the caller's map. getExtra makes a one-entry map.
 */
package com.galrotro.yikao.bean;

import java.util.HashMap;

public class DataExtra {
    private HashMap<String,Object> map=new HashMap<>();

    public DataExtra(String key,Object value) {
        map.put(key,value);
    }

    public DataExtra(HashMap<String, Object> map) {
        this.map = map;
    }

    public DataExtra add(String key,Object value){
        map.put(key, value);
        return this;
    }

    public HashMap build(){
        return map;
    }

    public static HashMap getExtra(String key,Object value){
        return new DataExtra(key,value).build();
    }
}
