/*
 * Sent by name inside SInstApplicant and SUserApplyInfoArgu.
 */
package com.quanevan.service.user.model;

/**
 * Where an application to join came from.
 */
public enum eApplicantSourceType {
    app,
    web,
}
