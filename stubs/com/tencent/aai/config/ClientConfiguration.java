// Stand-in for Tencent speech recognition (com.tencent.aai): ClientConfiguration, the process-wide
// concurrency limits.
package com.tencent.aai.config;

public class ClientConfiguration {

    private static volatile int maxAudioRecognizeConcurrentNumber = 2;
    private static volatile int maxRecognizeSliceConcurrentNumber = 5;

    public static void setMaxAudioRecognizeConcurrentNumber(int number) {
        maxAudioRecognizeConcurrentNumber = number;
    }

    public static int getMaxAudioRecognizeConcurrentNumber() {
        return maxAudioRecognizeConcurrentNumber;
    }

    public static void setMaxRecognizeSliceConcurrentNumber(int number) {
        maxRecognizeSliceConcurrentNumber = number;
    }

    public static int getMaxRecognizeSliceConcurrentNumber() {
        return maxRecognizeSliceConcurrentNumber;
    }
}
