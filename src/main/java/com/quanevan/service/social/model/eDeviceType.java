/*
 * Enum of ten device or client sources, referred to by constant name.
 */
package com.quanevan.service.social.model;

public enum eDeviceType {
    Android, iOS, Inner_Req, UGC, Weixin, PC, PC_Live, MAC, Qiwei, Mallbackstage,
}
