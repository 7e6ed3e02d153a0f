/*
 * LanguagePackge.packageType holds one of these two kinds.
 */
package com.quanevan.service.user.model;

/**
 * Kind of downloadable text package.
 */
public enum ePackageType {
    prompt,
    language,
}
