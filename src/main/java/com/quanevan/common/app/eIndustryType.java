/*
 * Industry choice for the app as three enum constants, with All as the unrestricted case.
 */
package com.quanevan.common.app;

/**
 * Industry the app serves; All means not restricted to one.
 */
public enum eIndustryType {
    All,
    Education,
    EnterpriseTraining
}
