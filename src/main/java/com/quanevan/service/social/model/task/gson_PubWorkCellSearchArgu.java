/*
 * Search argument for work cells, nested under the public field PubWorkCellSearchArgu, with a
 * title, a position range, and filters for project type, template type and status.
 */
package com.quanevan.service.social.model.task;

import com.quanevan.service.social.model.ePubTempStatus;
import com.quanevan.service.social.model.ePubTempTypeEnum;
import com.quanevan.service.social.model.eQueryProjectType;

public class gson_PubWorkCellSearchArgu {
    public PubWorkCellSearchArgu PubWorkCellSearchArgu;

    public gson_PubWorkCellSearchArgu(PubWorkCellSearchArgu PubWorkCellSearchArgu) {
        this.PubWorkCellSearchArgu = PubWorkCellSearchArgu;
    }

    /**
     * Unset fields keep their defaults: startPos and endPos are 0, and title and the three enum
     * filters are null.
     */
    public static class PubWorkCellSearchArgu {
        public String title;
        public int startPos;
        public int endPos;
        public eQueryProjectType projectType;
        public ePubTempTypeEnum tempType;
        public ePubTempStatus tempStatus;
    }
}
