/*
 * Routes in-app messages by integer id. register() stores a Subscription; post() hands data to
 * every subscription with a matching id, always on the main thread. This object's lock guards the
 * subscription list, and listener callbacks run outside that lock.
 */
package com.quanevan.common.notify;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app notification hub: listeners register for a message id, post() delivers the data to
 * every listener of that id on the main thread.
 */
public class NotifyCenter {

    public static final NotifyCenter instance = new NotifyCenter();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registering the same listener twice creates two subscriptions, so it gets two deliveries per
     * post.
     */
    public synchronized Subscription register(int messageId, NotifyListener listener) {
        Subscription s = new Subscription(this, messageId, listener);
        subscriptions.add(s);
        return s;
    }

    synchronized void unregister(Subscription subscription) {
        subscriptions.remove(subscription);
    }

    public void post(final int messageId, final Object data) {
        // On the main thread delivery is immediate and synchronous; from any other thread it is
        // queued and post returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(messageId, data);
        } else {
            mainHandler.post(() -> deliver(messageId, data));
        }
    }

    /**
     * Delivers to a copy of the list, so listeners may unsubscribe while being notified.
     */
    private void deliver(int messageId, Object data) {
        // An id with no subscribers yields an empty copy, and no listener is called.
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.messageId == messageId) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            s.listener.onNotifyMessage(messageId, data);
        }
    }
}
