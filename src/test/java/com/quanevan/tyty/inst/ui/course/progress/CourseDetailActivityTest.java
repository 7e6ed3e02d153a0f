package com.quanevan.tyty.inst.ui.course.progress;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import local.backend.BackendStub;

/** Course detail (J2): the arranged course, its class title and the leave comment are shown. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.userId = "u1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                collect(((ViewGroup) view).getChildAt(n), out);
            }
        }
    }

    @Test
    public void showsCourseClassAndLeaveComment() throws Exception {
        backend.answer("GET", "/course/ArrangedCourse/c1", "{\"code\":200,\"course\":{\"id\":\"c1\",\"title\":\"Math\","
                + "\"doneNumber\":\"3\",\"number\":\"10\",\"status\":\"doing\",\"group\":{\"id\":\"g1\"}}}");
        backend.answer("GET", "/course/c1/LeaveComment", "{\"code\":200,\"comment\":\"Away on Friday\"}");
        backend.answer("GET", "/group/g1", "{\"code\":200,\"group\":{\"id\":\"g1\",\"title\":\"Class 1\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseId", "c1");
        CourseDetailActivity screen = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        String shown = "";
        long end = System.currentTimeMillis() + 10000;
        while (!(shown.contains("Class 1") && shown.contains("Away on Friday")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            StringBuilder sb = new StringBuilder();
            collect(screen.getWindow().getDecorView(), sb);
            shown = sb.toString();
        }
        assertTrue(shown, shown.contains("Math\n3/10"));
        assertTrue(shown, shown.contains("Class 1"));
        assertTrue(shown, shown.contains("Away on Friday"));
        assertTrue(backend.last("GET", "/course/c1/LeaveComment").query.contains("userId=u1"));
    }
}
