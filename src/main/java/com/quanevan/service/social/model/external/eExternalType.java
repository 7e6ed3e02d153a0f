/*
 * Enum of external source systems, holding a single constant at present.
 */
package com.quanevan.service.social.model.external;

//系统的来源
//请保持目前的字段和小写
public enum eExternalType {
    watermelon;
}
