package com.quanevan.tyty.inst.ui.opw.ui;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.opener.CourseOpener;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import local.backend.BackendStub;

/** Teach a course (J4): the opener loads its lessons, the teach flow shows them step by step. */
@RunWith(RobolectricTestRunner.class)
public class TeachFlowActivityTest {

    private static ViewGroup bar(TeachFlowActivity flow) {
        return (ViewGroup) ((ViewGroup) flow.findViewById(R.id.lesson_flow_bottom_menu_layout)).getChildAt(0);
    }

    /** The page number, then the first line of the shown step view (its picture url). */
    private static String shown(TeachFlowActivity flow) {
        ViewGroup main = (ViewGroup) ((ViewGroup) flow.findViewById(R.id.teach_flow_container)).getChildAt(0);
        if (main == null || main.getChildCount() == 0) {
            return null;
        }
        return ((TextView) bar(flow).getChildAt(2)).getText() + " "
                + ((TextView) ((ViewGroup) main.getChildAt(0)).getChildAt(0)).getText();
    }

    /** Opens course c1 answering the lessons given, as the course screens do. */
    private static TeachFlowActivity open(String lessons) throws Exception {
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        backend.answer("GET", "/CourseLessons/c1", "{\"code\":200,\"simpleLessons\":[" + lessons
                + ",{\"lessonId\":\"l2\",\"snapshotUrl\":\"http://img/2.png\"}]}");
        BaseActivity course = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CourseOpener.open(course, "c1", null, null, true);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(course).getNextStartedActivity()) != null);
        assertNotNull(backend.last("GET", "/CourseLessons/c1"));
        backend.stop();
        TeachFlowActivity flow = Robolectric.buildActivity(TeachFlowActivity.class, started[0]).setup().get();
        waitFor(() -> shown(flow) != null);
        return flow;
    }

    @Test
    public void opensTheCourseLessonsAndStepsThroughThem() throws Exception {
        TeachFlowActivity flow = open("{\"lessonId\":\"l1\",\"bookTitle\":\"Unit 1\",\"snapshotUrl\":\"http://img/1.png\"}");
        assertEquals("Unit 1", ((TextView) flow.findViewById(R.id.teach_flow_title)).getText().toString());
        assertEquals("1/2 http://img/1.png", shown(flow));
        bar(flow).getChildAt(3).performClick();
        assertEquals("2/2 http://img/2.png", shown(flow));
    }

    /** On a slide step, next turns the board's slides first and leaves the step after the last. */
    @Test
    public void nextTurnsTheSlidesBeforeTheStep() throws Exception {
        TeachFlowActivity flow = open("{\"lessonId\":\"l1\",\"lectureContent\":{\"txTranscodeUrl\":\"http://ppt/1\",\"pages\":3}}");
        bar(flow).getChildAt(3).performClick();
        bar(flow).getChildAt(3).performClick();
        assertEquals("3/4 http://ppt/1", shown(flow));
        bar(flow).getChildAt(3).performClick();
        assertEquals("2/2 http://img/2.png", shown(flow));
    }
}
