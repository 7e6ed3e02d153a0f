// Stand-in for Tencent speech recognition (com.tencent.aai): the recording state listener of a
// recognition.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {

    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    /** Samples just read from the audio source; data holds size of them. */
    void onNextAudioData(short[] data, int size);

    void onVoiceFlowStartRecognize(AudioRecognizeRequest request, int voiceOrder);

    void onVoiceFlowFinishRecognize(AudioRecognizeRequest request, int voiceOrder);

    void onVoiceFlowStart(AudioRecognizeRequest request, int voiceOrder);

    void onVoiceFlowFinish(AudioRecognizeRequest request, int voiceOrder);

    /** Loudness of the latest audio, 0 to 100. */
    void onVoiceVolume(AudioRecognizeRequest request, int volume);
}
