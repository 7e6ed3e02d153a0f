/*
 * Mutable play-list entry that mixes lesson audio fields with music fields, plus position, mode
 * and list-order state. equals(PlaylistItem) compares five identifying strings through
 * TextUtils.equals, treating two nulls as equal. getCurrentTime is a static helper that turns text
 * such as current_time into an int, falling back to 0 on null, empty or unparsable input.
 */
package com.quanevan.service.social.model.musicplaylist;

import android.text.TextUtils;

import com.quanevan.service.common.model.eContentType;
import com.quanevan.service.media.model.AgcAudioItem;
import com.quanevan.service.utils.LSLogUtils;

import java.util.List;

public class PlaylistItem {
    public String itemId;
    public String bookTitle;
    public String lessonTitle;
    public String lessonId;
    public String audioPath;
    public String userId;
    /**
     * Starts as "0" so getCurrentTime yields 0 before any position is stored.
     */
    public String current_time = "0";
    public String duration;
    public String broadcastPace;//播放顺序类型
    public String playModeType;//播放模式类型
    public int index; //列表中的index
    public int originIndex;
    public boolean select;
    public boolean noGoNext;
    public String coverUrl;
    public String musicId;
    public String musicName;
    public List<String> musicUrls; // 一个铃声 多个音频
    public int cycle;

    public int doneTimes;
    public List<AgcAudioItem> audioPathList;

    public boolean isOldData;

    public String contentId;
    public eContentType contentType;
    public String instId;
    public String sourceTitle;
    public int number;   // 等于 在列表中显示的 序号

    /**
     * Overloads rather than overrides Object.equals, so collections that call equals(Object) or
     * hashCode ignore it; a null argument throws NullPointerException when other.itemId is read.
     */
    public boolean equals(PlaylistItem other) {

        return TextUtils.equals(itemId, other.itemId) && TextUtils.equals(lessonId, other.lessonId)
                && TextUtils.equals(audioPath, other.audioPath) && TextUtils.equals(musicId, other.musicId)
                && TextUtils.equals(musicName, other.musicName);
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Parses as a double and casts, truncating toward zero: "12.9" gives 12 and "-1.5" gives -1.
     */
    public static int getCurrentTime(String time) {
        int value = 0;
        if (!TextUtils.isEmpty(time)) {
            try {
                value = (int) Double.parseDouble(time);
            } catch (NumberFormatException ex) {
                // Logs the offending text and message, then falls through with value still 0.
                LSLogUtils.dTagAli("getCurrentTime", "current_time:" + time + "\n" + ex.getMessage());
            }
        }
        return value;
    }

}
