/*
 * Enum of six app type constants, referred to by their exact names.
 */
package com.quanevan.service.social.model;

public enum eAppType {
    tyty, ymz, tyty_inst_union, tyty_live, tyty_inst_live, tyty_inst_union_live,


}
