/*
 * Two sub-type constants, named for the eighth and ninth grades.
 */
package com.quanevan.service.media.model;

public enum eSubType {
    HMEighthGrade,  //初二
    HMNinthGrade;   //初三
}
