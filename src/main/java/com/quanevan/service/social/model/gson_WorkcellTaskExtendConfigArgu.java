/*
 * Wraps an ExtendConfig inside a static nested object under workcellTaskExtendConfig. The outer
 * field starts null until a nested instance is assigned to it.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.media.model.ExtendConfig;

public class gson_WorkcellTaskExtendConfigArgu {
    public WorkcellTaskExtendConfigArgu WorkcellTaskExtendConfigArgu;

    public static class WorkcellTaskExtendConfigArgu {
        public ExtendConfig workcellTaskExtendConfig;

        public WorkcellTaskExtendConfigArgu(ExtendConfig workcellTaskExtendConfig) {
            this.workcellTaskExtendConfig = workcellTaskExtendConfig;
        }
    }

}
