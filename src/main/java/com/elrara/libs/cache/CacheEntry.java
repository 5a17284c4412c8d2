/*
 * Holds the metadata of one cache key (version, expiry, and write, update and create times) and
 * converts it to and from a short JSON string with the keys v, ep, tt, ut and ct. fromJson goes
 * through parse, which builds the entry with the three-argument constructor, so the entry is
 * marked as coming from storage, and then overwrites its times with the stored ones. toJson goes
 * through serialize. Both catch JSONException and return null, so callers must check for null. A
 * key-only entry has a null version, expiry -1 and times taken when it was built.
 */
package com.elrara.libs.cache;

import org.json.JSONException;
import org.json.JSONObject;

class CacheEntry {

    private static final String TAG = CacheEntry.class.getSimpleName();

    private String key = null;
    private String version = null;
    // expire time
    private long expiry = -1;
    // write time
    private long writeTime = System.currentTimeMillis();
    // last update time
    private long updateTime = System.currentTimeMillis();
    private long createTime = System.currentTimeMillis();
    // true when the entry was built with stored data
    private boolean fromStorage = false;

    /**
     * Only this constructor sets fromStorage. KvCache.put reads that flag to keep the create time
     * of a stored entry.
     */
    public CacheEntry(String key, String version, long expiry) {
        this.key = key;
        this.version = version;
        this.expiry = expiry;
        this.fromStorage = true;
    }

    public CacheEntry(String key) {
        this.key = key;
    }

    /** {"v":"","ep":1332895362,"tt":1332895362,"ut":1332895362,"ct":1332895362} */
    public static CacheEntry fromJson(String key, String jsonData) {

        CacheEntry cacheEntry = null;
        try {
            cacheEntry = parse(key, jsonData);
        } catch (JSONException e) {
            logWarn(TAG, "createFromJson with parse exception");
            e.printStackTrace();
        }

        return cacheEntry;
    }

    private static void logWarn(String tag, String msg) {
    }

    public String getKey() {
        return key;
    }

    public String getVersion() {
        return version;
    }

    public long getExpiry() {
        return expiry;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isFromStorage() {
        return fromStorage;
    }

    /**
     * Returns null when serialize throws, and KvCache.write then skips the write.
     */
    public String toJson() {

        String msg = null;
        try {
            msg = serialize(this);
        } catch (JSONException e) {
            logWarn(TAG, "getDataMsg with parse exception");
            e.printStackTrace();
        }

        return msg;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setWriteTime(long writeTime) {
        this.writeTime = writeTime;
    }

    private static String serialize(CacheEntry cacheEntry) throws JSONException {

        // With org.json, a null version leaves the v key out, and parse's optString("v", null)
        // reads that back as null.
        JSONObject object = new JSONObject();
        object.put("v", cacheEntry.getVersion());
        object.put("ep", cacheEntry.getExpiry());
        object.put("tt", cacheEntry.getWriteTime());
        object.put("ut", cacheEntry.getUpdateTime());
        object.put("ct", cacheEntry.getCreateTime());

        return object.toString();
    }

    private static CacheEntry parse(String key, String jsonData) throws JSONException {

        JSONObject object = new JSONObject(jsonData);

        String version = object.optString("v", null);
        // getLong throws JSONException for a missing or non-numeric value, and fromJson turns that
        // into null.
        long expiry = object.getLong("ep");
        long writeTime = object.getLong("tt");
        long updateTime = object.getLong("ut");
        long createTime = object.getLong("ct");

        CacheEntry cacheEntry = new CacheEntry(key, version, expiry);
        cacheEntry.setWriteTime(writeTime);
        cacheEntry.setUpdateTime(updateTime);
        cacheEntry.setCreateTime(createTime);

        return cacheEntry;
    }
}
