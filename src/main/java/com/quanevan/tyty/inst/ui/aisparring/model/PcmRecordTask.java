/*
 * Holds the paths of one recording before and after it becomes WAV; converted starts false and
 * wavPath stays null until set.
 */
package com.quanevan.tyty.inst.ui.aisparring.model;

/**
 * One recording saved as PCM (dirPath/fileName); after conversion wavPath names the WAV file.
 */
public class PcmRecordTask {

    public String dirPath;
    public String fileName;
    public boolean converted = false;
    public String wavPath;

    public PcmRecordTask(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
