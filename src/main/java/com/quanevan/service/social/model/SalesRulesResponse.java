/*
 * Response carrying sales clue rule configurations.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.common.BaseResponse;
import com.quanevan.service.user.model.SClueRuleConfigs;

public class SalesRulesResponse extends BaseResponse {
    public SClueRuleConfigs configs;
}
