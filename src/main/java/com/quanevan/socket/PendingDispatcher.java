/*
 * Delivers a value to the listener registered for an action key, and holds values that arrive
 * before any listener. Every method locks the same object. A listener fires at most once, because
 * delivery removes the action's entry, and addListener replaces any earlier listener. A held value
 * is not delivered by addListener; it is replayed on the next dispatch of any action.
 */
package com.quanevan.socket;

import com.quanevan.service.utils.LSLogUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

public class PendingDispatcher {

    private final Object lock = new Object();
    private Object monitor = new Object();
    private Hashtable<Object, List<ResponseListener>> listeners = new Hashtable<>();
    private LinkedHashMap<Object, Object> pendingValues = new LinkedHashMap<>();


    /**
     * Held values are replayed in arrival order before the new one; a second held value for the
     * same action replaces the first but keeps its place.
     */
    protected void dispatch(final Object action, final Object value) {
        synchronized (lock) {
            if (pendingValues.size() > 0) {
                // Replays a copy: a value still without a listener is put back by notifyListeners.
                LinkedHashMap<Object, Object> oldValues = new LinkedHashMap<>(pendingValues);
                pendingValues.clear();
                for (Object oldAction : oldValues.keySet()) {
                    notifyListeners(oldAction, oldValues.get(oldAction));
                }
            }
            notifyListeners(action, value);
        }
    }

    private void notifyListeners(Object action, Object value) {
        synchronized (lock) {
            if (listeners.get(action) == null) {
                LSLogUtils.d("%s listener is null", action);
                pendingValues.put(action, value);
                return;
            }
            boolean success = false;
            // Any element of the list, even null, counts as a delivery.
            for (ResponseListener listener : listeners.get(action)) {
                success = true;
                if (listener == null) {
                    continue;
                }
                // The entry is removed before the call, so a listener added from inside onResponse
                // is kept for the next value.
                listeners.remove(action);
                try {
                    listener.onResponse(value);
                } catch (Exception e) {
                    // An exception from onResponse goes to the same listener's onFailure.
                    listener.onFailure(e);
                }
            }
            if (!success) {
                pendingValues.put(action, value);
            }
        }
    }

    /**
     * Clears instead of appending, so only the latest listener for an action is kept.
     */
    public void addListener(Object action, final ResponseListener<?> listener) {
        synchronized (lock) {
            if (listeners.get(action) == null) {
                List<ResponseListener> actionListeners = new ArrayList<>();
                listeners.put(action, actionListeners);
            } else {
                listeners.get(action).clear();
            }
            listeners.get(action).add(listener);
        }
    }
}
