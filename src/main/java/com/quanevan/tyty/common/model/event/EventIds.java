/*
 * Holds the integer ids of group, paper and prize notifications as constants; the private
 * constructor stops instances.
 */
package com.quanevan.tyty.common.model.event;

/**
 * Notification ids posted through NotifyCenter / a subview's notifier; the data is the changed
 * object (an SGroupInfo for the group events).
 */
public final class EventIds {
    /**
     * The ids run from 201 to 205 and each is distinct.
     */
    public static final int GROUP_UPDATED = 201;
    public static final int GROUP_REMOVED = 202;
    public static final int ADD_PAPERS = 203;
    public static final int PRIZE_EXCHANGEABLE_CHANGED = 204;
    public static final int PRIZE_UNEXCHANGEABLE_CHANGED = 205;

    private EventIds() {
    }
}
