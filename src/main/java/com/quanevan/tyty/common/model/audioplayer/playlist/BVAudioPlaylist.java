/*
 * Adapts a BookViewSource into a playlist: titles and lesson ids come straight from the source's
 * items, while audio urls come from lessons fetched per lesson id. setSource triggers a fetch for
 * every id not cached yet. Each answered fetch stores its lessons and fires notifyChanged, so the
 * player redraws as urls arrive. Lessons persist in the map across later setSource calls.
 */
package com.quanevan.tyty.common.model.audioplayer.playlist;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.CourseService;
import com.quanevan.service.common.ResponseChecker2;
import com.quanevan.service.media.model.SLesson;
import com.quanevan.service.media.model.StoryInfoResponse;
import com.quanevan.tyty.common.model.audioplayer.core.AudioPlaylist;
import com.quanevan.tyty.common.model.bookview.BookViewSource;
import com.quanevan.tyty.common.model.bookview.IBookViewItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The playlist of a book view source: one track per item, titled like the item. The audio of an
 * item is its lesson's, which the media service gives per lesson id; the player is told when they
 * have arrived.
 */
public class BVAudioPlaylist extends AudioPlaylist {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final BaseActivity activity;
    private final OnItemSelectedListener listener;
    /**
     * Keyed by lesson id and never cleared. A response may add several entries, and an entry may
     * also sit under the requested id when the story answered with other ids.
     */
    private final Map<String, SLesson> lessons = new HashMap<>();
    private BookViewSource source;

    public BVAudioPlaylist(BaseActivity activity, OnItemSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setSource(BookViewSource source) {
        this.source = source;
        // Notify before fetching so the player lists the new titles at once. Their audio urls read
        // null until the matching lesson arrives.
        notifyChanged();
        for (int n = 0; n < getCount(); n++) {
            String lessonId = getLessonId(n);
            // Items with no lesson id are never fetched. Ids already answered are skipped, so
            // lessons delivered for an earlier source are reused.
            if (lessonId != null && !lessons.containsKey(lessonId)) {
                loadLesson(lessonId);
            }
        }
    }

    private void loadLesson(String lessonId) {
        CourseService.mediaService.getStory(lessonId, null, (StoryInfoResponse response, Exception e) -> {
            // On a failed check or a response without lessons nothing is stored and no
            // notification fires. The item keeps a null audio url.
            if (!ResponseChecker2.check(activity, response, e, null, false, false) || response.lessons == null) {
                return;
            }
            // Every lesson of the response is stored, not only the one asked for. A later
            // setSource then finds those ids present and skips their requests.
            for (SLesson lesson : response.lessons) {
                lessons.put(lesson.lessonId, lesson);
            }
            // A story answered for the lesson id with other lesson ids plays its first lesson.
            if (!lessons.containsKey(lessonId) && response.getFirstLesson() != null) {
                lessons.put(lessonId, response.getFirstLesson());
            }
            // Fires for every answered request, so a source of n uncached lessons can notify up to
            // n + 1 times counting the one in setSource.
            notifyChanged();
        });
    }

    private IBookViewItem itemAt(int position) {
        // Null both before setSource and whenever the source itself returns null for a position.
        return source == null ? null : source.getItem(position);
    }

    @Override
    public int getCount() {
        return source == null ? 0 : source.getCount();
    }

    @Override
    public String getAudioUrl(int position) {
        // Null until the lesson for this position's id has been received.
        SLesson lesson = lessons.get(getLessonId(position));
        return lesson == null ? null : lesson.audioUrl;
    }

    @Override
    public String getTitle(int position) {
        IBookViewItem item = itemAt(position);
        return item == null ? null : item.getTitle();
    }

    @Override
    public String getLessonId(int position) {
        IBookViewItem item = itemAt(position);
        return item == null ? null : item.getLessonId();
    }

    @Override
    public void onItemSelected(int position) {
        // The listener is optional; with none, the player's selection is simply not reported.
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
