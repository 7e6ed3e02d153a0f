/*
 * String constants for camera and screen recording sources, with a source-retained marker
 * annotation that has no members.
 */
package com.quanevan.service.social.model.course;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class eLiveRecordType {
    public final static String CAMERA = "camera";
    public final static String SCREEN = "screen";


    @Retention(RetentionPolicy.SOURCE)
    public @interface eLiveRecordTypeDef {

    }


}
