// Stand-in for Amazon's in-app purchasing SDK: a request only gets an id; nothing is bought and no response follows.
package com.amazon.inapp.purchasing;

import java.util.ArrayList;
import java.util.List;

public final class PurchasingManager {
	/** Skus the game asked to buy, in order. */
	public static final List<String> requestedSkus = new ArrayList<String>();
	private static int nextId = 1;

	private PurchasingManager() {
	}

	public static synchronized String initiatePurchaseRequest(String sku) {
		requestedSkus.add(sku);
		return "request-" + (nextId++);
	}
}
