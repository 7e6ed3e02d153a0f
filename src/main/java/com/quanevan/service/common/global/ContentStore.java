/*
 * Keeps two in-memory maps from content id to an Entry whose fields are final, one map for stories
 * and one for shows. Every method locks the same object, so saves and reads from different threads
 * do not interleave.
 */
package com.quanevan.service.common.global;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers the file URL and description of stories and shows the user published; the app may
 * put a persistent store in its place.
 */
public class ContentStore {
    public static class Entry {
        public final String url;
        public final String description;
        public final boolean temporary;

        public Entry(String url, String description, boolean temporary) {
            this.url = url;
            this.description = description;
            this.temporary = temporary;
        }
    }

    private final Map<String, Entry> stories = new HashMap<>();
    private final Map<String, Entry> shows = new HashMap<>();

    public synchronized void saveStory(String contentId, String url, String description, boolean temporary) {
        // A second save under the same id replaces the first.
        stories.put(contentId, new Entry(url, description, temporary));
    }

    public synchronized void saveShow(String contentId, String url, String description) {
        // Shows always store temporary as false.
        shows.put(contentId, new Entry(url, description, false));
    }

    public synchronized Entry getStory(String contentId) {
        // Returns null when no story was saved under that id.
        return stories.get(contentId);
    }

    public synchronized Entry getShow(String contentId) {
        return shows.get(contentId);
    }
}
