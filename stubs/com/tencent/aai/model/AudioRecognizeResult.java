// Stand-in for Tencent speech recognition (com.tencent.aai): AudioRecognizeResult, the text of one
// slice or sentence with its voice id and time span (milliseconds from the start of the audio).
package com.tencent.aai.model;

public class AudioRecognizeResult {

    private final String text;
    private final String voiceId;
    private final long startTime;
    private final long endTime;

    public AudioRecognizeResult(String text, String voiceId, long startTime, long endTime) {
        this.text = text;
        this.voiceId = voiceId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
