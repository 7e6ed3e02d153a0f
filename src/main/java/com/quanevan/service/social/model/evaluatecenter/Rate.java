/*
 * One level's int score with its title and description, all set directly.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;

/**
 * One rating level of an appraisal item.
 */
public class Rate implements Serializable {

    public int rateScore;
    public String rateTitle;
    public String rateDescription;
}
