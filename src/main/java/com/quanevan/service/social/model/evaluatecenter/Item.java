/*
 * itemScore is text while Rate.rateScore is an int, so comparing them needs a conversion.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;
import java.util.List;

/**
 * One appraisal item with its rating levels. itemScore is the chosen level's rateScore, as text
 * (empty when not rated yet).
 */
public class Item implements Serializable {

    public String itemTitle;
    public String itemScore;
    public List<Rate> rates;
}
