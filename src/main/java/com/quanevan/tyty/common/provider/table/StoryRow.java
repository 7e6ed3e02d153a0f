/*
 * Plain holder for a story's audio URL and its part start times, kept as one string.
 */
package com.quanevan.tyty.common.provider.table;

/**
 * A story of a lesson as kept on the device: its audio and the start times (ms, comma separated)
 * of the audio's parts.
 */
public class StoryRow {
    public String audio_url;
    public String audio_times;
}
