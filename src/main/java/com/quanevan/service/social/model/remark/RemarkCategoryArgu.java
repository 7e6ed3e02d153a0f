/*
 * Declares no members, so instances carry nothing.
 */
package com.quanevan.service.social.model.remark;

import java.io.Serializable;

public class RemarkCategoryArgu implements Serializable {
}
