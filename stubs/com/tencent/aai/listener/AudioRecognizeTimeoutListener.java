// Stand-in for Tencent speech recognition (com.tencent.aai): the silence timeout listener of a
// recognition.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeTimeoutListener {

    /** No voice at all came within the silence timeout. */
    void onFirstVoiceFlowTimeout(AudioRecognizeRequest request);

    /** After some voice, silence lasted the silence timeout. */
    void onNextVoiceFlowTimeout(AudioRecognizeRequest request);
}
