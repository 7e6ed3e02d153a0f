// Stand-in for Tencent speech recognition (com.tencent.aai): AudioRecognizeConfiguration, the
// silence timeout and volume callback pacing of a recognition.
package com.tencent.aai.model.type;

public class AudioRecognizeConfiguration {

    private final boolean silentDetectTimeOut;
    private final int audioFlowSilenceTimeOut;
    private final int minAudioFlowSilenceTime;
    private final int minVolumeCallbackTime;

    private AudioRecognizeConfiguration(Builder builder) {
        silentDetectTimeOut = builder.silentDetectTimeOut;
        audioFlowSilenceTimeOut = builder.audioFlowSilenceTimeOut;
        minAudioFlowSilenceTime = builder.minAudioFlowSilenceTime;
        minVolumeCallbackTime = builder.minVolumeCallbackTime;
    }

    /** Whether a long silence ends the recognition. */
    public boolean isSilentDetectTimeOut() {
        return silentDetectTimeOut;
    }

    /** Milliseconds of silence that end the recognition when silentDetectTimeOut is on. */
    public int getAudioFlowSilenceTimeOut() {
        return audioFlowSilenceTimeOut;
    }

    /** Milliseconds of silence that close one voice flow (sentence). */
    public int getMinAudioFlowSilenceTime() {
        return minAudioFlowSilenceTime;
    }

    /** Least milliseconds between two volume callbacks. */
    public int getMinVolumeCallbackTime() {
        return minVolumeCallbackTime;
    }

    public static class Builder {
        private boolean silentDetectTimeOut = true;
        private int audioFlowSilenceTimeOut = 5000;
        private int minAudioFlowSilenceTime = 2000;
        private int minVolumeCallbackTime = 80;

        public Builder setSilentDetectTimeOut(boolean silentDetectTimeOut) {
            this.silentDetectTimeOut = silentDetectTimeOut;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            this.audioFlowSilenceTimeOut = millis;
            return this;
        }

        public Builder minAudioFlowSilenceTime(int millis) {
            this.minAudioFlowSilenceTime = millis;
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            this.minVolumeCallbackTime = millis;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(this);
        }
    }
}
