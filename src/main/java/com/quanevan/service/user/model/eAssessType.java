/*
 * LogAssessArgu carries one of these values together with its count.
 */
package com.quanevan.service.user.model;

/**
 * Kind of voice assessment counted by logVoiceAssess.
 */
public enum eAssessType {
    word,
    sentence,
    paragraph,
}
