/*
 * Declares six review-kind constants with no fields or methods.
 */
package com.quanevan.service.social.model;

public enum eReviewType {
    /**
     * 经典点评，片断评语，文字评语，音频评语，配音，外链
     */
    classic,
    text,
    audio,
    photo,
    url,
    pageAudio
}
