/*
 * Checks that ThrottleGuard lets the first call for a key through, throttles an immediate repeat
 * of it, and tracks each key separately.
 */
package com.quanevan.service.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ThrottleGuardTest {

    @Test
    public void secondCallWithinTheWindowIsThrottledPerKey() {
        assertFalse(ThrottleGuard.isThrottled("submit"));
        assertTrue(ThrottleGuard.isThrottled("submit"));
        assertFalse(ThrottleGuard.isThrottled("refresh"));
    }
}
