/*
 * Holds the CoverPageModleRequest passed to the constructor, unchanged, so a null argument leaves
 * the field null.
 */
package com.quanevan.service.social.model;

public class gson_CoverPageModleRequest {

    public CoverPageModleRequest CoverPageModleRequest;

    public gson_CoverPageModleRequest(CoverPageModleRequest coverPageModleRequest) {
        this.CoverPageModleRequest = coverPageModleRequest;
    }
}
