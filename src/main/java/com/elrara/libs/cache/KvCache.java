/*
 * Keeps cache entries as JSON strings in a private SharedPreferences file named "kv_" plus the
 * namespace, with one preference per key. read goes through CacheEntry.fromJson, and write goes
 * through toJson and commits at once. put stamps the entry with the current time but keeps a
 * stored create time. touch renews only the write time. get never returns null. evictLru loads
 * every preference, sorts the parsed entries by write time and removes the oldest num of them.
 */
package com.elrara.libs.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.vanchu.libs.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class KvCache {

    private static final String TAG = KvCache.class.getSimpleName();

    private SharedPreferences prefs;

    public KvCache(Context context, String namespace) {
        prefs = context.getSharedPreferences("kv_" + namespace, Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent or its data does not parse. Otherwise the new write
     * time makes the entry sort later in evictLru.
     */
    public boolean touch(String key) {

        CacheEntry entry = read(key);
        if (entry == null) {
            return false;
        } else {
            entry.setWriteTime(System.currentTimeMillis());
            write(entry);
            return true;
        }
    }

    /**
     * When toJson yields null, nothing is written and the old value stays.
     */
    private void write(CacheEntry entry) {

        SharedPreferences.Editor editor = prefs.edit();

        String jsonData = entry.toJson();
        if (jsonData == null) {
            log(TAG, "write fail with null msg");
        } else {
            editor.putString(entry.getKey(), jsonData).commit();
        }
    }

    private CacheEntry read(String key) {
        // The "" default makes read return null both for an absent key and for data that fails to
        // parse.
        String string = prefs.getString(key, "");
        CacheEntry entry = null;
        if (string != null && string.length() > 0) {
            entry = CacheEntry.fromJson(key, string);
        }

        return entry;
    }

    /**
     * For example, a stored entry with ct 1000 that is put again at time 5000 keeps ct 1000 and
     * gets ut and tt of 5000. Always returns true.
     */
    public boolean put(CacheEntry newEntry) {
        CacheEntry oldEntry = read(newEntry.getKey());
        long now = System.currentTimeMillis();
        newEntry.setUpdateTime(now);
        newEntry.setWriteTime(now);
        newEntry.setCreateTime(now);

        // read builds entries only through parse, so any non-null oldEntry is from storage.
        if (oldEntry != null && oldEntry.isFromStorage()) {
            // keep the create time of the stored entry
            newEntry.setCreateTime(oldEntry.getCreateTime());
        }
        write(newEntry);

        return true;
    }

    /**
     * When nothing is stored, it returns a key-only entry whose isFromStorage is false.
     */
    public CacheEntry get(String key) {
        CacheEntry entry = read(key);

        if (entry == null) {
            entry = new CacheEntry(key);
        }

        return entry;
    }

    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();

        return true;
    }

    public boolean removeAll(String[] keys) {
        // A single editor lets all the removals land in one commit.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();

        return true;
    }

    public void clear() {
        prefs.edit().clear().commit();
    }

    public int size() {
        // Counts every preference, including values that would not parse.
        return prefs.getAll().size();
    }

    public void evictLru(int num) {

        log(TAG, "deleteLruKey with num=" + num);

        if (num > 0) {

            Map<String, ?> keyValue = prefs.getAll();

            ArrayList<CacheEntry> list = new ArrayList<CacheEntry>();
            Set<? extends Map.Entry<String, ?>> entries = keyValue.entrySet();
            Iterator<? extends Map.Entry<String, ?>> iter = entries.iterator();
            while (iter.hasNext()) {
                Map.Entry<String, ?> mapEntry = iter.next();
                String key = mapEntry.getKey();
                // The cast matches write, which stores values only with putString.
                String value = (String) mapEntry.getValue();
                // parse information.
                CacheEntry entry = CacheEntry.fromJson(key, value);
                // Values that do not parse are skipped, so they never count toward num and are
                // removed only by clear.
                if (entry != null) {
                    list.add(entry);
                }
            }

            // For example, num 5 with only 3 parsed entries clears the whole file, unparsable
            // values included.
            if (list.size() <= num) {
                log(TAG, "deleteLruKey with num=" + num + ",list size = " + list.size());
                clear();
                return;
            }

            // oldest write time first
            Collections.sort(list, new EntryComparator(this));
            LogUtil.log(TAG, "delete num:=" + num);
            String[] keys = new String[num];
            for (int i = 0; i < num; i++) {
                keys[i] = list.get(i).getKey();
            }
            removeAll(keys);
        }
    }

    private void log(String tag, String msg) {
    }
}
