/*
 * Robolectric tests of BaseSubview together with BaseActivity. The first test drives a real
 * BaseActivity through its lifecycle with a recording subview attached. It checks that the
 * subview's hooks follow the host in order, that the subview is detached on destroy, and that its
 * notification subscription stops delivering after destroy. The second test checks that
 * startForResult routes an activity result to the callback registered with the request.
 */
package com.quanevan.common.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.common.notify.NotifyCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSubviewTest {

    /**
     * Logs each lifecycle hook into events in call order, so one list assertion checks both which
     * hooks ran and their order.
     */
    static class RecordingSubview extends BaseSubview {
        final List<String> events = new ArrayList<>();

        RecordingSubview(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected View createView(LayoutInflater inflater) {
            // A bare FrameLayout is enough, since the test observes only lifecycle calls.
            return new FrameLayout(getContext());
        }

        @Override
        protected void onInitView() { events.add("init"); }

        @Override
        protected void onResume() { events.add("resume"); }

        @Override
        protected void onPause() { events.add("pause"); }

        @Override
        protected void onDestroy() { events.add("destroy"); }
    }

    @Test
    public void subviewFollowsTheHostActivitysLifecycle() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        RecordingSubview subview = new RecordingSubview(activity);
        List<Object> received = new ArrayList<>();
        // Subscribed before attachTo, so the subscription has to outlive attaching and be removed
        // only when the subview is destroyed.
        subview.subscribeNotification(7001, (id, data) -> received.add(data));

        subview.attachTo(container);
        assertTrue(subview.isAttached());
        // Expected trace: attachTo on the already resumed activity gives init and resume, this
        // line adds pause and resume, and the teardown below adds pause and destroy, since stop
        // has no hook of its own.
        controller.pause().resume();
        NotifyCenter.instance.post(7001, "before");
        // Notifications arrive through the main looper, so it is idled to let the "before" post be
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        NotifyCenter.instance.post(7001, "after");
        // Idling again after destroy and then expecting only "before" shows that the subscription
        // was dropped along with the subview.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("init", "resume", "pause", "resume", "pause", "destroy"), subview.events);
        assertFalse(subview.isAttached());
        assertEquals(List.of("before"), received);
    }

    @Test
    public void startForResultHandsTheResultToItsCallback() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Intent request = new Intent(activity, Activity.class);
        Intent data = new Intent().putExtra("picked", 3);
        int[] code = {0};
        Intent[] got = {null};

        // The callback is stored with the request; receiveResult below matches the pending request
        // by that same intent.
        activity.startForResult(request, (resultCode, intent) -> {
            code[0] = resultCode;
            got[0] = intent;
        });
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);

        assertEquals(Activity.RESULT_OK, code[0]);
        // assertSame rather than assertEquals: the very Intent object passed back must reach the
        // callback.
        assertSame(data, got[0]);
    }
}
