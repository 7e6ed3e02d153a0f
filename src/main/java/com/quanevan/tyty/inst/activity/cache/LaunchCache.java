/*
 * Holds one process-wide count, timestamp, key and value, reached through a singleton created
 * lazily with double-checked locking on a volatile field.
 */
package com.quanevan.tyty.inst.activity.cache;

public class LaunchCache {

    public int count;
    public long timestamp;
    public String key;
    public String value;

    private static volatile LaunchCache instance;

    private LaunchCache() {
        timestamp = 0;
    }

    public static LaunchCache getInstance() {
        if (null == instance) {
            synchronized (LaunchCache.class) {
                if (null == instance) {
                    instance = new LaunchCache();
                }
            }
        }
        return instance;
    }


}
