/*
 * Declares a single reward kind, points, with no fields or methods.
 */
package com.quanevan.service.social.model;

public enum eRewardType {
    points
}
