package com.quanevan.service.social.model;

/**
 * Three external document formats; no others are listed.
 */
public enum eExternalFileType {
    ppt,        // PPT
    pdf,        // PDF
    word,        // WORD
}
