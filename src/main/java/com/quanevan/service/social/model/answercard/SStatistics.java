/*
 * No members are declared, so instances carry nothing.
 */
package com.quanevan.service.social.model.answercard;

import java.io.Serializable;

public class SStatistics implements Serializable {
}
