// Stand-in for Tencent speech recognition (com.tencent.aai): AudioRecognizeRequest, the audio
// source and options of one recognition; each built request gets the next id, starting at 1.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.model.type.AudioRecognizeTemplate;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioRecognizeRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int requestId;
    private final PcmAudioDataSource pcmAudioDataSource;
    private final AudioRecognizeTemplate template;
    private final int filterDirty;
    private final int filterModal;
    private final int filterPunc;
    private final int convertNumMode;
    private final int needvad;

    private AudioRecognizeRequest(Builder builder) {
        requestId = NEXT_ID.getAndIncrement();
        pcmAudioDataSource = builder.pcmAudioDataSource;
        template = builder.template;
        filterDirty = builder.filterDirty;
        filterModal = builder.filterModal;
        filterPunc = builder.filterPunc;
        convertNumMode = builder.convertNumMode;
        needvad = builder.needvad;
    }

    public int getRequestId() {
        return requestId;
    }

    public PcmAudioDataSource getPcmAudioDataSource() {
        return pcmAudioDataSource;
    }

    public AudioRecognizeTemplate getTemplate() {
        return template;
    }

    public static class Builder {
        private PcmAudioDataSource pcmAudioDataSource;
        private AudioRecognizeTemplate template;
        private int filterDirty;
        private int filterModal;
        private int filterPunc;
        private int convertNumMode = 1;
        private int needvad = 1;

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            this.pcmAudioDataSource = source;
            return this;
        }

        public Builder template(AudioRecognizeTemplate template) {
            this.template = template;
            return this;
        }

        public Builder setFilterDirty(int filterDirty) {
            this.filterDirty = filterDirty;
            return this;
        }

        public Builder setFilterModal(int filterModal) {
            this.filterModal = filterModal;
            return this;
        }

        public Builder setFilterPunc(int filterPunc) {
            this.filterPunc = filterPunc;
            return this;
        }

        public Builder setConvert_num_mode(int convertNumMode) {
            this.convertNumMode = convertNumMode;
            return this;
        }

        public Builder setNeedvad(int needvad) {
            this.needvad = needvad;
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
