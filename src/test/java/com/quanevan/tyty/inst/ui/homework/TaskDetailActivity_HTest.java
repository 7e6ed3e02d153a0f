/*
 * Opens a student's task screen for one clock-in day from an intent carrying workcell type, title,
 * share id sh1, user id and date, while the stub serves sh1's assignment with a read task and a
 * chatProduction task whose content id is s1. After both titles appear, tapping the read row
 * starts nothing, and tapping the AI row starts the brief introduction carrying scenario id s1.
 * That same intent then builds the introduction, whose task-mode button must start the chat with
 * the same id and a serializable chat parameter.
 */
package com.quanevan.tyty.inst.ui.homework;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.service.social.model.eWorkcellType;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.aisparring.AiChatActivity;
import com.quanevan.tyty.inst.ui.aisparring.BriefIntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import local.backend.BackendStub;

/** A student's tasks of a clock-in day: the AI task opens its introduction in task mode, and from there its chat. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivity_HTest {

    @Test
    public void anAiTaskOpensItsChat() throws Exception {
        // Kept local to the test and stopped once the rows are shown; no later step waits on it.
        BackendStub backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        backend.answer("GET", "/workcell/ShareSetting/sh1/Assignments", "{\"code\":200,\"assignments\":[{\"assignmentId\":\"a1\",\"elements\":["
                + "{\"title\":\"Read Unit 1\",\"task\":{\"id\":\"t1\",\"taskType\":\"read\"}},"
                + "{\"title\":\"At the zoo\",\"task\":{\"id\":\"t2\",\"taskType\":\"chatProduction\",\"contentId\":\"s1\"}}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity_H.class).putExtra("workcellType", eWorkcellType.serial)
                .putExtra("title", "Reading").putExtra("shareId", "sh1").putExtra("userId", "u2").putExtra("date", "2026-12-15");
        TaskDetailActivity_H screen = Robolectric.buildActivity(TaskDetailActivity_H.class, intent).setup().get();
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText appends on every poll, so indices 0 and 1 below assume both titles
        // turn up in the same pass, the read row first.
        waitFor(() -> {
            screen.getWindow().getDecorView().findViewsWithText(rows, "Read Unit 1", View.FIND_VIEWS_WITH_TEXT);
            screen.getWindow().getDecorView().findViewsWithText(rows, "At the zoo", View.FIND_VIEWS_WITH_TEXT);
            return rows.size() >= 2;
        });
        backend.stop();
        rows.get(0).performClick();
        // A read task starts no activity on tap.
        assertNull(shadowOf(screen).getNextStartedActivity());
        rows.get(1).performClick();
        Intent intro = shadowOf(screen).getNextStartedActivity();
        assertEquals(BriefIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("s1", intro.getStringExtra("key_scenario_id"));

        // Built from the started intent so the introduction receives its extras exactly as the
        // task screen sent them.
        BriefIntroductionActivity brief = Robolectric.buildActivity(BriefIntroductionActivity.class, intro).setup().get();
        brief.findViewById(R.id.btn_task_learning_mode).performClick();
        Intent chat = shadowOf(brief).getNextStartedActivity();
        assertEquals(AiChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s1", chat.getStringExtra("key_scenario_id"));
        assertNotNull(chat.getSerializableExtra("ai_chat_parameter"));
    }
}
