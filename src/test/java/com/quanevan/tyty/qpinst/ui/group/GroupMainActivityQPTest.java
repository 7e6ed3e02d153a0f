/*
 * Drives the class page in Robolectric against a local backend stub. Setup points the social
 * service at the stub, queues a ranking answer and opens the page with a group whose id is g1.
 * Each test then taps a labelled view and checks the activity intent the page starts. The share
 * test waits on the main looper for the chooser, then follows the shared image link through the
 * content resolver. The other three check that the g1 group travels under each target's own extra
 * key, and tearDown stops the stub so the next test starts a new one.
 */
package com.quanevan.tyty.qpinst.ui.group;

import static com.quanevan.tyty.qpinst.ui.group.GroupManageActivityPortTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.group.RelatedCoursesActivity;
import com.quanevan.tyty.inst.ui.group.SelectCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;
import local.test.FileLinks;
import local.test.MainLooper;
import solid.ren.skinlibrary.b.i;

/** The class page (opened from a row of the class list) starts the class's rank share and course jobs. */
@RunWith(RobolectricTestRunner.class)
public class GroupMainActivityQPTest {

    private BackendStub backend;
    private GroupMainActivityQP page;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // The ranking answer is queued before the page is built, so every ranking request finds
        // it, including the rankType=task request the share test looks for.
        backend.answer("GET", "/user/Ranking", "{\"code\":200,\"userStats\":[{\"index\":1,\"task\":{\"done\":\"3\",\"total\":\"4\"},\"user\":{\"nickname\":\"Li Lei\"}}]}");
        SGroupInfo group = new SGroupInfo();
        group.id = "g1";
        group.title = "Class Two";
        // setup() takes the activity through create, start and resume, so its view tree exists
        // before any test searches it for text.
        page = Robolectric.buildActivity(GroupMainActivityQP.class, new Intent().putExtra(GroupMainActivityQP.EXTRA_GROUP_INFO, group)).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Clicks the view showing the label's text and returns the next started intent;
     * getNextStartedActivity also removes it from the shadow's list.
     */
    private Intent tap(int label) {
        findText(page.getWindow().getDecorView(), i.c(label)).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void sharesTheRankAsAnImage() throws Exception {
        // Empties FileProvider's cached folder map so the image link is built against this test's
        // own cache folder, not one kept from an earlier test.
        FileLinks.forgetFolders();
        findText(page.getWindow().getDecorView(), i.c(R.string.button_groups_share)).performClick();
        // The ranking answer comes from a worker thread, so the chooser appears only after the
        // main looper has been idled; peek does not consume the intent, which leaves it for the
        // next line.
        MainLooper.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The started intent is a chooser, and the real send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", shared.getType());
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("/user/Ranking") && r.query.contains("rankType=task")));
        android.net.Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // Without the read grant the receiving app could not open the content link.
        assertTrue((shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (android.database.Cursor file = page.getContentResolver().query(image, null, null, null, null)) {
            // A positive SIZE from the provider shows the image file was actually written, not
            // just linked.
            assertTrue(file.moveToFirst() && file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }

    @Test
    public void picksACourseForTheClass() {
        Intent opened = tap(R.string.title_course_scheduling);
        assertEquals(SelectCourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g1", ((SGroupInfo) opened.getSerializableExtra("kGroupInfo")).id);
    }

    @Test
    public void opensTheRelatedCourses() {
        Intent opened = tap(R.string.title_glkc);
        assertEquals(RelatedCoursesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("g1", ((SGroupInfo) opened.getSerializableExtra("group_info")).id);
    }

    @Test
    public void opensTheClassCourseHub() {
        Intent opened = tap(R.string.title_course_manage);
        // The target is matched only by "Course" in its class name; it must also get fromCourse 3
        // and showMyCourse true.
        assertTrue(opened.getComponent().getClassName().contains("Course"));
        assertEquals("g1", ((SGroupInfo) opened.getSerializableExtra("groupInfo")).id);
        assertEquals(3, opened.getIntExtra("fromCourse", 0));
        assertTrue(opened.getBooleanExtra("showMyCourse", false));
    }
}
