/*
 * Wraps a caller-built SNoticeArgu in the public NoticeArgu field.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.media.model.SNoticeArgu;

public class gson_notice {

    public SNoticeArgu NoticeArgu;

    public gson_notice(SNoticeArgu noticeArgu){
        this.NoticeArgu = noticeArgu;
    }
}
