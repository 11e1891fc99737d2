/*
 * Base for response caches: subclasses save and load data by key, and the current key and expired
 * flag are held here for the request callback.
 */
package com.dalbedor.framelibrary.http.cache;

public abstract class CacheStore<D> {
    String key;
    boolean expired = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isExpired() {
        return expired;
    }


    public abstract void saveData(String key, D data);

    public abstract <D> D loadData(String key);

}
