package com.quanevan.tyty.inst.ui.books.solving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.media.model.SSimpleLesson;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerActivityTest {

    @Test
    public void opensTheLessonLinkWithTheUserToken() {
        ServiceUrls.session.user.token = "tk1";
        SSimpleLesson lesson = new SSimpleLesson();
        lesson.lessonId = "L1";
        lesson.linkUrl = "http://h5.example/lesson";
        BVStoryBook book = new BVStoryBook(lesson);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity.class);
        // The book travels through HashUtil.putParameter, as in the office viewer test, so the
        // player reads the lesson from its starting intent.
        HashUtil.putParameter(intent, book.asParameter());
        WebPlayerActivity activity = Robolectric.buildActivity(WebPlayerActivity.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.web_player);
        // The link has no query of its own, so the token is joined with "?".
        assertEquals("http://h5.example/lesson?t=tk1", shadowOf(web).getLastLoadedUrl());
    }
}
