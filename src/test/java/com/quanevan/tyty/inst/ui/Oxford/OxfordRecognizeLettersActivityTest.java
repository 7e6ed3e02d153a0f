/*
 * Runs OxfordRecognizeLettersActivity, launched through its launch method from a plain
 * BaseActivity, against a BackendStub that serves a one-word book for L1 and accepts scores. The
 * word's 300 ms audio plays, and the recorder and recogniser run with the microphone permission
 * granted, storage mounted and a recognised text set. The first test waits until the score POST
 * arrives. A second keeps the microphone silent to hold the recording open, then checks that pause
 * stops it without a score and that resume starts it again; a third checks EvaluationResult scores
 * directly.
 */
package com.quanevan.tyty.inst.ui.Oxford;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanevan.common.UI.activity.BaseActivity;
import com.quanevan.service.common.global.ServiceUrls;
import com.quanevan.tyty.common.thirdparty.iflytek.common.EvaluationResult;
import com.quanevan.tyty.inst.R;
import com.tencent.aai.AAIClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import local.backend.BackendStub;

/** Oxford letters: the word's audio plays, then the child is recorded, scored and the score sent. */
@RunWith(RobolectricTestRunner.class)
public class OxfordRecognizeLettersActivityTest {

    private BackendStub backend;

    @After
    public void tearDown() {
        // Null when open() was never called, as in the scoring test.
        if (backend != null) backend.stop();
    }

    /** Opens the drill of lesson L1 with one word "A" whose audio plays for 300 ms. */
    private ActivityController<OxfordRecognizeLettersActivity> open() throws Exception {
        backend = new BackendStub(null).start();
        ServiceUrls.instance.MediaServiceBaseUrl = backend.url();
        String audio = backend.url() + "/a.mp3";
        backend.answer("GET", "/word/WordBook/L1", "{\"code\":200,\"words\":[{\"word\":\"A\",\"audio\":\"" + audio + "\"}]}");
        backend.answer("POST", "/word/WordBook/Word/Score", "{\"code\":200}");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The recogniser gives back "a." for the word A, and the first test expects a score of 100
        // for it.
        AAIClient.setRecognizedText("a.");

        BaseActivity caller = Robolectric.buildActivity(BaseActivity.class).setup().get();
        OxfordRecognizeLettersActivity.launch(caller, "L1");
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(OxfordRecognizeLettersActivity.class, started).setup();
    }

    @Test
    public void playsTheLetterThenRecordsScoresAndSendsTheScore() throws Exception {
        OxfordRecognizeLettersActivity screen = open().get();
        TextView score = screen.findViewById(R.id.oxford_letter_score_tv);
        // Loops on wall time for up to 15 s, idling 100 ms of looper time and sleeping 20 ms each
        // pass, because the audio, recording and score request don't all finish on the main
        // looper; the first sent score ends the loop.
        for (long end = System.currentTimeMillis() + 15000; backend.last("POST", "/word/WordBook/Word/Score") == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        BackendStub.Recorded sent = backend.last("POST", "/word/WordBook/Word/Score");
        // The message lists every request the backend saw, which shows how far the flow got when
        // no score came.
        assertNotNull(backend.requests().toString(), sent);
        assertTrue(sent.body, sent.body.contains("\"lessonId\":\"L1\"") && sent.body.contains("\"word\":\"A\"")
                && sent.body.contains("\"score\":100"));
        assertEquals("100", score.getText().toString());
    }

    /** Leaving the screen while the child is recorded cancels the recording (no score is sent); coming back records again. */
    @Test
    public void pausingCancelsTheRecordingAndResumingRestartsIt() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                return 0; // the microphone gives nothing yet, so the recording goes on
            }
        });
        ActivityController<OxfordRecognizeLettersActivity> screen = open();
        View play = screen.get().findViewById(R.id.oxford_letter_play_img); // disabled while recording
        // Waits up to 5 s for the play button to go disabled, which shows recording has started.
        for (long end = System.currentTimeMillis() + 5000; play.isEnabled() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse(play.isEnabled());

        screen.pause();
        assertTrue(play.isEnabled());
        // Six seconds of looper time and a short real sleep give any late result time to be
        // posted, yet no score may be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(backend.last("POST", "/word/WordBook/Word/Score"));

        // Resuming disables play again, so a new recording has started.
        screen.resume();
        assertFalse(play.isEnabled());
        screen.pause(); // ends the recording thread
    }

    @Test
    public void scoresHowCloseTheHeardTextIsToTheLetters() {
        // Bb still scores 100 against heard text with other words, spaces and punctuation around b
        // b; cat against cup shares only the c and gets 34; nothing heard gives 0.
        assertEquals(100, new EvaluationResult("Bb", "I said b b!").getScore());
        assertEquals(34, new EvaluationResult("cat", "cup").getScore());
        assertEquals(0, new EvaluationResult("A", "").getScore());
    }
}
