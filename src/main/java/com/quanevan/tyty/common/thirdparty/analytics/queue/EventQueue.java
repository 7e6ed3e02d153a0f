/*
 * Holds queued analytics events and uploads them one at a time. Each enqueue adds an event and
 * calls flush, which starts a drain pass unless the uploading flag shows one is running. Each step
 * waits 2 seconds on a daemon timer, submits the head event as a one-item list, removes it on
 * success and restarts from index 0.
 */
package com.quanevan.tyty.common.thirdparty.analytics.queue;

import com.quanevan.tyty.common.thirdparty.callback.ListSubmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EventQueue {

    private static EventQueue instance;

    // [{"eventId": "", "eventName": "", "eventType": "", "params": {}},]
    private List<QueuedEvent> queue = new ArrayList<>();

    private boolean uploading = false;

    public static EventQueue getInstance() {
        if (instance == null) {
            synchronized (EventQueue.class) {
                if (instance == null) {
                    instance = new EventQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Only the event id and merged properties are kept; the topic is not stored, and the payload
     * must carry an event object.
     */
    public void enqueue(String topic, EventPayload payload) {
        HashMap rawEvent = new HashMap();
        rawEvent.put("eventId", payload.getEventObject().eventId);
        rawEvent.put("params", payload.getProperties());
        add(new QueuedEvent(rawEvent));
    }

    private void add(QueuedEvent event) {
        queue.add(event);
        flush();
    }

    private void flush() {
        if (!uploading && queue.size() > 0) {
            sendFrom(0, new EventPayload.PayloadCallback() {
                @Override
                public void onResult(boolean result) {
                    // Reached with true only when the queue is empty, so uploading goes false and
                    // the follow-up flush finds nothing unless an event arrived meanwhile.
                    uploading = !result;
                    flush();
                }
            });
            // sendFrom only schedules the first step, so this flag is set before the callback can
            // run.
            uploading = true;
        }
    }

    private void sendFrom(final Integer index, final EventPayload.PayloadCallback callback) {
        if (index < queue.size()) {
            final QueuedEvent event = queue.get(index);
            // One daemon timer per step, cancelled once its task has run.
            final Timer timer = new Timer(true);
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    final List<HashMap> array = new ArrayList<>();
                    array.add(event.params);
                    ListSubmitter.submit(array, new ListSubmitter.ResultCallback() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                queue.remove(event);
                            }
                            // Success or failure, the pass continues from the head: after a
                            // removal that is the next event, after a failure the same event
                            // again.
                            sendFrom(0, callback);
                        }
                    });
                }
            };
            timer.schedule(timerTask, 2000);
        } else {
            callback.onResult(true);
        }
    }

}
