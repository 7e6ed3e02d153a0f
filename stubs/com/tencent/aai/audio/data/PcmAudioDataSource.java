// Stand-in for Tencent speech recognition (com.tencent.aai): PcmAudioDataSource, a source of
// 16-bit mono PCM samples that the client opens, reads and closes.
package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

public interface PcmAudioDataSource {

    void start() throws ClientException;

    /** Reads up to length samples into buffer; returns how many were read, or -1 at the end. */
    int read(short[] buffer, int length);

    void stop();
}
