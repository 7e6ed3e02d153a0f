/*
 * Two constants whose lower-camel names are exactly the text the server receives.
 */
package com.quanevan.service.common.model;

/**
 * Which kind of course a piece of content belongs to (课程类型); sent by name.
 */
public enum eContentAttributionType {
    course,
    seriesCourse
}
