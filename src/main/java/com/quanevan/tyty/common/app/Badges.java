package com.quanevan.tyty.common.app;

import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unread counts of chats and groups, shown after a title as " (n)" or " \u25CF". The title text
 * before the first badge is remembered per view so reset() can restore it.
 */
public class Badges {

    private final Map<TextView, String> baseTexts = new WeakHashMap<>();
    private final Map<TextView, Integer> shownCounts = new WeakHashMap<>();

    public class Counts {
        private final Map<String, Integer> counts = new ConcurrentHashMap<>();

        public void setCount(String id, int count) {
            if (id != null) {
                counts.put(id, count);
            }
        }

        public int getCount(String id) {
            Integer n = id == null ? null : counts.get(id);
            return n == null ? 0 : n;
        }

        public void show(TextView view, String id, boolean showNumber) {
            show(view, id, showNumber, false);
        }

        /** merge: add to a badge already shown on the view instead of replacing it. */
        public void show(TextView view, String id, boolean showNumber, boolean merge) {
            int n = getCount(id);
            if (view == null || n <= 0) {
                return;
            }
            String base = baseTexts.get(view);
            if (base == null) {
                base = view.getText().toString();
                baseTexts.put(view, base);
            }
            Integer shown = shownCounts.get(view);
            int total = (merge && shown != null ? shown : 0) + n;
            shownCounts.put(view, total);
            view.setText(base + (showNumber ? " (" + total + ")" : " \u25CF"));
        }
    }

    public final Counts chatBadges = new Counts();
    public final Counts groupBadges = new Counts();

    public void reset(TextView view) {
        if (view == null) {
            return;
        }
        String base = baseTexts.remove(view);
        shownCounts.remove(view);
        if (base != null) {
            view.setText(base);
        }
    }
}
