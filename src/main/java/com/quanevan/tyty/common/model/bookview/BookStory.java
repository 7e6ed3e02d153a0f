/*
 * A BookViewTask built either from plain story fields or from a homework element. For the element,
 * the story id comes from the task's content id and the cover from its snapshot.
 */
package com.quanevan.tyty.common.model.bookview;

import com.quanevan.tyty.common.model.bookview.task.BookViewTask;
import com.quanevan.tyty.common.model.task.TaskElement;

/**
 * A book's story opened to be played: a lesson of a story (book) given by ids, title and cover,
 * or the lesson a homework task element names (its content is the story, its snapshot the
 * cover). Read back by the player as the BookViewTask it is.
 */
public class BookStory extends BookViewTask {

    public BookStory(String storyId, String lessonId, String title, String coverUrl) {
        super(storyId, lessonId, title, coverUrl);
    }

    public BookStory(TaskElement element) {
        // The task's own title is preferred and the element title is the fallback. element.task
        // must not be null here.
        super(element.task.contentId, element.task.lessonId,
                element.task.title != null ? element.task.title : element.title, element.task.snapShotUrl);
        // Keeps the element so the inherited element field links this story back to its task.
        this.element = element;
    }

}
