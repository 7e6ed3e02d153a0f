/*
 * Wraps a StoryRow to expose its audio URL, passed through AppConfig.urlMapper on every call, and
 * its audio timings, which HashUtil.toIntArray parses once and caches.
 */
package com.quanevan.tyty.common.model.bookview.book;

import com.quanevan.tyty.common.app.AppConfig;
import com.quanevan.tyty.common.provider.table.StoryRow;
import com.quanevan.tyty.common.tools.HashUtil;

public class StoryAudioInfo {
    private StoryRow story;
    private int[] audioTimes;

    public StoryAudioInfo(StoryRow story) {
        this.story = story;
    }

    public String getAudioUrl() {
        return AppConfig.urlMapper.map(story.audio_url);
    }

    public int[] getAudioTimes() {
        // Parsed on the first call; later calls return the same array instance.
        if (audioTimes == null) {
            audioTimes = HashUtil.toIntArray(story.audio_times);
        }
        return audioTimes;
    }

    public StoryRow getStory() {
        return story;
    }
}
