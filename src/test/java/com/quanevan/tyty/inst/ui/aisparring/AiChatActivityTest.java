/*
 * Tests AiChatActivity against a BackendStub that serves scenario s1 and voice evaluations. The
 * screen's root LinearLayout is read by child index: 0 is the message list, 2 the record button
 * and 3 the finish button. The first test feeds two spoken lines through the aai.said property and
 * checks that each turn sends its own text for evaluation and shows it in the list. The second
 * sets one recognised text, finishes the chat, and checks the match record and the task parameter
 * handed back as the result.
 */
package com.quanevan.tyty.inst.ui.aisparring;

import static local.test.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quanevan.service.ai.model.eMatchRecordType;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.model.bookview.AIChatParameter;
import com.quanevan.tyty.common.tools.CommonTools;
import com.tencent.aai.AAIClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import local.backend.BackendStub;

/** A task chat: the AI line shows, the user's spoken line is scored, finishing records it and updates the task. */
@RunWith(RobolectricTestRunner.class)
public class AiChatActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.SocialServiceBaseUrl = backend.url();
        // Points the app's audio directory at a folder in the application's cache directory.
        AppConfig.DisplayConfig.audioDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio").getAbsolutePath();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Cleared so the spoken lines of one test don't reach the next.
        System.clearProperty("aai.said");
    }

    @Test
    public void theWordsARunGivesAreShownAndSentAtEachTurn() throws Exception {
        // Four lines alternate between the AI and mine, so the user speaks twice and the finish
        // button appears only after the second.
        backend.answer("GET", "/AI/Scenario/s1", "{\"code\":200,\"scenario\":{\"id\":\"s1\",\"contents\":["
                + "{\"id\":\"c1\",\"language\":\"Hello!\"},{\"id\":\"c2\",\"mine\":true,\"language\":\"Hi\"},"
                + "{\"id\":\"c3\",\"language\":\"How are you?\"},{\"id\":\"c4\",\"mine\":true,\"language\":\"Fine\"}]}}");
        backend.answer("POST", "/AI/VoiceEvaluation", "{\"code\":200,\"voiceEvaluation\":{\"score\":80}}");
        System.setProperty("aai.said", "Hi there|I am fine");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatActivity.class)
                .putExtra("key_scenario_id", "s1").putExtra("record_type", eMatchRecordType.LearningModel);
        AiChatActivity screen = Robolectric.buildActivity(AiChatActivity.class, intent).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Button record = (Button) root.getChildAt(2);
        Button finish = (Button) root.getChildAt(3);

        waitFor(record::isEnabled);
        record.performClick();
        // Record is enabled again once the first turn's evaluation is done, ready for the second
        // line.
        waitFor(() -> backend.last("POST", "/AI/VoiceEvaluation") != null && record.isEnabled());
        assertTrue(backend.last("POST", "/AI/VoiceEvaluation").body.contains("\"userText\":\"Hi there\""));
        record.performClick();
        waitFor(finish::isShown);
        assertTrue(backend.last("POST", "/AI/VoiceEvaluation").body.contains("\"userText\":\"I am fine\""));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) root.getChildAt(0);
        for (String said : new String[]{"Hi there", "I am fine"}) {
            // Row 1 holds the first user line and the second sits at the end, so each scroll makes
            // the RecyclerView bind that row before its text is searched.
            list.scrollToPosition("Hi there".equals(said) ? 1 : list.getAdapter().getItemCount() - 1);
            java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
            // rows is filled inside the condition, so the search repeats until the bound row shows
            // the text.
            waitFor(() -> {
                root.findViewsWithText(rows, said, android.view.View.FIND_VIEWS_WITH_TEXT);
                return !rows.isEmpty();
            });
            assertTrue(said, !rows.isEmpty());
        }
    }

    @Test
    public void spokenLineIsScoredAndTheFinishedChatIsRecorded() throws Exception {
        backend.answer("GET", "/AI/Scenario/s1", "{\"code\":200,\"scenario\":{\"id\":\"s1\",\"contents\":["
                + "{\"id\":\"c1\",\"language\":\"Hello!\"},{\"id\":\"c2\",\"mine\":true,\"language\":\"Hi there\"}]}}");
        // 86.6 comes back as 87, both in the match record and as the new best score.
        backend.answer("POST", "/AI/VoiceEvaluation", "{\"code\":200,\"voiceEvaluation\":{\"score\":86.6}}");
        backend.answer("POST", "/AI/MatchRecord", "{\"code\":200}");
        AAIClient.setRecognizedText("Hi there");
        AIChatParameter task = new AIChatParameter();
        // A previous best of 50 is below 87, so the returned parameter shows the best replaced,
        // and finishedCount goes to 1.
        task.bestScore = 50;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiChatActivity.class)
                .putExtra("key_scenario_id", "s1").putExtra("record_type", eMatchRecordType.PracticeMode).putExtra("ai_chat_parameter", task);
        AiChatActivity screen = Robolectric.buildActivity(AiChatActivity.class, intent).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Button record = (Button) root.getChildAt(2);
        Button finish = (Button) root.getChildAt(3);

        waitFor(record::isEnabled);
        record.performClick(); // the stand-in recogniser ends by itself with the set text
        waitFor(finish::isShown);
        assertTrue(backend.last("POST", "/AI/VoiceEvaluation").body.contains("\"userText\":\"Hi there\""));

        finish.performClick();
        waitFor(screen::isFinishing);
        assertTrue(backend.last("POST", "/AI/MatchRecord").body.contains("\"score\":87"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The updated task comes back in the result intent.
        AIChatParameter updated = CommonTools.readFromIntent(shadowOf(screen).getResultIntent(), AIChatParameter.class);
        assertEquals(1, updated.finishedCount);
        assertEquals(87, updated.bestScore);
    }
}
