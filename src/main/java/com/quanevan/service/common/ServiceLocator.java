/*
 * Exposes the same SocialApi instance as CourseService.social, read once when this class is
 * initialised.
 */
package com.quanevan.service.common;

/**
 * Another name of CourseService.
 */
public class ServiceLocator {
    public static final SocialApi social = CourseService.social;
}
