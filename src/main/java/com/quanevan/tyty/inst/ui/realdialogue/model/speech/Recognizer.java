/*
 * Wraps one recognition client that records speech, turns it into text and scores it against an
 * expected sentence. start() opens a request and keeps it in the request field, which also serves
 * as the "recording" flag. stop() and cancel() end that request. The client's final callbacks are
 * posted to the main thread, and finish() passes on only those for the request still current. Keys
 * come from the constructor arguments or, where these are null, from the server config. If the
 * client cannot be built, every later call does nothing.
 */
package com.quanevan.tyty.inst.ui.realdialogue.model.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.thirdparty.iflytek.common.EvaluationResult;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.aai.model.type.AudioRecognizeTemplate;
import com.tencent.aai.model.type.EngineModelType;

/**
 * Records the microphone, recognises what was said and scores it against the expected text.
 * The listener hears each result on the main thread: an EvaluationResult when recognition ended,
 * null when it failed. A cancelled recording gives no result.
 */
public class Recognizer {

    public interface RecognizeListener {
        void onResult(EvaluationResult evaluationResult);
    }

    /** Told once the stopped recording has been scored. */
    public interface StopCallback {
        void onStopped();
    }

    /**
     * Bound to the main looper, so finish() and both callbacks run on the main thread whatever
     * thread the client answers on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null when construction fails. start() checks it, and stop() and cancel() reach it only
     * once a request exists.
     */
    private AAIClient client;
    private RecognizeListener listener;
    private StopCallback stopCallback;
    /**
     * The request now running, or null. Its identity tells a current result from one of a
     * cancelled request.
     */
    private AudioRecognizeRequest request;
    /**
     * Set by start() and read when the success callback builds the EvaluationResult. start()
     * refuses to run while a request exists, so the value can't change under a running
     * recognition.
     */
    private String expected;

    /** secretId and secretKey may be null: the speech keys of the app's server config are used. */
    public Recognizer(Context context, String secretId, String secretKey) {
        // Each of the two secrets falls back separately, so a caller may override one and keep the
        // configured other.
        AppConfig.AsrKeys keys = AppConfig.DisplayConfig.serverConfig.asrKeys;
        try {
            // The app id is parsed from text. A non-numeric id throws NumberFormatException, which
            // is caught below.
            client = new AAIClient(context, Integer.parseInt(keys.apppId), 0,
                    secretId != null ? secretId : keys.secretId,
                    secretKey != null ? secretKey : keys.secretKey,
                    new LocalCredentialProvider(secretKey != null ? secretKey : keys.secretKey));
        } catch (ClientException | NumberFormatException e) {
            // After either failure client stays null: start() returns at once and isRecording()
            // stays false.
            e.printStackTrace();
        }
    }

    public void setListener(RecognizeListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        // True from start() until finish() or cancel() clears the request.
        return request != null;
    }

    public void start(String expectedText) {
        // Allows one recording at a time. A second start() while one runs is ignored, not queued,
        // and does not replace the first.
        if (client == null || request != null) {
            return;
        }
        expected = expectedText;
        // Drops a callback left from an earlier stop(), so it can't fire when this new recording
        // ends.
        stopCallback = null;
        // Audio comes from the microphone through AudioRecordDataSource and is recognised with the
        // 16k engine model.
        request = new AudioRecognizeRequest.Builder()
                .pcmAudioDataSource(new AudioRecordDataSource(false))
                .template(new AudioRecognizeTemplate(EngineModelType.EngineModelType16K.getType(), 0))
                .build();
        // The slice and segment callbacks are empty. Only the final text from onSuccess is used
        // for scoring.
        client.startAudioRecognize(request, new AudioRecognizeResultListener() {
            @Override
            public void onSliceSuccess(AudioRecognizeRequest r, AudioRecognizeResult result, int seq) {
            }

            @Override
            public void onSegmentSuccess(AudioRecognizeRequest r, AudioRecognizeResult result, int seq) {
            }

            @Override
            public void onSuccess(AudioRecognizeRequest r, String text) {
                // The request r goes along, so finish() can drop the result if this request was
                // cancelled meanwhile.
                handler.post(() -> finish(r, new EvaluationResult(expected, text)));
            }

            @Override
            public void onFailure(AudioRecognizeRequest r, ClientException clientException,
                                  ServerException serverException, String response) {
                // Failure details are discarded. The listener just receives null.
                handler.post(() -> finish(r, null));
            }
        }, new RecordStates(), null, null);
    }

    /** Ends recording; what was said so far is still recognised and scored. */
    public void stop(StopCallback callback) {
        // Without a running request nothing happens, and the callback is never called.
        if (request != null) {
            stopCallback = callback;
            // The request stays set until the final callback reaches finish(). Until then
            // isRecording() is still true, and the callback fires after the listener.
            client.stopAudioRecognize(request.getRequestId());
        }
    }

    /** Ends recording and drops it without a result. */
    public void cancel() {
        if (request != null) {
            client.cancelAudioRecognize(request.getRequestId());
            // Cleared at once: isRecording() turns false, a new start() is allowed, and any late
            // callback for the cancelled request fails the identity check in finish().
            request = null;
        }
    }

    private void finish(AudioRecognizeRequest finished, EvaluationResult result) {
        // Drops callbacks for a request that was cancelled, or is no longer the current one.
        if (finished != request) {
            return;
        }
        // Cleared before the listener runs, so the listener may call start() again from inside
        // onResult.
        request = null;
        if (listener != null) {
            listener.onResult(result);
        }
        // Not reset here. The next start() clears it before a new recording begins.
        if (stopCallback != null) {
            stopCallback.onStopped();
        }
    }

    /**
     * Hears every recording-state event and ignores all of them. It is passed only because
     * startAudioRecognize takes a state listener.
     */
    private static class RecordStates implements com.tencent.aai.listener.AudioRecognizeStateListener {
        @Override public void onStartRecord(AudioRecognizeRequest request) { }
        @Override public void onStopRecord(AudioRecognizeRequest request) { }
        @Override public void onNextAudioData(short[] data, int size) { }
        @Override public void onVoiceFlowStartRecognize(AudioRecognizeRequest request, int voiceOrder) { }
        @Override public void onVoiceFlowFinishRecognize(AudioRecognizeRequest request, int voiceOrder) { }
        @Override public void onVoiceFlowStart(AudioRecognizeRequest request, int voiceOrder) { }
        @Override public void onVoiceFlowFinish(AudioRecognizeRequest request, int voiceOrder) { }
        @Override public void onVoiceVolume(AudioRecognizeRequest request, int volume) { }
    }
}
