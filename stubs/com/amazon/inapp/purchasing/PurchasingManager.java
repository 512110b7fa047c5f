// Stand-in for Amazon's in-app purchasing SDK: a request only gets an id; nothing is bought and no response follows.
package com.amazon.inapp.purchasing;

public final class PurchasingManager {
	private static int nextId = 1;

	public static synchronized String initiatePurchaseRequest(String sku) {
		return "request-" + (nextId++);
	}
}
