/*
 * Level-test check holding the next test date, a canLevelTest flag, a test URL and LevelTestType
 * and LevelTestPeriod values.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;

public class CheckTestDateResponse extends BaseResponse {

    public String nextLevelTestDate;
    public boolean canLevelTest;
    public String levelTestUrl;
    public LevelTestType levelTestType;
    public LevelTestPeriod levelTestPeriod;

}
