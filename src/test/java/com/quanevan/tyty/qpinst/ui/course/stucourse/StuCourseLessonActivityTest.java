package com.quanevan.tyty.qpinst.ui.course.stucourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Students' course lessons (J14): the summary tab lists the institution's courses with their progress. */
@RunWith(RobolectricTestRunner.class)
public class StuCourseLessonActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.instId = "i1";
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void summaryListsCourseProgress() throws Exception {
        backend.answer("GET", "/course/Inst/i1/ArrangedCourses",
                "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Math\",\"doneNumber\":\"3\",\"number\":\"10\",\"studentNumber\":4}]}");
        StuCourseLessonActivity screen = Robolectric.buildActivity(StuCourseLessonActivity.class).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        assertNotNull(list);
        TeacherCourseActivityTest.waitFor(list);
        assertEquals("Math  3/10", list.getAdapter().getItem(0));
        assertNotNull(backend.last("GET", "/course/Inst/i1/ArrangedCourses"));
    }
}
