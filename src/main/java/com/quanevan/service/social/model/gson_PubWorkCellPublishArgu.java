/*
 * Wraps a caller-built PubWorkCellPublishArgu that carries one workcell id. The nested class is
 * static, so it can be built without an outer instance.
 */
package com.quanevan.service.social.model;

public class gson_PubWorkCellPublishArgu {
    public PubWorkCellPublishArgu PubWorkCellPublishArgu;

    public gson_PubWorkCellPublishArgu(PubWorkCellPublishArgu argu) {
        PubWorkCellPublishArgu = argu;
    }

    public static class PubWorkCellPublishArgu {
        public String workcellId;
    }

}
