/*
 * Sends app events two ways. Numbered events go straight to NotifyCenter.instance, optionally
 * after a delay on the given handler; register, createListener, notifyAction and track are aliases
 * of register and post. Broadcasts keyed by any type object are kept in a per-type listener map
 * here and delivered through the handler. subscribe returns its own removal action, so a caller
 * keeps that Runnable to unsubscribe.
 */
package com.quanevan.tyty.common.app;

import android.os.Handler;

import com.quanevan.common.notify.NotifyCenter;
import com.quanevan.common.notify.NotifyListener;
import com.quanevan.common.notify.Subscription;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus as AppConfig names it (eventBus, eventCenter, messageCenter, homeworkEvent,
 * actionNotifier, notifier, broadcaster, tracker). Numbered events go through the one
 * {@link NotifyCenter}, so screens registered there receive them; broadcasts keyed by a type
 * object (e.g. eBroadcastType) go to the listeners subscribed here. Listeners run on the main
 * thread.
 */
public class EventHub {

    /** A listener of one broadcast type. */
    public interface Listener {
        void onEvent(Object type, Object data);
    }

    /**
     * Copy-on-write lists let sendDelayed iterate while a listener subscribes or unsubscribes,
     * without a concurrent modification error.
     */
    private final Map<Object, List<Listener>> listeners = new ConcurrentHashMap<>();
    private final Handler handler;

    /**
     * All three fields name the same AppConfig.dots object.
     */
    public final AppConfig.Dots dotManager = AppConfig.dots;
    public final AppConfig.Dots dots = AppConfig.dots;
    public final AppConfig.Dots redDots = AppConfig.dots;

    public EventHub(Handler mainHandler) {
        this.handler = mainHandler;
    }

    public Subscription register(int id, NotifyListener listener) {
        return NotifyCenter.instance.register(id, listener);
    }

    public Subscription createListener(int id, NotifyListener listener) {
        return register(id, listener);
    }

    public void post(int id, Object data) {
        NotifyCenter.instance.post(id, data);
    }

    public void post(int id) {
        post(id, null);
    }

    public void postDelayed(int id, Object data, long delayMs) {
        // A delay of zero or less posts at once on the calling thread instead of going through the
        // handler.
        if (delayMs <= 0) {
            post(id, data);
        } else {
            handler.postDelayed(() -> post(id, data), delayMs);
        }
    }

    public void notifyAction(int id) {
        post(id, null);
    }

    public void notifyAction(int id, Object data) {
        post(id, data);
    }

    /** Counts a user action (e.g. 139) as an event without data. */
    public void track(int id) {
        post(id, null);
    }

    /** Adds a listener of a broadcast type; returns a Runnable that removes it again. */
    public Runnable subscribe(Object type, Listener listener) {
        // A type keeps one list; for example, two subscribes for the same type share it and both
        // listeners receive each event.
        List<Listener> list = listeners.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
        final List<Listener> target = list;
        // Removes from the list the listener was added to; a listener added twice is removed once
        // per call.
        return () -> target.remove(listener);
    }

    public void sendDelayed(Object type, Object data, long delayMs) {
        // The list is looked up when the delay ends, so listeners subscribed meanwhile still
        // receive the event; a negative delay is clamped to zero.
        handler.postDelayed(() -> {
            List<Listener> list = listeners.get(type);
            if (list != null) {
                for (Listener l : list) {
                    l.onEvent(type, data);
                }
            }
        }, Math.max(0, delayMs));
    }
}
