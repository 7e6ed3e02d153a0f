/*
 * Chapter list that adds one left-side button per loaded chapter, labelled with the chapter title
 * and paired with a ChapterLessonsSubview for the target id and that chapter's id.
 */
package com.quanevan.tyty.inst.ui.mine;

import android.os.Bundle;

import com.quanevan.service.media.model.SChapter;

import java.util.List;

public class HelpLessonsActivity extends LessonListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onChaptersLoaded(List<SChapter> chapters) {
        for (SChapter chapter : chapters) {
            addSubview(buttonsContainer.addButton(getBaseActivity()), chapter.title, new ChapterLessonsSubview(getBaseActivity(), targetId, chapter.chapterId));
        }
    }

}
