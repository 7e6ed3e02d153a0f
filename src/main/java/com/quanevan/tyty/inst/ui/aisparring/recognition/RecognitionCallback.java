/*
 * Defines the contract through which the recognizer hands a caller the joined running transcript,
 * the final text with an optional WAV path, and error responses.
 */
package com.quanevan.tyty.inst.ui.aisparring.recognition;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface RecognitionCallback {

    interface ResultCallback{
        void onPartialResult(AudioRecognizeRequest request, String result);
        void onFinalResult(AudioRecognizeRequest request, String result, String path);
        void onError(AudioRecognizeRequest request, String result);
    }
}
