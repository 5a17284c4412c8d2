/*
 * String cache on top of KvCache, with its size limits read from a shared CacheConfig.
 */
package com.elrara.libs.cache;

import android.content.Context;

/**
 * 键值缓存，存于KvCache；超过maxCount条时删去最早写入的trimCount条
 */
public class KeyValueCache {

    private KvCache store;
    private CacheConfig config;

    public KeyValueCache(Context context, String namespace, CacheConfig config) {
        this.store = new KvCache(context, namespace);
        this.config = config;
    }

    public String get(String key) {
        // Returns whatever the stored entry reports from getVersion for this key.
        return store.get(key).getVersion();
    }

    public void put(String key, String value) {
        // The trim happens before the insert. Example with maxCount 100 and trimCount 10: at size
        // 100 the next put first evicts 10, which leaves 90, and then stores one more for 91.
        if (store.size() >= config.getMaxCount()) {
            store.evictLru(config.getTrimCount());
        }
        store.put(new CacheEntry(key, value, -1));
    }
}
