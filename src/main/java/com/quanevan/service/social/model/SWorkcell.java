/*
 * Workcell with its task settings, the setting count and day counts, adding a custom-serial check
 * to the inherited argument fields.
 */
package com.quanevan.service.social.model;

import android.text.TextUtils;

import java.util.List;

public class SWorkcell extends SWorkcellArgu {
    public List<STaskSetting> taskSettings;
    public int taskSettingsCount;
    public int days;
    public int validDays;


    public boolean checkIsCustom(){
        // True only for a serial workcell whose model is "custom" in any case, such as "Custom".
        // An empty model returns false before the comparison.
        if (TextUtils.isEmpty(workcellModel)){
            return false;
        }
        return workcellType == eWorkcellType.serial && workcellModel.equalsIgnoreCase("custom");
    }


}
