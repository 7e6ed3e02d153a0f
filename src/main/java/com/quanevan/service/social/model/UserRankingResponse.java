/*
 * Base response holding a start position, the caller's own SUserStats in me, and the full
 * userStats list. Three void methods each create a private SparseIntArray on first use and fill it
 * from userStats, mapping each list index to that entry's flower, star or thumb count.
 */
package com.quanevan.service.social.model;

import android.util.SparseIntArray;

import com.quanevan.service.common.BaseResponse;

import java.util.List;

public class UserRankingResponse extends BaseResponse {
    public String startPos;
    public SUserStats me;

    private SparseIntArray mFlowerArray;

    private SparseIntArray mStarArray;

    private SparseIntArray mThumbArray;

    /**
     * Returns nothing; the result stays in mFlowerArray. Keys are list positions, so counts 5 and
     * 2 give 0→5 and 1→2; entries are overwritten, never cleared, so keys past a shorter new list
     * survive from earlier calls.
     */
    public void getFlowerArray() {
        if (mFlowerArray == null) {
            mFlowerArray = new SparseIntArray();
        }
        if (userStats != null && userStats.size() > 0) {
            for (int i = 0; i < userStats.size(); i++) {
                mFlowerArray.put(i,userStats.get(i).flower);
            }
        }
    }

    /**
     * Same pattern as the flower array, but reads each entry's star count into mStarArray.
     */
    public void getStarArray() {
        if (mStarArray == null) {
            mStarArray = new SparseIntArray();
        }
        if (userStats != null && userStats.size() > 0) {
            for (int i = 0; i < userStats.size(); i++) {
                mStarArray.put(i,userStats.get(i).star);
            }
        }
    }

    /**
     * Same pattern again, reading each entry's thumb count into mThumbArray.
     */
    public void getThumbArray() {
        if (mThumbArray == null) {
            mThumbArray = new SparseIntArray();
        }
        if (userStats != null && userStats.size() > 0) {
            for (int i = 0; i < userStats.size(); i++) {
                mThumbArray.put(i,userStats.get(i).thumb);
            }
        }
    }

    public List<SUserStats> userStats;

}
