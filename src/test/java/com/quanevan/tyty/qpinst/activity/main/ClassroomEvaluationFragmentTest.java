/*
 * Checks the portrait home's evaluation tab. Selecting it loads the remark lectures from the
 * social-service stub into a RecyclerView, and tapping a row starts RemarkPortActivity with that
 * lecture. setUp switches to portrait and points the app-pages and social services at the stub. It
 * also sets a teacher role and clears the custom config and MainDataHelper's cache, so the home
 * page is built from this test's answers.
 */
package com.quanevan.tyty.qpinst.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.course.SLecture;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.tools.MainDataHelper;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.qpinst.ui.course.remark.RemarkPortActivity;

import local.backend.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Portrait home: the Evaluation tab lists the remark lectures; a tap opens the lecture's remark screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomEvaluationFragmentTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        com.quanevan.ScreenMode.setPortrait(true);
        backend = new BackendStub(null).start();
        ServiceUrls.instance.AppPagesBaseUrl = backend.url();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.user.role = com.quanevan.service.social.model.eGroupRole.groupTeacher; // a logged-in teacher
        AppConfig.DisplayConfig.customConfig = null;
        MainDataHelper.clearCache();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void evaluationTabListsLecturesAndOpensTheirRemarks() throws Exception {
        // The empty allPages answer gives the home no page items, so only the remark lectures fill
        // the tested list.
        backend.answer("GET", "/appPages/allPages", "{\"code\":200,\"items\":[]}");
        backend.answer("GET", "/remark/Remarks", "{\"code\":200,\"lectures\":["
                + "{\"id\":7,\"lectureType\":\"offline\",\"courseTitle\":\"Piano\",\"groupName\":\"A\"}]}");
        MainPortActivity home = Robolectric.buildActivity(MainPortActivity.class).setup().get();
        // tabBar children are indexed by the TAB_ constants, so this click selects the evaluation
        // page.
        home.tabBar.getChildAt(MainPortActivity.TAB_EVALUATION).performClick();
        RecyclerView list = home.evaluationPage.findViewById(R.id.recycleView);
        long end = System.currentTimeMillis() + 10000;
        // Each pass also measures the list and lays it out at 800 by 1200 pixels, because
        // RecyclerView adds child views only during layout; the loop stops at the first row or
        // after 10 seconds.
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 800, 1200);
            Thread.sleep(10);
        }
        assertNotNull(backend.requests().toString(), backend.last("GET", "/remark/Remarks"));
        // One lecture in the answer gives exactly one row.
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RemarkPortActivity.class.getName(), started.getComponent().getClassName());
        // Lecture id 7 from the answer must reach the remark screen inside the SLecture serialized
        // under kLecture.
        assertEquals(7, ((SLecture) started.getSerializableExtra("kLecture")).id);
    }
}
