// Stand-in for Tencent speech recognition (com.tencent.aai): AudioRecognizeTemplate, the engine
// model and result type of a request.
package com.tencent.aai.model.type;

public class AudioRecognizeTemplate {

    private final String engineModelType;
    private final int resType;

    public AudioRecognizeTemplate(String engineModelType, int resType) {
        this.engineModelType = engineModelType;
        this.resType = resType;
    }

    public String getEngineModelType() {
        return engineModelType;
    }

    public int getResType() {
        return resType;
    }
}
