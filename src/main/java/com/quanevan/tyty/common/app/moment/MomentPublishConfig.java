/*
 * Institution notices need the session manager check; every other moment type, including a null
 * type, is allowed for managers or teachers.
 */
package com.quanevan.tyty.common.app.moment;

import com.quanevan.service.community.model.eMomentType;
import com.quanevan.tyty.common.app.AppConfig;

/** Who may publish which kind of moment: institution notices only managers. */
public class MomentPublishConfig {
    public static boolean isPublishEnabled(eMomentType type) {
        if (type == eMomentType.inst_notice) {
            return AppConfig.AppSession.isManager();
        }
        return AppConfig.AppSession.isManager() || AppConfig.AppSession.isTeacher();
    }
}
