/*
 * Opens a self-made folder's book list through SelfMadeFolderBookActivity.start. It checks that
 * the list loads the folder's papers for the given book type, and that the publish button starts
 * the class picker. setUp points the social service at a local HTTP stub, sets a user token and
 * installs a GroupShareLauncher in the activity registry. tearDown clears the token and stops the
 * stub. The list helpers findList and waitFor come from TeacherCourseActivityTest.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eBookType;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.customView.ColorFiltButton;
import com.quanevan.tyty.inst.activity.launch.GroupShareLauncher;
import com.quanevan.tyty.qpinst.ui.course.TeacherCourseActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import local.backend.BackendStub;

/** A self-made folder (J33): lists the folder's books; publish opens the class picker. */
@RunWith(RobolectricTestRunner.class)
public class SelfMadeFolderBookActivityTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        ServiceUrls.instance.user.token = "T-1";
        AppConfig.activityRegistry.groupShareLauncher = new GroupShareLauncher();
    }

    @After
    public void tearDown() {
        ServiceUrls.instance.user.token = null;
        backend.stop();
    }

    @Test
    public void listsTheBooksAndPublishesTheFolder() throws Exception {
        backend.answer("GET", "/paper/Folder/f1/Papers", "{\"code\":200,\"papers\":[{\"title\":\"Animals\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start records an intent for folder f1 with the book type. The list request must hit the
        // f1 path and carry bookType=book.
        SelfMadeFolderBookActivity.start(home, "f1", eBookType.book, "Spring");
        Activity screen = Robolectric.buildActivity(SelfMadeFolderBookActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = TeacherCourseActivityTest.findList(screen.getWindow().getDecorView());
        TeacherCourseActivityTest.waitFor(list);
        // The adapter's items are the paper titles as plain strings.
        assertEquals("Animals", list.getAdapter().getItem(0));
        assertTrue(backend.last("GET", "/paper/Folder/f1/Papers").query.contains("bookType=book"));

        // The publish button is taken from the private filterButton field by reflection, so
        // renaming that field breaks this test.
        java.lang.reflect.Field field = SelfMadeFolderBookActivity.class.getDeclaredField("filterButton");
        field.setAccessible(true);
        ((ColorFiltButton) field.get(screen)).performClick();
        // The started intent must carry the kSelectClassConfig extra for the class picker.
        assertNotNull(shadowOf(screen).getNextStartedActivity().getSerializableExtra("kSelectClassConfig"));
    }
}
