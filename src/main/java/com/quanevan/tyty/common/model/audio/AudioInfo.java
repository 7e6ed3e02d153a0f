/*
 * Bean with a url string and a list of page start times; both start out null, and nothing here
 * checks that the times are in order or match the page count.
 */
package com.quanevan.tyty.common.model.audio;

import java.util.List;

/**
 * The audio of a picture book: its url and the start time (ms) of each page in it.
 */
public class AudioInfo {
    private String audio;
    private List<Integer> times;

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public List<Integer> getTimes() {
        return times;
    }

    public void setTimes(List<Integer> times) {
        this.times = times;
    }
}
