/*
 * Checks class creation. Opening the class page without a group starts EditClassActivityPort, an
 * empty name is refused with a toast and no request, and a named class is posted to /group. The
 * screen then finishes with result code 100 and the returned group. The camera test checks that
 * the photo target passed to the camera is a content URI with write permission granted. A fresh
 * BackendStub serves each test through the social base URL.
 */
package com.quanevan.tyty.qpinst.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.inst.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import local.backend.BackendStub;
import local.test.FileLinks;
import solid.ren.skinlibrary.b.i;

/** Class main page without a class → create-class screen → createGroup → the new class is shown. */
@RunWith(RobolectricTestRunner.class)
public class EditClassActivityPortTest {

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void createsAClassAndRefusesAnEmptyName() throws Exception {
        // With no EXTRA_GROUP_INFO the class page immediately starts the create-class screen.
        GroupMainActivityQP main = Robolectric.buildActivity(GroupMainActivityQP.class).setup().get();
        android.content.Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(EditClassActivityPort.class.getName(), opened.getComponent().getClassName());

        EditClassActivityPort screen = Robolectric.buildActivity(EditClassActivityPort.class, opened).setup().get();
        screen.findViewById(R.id.add_btn).performClick();
        // The empty-name toast must equal the i.c text for description_qsrbjmc.
        assertEquals(i.c(R.string.description_qsrbjmc), ShadowToast.getTextOfLatestToast());
        // No /group request may be sent for an empty name.
        assertNull(backend.last("POST", "/group"));

        backend.answer("POST", "/group", "{\"code\":200,\"group\":{\"id\":\"g1\",\"title\":\"ClassOne\"}}");
        ((EditText) screen.findViewById(R.id.category_title)).setText("ClassOne");
        screen.findViewById(R.id.add_btn).performClick();

        // Polls for up to 10 s, since the screen finishes only after the stub's answer is handled.
        long end = System.currentTimeMillis() + 10000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("screen not closed", screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
        // The created group comes back in the same extra the class page reads.
        SGroupInfo group = (SGroupInfo) shadowOf(screen).getResultIntent().getSerializableExtra(GroupMainActivityQP.EXTRA_GROUP_INFO);
        assertNotNull(group);
        assertEquals("g1", group.id);
        BackendStub.Recorded request = backend.last("POST", "/group");
        // The name may be sent in the query or in the body; either passes.
        assertTrue(request.toString(), (request.query + request.body).contains("ClassOne"));
    }

    @Test
    public void cameraWritesItsPhotoThroughAContentLink() throws Exception {
        FileLinks.forgetFolders();
        EditClassActivityPort screen = Robolectric.buildActivity(EditClassActivityPort.class).setup().get();
        screen.findViewById(R.id.btn_add_icon).performClick();
        // Item 0 of the icon dialog starts the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        android.content.Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content URI rather than a file URI.
        assertEquals("content", output.getScheme());
        // The write grant lets the camera write into that URI.
        assertTrue((camera.getFlags() & android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }
}
