/*
 * Score list response with flower statistics; isScored and isExceedDayLimit compare the base code
 * with -6000 and -6003.
 */
package com.quanevan.service.media.model;

import com.quanevan.service.common.BaseResponse;

import java.util.ArrayList;

public class ScoresResponse extends BaseResponse {
	public ArrayList<SScore>    scores;
	public SFlowerStat flowerStat;

	public boolean isScored() {
        return code == -6000;
    }

    public boolean isExceedDayLimit() {
    	return code == -6003;
    }
}
