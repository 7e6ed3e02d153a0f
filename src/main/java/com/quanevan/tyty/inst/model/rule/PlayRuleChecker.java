/*
 * Counts how many of the six flags are true. If audio and video are both true the count is 2 and
 * check returns false; if all are false the count is 0 and it returns true.
 */
package com.quanevan.tyty.inst.model.rule;

/**
 * Says whether a share has a single way to be used (so it can be played at once) rather than
 * several ways to choose from.
 */
public class PlayRuleChecker {

    /** True when at most one of the ways is available. */
    public static boolean check(boolean pictureRecord, boolean audioRecord, boolean audio, boolean exam, boolean video, boolean practice) {
        int ways = 0;
        for (boolean way : new boolean[]{pictureRecord, audioRecord, audio, exam, video, practice}) {
            if (way) {
                ways++;
            }
        }
        return ways <= 1;
    }
}
