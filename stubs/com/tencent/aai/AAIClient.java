// Stand-in for Tencent speech recognition (com.tencent.aai): AAIClient runs each recognition on a
// worker thread of its own. It opens the request's audio source, reads it until stopped, ended,
// cancelled or silent too long, and calls the listeners in the SDK's order: onStartRecord, voice
// flow start, onNextAudioData / onVoiceVolume while reading, voice flow finish, slice and segment
// results, onStopRecord, onSuccess. Cloud auth and the cloud recogniser are not rebuilt: the text
// a recognition reports is what was handed to setRecognizedText before it ended, else the next of
// the words a run gives in the setting aai.said (empty if neither).
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.listener.AudioRecognizeTimeoutListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.aai.model.type.AudioRecognizeConfiguration;
import com.tencent.aai.model.type.AudioRecognizeTemplate;
import com.tencent.aai.model.type.EngineModelType;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AAIClient {

    private static final int ERROR_PARAMETER = -1;
    private static final int ERROR_RELEASED = -2;
    /** Volume (0-100) from which a chunk counts as voice rather than silence. */
    private static final int VOICE_VOLUME = 40;

    private static final AtomicReference<String> recognizedText = new AtomicReference<>();
    private static String said;
    private static int saidTurn;

    private final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    private volatile boolean released;

    public AAIClient(Context context, int appId, int projectId, String secretId, String secretKey,
                     LocalCredentialProvider credentialProvider) throws ClientException {
        // The ids and keys are neither checked nor kept, and only a null context or credential
        // provider is refused, whereas the SDK's client needs them to sign its cloud requests.
        if (context == null) {
            throw new ClientException(ERROR_PARAMETER, "context is null");
        }
        if (credentialProvider == null) {
            throw new ClientException(ERROR_PARAMETER, "credential provider is null");
        }
    }

    /** The text that the next recognition to end reports (taken by it once). */
    public static void setRecognizedText(String text) {
        recognizedText.set(text);
    }

    /**
     * What the user says in a run: the setting aai.said (system property, else environment
     * variable AAI_SAID), one recognition's words after another separated by "|", starting over
     * after the last. Null when not set.
     */
    private static synchronized String saidInRun() {
        String now = System.getProperty("aai.said", System.getenv("AAI_SAID"));
        if (now == null || now.isEmpty()) {
            return null;
        }
        // A changed setting starts over at its first entry: with "yes|no", three runs report yes,
        // no, yes, and switching to "stop" then gives stop.
        if (!now.equals(said)) {
            said = now;
            saidTurn = 0;
        }
        String[] turns = now.split("\\|");
        return turns[saidTurn++ % turns.length];
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener,
                                    AudioRecognizeTimeoutListener timeoutListener,
                                    AudioRecognizeConfiguration configuration) {
        if (released) {
            resultListener.onFailure(request, new ClientException(ERROR_RELEASED, "client released"), null, null);
            return;
        }
        if (request == null || request.getPcmAudioDataSource() == null) {
            resultListener.onFailure(request, new ClientException(ERROR_PARAMETER, "no audio source"), null, null);
            return;
        }
        Session session = new Session(request, resultListener, stateListener, timeoutListener,
                configuration != null ? configuration : new AudioRecognizeConfiguration.Builder().build());
        sessions.put(request.getRequestId(), session);
        new Thread(session, "AAIClient-" + request.getRequestId()).start();
    }

    /** Stops reading; the recognition then ends normally. False if no such recognition runs. */
    public boolean stopAudioRecognize(int requestId) {
        Session session = sessions.get(requestId);
        if (session == null) {
            return false;
        }
        session.stopRequested = true;
        return true;
    }

    /** Stops reading and drops the recognition without results. False if no such recognition runs. */
    public boolean cancelAudioRecognize(int requestId) {
        Session session = sessions.get(requestId);
        if (session == null) {
            return false;
        }
        session.cancelRequested = true;
        return true;
    }

    public void release() {
        released = true;
        for (Session session : sessions.values()) {
            session.cancelRequested = true;
        }
    }

    private static int sampleRateOf(AudioRecognizeTemplate template) {
        if (template != null) {
            for (EngineModelType type : EngineModelType.values()) {
                if (type.getType().equals(template.getEngineModelType())) {
                    return type.getSampleRate();
                }
            }
        }
        return EngineModelType.EngineModelType16K.getSampleRate();
    }

    /** Loudness of the samples, 0 (silence) to 100 (full scale), from their RMS in decibels. */
    private static int volumeOf(short[] data, int size) {
        double sum = 0;
        for (int k = 0; k < size; k++) {
            sum += (double) data[k] * data[k];
        }
        double rms = Math.sqrt(sum / size);
        double db = 20 * Math.log10(rms + 1);
        return (int) Math.max(0, Math.min(100, Math.round(db * 100 / 90.31)));
    }

    private class Session implements Runnable {
        final AudioRecognizeRequest request;
        final AudioRecognizeResultListener resultListener;
        final AudioRecognizeStateListener stateListener;
        final AudioRecognizeTimeoutListener timeoutListener;
        final AudioRecognizeConfiguration configuration;
        volatile boolean stopRequested;
        volatile boolean cancelRequested;

        Session(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                AudioRecognizeStateListener stateListener, AudioRecognizeTimeoutListener timeoutListener,
                AudioRecognizeConfiguration configuration) {
            this.request = request;
            this.resultListener = resultListener;
            this.stateListener = stateListener;
            this.timeoutListener = timeoutListener;
            this.configuration = configuration;
        }

        @Override
        public void run() {
            PcmAudioDataSource source = request.getPcmAudioDataSource();
            try {
                source.start();
            } catch (ClientException e) {
                sessions.remove(request.getRequestId());
                resultListener.onFailure(request, e, null, null);
                return;
            }
            stateListener.onStartRecord(request);
            stateListener.onVoiceFlowStart(request, 0);
            stateListener.onVoiceFlowStartRecognize(request, 0);

            int sampleRate = sampleRateOf(request.getTemplate());
            short[] buffer = new short[sampleRate / 25];
            long samples = 0;
            long audioMs = 0;
            long lastVolumeMs = -configuration.getMinVolumeCallbackTime();
            long lastVoiceMs = 0;
            boolean heardVoice = false;
            while (!stopRequested && !cancelRequested) {
                int n = source.read(buffer, buffer.length);
                if (n < 0) {
                    break;
                }
                if (n == 0) {
                    Thread.yield();
                    continue;
                }
                short[] chunk = Arrays.copyOf(buffer, n);
                stateListener.onNextAudioData(chunk, n);
                samples += n;
                audioMs = samples * 1000 / sampleRate;
                int volume = volumeOf(chunk, n);
                if (audioMs - lastVolumeMs >= configuration.getMinVolumeCallbackTime()) {
                    stateListener.onVoiceVolume(request, volume);
                    lastVolumeMs = audioMs;
                }
                if (volume >= VOICE_VOLUME) {
                    heardVoice = true;
                    lastVoiceMs = audioMs;
                }
                if (configuration.isSilentDetectTimeOut()
                        && audioMs - lastVoiceMs >= configuration.getAudioFlowSilenceTimeOut()) {
                    if (timeoutListener != null) {
                        if (heardVoice) {
                            timeoutListener.onNextVoiceFlowTimeout(request);
                        } else {
                            timeoutListener.onFirstVoiceFlowTimeout(request);
                        }
                    }
                    break;
                }
            }
            source.stop();

            if (cancelRequested) {
                sessions.remove(request.getRequestId());
                stateListener.onStopRecord(request);
                return;
            }
            stateListener.onVoiceFlowFinish(request, 0);
            String text = recognizedText.getAndSet(null);
            if (text == null) {
                text = saidInRun();
            }
            if (text == null) {
                text = "";
            }
            if (!text.isEmpty()) {
                // The whole text is reported once, as slice 0 and segment 0 carrying the full
                // audio length, where the SDK streams partial slices while it recognises.
                AudioRecognizeResult result = new AudioRecognizeResult(text, UUID.randomUUID().toString(), 0, audioMs);
                resultListener.onSliceSuccess(request, result, 0);
                stateListener.onVoiceFlowFinishRecognize(request, 0);
                resultListener.onSegmentSuccess(request, result, 0);
            } else {
                stateListener.onVoiceFlowFinishRecognize(request, 0);
            }
            stateListener.onStopRecord(request);
            sessions.remove(request.getRequestId());
            resultListener.onSuccess(request, text);
        }
    }
}
