// Stand-in for Tencent speech recognition (com.tencent.aai): AudioRecordDataSource, the microphone
// as a PcmAudioDataSource (16 kHz, mono, 16-bit, through android.media.AudioRecord).
package com.tencent.aai.audio.data;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.aai.exception.ClientException;

public class AudioRecordDataSource implements PcmAudioDataSource {

    public static final int SAMPLE_RATE = 16000;
    private static final int ERROR_AUDIO_RECORD = -10;

    private final boolean saveAudioRecordFiles;
    private AudioRecord audioRecord;

    /** saveAudioRecordFiles: whether the caller keeps the recorded audio (it writes the files). */
    public AudioRecordDataSource(boolean saveAudioRecordFiles) {
        this.saveAudioRecordFiles = saveAudioRecordFiles;
    }

    @Override
    public void start() throws ClientException {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (minBuffer <= 0) {
            throw new ClientException(ERROR_AUDIO_RECORD, "AudioRecord buffer size error: " + minBuffer);
        }
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBuffer * 2);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new ClientException(ERROR_AUDIO_RECORD, "AudioRecord not initialized");
            }
            audioRecord.startRecording();
        } catch (SecurityException | IllegalStateException | IllegalArgumentException e) {
            stop();
            throw new ClientException(ERROR_AUDIO_RECORD, "AudioRecord failed to start: " + e);
        } catch (ClientException e) {
            stop();
            throw e;
        }
    }

    @Override
    public int read(short[] buffer, int length) {
        AudioRecord record = audioRecord;
        if (record == null) {
            return -1;
        }
        int n = record.read(buffer, 0, length);
        return n < 0 ? -1 : n;
    }

    @Override
    public void stop() {
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
        }
    }
}
