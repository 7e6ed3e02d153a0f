// Stand-in for Tencent speech recognition (com.tencent.aai): PcmToWav joins recorded audio files
// into one WAV file (16 kHz, mono, 16-bit) with a canonical 44-byte header.
package com.tencent.aai.audio.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PcmToWav {

    static final int SAMPLE_RATE = 16000;
    static final int CHANNELS = 1;
    static final int BITS_PER_SAMPLE = 16;
    static final int HEADER_SIZE = 44;

    private static final String TAG = "PcmToWav";

    /**
     * Writes the sample data of every input, in order, into destinationPath as one WAV file, and
     * deletes the inputs. An input may be raw PCM or a WAV file made by WavCache (its header is
     * skipped). Returns false, leaving the inputs, when an input is missing or writing fails.
     */
    public static boolean mergePCMFilesToWAVFile(List<String> filePathList, String destinationPath) {
        if (filePathList == null || filePathList.isEmpty() || destinationPath == null) {
            return false;
        }
        long dataSize = 0;
        for (String path : filePathList) {
            File file = new File(path);
            if (!file.isFile()) {
                Log.e(TAG, "missing input " + path);
                return false;
            }
            dataSize += file.length() - headerLength(file);
        }
        File destination = new File(destinationPath);
        File parent = destination.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(destination))) {
            writeWavHeader(out, dataSize);
            byte[] buffer = new byte[8192];
            for (String path : filePathList) {
                File file = new File(path);
                try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    long skip = headerLength(file);
                    while (skip > 0) {
                        long skipped = in.skip(skip);
                        if (skipped <= 0) {
                            break;
                        }
                        skip -= skipped;
                    }
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "merge failed", e);
            return false;
        }
        for (String path : filePathList) {
            if (!new File(path).getAbsoluteFile().equals(destination.getAbsoluteFile())) {
                new File(path).delete();
            }
        }
        return true;
    }

    /** 44 when the file starts with a RIFF/WAVE header, else 0 (raw PCM). */
    static long headerLength(File file) {
        if (file.length() < HEADER_SIZE) {
            return 0;
        }
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(head) != head.length) {
                return 0;
            }
        } catch (IOException e) {
            return 0;
        }
        boolean wav = head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'A' && head[10] == 'V' && head[11] == 'E';
        return wav ? HEADER_SIZE : 0;
    }

    /** The canonical PCM WAV header for dataSize bytes of samples. */
    static void writeWavHeader(OutputStream out, long dataSize) throws IOException {
        long byteRate = (long) SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        byte[] h = new byte[HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, dataSize + 36);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, CHANNELS);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        putShort(h, 32, CHANNELS * BITS_PER_SAMPLE / 8);
        putShort(h, 34, BITS_PER_SAMPLE);
        putAscii(h, 36, "data");
        putInt(h, 40, dataSize);
        out.write(h);
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int k = 0; k < s.length(); k++) {
            b[at + k] = (byte) s.charAt(k);
        }
    }

    private static void putInt(byte[] b, int at, long v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
