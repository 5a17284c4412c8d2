/*
 * Limits for KeyValueCache: maxCount is the size at which a put trims first, and trimCount is how
 * many entries are then removed. Both start at 0, which makes every put trim.
 */
package com.elrara.libs.cache;

public class CacheConfig {

    private int maxCount;
    private int trimCount;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getTrimCount() {
        return trimCount;
    }

    public void setTrimCount(int trimCount) {
        this.trimCount = trimCount;
    }
}
