/*
 * Empty serializable type; instances carry no data.
 */
package com.quanevan.service.social.model.course;

import java.io.Serializable;

public class SUserPeriod implements Serializable {
}
