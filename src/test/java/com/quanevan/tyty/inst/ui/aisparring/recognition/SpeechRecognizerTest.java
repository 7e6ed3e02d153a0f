/*
 * Runs the speech recognizer through one spoken turn with AAIClient scripted to return a fixed
 * sentence. It checks that the final-result callback receives that sentence and the path of a .wav
 * file that exists on disk. The audio directory and ASR keys are written into the global AppConfig
 * before the recognizer is constructed. Results arrive only through the callback, so the test
 * polls the main looper until the callback fires or ten seconds pass.
 */
package com.quanevan.tyty.inst.ui.aisparring.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quanevan.tyty.common.app.AppConfig;
import com.tencent.aai.AAIClient;
import com.tencent.aai.model.AudioRecognizeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SpeechRecognizerTest {

    @Test
    public void spokenTurnGivesTheRecognizedTextAndAWavFile() throws Exception {
        // The audio directory is set to a folder under the application's cache directory before
        // the recognizer is built.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio");
        AppConfig.DisplayConfig.audioDir = dir.getAbsolutePath();
        AppConfig.DisplayConfig.serverConfig.asrKeys.secretId = "id";
        AppConfig.DisplayConfig.serverConfig.asrKeys.secretKey = "key";

        SpeechRecognizer recognizer = new SpeechRecognizer(RuntimeEnvironment.getApplication());
        // AtomicReferences let the callback publish its values to the polling loop, which may run
        // on a different thread. The loop uses text as its signal that the turn has ended.
        final AtomicReference<String> text = new AtomicReference<>();
        final AtomicReference<String> wav = new AtomicReference<>();
        recognizer.setCallback(new RecognitionCallback.ResultCallback() {
            @Override
            public void onPartialResult(AudioRecognizeRequest request, String result) {
            }

            @Override
            public void onFinalResult(AudioRecognizeRequest request, String result, String path) {
                text.set(result);
                wav.set(path);
            }

            @Override
            public void onError(AudioRecognizeRequest request, String result) {
                // An error also sets text, prefixed with "error ", so the loop ends early and the
                // equality assertion shows the error message instead of timing out.
                text.set("error " + result);
            }
        });

        AAIClient.setRecognizedText("Nice to meet you");
        // startRecognize must return a non-null value for the turn to have started.
        assertNotNull(recognizer.startRecognize());
        // the test microphone has no data, so the recognition ends by itself
        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for up to ten seconds, idling the main looper so callbacks posted to
        // it can run.
        while (text.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals("Nice to meet you", text.get());
        assertNotNull(wav.get());
        assertTrue(wav.get().endsWith(".wav"));
        // Checks that the reported path both ends in ".wav" and points to a file that was really
        // written.
        assertTrue(new File(wav.get()).exists());
        recognizer.release();
    }
}
