/*
 * Checks that HashUtil carries an object through an Intent by identity. The extra survives copying
 * the Intent, it is found when asked for by a superclass of its own class, and a request for an
 * unrelated class yields null.
 */
package com.quanevan.tyty.common.tools;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.quanevan.service.social.model.course.SLiveOnlineUser;
import com.quanevan.service.user.model.SUser;
import com.quanevan.tyty.common.ui.activitystarter.ScoreParament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashUtilTest {

    @Test
    public void objectPutByTheStarterIsReadBackByTheScreenUnderItsDeclaredClass() {
        // AllTasksActivity.start puts the user it was given (here a subclass of SUser) and
        // onCreate reads it back as SUser.
        SLiveOnlineUser user = new SLiveOnlineUser();
        Intent intent = new Intent();
        HashUtil.putExtra(intent, user);

        // Copying the Intent mirrors one arriving at another screen. assertSame then shows that
        // the very same object comes back.
        Intent received = new Intent(intent);
        assertSame(user, HashUtil.getExtra(received, SUser.class));
        assertSame(user, HashUtil.fromIntent(received, SUser.class));
        assertNull(HashUtil.get(received, ScoreParament.class));
    }
}
