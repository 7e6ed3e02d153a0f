// Stand-in for Tencent speech recognition (com.tencent.aai): WavCache writes recorded samples to a
// PCM file (16-bit little-endian, mono) and turns such a file into a WAV file.
package com.tencent.aai.audio.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WavCache {

    private static final String TAG = "WavCache";

    /** Opens (creating the folder, replacing any old file) dirPath/fileName; null if it cannot. */
    public static DataOutputStream creatPmcFileByPath(String dirPath, String fileName) {
        try {
            File dir = new File(dirPath);
            dir.mkdirs();
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(dir, fileName))));
        } catch (IOException e) {
            Log.e(TAG, "cannot create " + dirPath + "/" + fileName, e);
            return null;
        }
    }

    /** Appends the first size samples of data, little-endian. */
    public static void savePcmData(DataOutputStream out, short[] data, int size) {
        if (out == null || data == null) {
            return;
        }
        int count = Math.min(size, data.length);
        byte[] bytes = new byte[count * 2];
        for (int k = 0; k < count; k++) {
            bytes[2 * k] = (byte) data[k];
            bytes[2 * k + 1] = (byte) (data[k] >> 8);
        }
        try {
            out.write(bytes);
        } catch (IOException e) {
            Log.e(TAG, "write failed", e);
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            Log.e(TAG, "close failed", e);
        }
    }

    /**
     * Writes dirPath/fileName (raw PCM) as a WAV file beside it, named after the PCM file with
     * "_temp.wav" in place of its extension, and returns that file's path. The PCM file is kept.
     */
    public static String pcmToWavFile(String dirPath, String fileName) throws IOException {
        File pcm = new File(dirPath, fileName);
        if (!pcm.isFile()) {
            throw new FileNotFoundException(pcm.getPath());
        }
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        File wav = new File(dirPath, base + "_temp.wav");
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wav))) {
            PcmToWav.writeWavHeader(out, pcm.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return wav.getPath();
    }
}
