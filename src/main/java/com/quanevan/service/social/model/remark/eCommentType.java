/*
 * Three comment kinds that remark entries and user requests carry.
 */
package com.quanevan.service.social.model.remark;

public enum eCommentType {
    evaluate,
    assignment,
    appraisal
}
