/*
 * Wrapper nesting a remark template under the package-private field TemplateArgu.
 */
package com.quanevan.service.social.model.remark;

import com.quanevan.service.social.model.course.SRemarkTemplate;

public class gson_TemplateArgu {
    SRemarkTemplate TemplateArgu;

    public gson_TemplateArgu(SRemarkTemplate templateArgu) {
        TemplateArgu = templateArgu;
    }
}
