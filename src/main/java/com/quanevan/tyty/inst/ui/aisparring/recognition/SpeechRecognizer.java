/*
 * Records microphone audio through the speech SDK client, streams it for recognition and reports
 * text to a single ResultCallback through the handler taken from AppContext. startRecognize builds
 * the request and configuration and starts the client on a new thread. RecordStateListener then
 * sets recognizing, requestId and recordStartTime and saves the PCM file. The result listener
 * keeps text per sequence number and joins it into the running transcript on every slice or
 * segment. On success it converts the saved PCM to WAV on a single-thread executor before
 * delivering the final text with its path. stopRecognize acts only while recognizing and at least
 * 2000 ms after recording began.
 */
package com.quanevan.tyty.inst.ui.aisparring.recognition;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quanevan.common.Utils.ToastUtils;
import com.quanevan.common.app.AppContext;
import com.quanevan.service.utils.LSLogUtils;
import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.inst.R;
import com.quanevan.tyty.inst.ui.aisparring.model.PcmRecordTask;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.audio.utils.PcmToWav;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.listener.AudioRecognizeTimeoutListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.aai.model.type.AudioRecognizeConfiguration;
import com.tencent.aai.model.type.AudioRecognizeTemplate;
import com.tencent.aai.model.type.EngineModelType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import solid.ren.skinlibrary.b.i;

/**
 * 录音识别
 */
public class SpeechRecognizer implements RecognitionCallback {

    String logTag = SpeechRecognizer.class.getName();

    private final String performanceTag = "PerformanceTag";
    /**
     * Runs PCM-to-WAV conversion off the SDK callback thread, one conversion at a time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    AudioRecognizeResultListener resultListener;
    AudioRecognizeStateListener stateListener;
    AudioRecognizeTimeoutListener timeoutListener;

    final int mode = 0;
    final String secretId = AppConfig.DisplayConfig.serverConfig.asrKeys.secretId;
    final String secretKey = AppConfig.DisplayConfig.serverConfig.asrKeys.secretKey;
    /**
     * Parsed when the instance is created, so a non-numeric configured value makes the constructor
     * throw NumberFormatException.
     */
    int appId = Integer.parseInt(AppConfig.DisplayConfig.serverConfig.asrKeys.apppId);

    /**
     * Text per sequence number, keyed as a string; LinkedHashMap keeps first-insertion order, so a
     * later result for the same seq replaces the text in its original position.
     */
    LinkedHashMap<String, String> recognizedTexts = new LinkedHashMap<>();
    /**
     * PCM tasks keyed by request id; RecordStateListener adds them when recording starts and
     * onSuccess removes them.
     */
    LinkedHashMap<Integer, PcmRecordTask> taskMap = new LinkedHashMap<>();

    Context context;
    Handler handler;
    private LocalCredentialProvider credentialProvider;
    /**
     * Set by RecordStateListener when recording starts; 0 before the first recording.
     */
    int requestId = 0;
    /**
     * Written by RecordStateListener on start and stop; gates both startRecognize and
     * stopRecognize.
     */
    boolean recognizing = false;
    /**
     * May stay null; every delivery checks for null before calling it.
     */
    RecognitionCallback.ResultCallback callback;
    AAIClient aaiClient;

    public SpeechRecognizer(Context context) {
        handler = AppContext.instance.mainHandler;
        saveAudio = true;
        this.context = context;
        // context and handler must be assigned before this call, because initClient passes context
        // to the AAIClient constructor and builds the listeners that post to handler.
        initClient();
    }

    /**
     * Although declared after the constructor, this is initialized before the constructor body
     * runs, because Java runs field initializers first.
     */
    boolean saveAudio = true;

    public void setCallback(RecognitionCallback.ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Audio initial functions
     * 1.Create credential provider
     * 2.Limit the amount of concurrency
     * 3.Create listeners
     * 4.Instance AAIClient
     */
    private void initClient() {
        //create credential provider
        credentialProvider = new LocalCredentialProvider(secretKey);

        //limit the amount of concurrency
        ClientConfiguration.setMaxAudioRecognizeConcurrentNumber(1);
        // Caps concurrent recognitions and concurrent slice requests at 1; both are set through
        // static methods, not on this instance.
        ClientConfiguration.setMaxRecognizeSliceConcurrentNumber(1);

        //create listeners
        resultListener = new AudioRecognizeResultListener() {
            /**
             * Identify the results of each slice back,Voice incremental interface return each paragraph speech pause back each sentence recognition results
             * During the speech identification process, the client will communicate with background several times to identify the current speech.
             * Onsegment success only shows the result of the last time after each entire speech is identified
             *
             * 每一句话结束后firstResultPending=true
             */
            boolean firstResultPending = true;

            @Override
            public void onSliceSuccess(final AudioRecognizeRequest request, final AudioRecognizeResult result, final int seq) {

                // Logs the arrival time of only the first non-empty slice of each sentence;
                // onSegmentSuccess sets the flag back.
                if (firstResultPending && !TextUtils.isEmpty(result.getText())) {
                    firstResultPending = false;
                    Date date = new Date();
                    String timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(date);
                    LSLogUtils.dTag(performanceTag, String.format("voice flow order = %d, receive first response in %s, result is = %s",  seq, timeText, result.getText()));
                }

                LSLogUtils.dTag(logTag, "分片on slice success..");
                LSLogUtils.dTag(logTag, "分片slice seq = {}, voiceid = {}, result = {},startTime = {},endTime = {}", seq, result.getVoiceId(),
                        result.getText(),result.getStartTime(),result.getEndTime());

                // A later result with the same seq overwrites the earlier one: put("0","he"),
                // put("0","hello"), put("1","wor") joins to "hello\r\nwor\r\n".
                recognizedTexts.put(String.valueOf(seq),result.getText());
                String msg = joinResults(recognizedTexts);

                LSLogUtils.dTag(logTag, "分片slice msg=" + msg);
                // The callback gets the whole transcript so far, not just this slice, computed on
                // the SDK thread and delivered through the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback!=null){
                            callback.onPartialResult(request,msg);
                        }
                    }
                });

            }

            /**
             * Returns the results of the current whole identification
             */
            @Override
            public void onSegmentSuccess(final AudioRecognizeRequest request, final AudioRecognizeResult result, final int seq) {
                firstResultPending = true;

                LSLogUtils.dTag(logTag, "语音流on segment success");
                LSLogUtils.dTag(logTag, "语音流segment seq = {}, voiceid = {}, result = {},startTime = {},endTime = {}", seq, result.getVoiceId(),
                        result.getText(),result.getStartTime(),result.getEndTime());

                // The segment text replaces any slice text stored under the same seq, so the
                // transcript keeps the completed sentence.
                recognizedTexts.put(String.valueOf(seq),result.getText());
                String msg = joinResults(recognizedTexts);

                LSLogUtils.dTag(logTag, "语音流segment msg=" + msg);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback!=null){
                            callback.onPartialResult(request,msg);
                        }
                    }
                });

            }

            /**
             * Session identification complete
             */
            @Override
            public void onSuccess(final AudioRecognizeRequest request, final String text) {

                // With saving on, the final callback waits for WAV conversion on the executor;
                // otherwise it is posted at once with a null path.
                if(saveAudio){
                    //to wav file
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            //wav file
                            PcmRecordTask task = taskMap.remove(request.getRequestId());
                            // No task when the recording was never registered (request id 0).
                            final String wavPath = task != null && convertToWav(task) ? task.wavPath : null;

                            // Posted through the same handler as the partial results; wavPath is
                            // null when no task was found or conversion failed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback!=null){
                                        callback.onFinalResult(request,text, wavPath);
                                    }
                                }
                            });
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callback!=null){
                                callback.onFinalResult(request,text,null);
                            }
                        }
                    });
                }

                LSLogUtils.dTag(logTag, "识别结束, onSuccess..");
                LSLogUtils.dTag(logTag, "识别结束, result = {}", text);

            }

            @Override
            public void onFailure(final AudioRecognizeRequest request, final ClientException clientException, final ServerException serverException, final String response) {

                // response, clientException and serverException may each be null, so each is
                // logged only when present; the callback receives response unchanged, possibly
                // null.
                if (response != null) {
                    LSLogUtils.dTag(logTag, "onFailure response.. :"+response);
                }
                if (clientException != null) {
                    LSLogUtils.dTag(logTag, "onFailure..:" + clientException.toString());
                }
                if (serverException != null) {
                    LSLogUtils.dTag(logTag, "onFailure..:" + serverException.toString());
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (callback != null) {
                            callback.onError(request, response);
                        }
                        if (clientException != null) {
                            LSLogUtils.dTag(logTag, "识别状态：失败,  " + clientException.toString());
                        }
                    }
                });

            }

        };

        // The listener reads handler and taskMap from this instance, which the constructor and
        // field initializers have already set at this point.
        stateListener = new RecordStateListener(this);

        timeoutListener = new AudioRecognizeTimeoutListener() {
            @Override
            public void onFirstVoiceFlowTimeout(final AudioRecognizeRequest request) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onNextVoiceFlowTimeout(final AudioRecognizeRequest request) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };

        // If construction throws, the exception is only logged and aaiClient stays null;
        // stopRecognize and release skip the client in that case.
        if (aaiClient == null) {
            try {
                aaiClient = new AAIClient(context, appId, 0, secretId, secretKey, credentialProvider);
            } catch (ClientException clientException) {
                clientException.printStackTrace();
                LSLogUtils.dTag(logTag, clientException.toString());
            }
        }

    }

    /**
     * Walks the map in its iteration order; an empty map yields an empty string.
     */
    private String joinResults(Map<String, String> resultsMap) {
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = resultsMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Each value is followed by "\r\n"; a null value is appended as the text null by
            // string concatenation.
            buffer.append((String)entry.getValue() + "\r\n");
        }
        return buffer.toString();
    }

    /**
     * Start for phonetic recognition
     */
    public AudioRecognizeRequest startRecognize() {

        // Refuses a new session while the previous recording is still running and returns null to
        // show that nothing started.
        if (recognizing) {
            Toast.makeText(context, "请先停止上一次识别", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (aaiClient != null) {
            // Cancels whatever request id the last recording stored; on the first call that id is
            // still 0.
            boolean taskExist = aaiClient.cancelAudioRecognize(requestId);
            LSLogUtils.dTag(logTag, "taskExist=" + taskExist);
        }

        LSLogUtils.dTag(logTag, "the start button has clicked..");

        // Cleared before the new request, so the transcript of the new session starts empty.
        recognizedTexts.clear();

        //Create request parameters
        AudioRecognizeRequest.Builder builder = new AudioRecognizeRequest.Builder();

        // Re-enabled on every start, so each recording begun here is saved and converted.
        saveAudio = true;
        final AudioRecognizeRequest audioRecognizeRequest = builder.pcmAudioDataSource(new AudioRecordDataSource(true))
                .template(new AudioRecognizeTemplate(EngineModelType.EngineModelType16K.getType(),
                        0))
                .setFilterDirty(0)
                .setFilterModal(0)
                .setFilterPunc(0)
                .setConvert_num_mode(1)
                .setNeedvad(1)
                .build();

        // Silence detection is on, with audioFlowSilenceTimeOut 60000, minAudioFlowSilenceTime
        // 2000 and minVolumeCallbackTime 80 as the SDK builder takes them.
        AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(true)
                .audioFlowSilenceTimeOut(60000)
                .minAudioFlowSilenceTime(2000)
                .minVolumeCallbackTime(80)
                .build();

        // Started on a new thread so this method returns at once; requestId, recognizing and
        // recordStartTime are set only later, in onStartRecord.
        new Thread(new Runnable() {
            @Override
            public void run() {
                aaiClient.startAudioRecognize(audioRecognizeRequest, resultListener, stateListener, timeoutListener, configuration);
            }
        }).start();

        return audioRecognizeRequest;
    }

    /**
     * Set in onStartRecord; while it is 0, the minimum-length check in stopRecognize is skipped.
     */
    long recordStartTime;

    /**
     * End of voice recognition
     */
    public boolean stopRecognize() {

        LSLogUtils.dTag(logTag, "stop button is clicked..");
        if (!recognizing) {
            return false;
        }

        // Rejects stops that come too soon: a start at t and a stop at t+1500 gives diff 1500,
        // which is under 2000, so a toast shows, false is returned and recording continues.
        if(recordStartTime!=0){
            long diff = System.currentTimeMillis()-recordStartTime;
            if(diff<2000){
                ToastUtils.show(context, i.c(R.string.message_error_evaluate_2short));
                return false;
            }
        }

        // The stop runs on a new thread, so true means the stop was issued, not that the client
        // confirmed it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean stopSuc = true;
                // Without a client, stopSuc stays true.
                if (aaiClient != null) {
                    stopSuc = aaiClient.stopAudioRecognize(requestId);
                }

                if (!stopSuc) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            }
        }).start();

        return true;
    }

    public void release() {
        if (aaiClient != null) {
            aaiClient.release();
        }
    }

    /**
     * Returns true at once for a task that is already converted, so repeated calls neither redo
     * the work nor touch files.
     */
    public static boolean convertToWav(PcmRecordTask task){

        if (task.converted) {
            return true;
        }

        String pcm_path = task.dirPath;
        String pcm_file_name = task.fileName;

        String pcmFile = pcm_path+"/"+pcm_file_name;
        String wavFileTemp = null;
        try {
            // An IOException leaves wavFileTemp null, and the next check turns that into a false
            // return.
            wavFileTemp = WavCache.pcmToWavFile(pcm_path,pcm_file_name);
        } catch (IOException e) {
            Log.e("WavCache","pcm 转换格式失败！！！");
            e.printStackTrace();
        }
        if(wavFileTemp==null){
            Log.e("WavCache","pcm 转换格式失败！！！");
            return false;
        }

        // Everything from the first dot on is replaced with .wav, so 123.pcm in dirPath becomes
        // dirPath/123.wav; names made by RecordStateListener always contain a dot.
        String wavFile = pcm_path + "/" + pcm_file_name.substring(0, pcm_file_name.indexOf(".")) + ".wav";
        List<String> input = new ArrayList<>();
        input.add(wavFileTemp);
        // The list holds only the temporary file from the previous step, merged into the final
        // path.
        PcmToWav.mergePCMFilesToWAVFile(input,wavFile);

        //delete pcm file:
        File f = new File(pcmFile);
        // The source PCM is deleted only after the merge; an earlier failed step returns before
        // this point and leaves the file in place.
        if (f.exists()) {
            f.delete();
        }

        // Set last, so a task counts as converted only after the final WAV path exists and is
        // recorded.
        task.converted = true;
        task.wavPath = wavFile;
        Log.i("PcmToWav", "makePCMFileToWAVFile  success!" + new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date()));

        return true;
    }
}
