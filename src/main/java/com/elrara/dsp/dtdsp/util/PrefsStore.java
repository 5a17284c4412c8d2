/*
 * In-memory singleton for per-key ad loading. Every key gets the same load limit of 2, and
 * markLoadTime records the current time for a key, replacing any earlier time.
 */
package com.elrara.dsp.dtdsp.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 每种广告的加载条数与最近一次加载成功的时间（进程内）
 */
public class PrefsStore {

    private static final int DEFAULT_LOAD_LIMIT = 2;

    private static final PrefsStore instance = new PrefsStore();

    /**
     * Guarded by the instance lock through the synchronized markLoadTime; its contents are lost
     * when the process ends.
     */
    private final Map<String, Long> loadTimes = new HashMap<String, Long>();

    public static PrefsStore getInstance() {
        return instance;
    }

    public int getLoadLimit(String key) {
        return DEFAULT_LOAD_LIMIT;
    }

    public synchronized void markLoadTime(String key) {
        loadTimes.put(key, System.currentTimeMillis());
    }
}
