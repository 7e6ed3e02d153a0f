/*
 * Drives the home course adapter on a real RecyclerView, with its lesson lookup pointed at a local
 * HTTP stub. The test first checks how the constructor limit caps getItemCount, then lays out
 * three of five course rows and taps the second one. That tap makes the adapter ask the media
 * service for the course's story. Once the answer arrives, a web player activity is started. The
 * main looper is pumped while polling, because the request and its answer run outside the test
 * thread.
 */
package com.quanevan.tyty.qpinst.activity.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.social.model.Paper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.books.solving.WebPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import local.backend.BackendStub;

/** Home course list: shows at most its limit (all when the limit is 0); a tapped course plays its story's lesson. */
@RunWith(RobolectricTestRunner.class)
public class CourseItemAdapterTest {

    @Test
    public void limitsTheRowsAndPlaysATappedCourse() throws Exception {
        // ServiceUrls.instance is shared global state, so it must point at the stub before any
        // adapter is made; otherwise the story request would go to the configured media host.
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        // Only m1 gets an answer: the tap on row 1 below must ask for exactly this story, and one
        // lesson with a link is enough to reach the player.
        backend.answer("GET", "/V2/GetStory/m1", "{\"code\":200,\"lessons\":[{\"lessonId\":\"l1\",\"linkUrl\":\"http://h5.example/l1\"}]}");
        List<Paper> papers = new ArrayList<>();
        for (int n = 0; n < 5; n++) {
            Paper paper = new Paper();
            paper.mediaId = "m" + n;
            paper.title = "Course " + n;
            paper.contentType = eContentType.EduBook;
            papers.add(paper);
        }
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // A limit of 0 shows every paper, so all five count here.
        assertEquals(5, new CourseItemAdapter(activity, 0, papers).getItemCount());
        // With a limit of 3 the count stops at 3 of the 5 papers; this four-argument form is the
        // instance that gets tapped.
        CourseItemAdapter adapter = new CourseItemAdapter(activity, 3, papers, true);
        assertEquals(3, adapter.getItemCount());

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // RecyclerView creates no child rows until it is measured and laid out, so without these
        // two calls getChildAt(1) would be null; 800 by 1200 px leaves room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        // Child 1 is built from papers.get(1), whose mediaId is m1, so this tap is what requests
        // /V2/GetStory/m1.
        list.getChildAt(1).findViewById(R.id.container).performClick();
        Intent started = null;
        // Polls for up to 10 s, idling the main looper each round so the answer callback can run
        // and start the activity, then sleeping 10 ms between tries.
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        // The whole request log is the failure message, so a wrong path or method shows what was
        // actually sent.
        assertNotNull(backend.requests().toString(), backend.last("GET", "/V2/GetStory/m1"));
        assertEquals(WebPlayerActivity.class.getName(), started.getComponent().getClassName());
        backend.stop();
    }
}
