/*
 * Declares two rank orders, flower and latest, with no behavior.
 */
package com.quanevan.service.social.model;

public enum eUserShareRankType {
    flower,
    latest,
}
