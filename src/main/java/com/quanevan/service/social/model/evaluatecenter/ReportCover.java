/*
 * Serializable type with no fields, so instances carry no data of their own.
 */
package com.quanevan.service.social.model.evaluatecenter;

import java.io.Serializable;

public class ReportCover implements Serializable {
}
