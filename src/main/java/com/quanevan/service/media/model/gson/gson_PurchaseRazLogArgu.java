/*
 * Collects one purchase log entry into a nested PurchaseRazLogArgu that the constructor fills. The
 * entry holds ids, product, time, activation code, action, status, response message and remark.
 */
package com.quanevan.service.media.model.gson;

import com.quanevan.service.media.model.eActionType;

public class gson_PurchaseRazLogArgu {
	/**
	 * The field initializer runs before the constructor body, so the nested object already exists
	 * when the constructor assigns into it.
	 */
	private PurchaseRazLogArgu PurchaseRazLogArgu = new PurchaseRazLogArgu();

	public gson_PurchaseRazLogArgu(String razUId, String productId, String productName, String purchaseTime,
			String activeCode, eActionType actionType, String status, String resMsg, String remark) {
		PurchaseRazLogArgu.razUId = razUId;
		PurchaseRazLogArgu.productId = productId;
		PurchaseRazLogArgu.productName = productName;
		PurchaseRazLogArgu.purchaseTime = purchaseTime;
		PurchaseRazLogArgu.activeCode = activeCode;
		PurchaseRazLogArgu.actionType = actionType;
		PurchaseRazLogArgu.status = status;
		PurchaseRazLogArgu.resMsg = resMsg;
		PurchaseRazLogArgu.remark = remark;
	}

	/**
	 * The fields are package-private and have no accessors. Only code in this package, such as the
	 * outer constructor, writes them.
	 */
	public class PurchaseRazLogArgu{
		String razUId;
		String productId;
		String productName;
		String purchaseTime;
		String activeCode;
		eActionType actionType;
		String status;
		String resMsg;
		String remark;
	}



}
