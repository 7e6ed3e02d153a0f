/*
 * Enum of five page file kinds, from photo mix to plain photo.
 */
package com.quanevan.service.social.model;

public enum eFileType {
    PagePhotoMix,
    PageAudio,
    PagePhotoDraw,
    PageText,
    PagePhoto,
}
