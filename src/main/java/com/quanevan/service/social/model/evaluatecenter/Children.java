/*
 * One public title field, with no other data or behaviour.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;

/**
 * A sub-entry of an appraisal item.
 */
public class Children implements Serializable {

    public String childrenTitle;
}
