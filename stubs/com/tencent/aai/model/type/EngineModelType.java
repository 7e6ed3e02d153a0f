// Stand-in for Tencent speech recognition (com.tencent.aai): EngineModelType, the recognition
// engine by sample rate.
package com.tencent.aai.model.type;

public enum EngineModelType {
    EngineModelType8K("8k_0", 8000),
    EngineModelType16K("16k_0", 16000);

    private final String type;
    private final int sampleRate;

    EngineModelType(String type, int sampleRate) {
        this.type = type;
        this.sampleRate = sampleRate;
    }

    public String getType() {
        return type;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
