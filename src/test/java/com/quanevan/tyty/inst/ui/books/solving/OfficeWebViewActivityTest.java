/*
 * Builds the office viewer from an intent carrying a one-lesson BVStoryBook. It checks that the
 * web view loads the lesson's officerUrl exactly as given and the title view shows the lesson
 * title. It also checks that a back key press shows a confirmation dialog while the activity keeps
 * running.
 */
package com.quanevan.tyty.inst.ui.books.solving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanevan.service.media.model.SSimpleLesson;
import com.quanevan.tyty.common.model.bookview.book.BVStoryBook;
import com.quanevan.tyty.common.tools.HashUtil;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Office viewer: shows the lesson's office file page and asks before leaving. */
@RunWith(RobolectricTestRunner.class)
public class OfficeWebViewActivityTest {

    @Test
    public void showsTheOfficePageAndAsksBeforeLeaving() {
        SSimpleLesson lesson = new SSimpleLesson();
        lesson.lessonId = "L2";
        lesson.title = "Unit 1 slides";
        lesson.officerUrl = "http://office.example/view?src=u1.pptx";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeWebViewActivity.class);
        // HashUtil.putParameter stores the book's parameter in the intent, which is where the
        // activity reads its lesson from during setup.
        HashUtil.putParameter(intent, new BVStoryBook(lesson).asParameter());
        OfficeWebViewActivity activity = Robolectric.buildActivity(OfficeWebViewActivity.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.web_player);
        assertEquals("http://office.example/view?src=u1.pptx", shadowOf(web).getLastLoadedUrl());
        assertEquals("Unit 1 slides", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        // onKeyDown is called directly with a BACK press, and the main looper is idled so that
        // posted work runs before the latest dialog is read.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // All three parts must hold at once: a dialog exists, it is showing, and the back press
        // did not finish the activity.
        assertTrue(confirm != null && confirm.isShowing() && !activity.isFinishing());
    }
}
