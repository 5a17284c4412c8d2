/*
 * Orders CacheEntry objects by ascending write time, so a sort puts the oldest-written entry
 * first. KvCache.evictLru relies on this order to choose which keys to remove.
 */
package com.elrara.libs.cache;

import java.util.Comparator;

class EntryComparator implements Comparator {

    final KvCache cache;

    EntryComparator(KvCache cache) {
        this.cache = cache;
    }

    public int compare(Object obj1, Object obj2) {

        return this.compareByTime((CacheEntry)obj1, (CacheEntry)obj2);
    }

    /**
     * For example, write times 100 and 200 give -1, and equal times give 0.
     */
    public int compareByTime(CacheEntry o1, CacheEntry o2) {
        if (o1.getWriteTime() > o2.getWriteTime()) {
            return 1;
        } else if (o1.getWriteTime() == o2.getWriteTime()) {
            return 0;
        } else {
            return -1;
        }
    }

}
