/*
 * Checks the related-courses picker for a class. A group that already holds course c1 is opened
 * for editing through startForEdit, and the institution's two courses load from the stub. The test
 * ticks the second course, and the back button must hand back both courses under
 * "related_courses". The institution id is set on AppSession.account, and the stubbed path uses
 * it.
 */
package com.quanevan.tyty.inst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.service.social.model.course.SCourseArgu;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import local.backend.BackendStub;

/** Choose a class's related courses (J12): the class's course starts ticked, a ticked one is added, back hands both over. */
@RunWith(RobolectricTestRunner.class)
public class RelatedCoursesActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void handsBackTheTickedCourses() throws Exception {
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        AppConfig.AppSession.account.instId = "i1";
        backend.answer("GET", "/course/Inst/i1/Courses",
                "{\"code\":200,\"courses\":[{\"id\":\"c1\",\"title\":\"Phonics\"},{\"id\":\"c2\",\"title\":\"Reading\"}]}");
        SCourseArgu related = new SCourseArgu();
        related.id = "c1";
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.setCourses(Collections.singletonList(related));
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // startForEdit only starts an intent on the host. That intent is taken from the shadow and
        // used to build the picker, so the extras are the ones the production call puts in.
        RelatedCoursesActivity.startForEdit(host, group, true, null);
        Intent started = shadowOf(host).getNextStartedActivity();
        RelatedCoursesActivity screen = Robolectric.buildActivity(RelatedCoursesActivity.class, started).setup().get();

        ListView list = (ListView) ((android.view.ViewGroup) screen.findViewById(R.id.rl_container)).getChildAt(0);
        long end = System.currentTimeMillis() + 10000;
        // Polls the looper for up to ten seconds until both course rows are in the list.
        while (list.getCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(backend.last("GET", "/course/Inst/i1/Courses"));
        // This test has no tearDown, so the stub is stopped once the course request has been
        // checked.
        backend.stop();
        // Position 1 is c2. c1 is already ticked because it is among the group's courses.
        list.performItemClick(null, 1, 1);
        screen.findViewById(R.id.iv_courses_back).performClick();

        List<SCourseArgu> picked = (List<SCourseArgu>) shadowOf(screen).getResultIntent().getSerializableExtra("related_courses");
        // Two courses come back: c1, ticked at the start, and c2, which was ticked here and must
        // be in second place.
        assertEquals(2, picked.size());
        assertEquals("c2", picked.get(1).id);
    }
}
