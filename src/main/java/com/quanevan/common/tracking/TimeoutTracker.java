/*
 * Records the construction time and reports whether more than the given timeout has passed since,
 * along with an owner and a name.
 */
package com.quanevan.common.tracking;

/**
 * Tracks a request that should finish within a timeout, counted from construction.
 */
public class TimeoutTracker implements TrackingContext {

    private final Object owner;
    private final String name;
    private final long timeoutMs;
    private final long startTime;

    public TimeoutTracker(Object owner, String name, long timeoutMs) {
        this.owner = owner;
        this.name = name;
        this.timeoutMs = timeoutMs;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public Object getOwner() {
        return owner;
    }

    @Override
    public String getName() {
        return name;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isTimedOut() {
        // The comparison is strict: with timeoutMs 5000, 5000 ms elapsed is not timed out and 5001
        // ms is; elapsed time is read from the wall clock.
        return System.currentTimeMillis() - startTime > timeoutMs;
    }
}
