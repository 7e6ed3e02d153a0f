/*
 * Receives recording lifecycle events from the speech SDK and writes the request id, start time
 * and recognizing flag straight into the shared SpeechRecognizer fields. When audio saving is on,
 * it also writes the raw samples to a PCM file. onStartRecord must come first: it creates the
 * single-thread executor, opens the PCM stream and registers a PcmRecordTask under the request id.
 * onNextAudioData then queues each chunk and onStopRecord queues the close, so writes and close
 * run in submission order on one thread. SpeechRecognizer later takes that task from taskMap to
 * turn the file into WAV. The other callbacks log progress, some with millisecond timestamps under
 * PerformanceTag.
 */
package com.quanevan.tyty.inst.ui.aisparring.recognition;

import android.util.Log;

import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.ui.aisparring.model.PcmRecordTask;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeRequest;

import java.io.DataOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class RecordStateListener implements AudioRecognizeStateListener {

    /**
     * Owner whose package-private state (requestId, recognizing, recordStartTime, taskMap,
     * saveAudio, handler) this listener reads and writes directly.
     */
    final SpeechRecognizer speechRecognizer;

    /**
     * Created on the first saved recording and reused afterwards; with a single thread, chunk
     * writes and the final close run in the order they were queued.
     */
    ExecutorService saveExecutor;
    /**
     * Stream for the current recording's PCM file, replaced on each onStartRecord while saving is
     * on.
     */
    DataOutputStream pcmStream;
    /**
     * Name of the current PCM file: the current time in milliseconds plus ".pcm"; stays null until
     * a saved recording starts.
     */
    String pcmFileName;

    RecordStateListener(SpeechRecognizer speechRecognizer) {
        this.speechRecognizer = speechRecognizer;
        pcmFileName = null;
    }

    /**
     * Records the start time that stopRecognize uses to reject stops under 2000 ms, and the
     * request id that stopRecognize and startRecognize later pass to the client.
     */
    @Override
    public void onStartRecord(AudioRecognizeRequest request) {
        // Recording is started.The general application update ui can be prompted to start recording
        speechRecognizer.recordStartTime = System.currentTimeMillis();
        speechRecognizer.requestId = request.getRequestId();

        // stopRecognize returns false while this is false, and startRecognize refuses to start
        // while it is true.
        speechRecognizer.recognizing = true;

        LSLogUtils.dTag(speechRecognizer.logTag, "onStartRecord..");
        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        if (speechRecognizer.saveAudio) {
            //To PCM
            if (saveExecutor == null) {
                saveExecutor = Executors.newSingleThreadExecutor();
            }
            // A millisecond timestamp guarantees the name contains a dot, which convertToWav needs
            // when deriving the .wav name, so 123.pcm becomes 123.wav.
            pcmFileName = System.currentTimeMillis() + ".pcm";
            PcmRecordTask task = new PcmRecordTask(AppConfig.DisplayConfig.audioDir, pcmFileName);
            // A request id of 0 counts as unregistered, so no task is stored and onSuccess later
            // reports a null WAV path.
            if (speechRecognizer.requestId != 0) {
                speechRecognizer.taskMap.put(speechRecognizer.requestId, task);
            }
            // Opened on the calling thread, not the executor, so pcmStream is already assigned
            // when this method returns.
            pcmStream = WavCache.creatPmcFileByPath(AppConfig.DisplayConfig.audioDir, pcmFileName);
        }
    }

    @Override
    public void onStopRecord(AudioRecognizeRequest request) {

        LSLogUtils.dTag(speechRecognizer.logTag, "onStopRecord..");
        // Cleared as soon as recording stops, so startRecognize is allowed again even before
        // onSuccess delivers the final result.
        speechRecognizer.recognizing = false;
        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

        if (speechRecognizer.saveAudio) {
            // Queued behind pending chunk writes, so the file closes only after they finish; this
            // relies on onStartRecord having created saveExecutor while saveAudio was true.
            saveExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    WavCache.closeDataOutputStream(pcmStream);
                }
            });
        }

    }

    @Override
    public void onNextAudioData(final short[] data, final int size) {

        //To PCM
        if (speechRecognizer.saveAudio) {
            // data and size are captured by the task, and the single thread appends the chunks in
            // the order they arrived.
            saveExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    WavCache.savePcmData(pcmStream, data, size);
                }
            });
        }

    }

    @Override
    public void onVoiceFlowStartRecognize(final AudioRecognizeRequest request, final int voiceOrder) {

        LSLogUtils.dTag(speechRecognizer.logTag, "onVoiceFlowStartRecognize.. seq = {}", voiceOrder);
        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void onVoiceFlowFinishRecognize(final AudioRecognizeRequest request, final int voiceOrder) {

        Date date = new Date();
        // A millisecond timestamp, together with the matching logs in onVoiceFlowStart and
        // onVoiceFlowFinish, lets per-flow latency be read from the PerformanceTag log.
        String timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(date);
        Log.i("PerformanceTag", String.format("voice flow order = %d, recognize finish in %s", voiceOrder, timeText));
        LSLogUtils.dTag(speechRecognizer.logTag, "onVoiceFlowFinishRecognize.. seq = {}", voiceOrder);

        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void onVoiceFlowStart(final AudioRecognizeRequest request, final int voiceOrder) {

        Date date = new Date();
        String timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(date);
        Log.i("PerformanceTag", String.format("voice flow order = %d, start in %s", voiceOrder, timeText));

        LSLogUtils.dTag(speechRecognizer.logTag, "onVoiceFlowStart.. seq = {}", voiceOrder);

        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void onVoiceFlowFinish(final AudioRecognizeRequest request, final int voiceOrder) {

        Date date = new Date();
        String timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(date);
        Log.i("PerformanceTag", String.format("voice flow order = %d, stop in %s", voiceOrder, timeText));

        LSLogUtils.dTag(speechRecognizer.logTag, "onVoiceFlowFinish.. seq = {}",voiceOrder);

        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Override
    public void onVoiceVolume(final AudioRecognizeRequest request, final int volume) {

        LSLogUtils.dTag(speechRecognizer.logTag, "onVoiceVolume..");

        speechRecognizer.handler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}
