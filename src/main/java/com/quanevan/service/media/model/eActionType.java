/*
 * Two constants marking before or after purchase.
 */
package com.quanevan.service.media.model;

public enum eActionType {
	purchaseBefore, //付费前
	purchaseAfter   //付费后
}
