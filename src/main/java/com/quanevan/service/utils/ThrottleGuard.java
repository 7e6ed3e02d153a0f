/*
 * Per-key call throttle whose timestamps live in one static map shared by all callers.
 */
package com.quanevan.service.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 防抖动检测工具类
 *
 */
public class ThrottleGuard {
    private final static int mThrottleDuration = 2000;   // 指定的防抖动时间
    private static Map<String, Long> lastCallTimes = new HashMap<>();

    // 距上次记录的调用不足防抖时间时返回true，否则记录本次时间并返回false
    public static boolean isThrottled(String key) {
        long now = System.currentTimeMillis();
        // Throttled calls don't refresh the stored time: calls at 0, 1500 and 2100 ms return
        // false, true and false.
        if (lastCallTimes.containsKey(key) && now - lastCallTimes.get(key) < mThrottleDuration) {
            return true;
        }
        lastCallTimes.put(key, now);
        return false;
    }
}
