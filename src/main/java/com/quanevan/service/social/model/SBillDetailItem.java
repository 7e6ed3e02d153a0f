/*
 * Serializable type with no fields or methods; it serves only as a type.
 */
package com.quanevan.service.social.model;

import java.io.Serializable;

public class SBillDetailItem implements Serializable {
}
