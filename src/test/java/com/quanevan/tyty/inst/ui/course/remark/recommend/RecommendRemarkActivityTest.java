/*
 * Drives two remark-picking screens against a local backend stub. Each test registers a canned
 * JSON answer, builds the activity, waits for its list to fill through the shared list helpers,
 * taps the first row and checks what the screen hands back. The recommended-remark test reads the
 * "content" extra of the result intent. The template test reads the pick back through RemarkSetup
 * instead. setUp and tearDown share one stub, the base URL, a token and the institution id that
 * both screens read.
 */
package com.quanevan.tyty.inst.ui.course.remark.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.course.remark.RemarkSetup;
import com.quanevan.tyty.inst.ui.course.remark.template.SelectRemarkTemplateActivity;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** Remark templates and recommended remarks (J6): a picked remark or template goes back to the remark. */
@RunWith(RobolectricTestRunner.class)
public class RecommendRemarkActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The stub is started before url() is read, so every request the screen makes goes to it.
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.AppSession.user.instId = "i1";
    }

    @After
    public void tearDown() {
        // ServiceUrls.instance is static and outlives the test, so the token is cleared here
        // rather than left for the next test in the same run.
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void returnsThePickedRecommendedRemark() throws Exception {
        backend.answer("GET", "/remark/RecommendRemarks",
                "{\"code\":200,\"remarkCategorys\":[{\"categoryName\":\"Praise\",\"remarkList\":[{\"content\":\"Well+done\"}]}]}");
        RecommendRemarkActivity screen = Robolectric.buildActivity(RecommendRemarkActivity.class).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        // The canned content is "Well+done", but the row must read "Praise: Well done". So the
        // screen is expected to show a "+" as a space and to join category and content with ": ".
        assertEquals("Praise: Well done", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertTrue(screen.isFinishing());
        assertEquals("Well done", shadowOf(screen).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void aPickedTemplateBecomesTheRemarksTemplate() throws Exception {
        // RemarkSetup is initialised before the screen is built, because the template pick is read
        // back through RemarkSetup.getTemplateId() rather than from a result intent.
        RemarkSetup.init();
        backend.answer("GET", "/remark/Inst/i1/Templates", "{\"code\":200,\"templates\":[{\"templateId\":\"t7\",\"title\":\"Reading\"}]}");
        SelectRemarkTemplateActivity screen = Robolectric.buildActivity(SelectRemarkTemplateActivity.class).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        list.performItemClick(null, 0, 0);
        assertEquals("t7", RemarkSetup.getTemplateId());
        assertTrue(screen.isFinishing());
    }
}
