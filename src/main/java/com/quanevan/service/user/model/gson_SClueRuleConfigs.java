/*
 * Nests an SClueRuleConfigs under the key SalesRulesInfo, which differs from the type name.
 */
package com.quanevan.service.user.model;

public class gson_SClueRuleConfigs {
    SClueRuleConfigs  SalesRulesInfo;
    public gson_SClueRuleConfigs(SClueRuleConfigs  SalesRulesInfo) {
        this.SalesRulesInfo = SalesRulesInfo;
    }
}
