/*
 * Whether a remark is recommended; used by entries, categories and requests.
 */
package com.quanevan.service.social.model.remark;

public enum eRemarkType {
    recommend,//推荐
    unRecommend//不推荐
}
